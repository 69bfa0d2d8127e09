/*
 * Maps one version of a risk source to table RD_RISK_SOURCE_VERSION through JPA. It holds the
 * version code and state, the possibility and severity descriptions, the evaluation result,
 * suggested-algorithm text for each of those three, and entry, verification and edit details.
 * Every key and column annotation sits on a getter, so the provider reads and writes state through
 * the getter and setter pairs. Each version points to one required parent risk source through a
 * lazily loaded many-to-one join.
 */
package com.zaldara.esms.risk.distinguish.domain;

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

@Entity
@Table(name="RD_RISK_SOURCE_VERSION")
public class RiskSourceVersion implements Serializable{
	
	/**
	 * The fixed serialVersionUID keeps serialized instances readable across recompiles while the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -6968563828359354591L;
	
	/**
	 * These fields are storage only, and column names come from the getter annotations, so
	 * renaming a field does not change the mapping but renaming a getter does.
	 */
	private long Id;//唯一标识码
	private RiskSourceInfo riskSourceInfo;//风险源id
	
	private String versionCode;//版本号
	private String versionState;//状态

	private String possibilityDesc;//可能性描述
	private String severityDesc;//严重性描述
	private String evaluationResult;//评价结果
	private String possibilityAlgorithmAdvise;//可能性描述之建议算法
	private String severityAlgorithmAdvise;//严重性描述之建议算法
	private String evaluationAlgorithmAdvise;//评价结果之建议算法
	
	private String entryUnitCode;//录入单位code
	private String entryCode;//录入人code
	private Date entryTime;//录入时间
	private String verifyUnitCode;//审核单位
	private String verifyPersonCode;//审核人
	private Date editTime;//编辑时间
	
	/**
	 * A primitive long means an unsaved instance reports 0 rather than null, AUTO leaves the
	 * generation strategy to the provider, and length has no effect on a numeric column.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name="ID", length=30)
	public long getId() {
		return Id;
	}
	public void setId(long Id) {
		this.Id = Id;
	}
	
	/**
	 * With no cascade, the referenced RiskSourceInfo must already be persistent when this version
	 * is saved, and saving or deleting the version never touches it. LAZY means the getter may
	 * return a proxy that loads only while the persistence context is open. nullable=false makes
	 * the join column NOT NULL in generated DDL.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public RiskSourceInfo getRiskSourceInfo() {
		return riskSourceInfo;
	}
	public void setRiskSourceInfo(RiskSourceInfo riskSourceInfo) {
		this.riskSourceInfo = riskSourceInfo;
	}
	
	/**
	 * Version code and state are free text capped at 30 characters in generated DDL, and nothing
	 * here checks their values.
	 */
	@Column(name="VERSION_CODE", unique=false, nullable=true, insertable=true, updatable=true, length=30)
	public String getVersionCode() {
		return this.versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	
	@Column(name="VERSION_STATE", unique=false, nullable=true, insertable=true, updatable=true, length=30)
	public String getVersionState() {
		return this.versionState;
	}
	public void setVersionState(String versionState) {
		this.versionState = versionState;
	}
	
	/**
	 * The three description columns and the three algorithm-advice columns share a 900-character
	 * length, which JPA applies only to generated DDL and not to the Java value.
	 */
	@Column(name="POSSIBILITY_DESC", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getPossibilityDesc() {
		return this.possibilityDesc;
	}
	public void setPossibilityDesc(String possibilityDesc) {
		this.possibilityDesc = possibilityDesc;
	}
	
	@Column(name="SEVERITY_DESC", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getSeverityDesc() {
		return this.severityDesc;
	}
	public void setSeverityDesc(String severityDesc) {
		this.severityDesc = severityDesc;
	}
	
	@Column(name="EVALUATION_RESULT", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getEvaluationResult() {
		return this.evaluationResult;
	}
	public void setEvaluationResult(String evaluationResult) {
		this.evaluationResult = evaluationResult;
	}
	
	@Column(name="POSSIBILITY_ALGORITHM_ADVISE", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getPossibilityAlgorithmAdvise() {
		return this.possibilityAlgorithmAdvise;
	}
	public void setPossibilityAlgorithmAdvise(String possibilityAlgorithmAdvise) {
		this.possibilityAlgorithmAdvise = possibilityAlgorithmAdvise;
	}
	
	@Column(name="SEVERITY_ALGORITHM_ADVISE", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getSeverityAlgorithmAdvise() {
		return this.severityAlgorithmAdvise;
	}
	public void setSeverityAlgorithmAdvise(String severityAlgorithmAdvise) {
		this.severityAlgorithmAdvise = severityAlgorithmAdvise;
	}
	
	@Column(name="EVALUATION_ALGORITHM_ADVISE", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getEvaluationAlgorithmAdvise() {
		return this.evaluationAlgorithmAdvise;
	}
	public void setEvaluationAlgorithmAdvise(String evaluationAlgorithmAdvise) {
		this.evaluationAlgorithmAdvise = evaluationAlgorithmAdvise;
	}
	
	@Column(name="ENTRY_UNIT_CODE", unique=false, nullable=true, insertable=true, updatable=true, length=20)
	public String getEntryUnitCode() {
		return this.entryUnitCode;
	}
	public void setEntryUnitCode(String entryUnitCode) {
		this.entryUnitCode = entryUnitCode;
	}
	
	@Column(name="ENTRY_CODE", unique=false, nullable=true, insertable=true, updatable=true, length=20)
	public String getEntryCode() {
		return this.entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	
	/**
	 * Maps to the column named EBTRY_TIME, so native SQL and schema scripts must use that exact
	 * name.
	 */
	@Column(name="EBTRY_TIME", unique=false, nullable=true, insertable=true, updatable=true, length=7)
	public Date getEntryTime() {
		return this.entryTime;
	}
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	
	@Column(name="VERIFY_UNIT_CODE", unique=false, nullable=true, insertable=true, updatable=true, length=20)
	public String getVerifyUnitCode() {
		return this.verifyUnitCode;
	}
	public void setVerifyUnitCode(String verifyUnitCode) {
		this.verifyUnitCode = verifyUnitCode;
	}
	
	@Column(name="VERIFY_PERSON_CODE", unique=false, nullable=true, insertable=true, updatable=true, length=20)
	public String getVerifyPersonCode() {
		return this.verifyPersonCode;
	}
	public void setVerifyPersonCode(String verifyPersonCode) {
		this.verifyPersonCode = verifyPersonCode;
	}
	
	/**
	 * No lifecycle callback fills entryTime or editTime, so callers must set them before saving.
	 */
	@Column(name="EDIT_TIME", unique=false, nullable=true, insertable=true, updatable=true, length=7)
	public Date getEditTime() {
		return this.editTime;
	}
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	
}
