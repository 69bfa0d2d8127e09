/*
 * Maps RD_FACTOR_ANALYSIS, where each row records the influencing factors and their weights for
 * one risk source within one version, classified by a FactorType. The risk source and the version
 * are plain long ids. The factor type is a real many-to-one association resolved through
 * FACTOR_TYPE_ID. Entry and edit codes and times form the audit trail, and recordState carries the
 * row's state flag.
 */
package com.zaldara.esms.risk.distinguish.domain;

import com.zaldara.esms.risk.riskparam.domain.FactorType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 因子分析\ <br>
 * 
 * 与危险源一对多\<br>
 * 关联代码：FactorType\<br>
 * 
 * 
 */
@Entity
@Table(name = "RD_FACTOR_ANALYSIS")
public class FactorAnalysis implements Serializable {
	private static final long serialVersionUID = -2905648400537853217L;
	/**
	 * id
	 */
	private long Id;
	/**
	 * 版本id
	 */
	private long versionId;
	/**
	 * 风险源实体关联id
	 */
	private long riskSourceInfoId;
	/**
	 * 影响因子类型
	 */
	private FactorType factorType;
	/**
	 * 影响因子及权重
	 */
	private String analysisContent;
	/**
	 * 权重说明
	 */
	private String explain;
	/**
	 * 记录状态
	 */
	private Short recordState;
	/**
	 * 录入人id
	 */
	private String entryCode;
	/**
	 * 录入时间
	 */
	private Date entryTime;
	/**
	 * 最后修改人id
	 */
	private String editCode;
	/**
	 * 最后修改时间
	 */
	private Date editTime;

	// =============getters and setters====================
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}

	/**
	 * The key is generated by the provider with AUTO. Because the annotations sit on the getters,
	 * the provider reaches the capitalised Id field only through this accessor pair.
	 */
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
	 * The version id is required by the column mapping. As a primitive long it defaults to 0 when
	 * never set, and that 0 is what gets stored.
	 */
	@Column(name = "VERSION_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getVersionId() {
		return versionId;
	}

	public void setVersionId(long versionId) {
		this.versionId = versionId;
	}

	/**
	 * Lazy fetch loads the FactorType on first access, which needs an open persistence context.
	 * The empty cascade array means persisting or removing this row never touches the FactorType,
	 * so that FactorType must already be stored. The join column is non-nullable, so a null
	 * factorType fails at insert.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "FACTOR_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public FactorType getFactorType() {
		return factorType;
	}

	public void setFactorType(FactorType factorType) {
		this.factorType = factorType;
	}

	/**
	 * All factors and their weights are kept as one free-text string of up to 900 characters.
	 * Nothing here parses or checks its format.
	 */
	@Column(name = "ANALYSIS_CONTENT", unique = false, nullable = false, insertable = true, updatable = true, length = 900)
	public String getAnalysisContent() {
		return analysisContent;
	}

	public void setAnalysisContent(String analysisContent) {
		this.analysisContent = analysisContent;
	}

	@Column(name = "EXPLAIN", unique = false, nullable = false, insertable = true, updatable = true, length = 900)
	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	/**
	 * The state flag is a required Short, and the non-nullable column rejects a null value at
	 * insert.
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
