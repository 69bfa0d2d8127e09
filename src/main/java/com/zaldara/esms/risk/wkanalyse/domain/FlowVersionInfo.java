/*
 * Maps WA_FLOW_VERSION_INFO to an entity holding one version of a flow category. It stores the
 * version name and code, overview text, procedural basis, image reference, record state, review
 * site and time, start time, and entry/edit audit fields. It is the owning side of the link to
 * FlowType, writing FLOW_TYPE_ID. Toward FlowLinkInfo it is the inverse side, because that class's
 * flowVersionInfo property owns the relation. Annotations on the getters give property access, so
 * the provider goes through these accessors.
 */
package com.zaldara.esms.risk.wkanalyse.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 流程多版本信息
 */
@Entity
@Table(name = "WA_FLOW_VERSION_INFO")
public class FlowVersionInfo implements Serializable {
	private static final long serialVersionUID = 7164101568346186516L;
	/**
	 * Primitive long, so an unsaved version reports 0 instead of null until the provider assigns
	 * the generated value on persist.
	 */
	private long Id;
	private String name;//版本名称
	/**
	 * Setting this reference is what records which category the version belongs to, because this
	 * side writes the join column.
	 */
	private FlowType flowType;//流程类别
	
	private String flowVersionCode;//版本编号
	private String flowOverview;//流程大体概述
	private String manualAccord;//程序依据
	private String flowImage;//流程示意图
	/**
	 * This boxed Short may be null in memory, but the RECORD_STATE column is non-null and will
	 * reject a null at insert, so it must be set before saving.
	 */
	private Short recordState;//记录状态
	private String verifySite;//审核地点
	private Date verifyTime;//审核时间
	private Date flowStartTime;//开始时间
	/**
	 * Entry code and time are required columns, while the edit code and time are nullable, so a
	 * new version needs only the entry pair filled.
	 */
	private String entryCode;//录入人员代码
	private Date entryTime;//录入时间
	private String editCode;//修改人员代码
	private Date editTime;//修改时间
	
	/**
	 * Children of this version. Their own flowVersionInfo reference, not membership in this set,
	 * decides the stored link.
	 */
	private Set<FlowLinkInfo> flowLinkInfos = new HashSet<FlowLinkInfo>();

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID")
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	@Column(name = "NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Owning side of FlowType's version set. There is no cascade, so the FlowType must already be
	 * persistent, and nullable = false means a version cannot be saved without one.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "FLOW_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public FlowType getFlowType() {
		return flowType;
	}
	public void setFlowType(FlowType flowType) {
		this.flowType = flowType;
	}
	@Column(name = "VERIFY_SITE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getVerifySite() {
		return verifySite;
	}
	public void setVerifySite(String verifySite) {
		this.verifySite = verifySite;
	}
	
	@Column(name = "VERIFY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getVerifyTime() {
		return verifyTime;
	}
	public void setVerifyTime(Date verifyTime) {
		this.verifyTime = verifyTime;
	}
	@Column(name = "FLOW_START_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFlowStartTime() {
		return flowStartTime;
	}
	public void setFlowStartTime(Date flowStartTime) {
		this.flowStartTime = flowStartTime;
	}
	
	@Column(name = "FLOW_VERSION_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getFlowVersionCode() {
		return flowVersionCode;
	}
	public void setFlowVersionCode(String flowVersionCode) {
		this.flowVersionCode = flowVersionCode;
	}
	@Column(name = "FLOW_OVERVIEW", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public String getFlowOverview() {
		return flowOverview;
	}
	public void setFlowOverview(String flowOverview) {
		this.flowOverview = flowOverview;
	}
	@Column(name = "MANUAL_ACCORD", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public String getManualAccord() {
		return manualAccord;
	}
	public void setManualAccord(String manualAccord) {
		this.manualAccord = manualAccord;
	}
	@Column(name = "FLOW_IMAGE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getFlowImage() {
		return flowImage;
	}
	public void setFlowImage(String flowImage) {
		this.flowImage = flowImage;
	}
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
	/**
	 * CascadeType.ALL spreads persist, merge and remove to each FlowLinkInfo, so deleting a
	 * version deletes its links. LAZY loads them on first access, which needs an open persistence
	 * context.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "flowVersionInfo")
	public Set<FlowLinkInfo> getFlowLinkInfos() {
		return flowLinkInfos;
	}
	public void setFlowLinkInfos(Set<FlowLinkInfo> flowLinkInfos) {
		this.flowLinkInfos = flowLinkInfos;
	}
	
	
}
