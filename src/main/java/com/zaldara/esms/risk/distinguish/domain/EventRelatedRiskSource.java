/*
 * Persists one row of RD_EVENT_RELATED_RISK_SOURCE, which links an event record to a risk source
 * record. The row also carries flow, link and problem ids, the accountable unit code, a short
 * description, a record state, and entry and edit audit fields. Every reference is a plain long id
 * rather than a mapped association, so nothing related is loaded or cascaded through this class
 * and callers resolve the ids themselves. The column mappings declare every column non-nullable
 * except the link id, the entry time, and the edit code and time.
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
 * 事件关联风险源
 *
 */
@Entity
@Table(name = "RD_EVENT_RELATED_RISK_SOURCE")
public class EventRelatedRiskSource implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable across rebuilds while the
	 * field layout stays compatible, so change it only when an incompatible change is meant.
	 */
	private static final long serialVersionUID = -6089275716102671637L;

	/**
	 * This is the backing field for the ID column. The mapping annotations sit on the getters, so
	 * the provider reads and writes state through the getter and setter pairs, and this
	 * capitalised field name has no effect on the column.
	 */
	private long Id;
/**
 * 事件信息表
 */
	private long eventInfoId;

	private long flowInfoId;

	/**
	 * The link id is the only reference column that accepts null. In Java it is still a primitive
	 * long, so an unset value stays 0 and is written as 0.
	 */
	private long linkInfoId;
/**
 * 风险源信息 
 */
	private long riskSourceInfoId;

	private long problemId;

	/**
	 * The accountable unit is held as a code string rather than a numeric id, and the column
	 * mapping requires it.
	 */
	private String accountabilityUnitCode;

	private String relateRiskSourceDesc;

	private Short recordState;

	private String entryCode;

	private Date entryTime;

	private String editCode;

	private Date editTime;

	/**
	 * GenerationType.AUTO leaves key generation to the persistence provider. A new instance keeps
	 * Id 0 until the provider assigns the key when it is persisted.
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

	@Column(name = "PROBLEM_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getProblemId() {
		return problemId;
	}

	public void setProblemId(long problemId) {
		this.problemId = problemId;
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

	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}

	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	@Column(name = "ACCOUNTABILITY_UNIT_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getAccountabilityUnitCode() {
		return accountabilityUnitCode;
	}

	public void setAccountabilityUnitCode(String accountabilityUnitCode) {
		this.accountabilityUnitCode = accountabilityUnitCode;
	}

	@Column(name = "RELATE_RISK_SOURCE_DESC", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getRelateRiskSourceDesc() {
		return relateRiskSourceDesc;
	}

	public void setRelateRiskSourceDesc(String relateRiskSourceDesc) {
		this.relateRiskSourceDesc = relateRiskSourceDesc;
	}

	/**
	 * RECORD_STATE is a boxed Short, so it can be null in Java. The column is non-nullable, so the
	 * state must be set before insert.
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
