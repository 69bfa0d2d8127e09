/*
 * Maps one row of table FC_SUPERVISE_FOLLOW to a JPA entity that tracks follow-up on a
 * rectification item. Each row holds raw keys of related records, the responsible units, system
 * and work site, notice and due dates, a timeout warning, and the state, people, dates, opinions
 * and conclusions of a first review and a repeat review, plus who entered and last edited it. The
 * class holds no logic: every property is a private field with a getter and setter that only read
 * or assign it. Because the mapping annotations sit on the getters, the persistence provider uses
 * property access and moves every column through these getter and setter pairs rather than through
 * the fields directly.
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

/**
 * 跟踪监督
 */
@Entity
@Table(name = "FC_SUPERVISE_FOLLOW")
public class SuperviseFollow implements Serializable 
{

	/**
	 * A fixed serialization id keeps serialized instances readable across recompiles, as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 4044436792963717161L;
	
	/**
	 * Primitive long, so it reads 0 until the provider assigns a generated key.
	 */
	private long Id;
	/**
	 * 整改计划
	 */
	private long rectifyPlanId;
	/**
	 *整改工作制定单位
	 */
	private String workableUnit;
	/**
	 * 受控管理
	 */
	private long flowInfoId;
	/**
	 * 关联
	 */
	private long linkInfoId;
	/**
	 * 整改工作落实单位
	 */
	private String accountabilityUnit;
	/**
	 * 涉及系统
	 */
	private String  businessSystem;
	/**
	 * 工作地
	 */
	private String  stationCode;
	/**
	 *整改措施 
	 */
	private long rectifyMeansId;
	/**
	 *风险源信息 
	 */
	private long riskSourceInfoId;
	/**
	 * 整改工作通知书发文日期
	 */
	private Date sendOutTime;
	/**
	 * 要求完成时间
	 */
	private Date requireFinishTime;
	/**
	 * 整改阶段
	 */
	private long rectifyStateId;
	/**
	 * 超时预警
	 */
	private String timeoutWarn;
	/**
	 * 整改验证综合判断结果
	 */
	private char rectifyExpertConclusion;
	/**
	 * 问题说明
	 */
	private String rectifyExplain;
	/**
	 * 评审状态
	 */
	private Short appraiseState;
	/**
	 * 首次评审人
	 */
	private String firstAppraisePerson;
	/**
	 * 首次评审日期
	 */
	private Date firstAppraiseDate;
	/**
	 * 首次评审意见
	 */
	private String firstAppraiseIdea;
	/**
	 * 首次评审结论
	 */
	private Short firstAppraiseConclusion;
	/**
	 * 首次评审验证人
	 */
	private String firstAppraiseVerifyPerson;
	/**
	 * 首次评审验证日期
	 */
	private Date firstAppraiseVerifyDate;
	/**
	 * 复评部门
	 */
	private String againAppraiseUnit;
	/**
	 * 复评评审人
	 */
	private String againAppraisePerson;
	/**
	 * 复评评审日期
	 */
	private Date againAppraiseDate;
	/**
	 * 复评评审方式
	 */
	private String againAppraiseModality;
	/**
	 * 复评评审意见
	 */
	private String againAppraiseIdea;
	/**
	 * 复评评审结论
	 */
	private Short againAppraiseConclusion;
	/**
	 * 记录状态
	 */
	private Short recordState;
	/**
	 * 录入人代码
	 */
	private String entryCode;
	/**
	 * 录入时间
	 */
	private Date entryTime;
	/**
	 * 修改人代码
	 */
	private String editCode;
	/**
	 * 修改时间
	 */
	private Date editTime;
	
	/**
	 * @return the id
	 */
	@Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "ID", length = 30)
	public long getId() {
		// The id column is generated with strategy AUTO, which leaves the choice of sequence,
		// identity or table to the provider and the database.
		return Id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		// Under property access, the provider writes the generated key back through this setter
		// once it has been assigned.
		this.Id = id;
	}
	
	
	
	/**
	 * Stored as a primitive long, so a value that is never set is written as 0 rather than null,
	 * and the not-null column cannot catch a forgotten id.
	 */
	@Column(name = "FLOW_INFO_ID",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getFlowInfoId() {
		return flowInfoId;
	}
	/**
	 * @param flowInfoId the flowInfoId to set
	 */
	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}
	
	
	
	/**
	 * Only the raw key is kept here, with no association mapping, so loading the linked record is
	 * left to the caller.
	 */
	@Column(name = "LINK_INFO_ID",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getLinkInfoId() {
		return linkInfoId;
	}
	/**
	 * @param linkInfoId the linkInfoId to set
	 */
	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}
	
	
	
	/**
	 * Same pattern as the other id columns: a plain number, not null, defaulting to 0 when unset,
	 * with no relationship for the provider to follow.
	 */
	@Column(name = "RECTIFY_PLAN_ID",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyPlanId() {
		return rectifyPlanId;
	}
	/**
	 * @param rectifyPlanId the rectifyPlanId to set
	 */
	public void setRectifyPlanId(long rectifyPlanId) {
		this.rectifyPlanId = rectifyPlanId;
	}
	
	
	/**
	 * Unlike the primitive id columns, a String left null here stays null, so it must be set
	 * before insert to satisfy the not-null column, and it is limited to 20 characters.
	 */
	@Column(name = "WORKABLE_UNIT",unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getWorkableUnit() {
		return workableUnit;
	}
	/**
	 * @param workableUnit the workableUnit to set
	 */
	public void setWorkableUnit(String workableUnit) {
		this.workableUnit = workableUnit;
	}
	
	
	/**
	 * Shares the 20-character, not-null limits of the workable unit. Nothing in this class relates
	 * the two unit values to each other.
	 */
	@Column(name = "ACCOUNTABILITY_UNIT",unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getAccountabilityUnit() {
		return accountabilityUnit;
	}
	/**
	 * @param accountabilityUnit the accountabilityUnit to set
	 */
	public void setAccountabilityUnit(String accountabilityUnit) {
		this.accountabilityUnit = accountabilityUnit;
	}
	
	
	/**
	 * Not null and up to 30 characters. The entity stores whatever code the caller supplies,
	 * without checking it.
	 */
	@Column(name = "BUSINESS_SYSTEM",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getBusinessSystem() {
		return businessSystem;
	}
	/**
	 * @param businessSystem the businessSystem to set
	 */
	public void setBusinessSystem(String businessSystem) {
		this.businessSystem = businessSystem;
	}
	
	
	/**
	 * Not null and up to 30 characters, with the same rules as the business system column.
	 */
	@Column(name = "STATION_CODE",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getStationCode() {
		return stationCode;
	}
	/**
	 * @param stationCode the stationCode to set
	 */
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	
	
	/**
	 * The measure is referenced by raw key only. An unset value is written as 0.
	 */
	@Column(name = "RECTIFY_MEANS_ID",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyMeansId() {
		return rectifyMeansId;
	}
	/**
	 * @param rectifyMeansId the rectifyMeansId to set
	 */
	public void setRectifyMeansId(long rectifyMeansId) {
		this.rectifyMeansId = rectifyMeansId;
	}
	
	
	
	/**
	 * The risk source is referenced by raw key only, not null, and defaults to 0 when unset.
	 */
	@Column(name = "RISK_SOURCE_INFO_ID",unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}
	
	/**
	 * @param riskSourceInfoId the riskSourceInfoId to set
	 */
	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}
	
	
	
	/**
	 * The getter hands out the stored Date instance itself, so changing the returned object
	 * changes the entity's state without calling the setter.
	 */
	@Column(name = "SEND_OUT_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getSendOutTime() {
		return sendOutTime;
	}
	/**
	 * @param sendOutTime the sendOutTime to set
	 */
	public void setSendOutTime(Date sendOutTime) {
		this.sendOutTime = sendOutTime;
	}
	
	
	/**
	 * Nothing in this class checks that this date falls after the send-out date, so any such
	 * ordering has to be enforced by the caller.
	 */
	@Column(name = "REQUIRE_FINISH_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getRequireFinishTime() {
		return requireFinishTime;
	}
	/**
	 * @param requireFinishTime the requireFinishTime to set
	 */
	public void setRequireFinishTime(Date requireFinishTime) {
		this.requireFinishTime = requireFinishTime;
	}
	
	
	/**
	 * The rectification stage is referenced by raw key only, not null, and defaults to 0 when
	 * unset.
	 */
	@Column(name = "RECTIFY_STATE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyStateId() {
		return rectifyStateId;
	}
	/**
	 * @param rectifyStateId the rectifyStateId to set
	 */
	public void setRectifyStateId(long rectifyStateId) {
		this.rectifyStateId = rectifyStateId;
	}
	
	/**
	 * The warning is stored as set by the caller. This class never derives it from the required
	 * finish time.
	 */
	@Column(name = "TIMEOUT_WARN", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getTimeoutWarn() {
		return timeoutWarn;
	}
	/**
	 * @param timeoutWarn the timeoutWarn to set
	 */
	public void setTimeoutWarn(String timeoutWarn) {
		this.timeoutWarn = timeoutWarn;
	}
	
	
	@Column(name = "RECTIFY_EXPERT_CONCLUSION", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public char getRectifyExpertConclusion() {
		return rectifyExpertConclusion;
	}
	/**
	 * @param rectifyExpertConclusion the rectifyExpertConclusion to set
	 */
	public void setRectifyExpertConclusion(char rectifyExpertConclusion) {
		this.rectifyExpertConclusion = rectifyExpertConclusion;
	}
	
	
	/**
	 * The first free-text column that may be null, holding up to 900 characters.
	 */
	@Column(name = "RECTIFY_EXPLAIN", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getRectifyExplain() {
		return rectifyExplain;
	}
	/**
	 * @param rectifyExplain the rectifyExplain to set
	 */
	public void setRectifyExplain(String rectifyExplain) {
		this.rectifyExplain = rectifyExplain;
	}
	
	
	/**
	 * A Short wrapper, so null marks a state that has not been set, which is distinct from 0.
	 */
	@Column(name = "APPRAISE_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAppraiseState() {
		return appraiseState;
	}
	/**
	 * @param appraiseState the appraiseState to set
	 */
	public void setAppraiseState(Short appraiseState) {
		this.appraiseState = appraiseState;
	}
	
	
	/**
	 * The first-review columns from here on are all nullable, so a row can be saved before any
	 * review has taken place.
	 */
	@Column(name = "FIRST_APPRAISE_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getFirstAppraisePerson() {
		return firstAppraisePerson;
	}
	/**
	 * @param firstAppraisePerson the firstAppraisePerson to set
	 */
	public void setFirstAppraisePerson(String firstAppraisePerson) {
		this.firstAppraisePerson = firstAppraisePerson;
	}
	
	
	/**
	 * Like the other Date properties, the stored instance is returned directly.
	 */
	@Column(name = "FIRST_APPRAISE_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFirstAppraiseDate() {
		return firstAppraiseDate;
	}
	/**
	 * @param firstAppraiseDate the firstAppraiseDate to set
	 */
	public void setFirstAppraiseDate(Date firstAppraiseDate) {
		this.firstAppraiseDate = firstAppraiseDate;
	}
	
	/**
	 * Free text of up to 900 characters, and may be null.
	 */
	@Column(name = "FIRST_APPRAISE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getFirstAppraiseIdea() {
		return firstAppraiseIdea;
	}
	/**
	 * @param firstAppraiseIdea the firstAppraiseIdea to set
	 */
	public void setFirstAppraiseIdea(String firstAppraiseIdea) {
		this.firstAppraiseIdea = firstAppraiseIdea;
	}
	
	
	/**
	 * A Short wrapper in a one-character column, where null means no conclusion has been recorded.
	 */
	@Column(name = "FIRST_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getFirstAppraiseConclusion() {
		return firstAppraiseConclusion;
	}
	
	/**
	 * @param firstAppraiseConclusion the firstAppraiseConclusion to set
	 */
	public void setFirstAppraiseConclusion(Short firstAppraiseConclusion) {
		this.firstAppraiseConclusion = firstAppraiseConclusion;
	}
	
	/**
	 * Records who verified the first review, up to 20 characters, and may be null.
	 */
	@Column(name = "FIRST_APPRAISE_VERIFY_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getFirstAppraiseVerifyPerson() {
		return firstAppraiseVerifyPerson;
	}
	/**
	 * @param firstAppraiseVerifyPerson the firstAppraiseVerifyPerson to set
	 */
	public void setFirstAppraiseVerifyPerson(String firstAppraiseVerifyPerson) {
		this.firstAppraiseVerifyPerson = firstAppraiseVerifyPerson;
	}
	
	/**
	 * May be null. The getter returns the stored Date instance directly.
	 */
	@Column(name = "FIRST_APPRAISE_VERIFY_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFirstAppraiseVerifyDate() {
		return firstAppraiseVerifyDate;
	}

	/**
	 * @param firstAppraiseVerifyDate the firstAppraiseVerifyDate to set
	 */
	public void setFirstAppraiseVerifyDate(Date firstAppraiseVerifyDate) {
		this.firstAppraiseVerifyDate = firstAppraiseVerifyDate;
	}
	
	/**
	 * The repeat-review group begins here and repeats the first-review pattern, with every column
	 * nullable.
	 */
	@Column(name = "AGAIN_APPRAISE_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAgainAppraiseUnit() {
		return againAppraiseUnit;
	}
	/**
	 * @param againAppraiseUnit the againAppraiseUnit to set
	 */
	public void setAgainAppraiseUnit(String againAppraiseUnit) {
		this.againAppraiseUnit = againAppraiseUnit;
	}
	
	/**
	 * The reviewer code, up to 20 characters.
	 */
	@Column(name = "AGAIN_APPRAISE_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAgainAppraisePerson() {
		return againAppraisePerson;
	}
	/**
	 * @param againAppraisePerson the againAppraisePerson to set
	 */
	public void setAgainAppraisePerson(String againAppraisePerson) {
		this.againAppraisePerson = againAppraisePerson;
	}
	
	
	/**
	 * May be null when no repeat review has taken place.
	 */
	@Column(name = "AGAIN_APPRAISE_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getAgainAppraiseDate() {
		return againAppraiseDate;
	}
	/**
	 * @param againAppraiseDate the againAppraiseDate to set
	 */
	public void setAgainAppraiseDate(Date againAppraiseDate) {
		this.againAppraiseDate = againAppraiseDate;
	}
	
	/**
	 * Free text of up to 900 characters, the same size as the opinion columns.
	 */
	@Column(name = "AGAIN_APPRAISE_MODALITY", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAgainAppraiseModality() {
		return againAppraiseModality;
	}
	
	/**
	 * @param againAppraiseModality the againAppraiseModality to set
	 */
	public void setAgainAppraiseModality(String againAppraiseModality) {
		this.againAppraiseModality = againAppraiseModality;
	}
	
	/**
	 * Free text of up to 900 characters, and may be null.
	 */
	@Column(name = "AGAIN_APPRAISE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAgainAppraiseIdea() {
		return againAppraiseIdea;
	}
	/**
	 * @param againAppraiseIdea the againAppraiseIdea to set
	 */
	public void setAgainAppraiseIdea(String againAppraiseIdea) {
		this.againAppraiseIdea = againAppraiseIdea;
	}
	
	
	/**
	 * A Short wrapper, where null means the repeat review has reached no conclusion.
	 */
	@Column(name = "AGAIN_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAgainAppraiseConclusion() {
		return againAppraiseConclusion;
	}
	/**
	 * @param againAppraiseConclusion the againAppraiseConclusion to set
	 */
	public void setAgainAppraiseConclusion(Short againAppraiseConclusion) {
		this.againAppraiseConclusion = againAppraiseConclusion;
	}
	
	/**
	 * Although the property is a Short wrapper, the column is not null, so a null value must be
	 * replaced before persist or update.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	/**
	 * @param recordState the recordState to set
	 */
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * Not null, so the entering user's code must be set before the first insert.
	 */
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	/**
	 * @param entryCode the entryCode to set
	 */
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	
	/**
	 * The property is entryTime, but the column name is the one given in this annotation, and
	 * native SQL against the table has to use that column name.
	 */
	@Column(name = "EBTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getEntryTime() {
		return entryTime;
	}
	/**
	 * @param entryTime the entryTime to set
	 */
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	
	/**
	 * Nullable, unlike the entry code, so a row that has never been edited can hold null here.
	 */
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		return editCode;
	}
	
	/**
	 * @param editCode the editCode to set
	 */
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	
	/**
	 * Nullable, and it pairs with the edit code. This class sets neither value automatically.
	 */
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		return editTime;
	}
	
	/**
	 * @param editTime the editTime to set
	 */
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

}
