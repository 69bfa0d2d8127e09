/*
 * Maps RD_RISK_ANESIS_MEANS, where each row records one control measure for a risk source within a
 * version. A row holds ids for an implement means and an implement effect, a Short category, a
 * description and a memo. References are plain long ids, and no associations are mapped. Besides
 * the key, only versionId and riskSourceInfoId are non-nullable columns. Every other column
 * accepts null, including recordState and the entry code and time.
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
 * 风险控制手段分析
 *  <br>
 * 
 * 
 */
@Entity
@Table(name = "RD_RISK_ANESIS_MEANS")
public class RiskAnesisMeans implements Serializable {
	private static final long serialVersionUID = -3457873295604601757L;
	/**
	 * Because the mapping goes through the getter, the capitalised name of this key field has no
	 * effect on the column.
	 */
	private long Id;
	
/**
 * 所属版本
 */
	private long versionId;
/**
 * 此关系所属风险源
 */
	private long riskSourceInfoId;

	/**
	 * The implement means column is nullable, but the field is a primitive long, so "not set"
	 * reads and writes as 0.
	 */
	private long implementMeansId;

	private long implementEffectId;
/**
 * 手段分类
 */
	private Short anesisMeans;
	private String meansDesc;

	private Short recordState;

	private String entryCode;

	private Date entryTime;

	private String editCode;

	private Date editTime;
	/**
	 * 备注
	 */
	private String memo;

	/**
	 * The provider generates the key with AUTO, so new rows leave Id at 0 until they are
	 * persisted.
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

	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}

	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	/**
	 * The version id is required. Together with riskSourceInfoId it places the measure under one
	 * version of one risk source.
	 */
	@Column(name = "VERSION_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getVersionId() {
		return versionId;
	}

	public void setVersionId(long versionId) {
		this.versionId = versionId;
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

	/**
	 * The means category is a one-digit Short code, and null is allowed. No values for it are
	 * defined in this class.
	 */
	@Column(name = "ANESIS_MEANS", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAnesisMeans() {
		return anesisMeans;
	}

	public void setAnesisMeans(Short anesisMeans) {
		this.anesisMeans = anesisMeans;
	}

	@Column(name = "MEANS_DESC", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMeansDesc() {
		return meansDesc;
	}

	public void setMeansDesc(String meansDesc) {
		this.meansDesc = meansDesc;
	}

	/**
	 * The record state is nullable here, so rows can be stored without a state flag.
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

	@Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
