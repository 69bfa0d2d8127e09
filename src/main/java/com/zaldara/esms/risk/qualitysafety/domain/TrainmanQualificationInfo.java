/*
 * Maps one row of QS_TRAINMAN_QUALIFICATION_INFO to a mutable JPA entity holding a qualification
 * and permit type for a trainman base-info id, with obtain, failure and import dates and entry and
 * edit audit fields. The annotations are on the getters, so the provider accesses state through
 * the getter and setter pairs. Property names follow the getter names, for example trainmanQual
 * from getTrainmanQual, and JPQL queries must use those names. The id is generated on insert.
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
 * 乘务员个人资质信息
 *
 */
@Entity
@Table(name = "QS_TRAINMAN_QUALIFICATION_INFO")
public class TrainmanQualificationInfo implements Serializable {
	private static final long serialVersionUID = -6189621309317830051L;
	/**
	 * The field's capital letter does not matter for the mapping, because property access takes
	 * the name "id" from getId and setId.
	 */
	private long Id;
	/**
	 * A bare foreign-key value with no association mapping. It defaults to 0 on a fresh instance
	 * because it is a primitive.
	 */
	private long trainmanBaseInfoId;
	private String trainmanQual;
	private String permitType;
	private java.util.Date obtainTime;
	private java.util.Date failureTime;
	private java.util.Date importDate;
	private Short recordState;
	private String entryCode;
	private java.util.Date entryTime;
	private String editCode;
	private java.util.Date editTime;
	/**
	 * The key is produced by the provider's AUTO strategy, so callers should leave it unset on new
	 * instances.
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
	
	/**
	 * The blank line between this annotation and the getter has no effect, and the annotation
	 * still applies to getTrainmanBaseInfoId.
	 */
	@Column(name = "TRAINMAN_BASE_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)	
	
	public long getTrainmanBaseInfoId() {
		return trainmanBaseInfoId;
	}
	public void setTrainmanBaseInfoId(long trainmanBaseInfoId) {
		this.trainmanBaseInfoId = trainmanBaseInfoId;
	}
	@Column(name = "TRAINMAN_QUAL", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getTrainmanQual() {
		return trainmanQual;
	}
	public void setTrainmanQual(String trainmanQual) {
		this.trainmanQual = trainmanQual;
	}
	@Column(name = "PERMIT_TYPE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getPermitType() {
		return permitType;
	}
	public void setPermitType(String permitType) {
		this.permitType = permitType;
	}
	@Column(name = "OBTAIN_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getObtainTime() {
		return obtainTime;
	}
	public void setObtainTime(java.util.Date obtainTime) {
		this.obtainTime = obtainTime;
	}
	@Column(name = "FAILURE_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public java.util.Date getFailureTime() {
		return failureTime;
	}
	public void setFailureTime(java.util.Date failureTime) {
		this.failureTime = failureTime;
	}
	/**
	 * Mapped as NOT NULL, as are ENTRY_CODE and ENTRY_TIME below. Persisting without these three
	 * values fails.
	 */
	@Column(name = "IMPORT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public java.util.Date getImportDate() {
		return importDate;
	}
	public void setImportDate(java.util.Date importDate) {
		this.importDate = importDate;
	}
	/**
	 * Nullable boxed type, so null here means no state was recorded. The length of 1 does not
	 * constrain a numeric column.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * Limited to 20 characters in the mapping and required on insert, whereas EDIT_CODE has the
	 * same length but may stay null.
	 */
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
