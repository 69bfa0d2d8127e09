/*
 * Maps one row of table FC_RISK_RECTIFY_MEANS_CONTENT to a JPA entity. Each row is a single
 * numbered content item of a rectification plan: its text, two numeric type codes, the unit that
 * carries it out, a memo, two rounds of review results and record audit fields. The @Id annotation
 * sits on getId, so the provider uses property access: the mapping comes from the getter
 * annotations, and values move in and out through the accessors rather than the fields. The item
 * is tied to its plan only by the plain rectifyPlanId column, and no JPA association links the two
 * classes. Every method reads or writes exactly one field.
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
 * 风险整改方案内容Entity<br>
 * 
 */
@Entity
@Table(name = "FC_RISK_RECTIFY_MEANS_CONTENT")
public class RiskRectifyMeansContent implements Serializable {

	/**
	 * Fixed serialization id, so instances serialized by one build still deserialize after a
	 * recompile, as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 4372214762026430578L;

	/**
	 * 风险整改方案内容_ID
	 */
	private long Id;

	/**
	 * 风险整改方案_ID
	 */
	private long rectifyPlanId;

	/**
	 * 序号
	 */
	private Integer orderNum;
	/**
	 * 整改内容
	 */
	private String rectifyContent;
	/**
	 * 生效时间与类型
	 */
	private long effectType;
	/**
	 * 整改措施类型
	 */
	private long meansType;
	/**
	 * 具体可执行单位
	 */
	private String workableUnit;
	/**
	 * 备注
	 */
	private String memo;
	/**
	 * 整改措施评价情况
	 */
	private Short appraiseState;
	// 第一次评审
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

	// 再次评审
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
	// 记录状态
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

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}

	/**
	 * The setter takes a lowercase id while the field is named Id with a capital letter, so the
	 * bare assignment still reaches the field.
	 */
	public void setId(long id) {
		Id = id;
	}

	/**
	 * The owning plan is stored as a raw id, and this is the only link to RiskRectifyPlan. Because
	 * the type is primitive long, a value that is never set is written as 0 instead of null, so
	 * the NOT NULL rule alone cannot catch it.
	 */
	@Column(name = "RECTIFY_PLAN_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyPlanId() {
		return rectifyPlanId;
	}

	public void setRectifyPlanId(long rectifyPlanId) {
		this.rectifyPlanId = rectifyPlanId;
	}

	/**
	 * orderNum is a wrapper Integer on a NOT NULL column, so it must be set before flush. The
	 * other required wrappers here, appraiseState and recordState, carry the same precondition.
	 */
	@Column(name = "ORDER_NUM", unique = false, nullable = false, insertable = true, updatable = true)
	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * The content text holds at most 900 characters. memo and the review idea and modality columns
	 * use the same limit.
	 */
	@Column(name = "RECTIFY_CONTENT", unique = false, nullable = false, insertable = true, updatable = true, length = 900)
	public String getRectifyContent() {
		return rectifyContent;
	}

	public void setRectifyContent(String rectifyContent) {
		this.rectifyContent = rectifyContent;
	}

	/**
	 * effectType and meansType are plain numeric codes, and this class gives them no meaning or
	 * range. The length attribute only shapes String columns, so the 30 here does not bound the
	 * long value.
	 */
	@Column(name = "EFFECT_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getEffectType() {
		return effectType;
	}

	public void setEffectType(long effectType) {
		this.effectType = effectType;
	}

	@Column(name = "MEANS_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getMeansType() {
		return meansType;
	}

	public void setMeansType(long meansType) {
		this.meansType = meansType;
	}

	/**
	 * A required unit text of at most 20 characters, the same width used for the person and unit
	 * columns below.
	 */
	@Column(name = "WORKABLE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getWorkableUnit() {
		return workableUnit;
	}

	public void setWorkableUnit(String workableUnit) {
		this.workableUnit = workableUnit;
	}

	@Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * appraiseState is required. The review columns that follow all accept null, so a row can
	 * exist with no review data yet.
	 */
	@Column(name = "APPRAISE_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getAppraiseState() {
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

	public void setFirstAppraiseIdea(String firstAppraiseIdea) {
		this.firstAppraiseIdea = firstAppraiseIdea;
	}

	/**
	 * Conclusion values are Short codes stored in a one-wide column, and this class puts no range
	 * on them.
	 */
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
	 * The second review group is nullable as a whole and is filled apart from the first group; no
	 * code here ties the two together.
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
	 * column name, while JPQL uses entryTime.
	 */
	@Column(name = "EBTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}

	/**
	 * The edit columns are nullable, so a row that has never been edited can leave them empty. The
	 * entry columns above must be filled from the first insert.
	 */
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		return editCode;
	}

	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}

	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

}
