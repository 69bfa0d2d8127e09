/*
 * Maps one row of QS_TRAINMAN_TEC_GRADE to a mutable JPA entity holding a technical-grade record
 * for a trainman base-info id. It stores a permit aircraft type, a standard and a permit id,
 * several dates (endorsement, due, ratify, flying experience, flying and import), a flying state,
 * and entry and edit audit fields. The mapping annotations are on the getters, so the provider
 * reads and writes every property through its getter and setter. The id is generated on insert,
 * and three columns must be set before saving.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 乘务员技术等级
 */

@Entity
@Table(name = "QS_TRAINMAN_TEC_GRADE")
public class TrainmanTecGrade implements Serializable{

	/**
	 * 乘务员技术等级
	 */

	private static final long serialVersionUID = 8885358330949305533L;

	/**
	 * The primitive key is 0 on a new instance and receives its generated value when the entity is
	 * persisted.
	 */
	private long Id;
	/**
	 * A numeric reference to the base-info record with no mapped relationship, so nothing is
	 * fetched or cascaded through it.
	 */
	private long trainmanBaseInfoId;
	private String permitAirType;
	/**
	 * The capitalised field name does not leak into the mapping, because property access derives
	 * the property name tecStantard from getTecStantard, and JPQL must use that spelling.
	 */
	private String TecStantard;
	private String permitId;
	private java.util.Date endorsementTime;
	private java.util.Date dueTime;
	private java.util.Date ratifyTime;
	private Short flyState;
	private java.util.Date flyExperienceTime;
	private java.util.Date flyTime;
	private java.util.Date importDate;
	private Short recordState;
	private String entryCode;
	private java.util.Date entryTime;
	private String editCode;
	private java.util.Date editTime;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	@Column(name = "TRAINMAN_BASE_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)	
	
	public long getTrainmanBaseInfoId() {
		return trainmanBaseInfoId;
	}
	public void setTrainmanBaseInfoId(long trainmanBaseInfoId) {
		this.trainmanBaseInfoId = trainmanBaseInfoId;
	}
	@Column(name = "PERMIT_AIR_TYPE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getPermitAirType() {
		return permitAirType;
	}
	public void setPermitAirType(String permitAirType) {
		this.permitAirType = permitAirType;
	}
	/**
	 * The column name keeps the same spelling as the property, so the mapping and the table stay
	 * aligned.
	 */
	@Column(name = "TEC_STANTARD", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getTecStantard() {
		return TecStantard;
	}
	public void setTecStantard(String tecStantard) {
		TecStantard = tecStantard;
	}
	@Column(name = "PERMIT_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getPermitId() {
		return permitId;
	}
	public void setPermitId(String permitId) {
		this.permitId = permitId;
	}
	
	/**
	 * The date columns in this entity use java.util.Date with no temporal-type annotation, so the
	 * provider chooses how date and time are stored. Their length attribute is not applied to
	 * non-string columns.
	 */
	@Column(name = "ENDORSEMENT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getEndorsementTime() {
		return endorsementTime;
	}
	public void setEndorsementTime(java.util.Date endorsementTime) {
		this.endorsementTime = endorsementTime;
	}
	
	@Column(name = "DUE_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getDueTime() {
		return dueTime;
	}
	public void setDueTime(java.util.Date dueTime) {
		this.dueTime = dueTime;
	}
	
	@Column(name = "RATIFY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getRatifyTime() {
		return ratifyTime;
	}
	public void setRatifyTime(java.util.Date ratifyTime) {
		this.ratifyTime = ratifyTime;
	}
	
	/**
	 * A boxed Short like recordState, so it can be null. Its declared length of 1 does not size a
	 * numeric column.
	 */
	@Column(name = "FLY_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getFlyState() {
		return flyState;
	}
	public void setFlyState(Short flyState) {
		this.flyState = flyState;
	}
	@Column(name = "FLY_EXPERIENCE_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getFlyExperienceTime() {
		return flyExperienceTime;
	}
	public void setFlyExperienceTime(java.util.Date flyExperienceTime) {
		this.flyExperienceTime = flyExperienceTime;
	}
	@Column(name = "FLY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getFlyTime() {
		return flyTime;
	}
	public void setFlyTime(java.util.Date flyTime) {
		this.flyTime = flyTime;
	}
	/**
	 * This is the first of the three non-nullable columns, the others being ENTRY_CODE and
	 * ENTRY_TIME. An insert with any of them null is rejected.
	 */
	@Column(name = "IMPORT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public java.util.Date getImportDate() {
		return importDate;
	}
	public void setImportDate(java.util.Date importDate) {
		this.importDate = importDate;
	}
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * Required entry code of at most 20 characters, while the matching EDIT_CODE below may be left
	 * null until the record is changed.
	 */
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	/**
	 * A required timestamp. Together with ENTRY_CODE it must be supplied by the caller, since
	 * nothing in this class fills it automatically.
	 */
	@Column(name = "ENTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public java.util.Date getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(java.util.Date entryTime) {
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
	public java.util.Date getEditTime() {
		return editTime;
	}
	public void setEditTime(java.util.Date editTime) {
		this.editTime = editTime;
	}

}
