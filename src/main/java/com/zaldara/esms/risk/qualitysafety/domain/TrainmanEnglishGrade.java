/*
 * Maps one row of QS_TRAINMAN_ENGLISH_GRADE to a mutable JPA entity: an English-level record tied
 * to a trainman base-info id, with approval, failure and import dates and entry and edit audit
 * fields. The mapping annotations sit on the getters, so the persistence provider uses property
 * access and reads and writes state through each getter and setter pair rather than through the
 * fields. The class has no behaviour of its own. A caller fills it through the setters and hands
 * it to the persistence layer, which assigns the id on insert.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QS_TRAINMAN_ENGLISH_GRADE")
public class TrainmanEnglishGrade implements Serializable {  

	/**
	 * 乘务员英语等级
	 */
	private static final long serialVersionUID = -4195104905315711180L;
	/**
	 * Held as a primitive, so a new, unsaved instance carries 0 until the provider assigns a
	 * generated key.
	 */
	private long Id;
	/**
	 * The base-info row is referenced by a plain numeric id rather than a mapped association, so
	 * loading this entity never joins or fetches that row. As a primitive it reads 0 when never
	 * set.
	 */
	private long trainmanBaseInfoId;
	private String englishLevel;
	private String airlineSort;
	private String englishCertificate;
	/**日期*/
	private java.util.Date ratifyTime;
	/**日期*/
	private java.util.Date failureTime;
	/**导入日期*/
	private java.util.Date importDate;
	private Short recordState;
	private String entryCode;
	/**日期*/
	private java.util.Date entryTime;
	private String editCode;
	/**日期*/
	private java.util.Date editTime;
	
	/**
	 * AUTO leaves the choice of key generator (sequence, identity column or table) to the provider
	 * and the database dialect.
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
	@Column(name = "ENGLISH_LEVEL", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getEnglishLevel() {
		return englishLevel;
	}
	public void setEnglishLevel(String englishLevel) {
		this.englishLevel = englishLevel;
	}
	@Column(name = "AIRLINE_SORT", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getAirlineSort() {
		return airlineSort;
	}
	public void setAirlineSort(String airlineSort) {
		this.airlineSort = airlineSort;
	}
	@Column(name = "ENGLISH_CERTIFICATE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getEnglishCertificate() {
		return englishCertificate;
	}
	public void setEnglishCertificate(String englishCertificate) {
		this.englishCertificate = englishCertificate;
	}
	/**
	 * JPA applies the length attribute only to string columns, so on date and numeric columns such
	 * as this one it does not size the column.
	 */
	@Column(name = "RATIFY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getRatifyTime() {
		return ratifyTime;
	}
	public void setRatifyTime(java.util.Date ratifyTime) {
		this.ratifyTime = ratifyTime;
	}
	@Column(name = "FAILURE_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getFailureTime() {
		return failureTime;
	}
	public void setFailureTime(java.util.Date failureTime) {
		this.failureTime = failureTime;
	}
	/**
	 * IMPORT_DATE, ENTRY_CODE and ENTRY_TIME are the three columns mapped nullable = false here,
	 * so a caller must set all of them before persisting or the insert is rejected.
	 */
	@Column(name = "IMPORT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public java.util.Date getImportDate() {
		return importDate;
	}
	public void setImportDate(java.util.Date importDate) {
		this.importDate = importDate;
	}
	/**
	 * A boxed Short, unlike the id, so it can stay null to match the nullable column.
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
