/*
 * Maps one row of QS_QAR_QUALITY_MONITOR to a JPA entity for a monitoring indicator. It holds the
 * index type code, the object and scope monitored, a time unit, an initial count and a total
 * count, a warning standard text, and record-state and audit fields. Annotations on the getters
 * give the entity property access, so state passes through the getter/setter pairs. The class
 * computes nothing; counts and the warning standard are stored exactly as given.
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

/**
 * 险情质量监控
 */

@Entity
@Table(name = "QS_QAR_QUALITY_MONITOR")
public class QarQualityMonitor implements Serializable {
	
	private static final long serialVersionUID = -1407925559498583543L;
	/**
	 * This is a primitive long key, so it stays 0 until the provider assigns a generated value on
	 * persist.
	 */
	private long Id;
	/**
	 * This is a String column of up to 30 characters, not a numeric key or an association, so it
	 * holds whatever code the caller sets.
	 */
	private String monitorIndexTypeId; //监控指标类型编号
	private String surveyObjectName; //监测对象名称
	
	private String superviseScope; //监察范围
	private String timeUnit; //时间单位（年度/月度）
	
	/**
	 * The field name starts with a capital letter, but under property access the mapped property
	 * is initialNumber, taken from the getter.
	 */
	private Integer InitialNumber; //初起数
	private Integer totalNumber;//总数
	private String surveyWarnStandard;//监控警示标准
	
	 private Short recordState;   //0 记录无效；1 记录生效
	 private String entryCode; //录入人
	 private Date entryTime; //录入时间
	 private String editCode;//修改人
	 private Date editTime;//修改时间
	 

	 @Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	
	@Column(name = "MONITOR_INDEX_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getMonitorIndexTypeId() {
		return monitorIndexTypeId;
	}
	public void setMonitorIndexTypeId(String monitorIndexTypeId) {
		this.monitorIndexTypeId = monitorIndexTypeId;
	}
	
	@Column(name = "SURVEY_OBJECT_NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
	public String getSurveyObjectName() {
		return surveyObjectName;
	}
	public void setSurveyObjectName(String surveyObjectName) {
		this.surveyObjectName = surveyObjectName;
	}
	
	@Column(name = "SUPERVISE_SCOPE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getSuperviseScope() {
		return superviseScope;
	}
	public void setSuperviseScope(String superviseScope) {
		this.superviseScope = superviseScope;
	}
	
	/**
	 * The column is twelve characters wide; the unit is stored as free text and is not limited to
	 * particular values here.
	 */
	@Column(name = "TIME_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 12)
	public String getTimeUnit() {
		return timeUnit;
	}
	public void setTimeUnit(String timeUnit) {
		this.timeUnit = timeUnit;
	}
	
	/**
	 * This is an Integer wrapper on a NOT NULL column; the class does not check how the initial
	 * number relates to the total.
	 */
	@Column(name = "INITIAL_NUMBER", unique = false, nullable = false, insertable = true, updatable = true, precision = 22, scale = 0)
	public Integer getInitialNumber() {
		return InitialNumber;
	}
	public void setInitialNumber(Integer initialNumber) {
		InitialNumber = initialNumber;
	}
	
	@Column(name = "TOTAL_NUMBER", unique = false, nullable = false, insertable = true, updatable = true, precision = 22, scale = 0)
	public Integer getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(Integer totalNumber) {
		this.totalNumber = totalNumber;
	}
	
	/**
	 * The standard is kept as text of up to 30 characters, so nothing here parses it or compares
	 * it with the counts.
	 */
	@Column(name = "SURVEY_WARN_STANDARD", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getSurveyWarnStandard() {
		return surveyWarnStandard;
	}
	public void setSurveyWarnStandard(String surveyWarnStandard) {
		this.surveyWarnStandard = surveyWarnStandard;
	}
	/**
	 * Every state and audit column except EDIT_CODE and EDIT_TIME is NOT NULL, so a new monitor
	 * row needs record state, entry user and entry time before insert.
	 */
	@Column(name="RECORD_STATE",unique=false,nullable=false,insertable=true,updatable=true,length=1)	
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	@Column(name="ENTRY_CODE",unique=false,nullable=false,insertable=true,updatable=true,length=20)	
	public String getEntryCode() {
		return entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	@Column(name="ENTRY_TIME",unique=false,nullable=false,insertable=true,updatable=true,length=7)	
	public Date getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	@Column(name="EDIT_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)	
	public String getEditCode() {
		return editCode;
	}
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	@Column(name="EDIT_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)	
	public Date getEditTime() {
		return editTime;
	}
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

}
