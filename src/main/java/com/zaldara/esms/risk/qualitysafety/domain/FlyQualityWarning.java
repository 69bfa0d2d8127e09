/*
 * Maps table QS_FLY_QUALITY_WARNING to a JPA entity: a warning raised for a survey object,
 * carrying a number, a standard, a state, follow-up text, occurrence and statistics times, and
 * entry/edit audit data. The survey object, its type and the warning source are held as plain long
 * ids rather than entity relations. Loading a warning therefore never touches other tables, and
 * any join on those ids is left to callers. Annotations sit on the getters, so the provider uses
 * property access through each getter/setter pair.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QS_FLY_QUALITY_WARNING")
public class FlyQualityWarning implements Serializable {

	/**
	 * Must stay unchanged for previously serialized warnings to deserialize.
	 */
	private static final long serialVersionUID = 4567206230562132060L;
	private long Id;
	/**
	 * These ids are primitive longs that default to 0. If a setter is never called, 0 is written,
	 * and the non-null constraint does not catch it. No foreign key is mapped, so the provider
	 * does not check that a referenced row exists.
	 */
	private long surveyObjectId;
	/**
	 * The name is stored as its own text column next to the id. The entity keeps no link through
	 * which it would change on its own.
	 */
	private String surveyObjectName;
	private long surveyObjectTypeId;
	private long warningSourceId;  
	private String number;
	private String warningStandard;
	private String warningState;
	private String followActionExplain;
	private Date occurTime;
	private Date statsTime;
	private Short followOperate;
	private Short recordState;
	private String entryStationCode;  
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	/**
	 * AUTO lets the provider choose the key generator. length = 30 has no effect on a numeric
	 * column.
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
	@Column(name = "SURVEY_OBJECT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getSurveyObjectId() {
		return surveyObjectId;
	}
	public void setSurveyObjectId(long surveyObjectId) {
		this.surveyObjectId = surveyObjectId;
	}
	@Column(name = "SURVEY_OBJECT_NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getSurveyObjectName() {
		return surveyObjectName;
	}
	public void setSurveyObjectName(String surveyObjectName) {
		this.surveyObjectName = surveyObjectName;
	}
	@Column(name = "SURVEY_OBJECT_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getSurveyObjectTypeId() {
		return surveyObjectTypeId;
	}
	public void setSurveyObjectTypeId(long surveyObjectTypeId) {
		this.surveyObjectTypeId = surveyObjectTypeId;
	}
	@Column(name = "WARNING_SOURCE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getWarningSourceId() {
		return warningSourceId;
	}
	public void setWarningSourceId(long warningSourceId) {
		this.warningSourceId = warningSourceId;
	}
	/**
	 * In a generated schema NUMBER is a required string of at most 10 characters.
	 */
	@Column(name = "NUMBER", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	/**
	 * The standard is optional, but the state is required.
	 */
	@Column(name = "WARNING_STANDARD", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getWarningStandard() {
		return warningStandard;
	}
	public void setWarningStandard(String warningStandard) {
		this.warningStandard = warningStandard;
	}
	@Column(name = "WARNING_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getWarningState() {
		return warningState;
	}
	public void setWarningState(String warningState) {
		this.warningState = warningState;
	}
	/**
	 * This text is required and limited to 900 characters, so follow-up notes must be set before
	 * saving.
	 */
	@Column(name = "FOLLOW_ACTION_EXPLAIN", unique = false, nullable = false, insertable = true, updatable = true, length = 900)
	public String getFollowActionExplain() {
		return followActionExplain;
	}
	public void setFollowActionExplain(String followActionExplain) {
		this.followActionExplain = followActionExplain;
	}
	/**
	 * Both the occurrence time and the statistics time are required. length = 7 does not apply to
	 * Date columns.
	 */
	@Column(name = "OCCUR_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getOccurTime() {
		return occurTime;
	}
	public void setOccurTime(Date occurTime) {
		this.occurTime = occurTime;
	}
	@Column(name = "STATS_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getStatsTime() {
		return statsTime;
	}
	public void setStatsTime(Date statsTime) {
		this.statsTime = statsTime;
	}
	/**
	 * Unlike the other entities in this package, FOLLOW_OPERATE and RECORD_STATE are nullable
	 * here. A null Short is stored as NULL.
	 */
	@Column(name = "FOLLOW_OPERATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getFollowOperate() {
		return followOperate;
	}
	public void setFollowOperate(Short followOperate) {
		this.followOperate = followOperate;
	}
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * The entry station code is optional. The entry code and entry time below are mandatory.
	 */
	@Column(name = "ENTRY_STATION_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEntryStationCode() {
		return entryStationCode;
	}
	public void setEntryStationCode(String entryStationCode) {
		this.entryStationCode = entryStationCode;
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
	/**
	 * The edit pair stays nullable for warnings that have never been edited.
	 */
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
