/*
 * Maps one row of table FC_EXECUTE_FOLLOW to a JPA entity that follows a rectification from the
 * delivery notice through completion and two rounds of review. Related records, namely the plan,
 * the notice flow and link, the rectification means and state, and the risk source, are held only
 * as long id columns with no association mapping, so code that needs them loads them by id. The
 * mapping annotations sit on the getters, so the provider reads and writes each column through its
 * getter and setter pair rather than through the field. Columns mapped non-null must be set before
 * the first save, while the completion and review columns may stay null until those steps are
 * recorded.
 */
package com.zaldara.esms.risk.followcontrol.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity 
@Table(name = "FC_EXECUTE_FOLLOW")
public class ExecuteFollow implements Serializable {
	
	/**
	 * Instances serialized under this number can only be read back by a class that declares the
	 * same number, so changing it breaks any previously serialized instance.
	 */
	private static final long serialVersionUID = -7237390454838138608L;
	// Fields
	private long Id;						//主键
	/**
	 * The id fields here are primitive longs, so an instance whose setter was never called holds
	 * 0, and that 0 is what gets inserted, since a primitive can never be null.
	 */
	private long rectifyPlanId;				//整改计划
	private String workableUnit;			//整改责任单位
	private long flowInfoId;				//交付通知流程
	private long linkInfoId;				//交付通知环节
	private String accountabilityUnit;		//整改发起单位
	private String businessSystem;			//业务系统
	private String stationCode;			//发起岗位
	private long rectifyMeansId;			//整改方式
	private long riskSourceInfoId;			//相关风险源
	private Date sendOutTime;						//交付通知日期
	private Date requireFinishTime;					//要求完成日期
	private long rectifyStateId;			//整改状态
	private String timeoutWarn;				//超期预警
	private Date realityFinishTime;			//实际完成日期
	private String rectifyExplain;			//整改说明
	/**
	 * The Short fields are boxed, unlike the ids, so they can hold null; that matches the nullable
	 * review columns for steps not yet taken.
	 */
	private Short appraiseState;			//整改符合性评审状态
	private String firstAppraisePerson;			//初审人
	private Date firstAppraiseDate;					//初审日期
	private String  firstAppraiseIdea;		//初审意见
	private Short firstAppraiseConclusion;	//初审结论
	private String firstAppraiseVerifyPerson;	//初审验证人
	private Date firstAppraiseVerifyDate;			//初审核查日期
	private String againAppraiseUnit;		//复审单位
	private String againAppraisePerson;		//复审人
	private Date againAppraiseDate;					//复审日期
	private String againAppraiseModality;	//复审形式
	private String againAppraiseIdea;		//复审意见
	private Short againAppraiseConclusion;	//复审结论
	private Short recordState;				//流程状态
	private String entryCode;			//录入人
	private Date entryTime;					//录入时间
	private String editCode;			//最后编辑人
	private Date editTime;					//最后编辑时间

	/**
	 * JPA needs this public no-argument constructor: the provider creates an empty instance with
	 * it and then fills each column through the setters, so it should do no work of its own.
	 */
	public ExecuteFollow() {
	}

	
	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)		//JPA自动生成主键
	@Column(name = "ID", length = 30)
	public long getId() {
		// Because @Id is on this getter, the persistent property is named id after the method; the
		// field's name plays no part, and before the first persist the primitive key reads 0.
		return this.Id;
	}

	public void setId(long Id) {
		// The provider calls this when it loads a row or assigns a generated key, since access
		// goes through the property.
		this.Id = Id;
	}
	
	@Column(name = "FLOW_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getFlowInfoId() {
		return this.flowInfoId;
	}

	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}
	
	@Column(name = "LINK_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getLinkInfoId() {
		return this.linkInfoId;
	}

	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}

	@Column(name = "RECTIFY_PLAN_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyPlanId() {
		return this.rectifyPlanId;
	}

	public void setRectifyPlanId(long rectifyPlanId) {
		this.rectifyPlanId = rectifyPlanId;
	}
	
	@Column(name = "WORKABLE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getWorkableUnit() {
		// A schema built from this mapping rejects null here and holds at most 20 characters,
		// unlike the primitive ids, which never arrive as null.
		return workableUnit;
	}

	public void setWorkableUnit(String workableUnit) {
		this.workableUnit = workableUnit;
	}

	@Column(name = "ACCOUNTABILITY_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getAccountabilityUnit() {
		return accountabilityUnit;
	}

	public void setAccountabilityUnit(String accountabilityUnit) {
		this.accountabilityUnit = accountabilityUnit;
	}
	
	@Column(name = "BUSINESS_SYSTEM", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getBusinessSystem() {
		return businessSystem;
	}

	public void setBusinessSystem(String businessSystem) {
		this.businessSystem = businessSystem;
	}
	
	@Column(name = "STATION_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	
	@Column(name = "RECTIFY_MEANS_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyMeansId() {
		return this.rectifyMeansId;
	}

	public void setRectifyMeansId(long rectifyMeansId) {
		this.rectifyMeansId = rectifyMeansId;
	}
	
	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceInfoId() {
		return this.riskSourceInfoId;
	}

	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}
	
	@Column(name = "SEND_OUT_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getSendOutTime() {
		return sendOutTime;
	}

	public void setSendOutTime(Date sendOutTime) {
		this.sendOutTime = sendOutTime;
	}
	
	@Column(name = "REQUIRE_FINISH_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getRequireFinishTime() {
		// The entity never compares this date with the current time; the overdue warning lives in
		// the separate timeoutWarn column, which whoever updates the record must keep in step.
		return requireFinishTime;
	}

	public void setRequireFinishTime(Date requireFinishTime) {
		this.requireFinishTime = requireFinishTime;
	}
	
	@Column(name = "RECTIFY_STATE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyStateId() {
		return rectifyStateId;
	}

	public void setRectifyStateId(long rectifyStateId) {
		this.rectifyStateId = rectifyStateId;
	}
	
	@Column(name = "TIMEOUT_WARN", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getTimeoutWarn() {
		// This is a non-null string of up to 30 characters, so even a fresh record needs a warning
		// value before any deadline has passed.
		return timeoutWarn;
	}

	public void setTimeoutWarn(String timeoutWarn) {
		this.timeoutWarn = timeoutWarn;
	}
	
	/**
	 * Empty until the rectification is finished, so a newly issued record is saved without it.
	 */
	@Column(name = "REALITY_FINISH_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getRealityFinishTime() {
		return realityFinishTime;
	}

	public void setRealityFinishTime(Date realityFinishTime) {
		this.realityFinishTime = realityFinishTime;
	}
	
	@Column(name = "RECTIFY_EXPLAIN", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getRectifyExplain() {
		// This is nullable free text of up to 900 characters, so the explanation can be left empty
		// at the first save and added later.
		return rectifyExplain;
	}

	public void setRectifyExplain(String rectifyExplain) {
		this.rectifyExplain = rectifyExplain;
	}
	
	@Column(name = "APPRAISE_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAppraiseState() {
		// All columns from here through againAppraiseConclusion are nullable, so a record may be
		// saved before any review. The first review, its verification and the second review fill
		// in independently, with nothing here checking that one stage comes before another.
		return appraiseState;
	}

	public void setAppraiseState(Short appraiseState) {
		this.appraiseState = appraiseState;
	}
	
	@Column(name = "FIRST_APPRAISE_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getFirstAppraisePerson() {
		return firstAppraisePerson;
	}

	public void setFirstAppraisePerson(String firstAppraisePerson) {
		this.firstAppraisePerson = firstAppraisePerson;
	}
	
	@Column(name = "FIRST_APPRAISE_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFirstAppraiseDate() {
		return firstAppraiseDate;
	}

	public void setFirstAppraiseDate(Date firstAppraiseDate) {
		this.firstAppraiseDate = firstAppraiseDate;
	}
	
	@Column(name = "FIRST_APPRAISE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getFirstAppraiseIdea() {
		return firstAppraiseIdea;
	}

	public void setFirstAppraiseIdea(String  firstAppraiseIdea) {
		this. firstAppraiseIdea = firstAppraiseIdea;
	}
	
	@Column(name = "FIRST_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getFirstAppraiseConclusion() {
		// The numeric conclusion codes are not defined in this class; their meaning comes from the
		// code that sets them.
		return firstAppraiseConclusion;
	}

	public void setFirstAppraiseConclusion(Short firstAppraiseConclusion) {
		this.firstAppraiseConclusion = firstAppraiseConclusion;
	}
	
	@Column(name = "FIRST_APPRAISE_VERIFY_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getFirstAppraiseVerifyPerson() {
		return firstAppraiseVerifyPerson;
	}

	public void setFirstAppraiseVerifyPerson(String firstAppraiseVerifyPerson) {
		this.firstAppraiseVerifyPerson = firstAppraiseVerifyPerson;
	}
	
	@Column(name = "FIRST_APPRAISE_VERIFY_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFirstAppraiseVerifyDate() {
		return firstAppraiseVerifyDate;
	}

	public void setFirstAppraiseVerifyDate(Date firstAppraiseVerifyDate) {
		this.firstAppraiseVerifyDate = firstAppraiseVerifyDate;
	}
	
	@Column(name = "AGAIN_APPRAISE_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAgainAppraiseUnit() {
		return againAppraiseUnit;
	}

	public void setAgainAppraiseUnit(String againAppraiseUnit) {
		this.againAppraiseUnit = againAppraiseUnit;
	}
	
	@Column(name = "AGAIN_APPRAISE_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAgainAppraisePerson() {
		return againAppraisePerson;
	}

	public void setAgainAppraisePerson(String againAppraisePerson) {
		this.againAppraisePerson = againAppraisePerson;
	}
	
	@Column(name = "AGAIN_APPRAISE_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getAgainAppraiseDate() {
		return againAppraiseDate;
	}

	public void setAgainAppraiseDate(Date againAppraiseDate) {
		this.againAppraiseDate = againAppraiseDate;
	}
	
	@Column(name = "AGAIN_APPRAISE_MODALITY", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAgainAppraiseModality() {
		return againAppraiseModality;
	}

	public void setAgainAppraiseModality(String againAppraiseModality) {
		this.againAppraiseModality = againAppraiseModality;
	}
	
	@Column(name = "AGAIN_APPRAISE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAgainAppraiseIdea() {
		return againAppraiseIdea;
	}

	public void setAgainAppraiseIdea(String againAppraiseIdea) {
		this.againAppraiseIdea = againAppraiseIdea;
	}
	
	@Column(name = "AGAIN_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAgainAppraiseConclusion() {
		return againAppraiseConclusion;
	}

	public void setAgainAppraiseConclusion(Short againAppraiseConclusion) {
		this.againAppraiseConclusion = againAppraiseConclusion;
	}
	
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		// This is a boxed Short mapped non-null, so unlike the review codes it must be set before
		// each insert or update, and leaving it unset yields null rather than 0.
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		// The entry author and time are required at insert, while the last-editor pair below is
		// nullable, so a record that was never edited carries only its entry values.
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	
	@Column(name = "EBTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		return editCode;
	}

	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		// Nothing in the entity stamps the editor or edit time automatically; a caller that
		// changes the record sets both itself.
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

}
