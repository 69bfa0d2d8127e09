/*
 * A JPA entity for table SA_RISK_WARNING_INFO. Each row records one risk warning raised for a
 * surveyed object: the object's id, type id and name, the warning and risk source ids, the risk
 * value, warning standard and state, a follow-up explanation and operation flag, occurrence and
 * statistics times, a record state, and entry and edit audit fields. The mapping annotations sit
 * on the getters, so the provider reads and writes state through the getter/setter pairs. Warnings
 * link to RiskAnesisRequire rows through a many-to-many join table that this side writes, and
 * those links load eagerly with each warning.
 */
package com.zaldara.esms.risk.analysis.domain;

import com.zaldara.esms.risk.followcontrol.domain.RiskAnesisRequire;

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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * Instances are Serializable, and the riskAnesisRequires set is serialized with them, so every
 * RiskAnesisRequire in it must itself be serializable or serialization fails.
 */
@Entity
@Table(name = "SA_RISK_WARNING_INFO")
public class RiskWarningInfo implements Serializable {

	private static final long serialVersionUID = 8143742199880575061L;
	
	/**
	 * id
	 */
	private long Id;
	/**
	 * The surveyed object and its type are held as plain long ids, not associations, so no foreign
	 * key to SurveyObjectType is mapped here; an unset id persists as 0.
	 */
	private long surveyObjectId;
	private long surveyObjectTypeId;
	private String surveyObjectName;
	/**
	 * Both source ids are strings of up to 30 characters; of the two, only WARN_SOURCE_ID may be
	 * null.
	 */
	private String warnSourceId;
	private String riskSourceInfoId;
	/**
	 * The risk value is kept as a string of up to ten characters, and warning standard and state
	 * as strings of up to 30; none of them is validated in this class.
	 */
	private String riskValue;
	private String warningStandard;
	private String warningState;
	private String followActionExplain;
	private Date occurTime;
	private Date statsTime;
	/**
	 * followOperate and recordState are boxed Short, so an unset value is null, which conflicts
	 * with their NOT NULL declarations; the primitive ids default to 0 instead.
	 */
	private Short followOperate;
	private Short recordState;
	/**
	 * The entry code and time are required, while the edit code and time are nullable, so a
	 * warning that was never edited can leave them empty.
	 */
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;

	/**
	 * Starts as an empty set so that a new warning can take requirements without a null check; the
	 * initial capacity of 0 only defers allocating the table until the first add.
	 */
	private Set<RiskAnesisRequire> riskAnesisRequires = new HashSet<>(0);
	
	/**
	 * @return id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	
	/**
	 * @param id
	 */
	public void setId(long id) {
		// Under property access the provider calls this setter to write back the generated key
		// after insert.
		Id = id;
	}
	
	@Column(name = "SURVEY_OBJECT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getSurveyObjectId() {
		return surveyObjectId;
	}
	
	/**
	 * @param surveyObjectId
	 */
	public void setSurveyObjectId(long surveyObjectId) {
		this.surveyObjectId = surveyObjectId;
	}
	
	@Column(name = "SURVEY_OBJECT_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getSurveyObjectTypeId() {
		return surveyObjectTypeId;
	}
	
	/**
	 * @param surveyObjectTypeId
	 */
	public void setSurveyObjectTypeId(long surveyObjectTypeId) {
		this.surveyObjectTypeId = surveyObjectTypeId;
	}
	
	@Column(name = "SURVEY_OBJECT_NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
	public String getSurveyObjectName() {
		return surveyObjectName;
	}
	
	/**
	 * @param surveyObjectName
	 */
	public void setSurveyObjectName(String surveyObjectName) {
		this.surveyObjectName = surveyObjectName;
	}
	
	@Column(name = "WARN_SOURCE_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getWarnSourceId() {
		return warnSourceId;
	}
	
	/**
	 * @param warnSourceId
	 */
	public void setWarnSourceId(String warnSourceId) {
		this.warnSourceId = warnSourceId;
	}
	
	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getRiskSourceInfoId() {
		return riskSourceInfoId;
	}
	
	/**
	 * @param riskSourceInfoId
	 */
	public void setRiskSourceInfoId(String riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}
	
	@Column(name = "RISK_VALUE", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getRiskValue() {
		return riskValue;
	}
	
	/**
	 * @param riskValue
	 */
	public void setRiskValue(String riskValue) {
		this.riskValue = riskValue;
	}
	
	@Column(name = "WARNING_STANDARD", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getWarningStandard() {
		return warningStandard;
	}
	
	/**
	 * @param warningStandard
	 */
	public void setWarningStandard(String warningStandard) {
		this.warningStandard = warningStandard;
	}
	
	@Column(name = "WARNING_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getWarningState() {
		return warningState;
	}
	
	/**
	 * @param warningState
	 */
	public void setWarningState(String warningState) {
		this.warningState = warningState;
	}
	
	/**
	 * The only column here that allows 900 characters, and it may be null.
	 */
	@Column(name = "FOLLOW_ACTION_EXPLAIN", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getFollowActionExplain() {
		return followActionExplain;
	}
	
	/**
	 * @param followActionExplain
	 */
	public void setFollowActionExplain(String followActionExplain) {
		this.followActionExplain = followActionExplain;
	}
	
	/**
	 * Occurrence and statistics times are both required Date values.
	 */
	@Column(name = "OCCUR_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getOccurTime() {
		return occurTime;
	}
	
	/**
	 * @param occurTime
	 */
	public void setOccurTime(Date occurTime) {
		this.occurTime = occurTime;
	}
	
	@Column(name = "STATS_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getStatsTime() {
		return statsTime;
	}
	
	/**
	 * @param statsTime
	 */
	public void setStatsTime(Date statsTime) {
		this.statsTime = statsTime;
	}
	
	@Column(name = "FOLLOW_OPERATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getFollowOperate() {
		return followOperate;
	}
	
	/**
	 * @param followOperate
	 */
	public void setFollowOperate(Short followOperate) {
		this.followOperate = followOperate;
	}
	
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	
	/**
	 * @param recordState
	 */
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	
	/**
	 * @param entryCode
	 */
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	
	@Column(name = "ENTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getEntryTime() {
		return entryTime;
	}
	
	/**
	 * @param entryTime
	 */
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		return editCode;
	}
	
	/**
	 * @param editCode
	 */
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		return editTime;
	}
	
	/**
	 * @param editTime
	 */
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	
	/**
	 * This is the owning side (RiskAnesisRequire.riskWarningInfos is mappedBy it). Links in
	 * FC_RISK_WARN_ANESIS_REQUIRE are written from this set. Persist and merge cascade to the
	 * related requirements. EAGER loads them with every warning.
	 */
	@ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.EAGER)
	@JoinTable(name = "FC_RISK_WARN_ANESIS_REQUIRE", joinColumns = {
			@JoinColumn(name = "RISK_WARNING_INFO_ID") }, inverseJoinColumns = {
					@JoinColumn(name = "RISK_ANESIS_REQUIRE_ID") })
	public Set<RiskAnesisRequire> getRiskAnesisRequires() {
		// Returns the live set, not a copy, so adding or removing elements changes which join rows
		// are written at the next flush.
		return riskAnesisRequires;
	}

	public void setRiskAnesisRequires(Set<RiskAnesisRequire> riskAnesisRequires) {
		// Stores the caller's set itself rather than a copy; passing null makes the getter return
		// null and drops the empty-set default.
		this.riskAnesisRequires = riskAnesisRequires;
	}
}
