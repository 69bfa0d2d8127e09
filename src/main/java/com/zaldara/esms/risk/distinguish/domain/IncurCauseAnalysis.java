/*
 * Maps RD_INCUR_CAUSE_ANALYSIS, where each row ties one cause-analysis entry to an event, a flow,
 * a link, a problem and a risk source. Each row also stores an optional description plus a
 * relative and an absolute weight. All references are plain long ids with no mapped associations,
 * so loading a row loads nothing else and no cascade applies. Both weights are strings of at most
 * 30 characters, so any arithmetic on them has to parse them first.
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

/**
 * 导致事故原因分析\ <br>
 * 
 * 
 */
@Entity
@Table(name = "RD_INCUR_CAUSE_ANALYSIS")
public class IncurCauseAnalysis implements Serializable {
	private static final long serialVersionUID = -139650136101806630L;
	/**
	 * The mapping annotations sit on the getters, so JPA uses property access and this capitalised
	 * field name does not matter to the mapping.
	 */
	private long Id;
	/**
	 *事件信息表
	 */
	private long eventInfoId;

	private long flowInfoId;

	/**
	 * LINK_INFO_ID is the only nullable reference column in this entity. In Java it is still a
	 * primitive long, so an unset link defaults to 0.
	 */
	private long linkInfoId;

	private long problemId;
/**
 * 风险源信息表
 */
	private long riskSourceInfoId;
/**
 * 致因分析
 */
	private long incurCauseAnalysisId;
/**
 * 说明
 */
	private String describe;
/**
 * 相对权重
 */
	private String relativelyWeight;
/**
 * 绝对权重
 */
	private String absoluteWeight;

	private Short recordState;

	private String entryCode;

	private Date entryTime;

	private String editCode;

	private Date editTime;

	/**
	 * AUTO generation lets the provider choose the key, so leave Id at 0 on new rows and read it
	 * back after persisting.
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

	@Column(name = "EVENT_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getEventInfoId() {
		return eventInfoId;
	}

	public void setEventInfoId(long eventInfoId) {
		this.eventInfoId = eventInfoId;
	}

	@Column(name = "FLOW_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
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

	@Column(name = "PROBLEM_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getProblemId() {
		return problemId;
	}

	public void setProblemId(long problemId) {
		this.problemId = problemId;
	}

	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}

	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	/**
	 * This is the id of the referenced cause-analysis item, distinct from this row's own Id, and
	 * the column requires it.
	 */
	@Column(name = "INCUR_CAUSE_ANALYSIS_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getIncurCauseAnalysisId() {
		return incurCauseAnalysisId;
	}

	public void setIncurCauseAnalysisId(long incurCauseAnalysisId) {
		this.incurCauseAnalysisId = incurCauseAnalysisId;
	}

	/**
	 * The description is optional, up to 900 characters, and it is the only nullable column
	 * outside the link id and the audit fields.
	 */
	@Column(name = "DESCRIBE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * The relative weight is stored as text. The column is required, so a null string fails at
	 * insert, and nothing here checks that the text is numeric.
	 */
	@Column(name = "RELATIVELY_WEIGHT", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getRelativelyWeight() {
		return relativelyWeight;
	}

	public void setRelativelyWeight(String relativelyWeight) {
		this.relativelyWeight = relativelyWeight;
	}

	/**
	 * The absolute weight is stored the same way as the relative weight. No code here derives one
	 * weight from the other or checks them against each other.
	 */
	@Column(name = "ABSOLUTE_WEIGHT", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getAbsoluteWeight() {
		return absoluteWeight;
	}

	public void setAbsoluteWeight(String absoluteWeight) {
		this.absoluteWeight = absoluteWeight;
	}

	/**
	 * The state flag follows the same rule as the weights: set it before persisting, or the insert
	 * fails.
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
