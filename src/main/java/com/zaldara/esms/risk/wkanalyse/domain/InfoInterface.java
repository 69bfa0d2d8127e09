/*
 * Maps WA_INFO_INTERFACE to an entity recording, for one flow node, the external and internal
 * interface units and the information interface on each side. It also holds a record state and
 * entry/edit audit fields. It declares no JPA associations: the node and flow info it belongs to
 * are plain long ids. The provider therefore loads, cascades and checks nothing for them, and
 * callers must fill them in. Annotations on the getters give property access.
 */
package com.zaldara.esms.risk.wkanalyse.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息接口
 */
@Entity
@Table(name = "WA_INFO_INTERFACE")
public class InfoInterface implements Serializable {
	private static final long serialVersionUID = -3316416968701938943L;
	private long Id;
	/**
	 * Raw id of a flow node rather than a reference. As a primitive it is 0 when unset, and that 0
	 * passes the non-null column, so an unset value is stored as 0 rather than rejected.
	 */
	private long flowLinkId;//流程节点ID
	/**
	 * Also a raw id. Removing the referenced row through JPA leaves this record in place, because
	 * no cascade reaches it.
	 */
	private long flowInfoId;//流程信息ID
	private String extrnalUnit;//外部接口单位
	private String extrnalInfoInterface;//外部信息界面
	private String internalUnit;//内部接口单位
	private String internalInfoInterface;//内部信息界面
	/**
	 * This boxed Short may be null in memory, but RECORD_STATE is a non-null column, so it must be
	 * set before saving.
	 */
	private Short recordState;//记录状态
	private String entryCode;//录入人员代码
	private Date entryTime;//录入时间
	private String editCode;//修改人员代码
	private Date editTime;//修改时间
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	
	@Column(name = "FLOW_LINK_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 900)
	public long getFlowLinkId() {
		return flowLinkId;
	}
	public void setFlowLinkId(long flowLinkId) {
		this.flowLinkId = flowLinkId;
	}
	
	@Column(name = "FLOW_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getFlowInfoId() {
		return flowInfoId;
	}
	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}
	@Column(name = "EXTRNAL_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getExtrnalUnit() {
		return extrnalUnit;
	}
	public void setExtrnalUnit(String extrnalUnit) {
		this.extrnalUnit = extrnalUnit;
	}
	@Column(name = "EXTRNAL_INFO_INTERFACE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExtrnalInfoInterface() {
		return extrnalInfoInterface;
	}
	public void setExtrnalInfoInterface(String extrnalInfoInterface) {
		this.extrnalInfoInterface = extrnalInfoInterface;
	}
	@Column(name = "INTERNAL_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getInternalUnit() {
		return internalUnit;
	}
	public void setInternalUnit(String internalUnit) {
		this.internalUnit = internalUnit;
	}
	@Column(name = "INTERNAL_INFO_INTERFACE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getInternalInfoInterface() {
		return internalInfoInterface;
	}
	public void setInternalInfoInterface(String internalInfoInterface) {
		this.internalInfoInterface = internalInfoInterface;
	}
	
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * Entry code and time are required columns, while the edit code and time below are nullable,
	 * so a new record needs only the entry pair filled.
	 */
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	@Column(name = "ENTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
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
