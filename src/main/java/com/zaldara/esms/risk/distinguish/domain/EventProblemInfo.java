/*
 * Maps one row of RD_EVENT_PROBLEM_INFO to a JPA entity: a problem found for an event, with its
 * description and weight. It refers to the event, flow, link and problem only through plain long
 * ids and maps no associations to other entities. Values are read and written through the getters
 * because @Id is placed on a getter.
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
 * 事件问题信息实体
 */
@Entity
@Table(name = "RD_EVENT_PROBLEM_INFO")
public class EventProblemInfo implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 8951566937943417725L;

	// ID
	private long Id;
	// 事件信息Id
	private long eventInfoId;
	// 流程信息Id
	private long flowInfoId;
	// 环节信息Id
	private long linkInfoId;
	// 问题编号
	private long problemId;
	// 描述
	private String describe;
	// 权重
	private String problemWeight;
	// 记录状态
	private Short recordState;
	// 录入人编号
	private String entryCode;
	// 录入时间
	private Date entryTime;
	// 编辑人编号
	private String editCode;
	// 编辑时间
	private Date editTime;

	/**
	 * The provider chooses the key generation method under AUTO, so a new instance holds 0 until
	 * it is persisted.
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
	 * The event, flow and link ids are primitive longs; a reference that was never set is stored
	 * as 0.
	 */
	@Column(name = "EVENT_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getEventInfoId() {
		return eventInfoId;
	}

	public void setEventInfoId(long eventInfoId) {
		this.eventInfoId = eventInfoId;
	}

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

	/**
	 * A separate numbered field from the generated Id; control measure rows have a problemId field
	 * of their own that is meant to hold this number.
	 */
	@Column(name = "PROBLEM_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getProblemId() {
		return problemId;
	}

	public void setProblemId(long problemId) {
		this.problemId = problemId;
	}

	/**
	 * The description is limited to 300 characters by the column length.
	 */
	@Column(name = "DESCRIBE", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * The weight is stored as text of up to 30 characters, not as a number, so the class does not
	 * parse or check it.
	 */
	@Column(name = "PROBLEM_WEIGHT", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getProblemWeight() {
		return problemWeight;
	}

	public void setProblemWeight(String problemWeight) {
		this.problemWeight = problemWeight;
	}

	/**
	 * Neither the record state nor the entry and edit fields below are set by this class; the
	 * entry time column is spelled EBTRY_TIME.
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
