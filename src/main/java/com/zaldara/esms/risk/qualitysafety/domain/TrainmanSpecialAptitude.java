/*
 * Maps one row of QS_TRAINMAN_SPECIAL_APTITUDE to a mutable JPA entity recording a special
 * aptitude and an airport for a trainman base-info id, with ratify, repeat and import dates and
 * entry and edit audit fields. Because the getters carry the mapping, the provider uses property
 * access and calls the setters when loading rows. The class only holds data. The persistence layer
 * generates its id and checks its three non-null columns on insert.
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
 * 乘务员特殊资格
 */
@Entity
@Table(name = "QS_TRAINMAN_SPECIAL_APTITUDE")
public class TrainmanSpecialAptitude  implements Serializable  {

	/**
	 * 乘务员特殊资格
	 */
	private static final long serialVersionUID = -1771126769539618417L;
	/**
	 * Primitive key field that stays 0 until the entity is saved and the generated value is
	 * written back through setId.
	 */
	private long Id;
	/**
	 * Refers to the owning base-info record by id alone, so the two are not linked by any cascade
	 * or fetch rule in this mapping.
	 */
	private long trainmanBaseInfoId;
	private String trainmanAptitude;
	private String airport;
	private java.util.Date ratifyTime;
	private java.util.Date repeatTime;
	private java.util.Date importDate;
	private Short recordState;
	private String entryCode;
	private java.util.Date entryTime;
	private String editCode;
	private java.util.Date editTime;
	/**
	 * Annotating getId rather than the field is what makes the whole entity use property access.
	 * Mixing field annotations in would need an explicit access setting.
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
	@Column(name = "TRAINMAN_BASE_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)	
	
	public long getTrainmanBaseInfoId() {
		return trainmanBaseInfoId;
	}
	public void setTrainmanBaseInfoId(long trainmanBaseInfoId) {
		this.trainmanBaseInfoId = trainmanBaseInfoId;
	}
	@Column(name = "TRAINMAN_APTITUDE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getTrainmanAptitude() {
		return trainmanAptitude;
	}
	public void setTrainmanAptitude(String trainmanAptitude) {
		this.trainmanAptitude = trainmanAptitude;
	}
	@Column(name = "AIRPORT", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getAirport() {
		return airport;
	}
	public void setAirport(String airport) {
		this.airport = airport;
	}
	
	@Column(name = "RATIFY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getRatifyTime() {
		return ratifyTime;
	}
	public void setRatifyTime(java.util.Date ratifyTime) {
		this.ratifyTime = ratifyTime;
	}
	
	/**
	 * Unlike the other date-bearing entities here, this one has a REPEAT_TIME column in place of a
	 * failure date. Like ratifyTime, it may be null.
	 */
	@Column(name = "REPEAT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getRepeatTime() {
		return repeatTime;
	}
	public void setRepeatTime(java.util.Date repeatTime) {
		this.repeatTime = repeatTime;
	}
	/**
	 * Required column. Together with ENTRY_CODE and ENTRY_TIME, it must be populated before the
	 * entity is persisted.
	 */
	@Column(name = "IMPORT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public java.util.Date getImportDate() {
		return importDate;
	}
	public void setImportDate(java.util.Date importDate) {
		this.importDate = importDate;
	}
	/**
	 * Kept as a nullable Short so that an absent state maps to SQL NULL rather than to 0.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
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
