/*
 * Maps table QS_MONITOR_GUARD_STANDARD to a JPA entity tying one MonitorIndexType, through the
 * MONITOR_INDEX_TYPE_ID foreign key, to a survey index, a rule text of up to 4000 characters, a
 * process mode and audit fields. It is the only entity here with a real association. That
 * association is loaded lazily and does not cascade. The index type must therefore exist before a
 * standard is saved, and it must be read while a persistence context is open. Annotations on
 * getters give property access.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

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
@Table(name = "QS_MONITOR_GUARD_STANDARD")
public class MonitorGuardStandard implements Serializable {

	/**
	 * Must stay the same for already serialized standards to deserialize.
	 */
	private static final long serialVersionUID = -494609151879234475L;
	private long Id;
	/**
	 * This is the referenced index type entity itself, not its id. The provider fills it from the
	 * join column.
	 */
	private MonitorIndexType monitorIndexType;
	private long surveyIndex;
	private String addSubtracRulet;
	private Short processMode;
	private Short recordState;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;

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
	 * The getter may return an uninitialized proxy that loads its state on first access, which
	 * needs an open persistence context. With cascade empty, saving or removing a standard never
	 * saves or removes the index type. nullable = false means a standard cannot be stored without
	 * one.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "MONITOR_INDEX_TYPE_ID", unique=false, nullable = false, insertable = true, updatable = true)
	public MonitorIndexType getMonitorIndexType() {
		return monitorIndexType;
	}

	public void setMonitorIndexType(MonitorIndexType monitorIndexType) {
		this.monitorIndexType = monitorIndexType;
	}
	@Column(name = "SURVEY_INDEX", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public long getSurveyIndex() {
		return surveyIndex;
	}

	public void setSurveyIndex(long surveyIndex) {
		this.surveyIndex = surveyIndex;
	}
	/**
	 * The rule is free text up to 4000 characters. The entity does not read its content.
	 */
	@Column(name = "ADD_SUBTRAC_RULET", unique = false, nullable = true, insertable = true, updatable = true, length = 4000)
	public String getAddSubtracRulet() {
		return addSubtracRulet;
	}

	public void setAddSubtracRulet(String addSubtracRulet) {
		this.addSubtracRulet = addSubtracRulet;
	}
	/**
	 * The process mode is required, while the record state may be null.
	 */
	@Column(name = "PROCESS_MODE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getProcessMode() {
		return processMode;
	}

	public void setProcessMode(Short processMode) {
		this.processMode = processMode;
	}
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * The entry pair is required on insert. The edit pair below stays nullable until the row is
	 * edited.
	 */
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
