/*
 * Maps one monitoring object setting row to SA_EVENT_SURVEY_OBJECT_SET through JPA, reaching the
 * columns via the annotated getters and their setters. Each row names a monitored object by id and
 * name, and gives its scope, a period written as a count plus a unit, a lower protection limit,
 * optional algorithm reference text and an explanation. It also carries the same record state and
 * audit columns as the other survey tables. Values are stored as given; only the column
 * constraints check them.
 */
package com.zaldara.esms.risk.analysis.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SA_EVENT_SURVEY_OBJECT_SET"
)

public class EventSurveyObjectSet  implements Serializable {


    // Fields    

	private static final long serialVersionUID = 3834400828684198267L;
	 private long Id;	// ID-2
     /**
      * Primitive long, so an unset object id passes the non-null column as 0.
      */
     private long surveyObjectId;	// 监测对象ID
     private String surveyObjectName	;  // 监测对象名称
     private String superviseScope;	// 适用范围
     /**
      * Boxed Integer on a non-null column, so an unset count is null and breaks the constraint
      * instead of being stored as 0.
      */
     private Integer timeUnitNum; // 数量
     /**
      * Read with timeUnitNum: the period is that count of this unit, so the two need setting
      * together.
      */
     private String timeUnit; // 保护研究周期
     /**
      * Text of up to 30 characters, so numbers kept here compare as strings unless parsed: "100"
      * sorts before "20".
      */
     private String guardLowerlimit;	// 保护下限
     private String algorithmReferenceValue;	// 算法参数参考
     private String explain;	// 说明
     private Short recordState;	// 记录状态[如：暂存、已复核、已作废]
     private String entryCode;	// 录入人ID
     private Date entryTime;	// 录入时间
     private String editCode;	// 最后编辑人ID
     private Date editTime;	// 最后编辑时间
     

   
    // Property accessors

    /** default constructor */
    public EventSurveyObjectSet() {
    }
    
    /**
     * AUTO leaves key generation to the provider; a new instance holds 0 until persist.
     */
    @Id @GeneratedValue(strategy = GenerationType.AUTO)

    @Column(name = "ID", length=30)
    public long getId() {
		return Id;
	}



	public void setId(long id) {
		Id = id;
	}

	@Column(name = "SURVEY_OBJECT_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getSurveyObjectId() {
		return surveyObjectId;
	}

	public void setSurveyObjectId(long surveyObjectId) {
		this.surveyObjectId = surveyObjectId;
	}

	@Column(name = "SURVEY_OBJECT_NAME", unique = false, nullable = false, insertable = true, updatable = true, length=300)
	public String getSurveyObjectName() {
		return surveyObjectName;
	}



	public void setSurveyObjectName(String surveyObjectName) {
		this.surveyObjectName = surveyObjectName;
	}

	
	@Column(name = "SUPERVISE_SCOPE", unique = false, nullable = false, insertable = true, updatable = true, length=900)
	public String getSuperviseScope() {
		return superviseScope;
	}



	public void setSuperviseScope(String superviseScope) {
		this.superviseScope = superviseScope;
	}

	/**
	 * No range check exists, so a count of 0 or a negative number is stored as given.
	 */
	@Column(name = "TIME_UNIT_NUM", unique = false, nullable = false, insertable = true, updatable = true)
	public Integer getTimeUnitNum() {
		return timeUnitNum;
	}



	public void setTimeUnitNum(Integer timeUnitNum) {
		this.timeUnitNum = timeUnitNum;
	}

	@Column(name = "TIME_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getTimeUnit() {
		return timeUnit;
	}



	public void setTimeUnit(String timeUnit) {
		this.timeUnit = timeUnit;
	}

	@Column(name = "GUARD_LOWERLIMIT", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getGuardLowerlimit() {
		return guardLowerlimit;
	}



	public void setGuardLowerlimit(String guardLowerlimit) {
		this.guardLowerlimit = guardLowerlimit;
	}

	/**
	 * Optional, and the widest text column in these tables at up to 2100 characters.
	 */
	@Column(name = "ALGORITHM_REFERENCE_VALUE", unique = false, nullable = true, insertable = true, updatable = true, length=2100)
	public String getAlgorithmReferenceValue() {
		return algorithmReferenceValue;
	}



	public void setAlgorithmReferenceValue(String algorithmReferenceValue) {
		this.algorithmReferenceValue = algorithmReferenceValue;
	}

	/**
	 * Optional free text of up to 900 characters.
	 */
	@Column(name = "EXPLAIN", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExplain() {
		return explain;
	}



	public void setExplain(String explain) {
		this.explain = explain;
	}

	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length=1)
	public Short getRecordState() {
		return recordState;
	}



	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length=20)
	public String getEntryCode() {
		return entryCode;
	}



	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	/**
	 * Entry user and time are required, while EDIT_CODE and EDIT_TIME below stay null until a row
	 * is edited.
	 */
	@Column(name = "ENTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length=7)
	public Date getEntryTime() {
		return entryTime;
	}



	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}

	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length=20)
	public String getEditCode() {
		return editCode;
	}



	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}

	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length=7)
	public Date getEditTime() {
		return editTime;
	}



	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	

	
}
