/*
 * Maps RD_RISK_SOURCE_INFO, the risk source record that the other entities in this package refer
 * to by riskSourceInfoId. It holds flow and link ids, a name, and two earlier source ids kept when
 * a plan is copied and upgraded. It also holds related-event text, a merging phase, a description,
 * a record state, unit and user audit fields and a memo. Unlike the others, it maps a real
 * association: a one-to-many set of RiskSourceVersion rows whose join the version side owns. Every
 * column here is nullable, so the mapping itself enforces no required fields.
 */
package com.zaldara.esms.risk.distinguish.domain;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 风险源 <br>
 * 
 * 与危险源一对多, 与其他实体一对一, 逻辑删除, 修改复制升级,\ <br>
 * 
 * 
 */
@Entity
@Table(name = "RD_RISK_SOURCE_INFO")
public class RiskSourceInfo implements Serializable {
	private static final long serialVersionUID = -3067052131936798396L;

	/**
	 * id
	 */
	private long Id;
	/**
	 * 流程信息表id
	 */
	private long flowInfoId;
	/**
	 * 脉络表id
	 */
	private long linkInfoId;
	/**
	 * 风险源名称
	 */
	private String name;
	/**
	 * 计划复制升级时的主动风险源
	 */
	private long oldId1;
	/**
	 * 计划复制升级时的被动风险源
	 */
	private long oldId2;
	/**
	 * 关联事件/事故
	 */
	private String relateEvent;
	/**
	 * 并情阶段
	 */
	private Short mergingPhase;
	/**
	 * 风险源描述
	 */
	private String describe;
	/**
	 * 记录状态
	 */
	private Short recordState;
	/**
	 * 录入单位id
	 */
	private String entryUnitCode;
	/**
	 * 录入人id
	 */
	private String entryCode;
	/**
	 * 录入时间
	 */
	private Date entryTime;
	/**
	 * 最后修改单位id
	 */
	private String editUnitCode;
	/**
	 * 最后修改人id
	 */
	private String editCode;
	/**
	 * 最后修改时间
	 */
	private Date editTime;
	/**
	 * 备注
	 */
	private String memo;

	/**
	 * 版本
	 */
	private Set<RiskSourceVersion> riskSourceVersions = new HashSet<>(0);

	/**
	 * AUTO lets the provider pick the key generator. Placing the annotations on this getter puts
	 * the entity on property access, so the provider never reads the fields directly.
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

	@Column(name = "NAME", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * OLD_ID_1 and OLD_ID_2 keep the ids of the active and the passive risk source from a plan
	 * copy-upgrade. They are primitive longs, so unless they are set they both hold 0.
	 */
	@Column(name = "OLD_ID_1", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getOldId1() {
		return oldId1;
	}

	public void setOldId1(long oldId1) {
		this.oldId1 = oldId1;
	}

	@Column(name = "OLD_ID_2", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getOldId2() {
		return oldId2;
	}

	public void setOldId2(long oldId2) {
		this.oldId2 = oldId2;
	}

	/**
	 * The related events are stored as one text value of up to 4000 characters, and nothing here
	 * splits or validates it.
	 */
	@Column(name = "RELATE_EVENT", unique = false, nullable = true, insertable = true, updatable = true, length = 4000)
	public String getRelateEvent() {
		return relateEvent;
	}

	public void setRelateEvent(String relateEvent) {
		this.relateEvent = relateEvent;
	}

	/**
	 * The merging phase is a one-digit Short code, and it stays null when it is not set.
	 */
	@Column(name = "MERGING_PHASE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getMergingPhase() {
		return mergingPhase;
	}

	public void setMergingPhase(Short mergingPhase) {
		this.mergingPhase = mergingPhase;
	}

	@Column(name = "DESCRIBE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * These are the unit codes of the entering unit and the last-editing unit. They sit alongside
	 * the per-user entry and edit codes.
	 */
	@Column(name = "ENTRY_UNIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEntryUnitCode() {
		return entryUnitCode;
	}

	public void setEntryUnitCode(String entryUnitCode) {
		this.entryUnitCode = entryUnitCode;
	}

	@Column(name = "EDIT_UNIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditUnitCode() {
		return editUnitCode;
	}

	public void setEditUnitCode(String editUnitCode) {
		this.editUnitCode = editUnitCode;
	}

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

	@Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * This setter swaps in a new collection reference wholesale. Each element still needs its own
	 * riskSourceInfo set, because that side holds the join.
	 */
	public void setRiskSourceVersions(Set<RiskSourceVersion> riskSourceVersions) {
		this.riskSourceVersions = riskSourceVersions;
	}

	/**
	 * 风险源对应的版本信息 <br>
	 * GETTER
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "riskSourceInfo")
	public Set<RiskSourceVersion> getRiskSourceVersions() {
		// mappedBy makes RiskSourceVersion.riskSourceInfo the owner of the join, so adding a
		// version to this set alone writes nothing. Cascade ALL passes persist, merge, remove,
		// refresh and detach on to the versions, so removing a source through the entity manager
		// also removes its versions. The set starts as an empty HashSet, so a new instance returns
		// it rather than null, and lazy fetch loads it on first access.
		return riskSourceVersions;
	}

}
