/*
 * Maps one row of table FC_RISK_RECTIFY_PLAN to a JPA entity: a rectification plan. It ties to a
 * rectification requirement, a flow node, a link node, a risk source and a rectify state through
 * raw long ids. It also holds the responsible units, a station code, two deadlines, who formulated
 * it, two rounds of review results and record audit fields. As in RiskRectifyMeansContent, @Id on
 * getId puts the entity into property access, so the getter annotations define the mapping and the
 * provider reads and writes through the accessors. Content items point back to a plan through
 * their own rectifyPlanId column, and this class holds no collection of them. Every method reads
 * or writes exactly one field.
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
 * 风险整改方案Entity<br>
 * 
 */
@Entity
@Table(name = "FC_RISK_RECTIFY_PLAN")
public class RiskRectifyPlan implements Serializable {

	/**
	 * Fixed serialization id, so a serialized plan stays readable across recompiles as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 5911725881329271352L;
	/**
	 * 风险整改方案_ID
	 */
	private long Id;
	/**
	 * 安全风险整改需求_ID
	 */
	private long rectifyRequireId;
	/**
	 * 主责单位
	 */
	private String workableUnit ;
	/**
	 * 流程节点实例_ID
	 */
	private long flowInfoId;
	/**
	 * 作业指导书节点code
	 */
	private long linkInfoId;
	/**
	 * 第一责任单位
	 */
	private String accountabilityUnit;
	/**
	 * 部位编码
	 */
	private String stationCode;
	/**
	 * 风险源配置_ID
	 */
	private long riskSourceInfoId;
	/**
	 * 方案制定完成时间
	 */
	private Date formulateFinishTime;
	/**
	 * 具体可完成时间
	 */
	private Date workableFinishTime;
	/**
	 * 整改状态_ID
	 */
	private long rectifyStateId;
	/**
	 * 下发单位
	 */
	private String sendOutUnit;
	/**
	 * 整改方案评价情况
	 */
	private Short appraiseState;
	//第一次评审
	/**
	 * 第一次评审人
	 */
	private String firstAppraisePerson;
	/**
	 * 第一次评审日期
	 */
	private Date firstAppraiseDate;
	/**
	 * 第一次评审意见
	 */
	private String firstAppraiseIdea;
	/**
	 * 第一次评审结论
	 */
	private Short firstAppraiseConclusion;
	/**
	 * 第一次审批人
	 */
	private String firstAppraiseVerifyPerson;
	/**
	 * 第一次审批日期
	 */
	private Date firstAppraiseVerifyDate;
	
	//再次评审
	/**
	 * 再次评审单位
	 */
	private String againAppraiseUnit;
	/**
	 * 再次评审人
	 */
	private String againAppraisePerson;
	/**
	 * 再次评审日期
	 */
	private Date againAppraiseDate;
	/**
	 * 再次评审方式
	 */
	private String againAppraiseModality;
	/**
	 * 再次评审意见
	 */
	private String againAppraiseIdea;
	/**
	 * 再次评审结论
	 */
	private Short againAppraiseConclusion;
	/**
	 * 制定部门
	 */
	private String formulateUnit;
	/**
	 * 制定人
	 */
	private String formulatePerson;
	/**
	 * 制定时间
	 */
	private String formulateTime;
	//记录状态
		/**
		 * 记录状态
		 */
		private Short recordState;
		/**
		 * 录入人
		 */
		private String entryCode;
		/**
		 * 录入时间
		 */
		private Date entryTime;
		/**
		 * 修改人
		 */
		private String editCode;
	
		/**
		 * 修改时间
		 */
		private Date editTime;

	/**
	 * Annotating the getter fixes property access for the whole entity. GenerationType.AUTO lets
	 * the provider choose how keys are produced. The primitive long key reads 0 on an instance
	 * that has not been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name= "ID", length = 30)
	public long getId() {
		return Id;
	}

	/**
	 * The field is named Id with a capital letter, so the plain assignment reaches it even though
	 * the parameter is the lowercase id.
	 */
	public void setId(long id) {
		Id = id;
	}

	/**
	 * rectifyRequireId, flowInfoId, linkInfoId, riskSourceInfoId and rectifyStateId are all stored
	 * as plain numbers, not associations. JPA loads no related entity for them and checks no
	 * reference. Because each is a primitive long, one that is never set is written as 0 and still
	 * passes the NOT NULL constraint.
	 */
	@Column(name = "RECTIFY_REQUIRE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyRequireId() {
		return rectifyRequireId;
	}

	public void setRectifyRequireId(long rectifyRequireId) {
		this.rectifyRequireId = rectifyRequireId;
	}
	
	/**
	 * The flow node id is required, like the other raw ids, but the class never checks it against
	 * a flow record.
	 */
	@Column(name = "FLOW_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getFlowInfoId() {
		return flowInfoId;
	}

	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}

	/**
	 * linkInfoId is a numeric id, even though its field Javadoc speaks of a code. It is compared
	 * and stored only as a long.
	 */
	@Column(name = "LINK_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getLinkInfoId() {
		return linkInfoId;
	}

	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}

	/**
	 * workableUnit and accountabilityUnit are separate required unit columns of at most 20
	 * characters each. Setting one never fills the other, so both must be set before insert.
	 */
	@Column(name = "WORKABLE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getWorkableUnit() {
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
	
	/**
	 * stationCode is required text of at most 30 characters.
	 */
	@Column(name = "STATION_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	/**
	 * The risk source is kept as a raw required id, with the same 0-when-unset behavior as the
	 * other long ids.
	 */
	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}

	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	/**
	 * Both deadline dates are required, so a plan cannot be inserted until formulateFinishTime and
	 * workableFinishTime are set. The class does not compare the two.
	 */
	@Column(name = "FORMULATE_FINISH_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getFormulateFinishTime() {
		return formulateFinishTime;
	}

	public void setFormulateFinishTime(Date formulateFinishTime) {
		this.formulateFinishTime = formulateFinishTime;
	}

	@Column(name = "WORKABLE_FINISH_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getWorkableFinishTime() {
		return workableFinishTime;
	}
	
	
	public void setWorkableFinishTime(Date workableFinishTime) {
		this.workableFinishTime = workableFinishTime;
	}

	/**
	 * The current rectify state is a numeric id. Changing state means calling this setter with
	 * another id, and no transition rules are enforced here.
	 */
	@Column(name = "RECTIFY_STATE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyStateId() {
		return rectifyStateId;
	}

	public void setRectifyStateId(long rectifyStateId) {
		this.rectifyStateId = rectifyStateId;
	}

	/**
	 * sendOutUnit is required text of at most 20 characters.
	 */
	@Column(name = "SEND_OUT_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getSendOutUnit() {
		return sendOutUnit;
	}

	public void setSendOutUnit(String sendOutUnit) {
		this.sendOutUnit = sendOutUnit;
	}

	/**
	 * appraiseState is required, while every first- and second-review column below accepts null,
	 * so a plan can be stored before any review.
	 */
	@Column(name = "APPRAISE_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getAppraiseState() {
		return appraiseState;
	}

	public void setAppraiseState(Short appraiseState) {
		this.appraiseState = appraiseState;
	}

	/**
	 * The first review group, person, date, idea, conclusion, verifier and verify date, is
	 * entirely nullable and can be filled in any order.
	 */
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

	public void setFirstAppraiseIdea(String firstAppraiseIdea) {
		this.firstAppraiseIdea = firstAppraiseIdea;
	}

	@Column(name = "FIRST_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getFirstAppraiseConclusion() {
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

	/**
	 * The second review group is nullable and independent of the first. Nothing here requires the
	 * first review to be filled before this one.
	 */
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

	/**
	 * The formulation group is required, unlike the review groups, so the unit, person and time
	 * must all be set before insert.
	 */
	@Column(name = "FORMULATE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getFormulateUnit() {
		return formulateUnit;
	}

	public void setFormulateUnit(String formulateUnit) {
		this.formulateUnit = formulateUnit;
	}

	@Column(name = "FORMULATE_PERSON", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getFormulatePerson() {
		return formulatePerson;
	}

	public void setFormulatePerson(String formulatePerson) {
		this.formulatePerson = formulatePerson;
	}

	/**
	 * formulateTime is a String, while the other time fields are Date. Its column length of 7 caps
	 * it at 7 characters, so, for example, a 10-character formatted text would not fit.
	 */
	@Column(name = "FORMULATE_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public String getFormulateTime() {
		return formulateTime;
	}

	public void setFormulateTime(String formulateTime) {
		this.formulateTime = formulateTime;
	}

	/**
	 * recordState is required on every insert and update.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	/**
	 * The entryTime property maps to the column spelled EBTRY_TIME. Native SQL must use that
	 * column name, while JPQL and criteria queries use entryTime.
	 */
	@Column(name = "EBTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getEntryTime() {
		return entryTime;
	}
	

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}


	/**
	 * editCode and editTime are nullable, so a plan that has never been edited can leave them
	 * empty. The entry pair above is required from the first insert.
	 */
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		return editCode;
	}

	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}


	/**
	 * The last edit time is stored as given. The class never sets it itself, so callers must
	 * update it along with editCode when they save a change.
	 */
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	
}
