/*
 * Maps a row of WA_FLOW_TYPE to a JPA entity for a flow category. It holds the category's name and
 * grade, the unit, role and person codes that manage it, two station codes, a use flag, and
 * entry/edit audit fields. The mapping annotations sit on the getters, so the provider reads and
 * writes state through these accessors. Categories form a tree through the plain numeric parentId.
 * The grade is a lazy many-to-one, and the versions are a lazy one-to-many owned by
 * FlowVersionInfo.flowType.
 */
package com.zaldara.esms.risk.wkanalyse.domain;

import com.zaldara.esms.risk.base.BaseEntity;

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
 * 流程类别信息
 */
@Entity
@Table(name = "WA_FLOW_TYPE")
public class FlowType extends BaseEntity {
	private static final long serialVersionUID = 7186364592136116147L;
	/**
	 * Boxed Long, so an instance not yet persisted reports null here. The provider assigns the
	 * value on persist under the AUTO strategy and exposes it through the overridden BaseEntity
	 * getId.
	 */
	private Long Id;//流程类别ID
	/**
	 * Kept as a bare number rather than an association, so JPA neither loads nor checks the
	 * parent. Being primitive, it is 0 until set, and that 0 is what gets written to the non-null
	 * column.
	 */
	private long parentId;//父节点ID
	private String name;//流程类别名称
	private FlowGrade flowGrade;//流程级别
	private String manageUnitCode;//管控部门代码
	private String roleCode;//角色代码
	private String managePersonCode;//管控人员代码
	private String referUnitCode;//参考部门
	private String safetySuperviseStation;//安全监督岗位
	private String riskManageStation;//风险管控岗位
	private char useSign;//使用标识
	/**
	 * Entry code and time map to required columns, while the edit pair maps to nullable ones, so a
	 * new category needs only the entry pair filled.
	 */
	private String entryCode;//录入人员代码
	private Date entryTime;//录入时间
	private String editCode;//修改人员代码
	private Date editTime;//修改时间
	/**
	 * Holds the FlowVersionInfo children of this category. It starts as an empty set so callers
	 * can add to it without a null check.
	 */
	private Set<FlowVersionInfo> flowLinkInfos = new HashSet<FlowVersionInfo>(0);
	
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public Long getId() {
		return Id;
	}
	public void setId(Long id) {
		Id = id;
	}
	@Column(name = "PARENT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getParentId() {
		return parentId;
	}
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}
	@Column(name = "NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * There is no cascade, so the FlowGrade must already be persistent when the category is saved,
	 * and deleting the category leaves the grade untouched. LAZY fetches the grade on first
	 * access, which needs an open persistence context.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "FLOW_GRADE_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public FlowGrade getFlowGrade() {
		return flowGrade;
	}
	public void setFlowGrade(FlowGrade flowGrade) {
		this.flowGrade = flowGrade;
	}
	@Column(name = "MANAGE_UNIT_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getManageUnitCode() {
		return manageUnitCode;
	}
	public void setManageUnitCode(String manageUnitCode) {
		this.manageUnitCode = manageUnitCode;
	}
	@Column(name = "ROLE_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getRoleCode() {
		return roleCode;
	}
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
	@Column(name = "MANAGE_PERSON_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getManagePersonCode() {
		return managePersonCode;
	}
	public void setManagePersonCode(String managePersonCode) {
		this.managePersonCode = managePersonCode;
	}
	@Column(name = "REFER_UNIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getReferUnitCode() {
		return referUnitCode;
	}
	public void setReferUnitCode(String referUnitCode) {
		this.referUnitCode = referUnitCode;
	}
	@Column(name = "SAFETY_SUPERVISE_STATION", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getSafetySuperviseStation() {
		return safetySuperviseStation;
	}
	public void setSafetySuperviseStation(String safetySuperviseStation) {
		this.safetySuperviseStation = safetySuperviseStation;
	}
	@Column(name = "RISK_MANAGE_STATION", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getRiskManageStation() {
		return riskManageStation;
	}
	public void setRiskManageStation(String riskManageStation) {
		this.riskManageStation = riskManageStation;
	}
	@Column(name = "USE_SING", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public char getUseSign() {
		return useSign;
	}
	public void setUseSign(char useSign) {
		this.useSign = useSign;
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
	 * This is the inverse side of FlowVersionInfo.flowType, so only the child's flowType is
	 * written to FLOW_TYPE_ID. Adding a version to this set without calling its setFlowType stores
	 * no link. CascadeType.ALL carries persist, merge, remove and refresh to each version, so
	 * removing a category also removes its versions.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "flowType")
	public Set<FlowVersionInfo> getFlowLinkInfos() {
		return flowLinkInfos;
	}
	public void setFlowLinkInfos(Set<FlowVersionInfo> flowLinkInfos) {
		this.flowLinkInfos = flowLinkInfos;
	}
	@Override
	public boolean equals(Object obj) {
		return false;
	}
	@Override
	public int hashCode() {
		return 0;
	}
	@Override
	public String toString() {
		return null;
	}
	
	
}
