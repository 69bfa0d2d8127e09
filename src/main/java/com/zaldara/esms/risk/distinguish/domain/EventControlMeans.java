/*
 * Maps one row of RD_EVENT_CONTROL_MEANS to a JPA entity: a numbered control measure that records
 * the means used, its effect, and the units that carry it out and supervise it. It refers to an
 * event, a flow, a link, a cause analysis and a problem only through plain long id fields, with no
 * mapped associations, so any joins must be written as queries. Because @Id is placed on a getter,
 * the provider uses property access and reads and writes each value through its getter and setter
 * pair. The record state, entry and edit columns at the end hold audit data that the class itself
 * never fills in.
 */
package com.zaldara.esms.risk.distinguish.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "RD_EVENT_CONTROL_MEANS")
public class EventControlMeans implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = -3373032942762807429L;

	/** 控制措施Id，主键、自增 **/
	private long Id;
	/** 事件信息Id **/
	private long eventInfoId;
	/** 流程信息Id **/
	private long flowInfoId;
	/** 环节信息Id **/
	private long linkInfoId;
	/** 事件不安全原因分析ID **/
	private long incurCauseAnalysisId;
	/** 问题ID **/
	private long problemId;
	/** 序号 **/
	private Integer orderNum;
	/** 实施的手段ID **/
	private long implementMeansId;
	/** 实施效果ID **/
	private long implementEffectId;
	/** 是否采取现时措施 **/
	private char isMeasure;
	/** 采取的现时措施 **/
	private String measure;
	/** 执行单位 **/
	private String workableUnit;
	/** 监控单位 **/
	private String superviseUnit;

	/** 记录状态 **/
	private Short recordState;
	/** 录入人编号 **/
	private String entryCode;
	/** 录入时间 **/
	private Date entryTime;
	/** 编辑人编号 **/
	private String editCode;
	/** 编辑时间 **/
	private Date editTime;

	/**
	 * The provider picks the key generation method under AUTO, so a new instance holds 0 until it
	 * is persisted, and the provider writes the generated value back through setId. Mapping
	 * annotations must stay on getters like this one; annotations placed on fields are not read
	 * under property access.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	/**
	 * FLOW_INFO_ID and the other reference ids below are primitive longs, so a reference that was
	 * never set is stored as 0.
	 */
	@Column(name = "FLOW_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getFlowInfoId() {
		return flowInfoId;
	}

	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}

	@Column(name = "LINK_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getLinkInfoId() {
		return linkInfoId;
	}

	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}

	@Column(name = "EVENT_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getEventInfoId() {
		return eventInfoId;
	}

	public void setEventInfoId(long eventInfoId) {
		this.eventInfoId = eventInfoId;
	}

	@Column(name = "INCUR_CAUSE_ANALYSIS_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getIncurCauseAnalysisId() {
		return incurCauseAnalysisId;
	}

	public void setIncurCauseAnalysisId(long incurCauseAnalysisId) {
		this.incurCauseAnalysisId = incurCauseAnalysisId;
	}

	@Column(name = "PROBLEM_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getProblemId() {
		return problemId;
	}

	public void setProblemId(long problemId) {
		this.problemId = problemId;
	}

	/**
	 * Unlike the reference ids this is an Integer, so an order number that was never set stays
	 * null and is stored as NULL.
	 */
	@Column(name = "ORDER_NUM", unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	@Column(name = "IMPLEMENT_MEANS_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getImplementMeansId() {
		return implementMeansId;
	}

	public void setImplementMeansId(long implementMeansId) {
		this.implementMeansId = implementMeansId;
	}

	@Column(name = "IMPLEMENT_EFFECT_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getImplementEffectId() {
		return implementEffectId;
	}

	public void setImplementEffectId(long implementEffectId) {
		this.implementEffectId = implementEffectId;
	}

	@Column(name = "IS_MEASURE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public char getIsMeasure() {
		return isMeasure;
	}

	public void setIsMeasure(char isMeasure) {
		this.isMeasure = isMeasure;
	}

	/**
	 * The text of the measure is limited to 30 characters by the column length when the schema is
	 * generated from these annotations.
	 */
	@Column(name = "MEASURE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	@Column(name = "WORKABLE_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getWorkableUnit() {
		return workableUnit;
	}

	public void setWorkableUnit(String workableUnit) {
		this.workableUnit = workableUnit;
	}

	@Column(name = "SUPERVISE_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getSuperviseUnit() {
		return superviseUnit;
	}

	public void setSuperviseUnit(String superviseUnit) {
		this.superviseUnit = superviseUnit;
	}

	/**
	 * A Short, so it stays null until set; nothing in this class assigns it or the entry and edit
	 * fields below.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	@Column(name = "ENTRY_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	/**
	 * The column is spelled EBTRY_TIME. SQL written by hand must use that name, while JPQL uses
	 * the property name entryTime.
	 */
	@Column(name = "EBTRY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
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
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

}
