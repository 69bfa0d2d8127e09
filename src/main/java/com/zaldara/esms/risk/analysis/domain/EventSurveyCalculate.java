/*
 * Maps one calculation result row to SA_EVENT_SURVEY_CALCULATE. Each row ties an event information
 * record to its event type, month and aircraft type, together with the statistics period,
 * probability, frequency, level, a D value and an average D. JPA reaches the columns through the
 * annotated getters and their setters. Every column is non-null except the edit audit pair.
 * Nothing is computed here; the D values are set as finished strings.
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
@Table(name = "SA_EVENT_SURVEY_CALCULATE"
)

public class EventSurveyCalculate  implements Serializable {


    // Fields    

	private static final long serialVersionUID = 5075845551952136862L;
	 private long Id;	// ID-3
     /**
      * Plain long, so nullable=false cannot reject a missing event reference: an unset value is
      * stored as 0.
      */
     private long eventInfoId;	// 事件信息ID
     private long eventTypeId;	// 事件类型ID
     private Date eventDate;	// 月份(精确到月)-2
     private String aircraftType;	// 机型-3
     /**
      * This field and the probability, frequency and level fields are free text of up to 30
      * characters; no set of allowed values is enforced here.
      */
     private String statsPeriod;	// 统计周期-2
     private String probability;	// 可能性-2
     private String frequentDegree; // 频繁程度-2
     private String eventLevel;	// 事件级别-2
     /**
      * Text of up to 10 characters, so comparing it as a string misleads: "10" sorts before "9".
      * Parse it before doing arithmetic.
      */
     private String dValue;	// D值-1、2、3
     /**
      * Stored apart from dValue; nothing recomputes it when dValue changes, so the two only agree
      * if they are set together.
      */
     private String avgD;	// D均值-1
     private Short recordState; // 记录状态[如：暂存、已复核、已作废]
     private String entryCode;	// 录入人ID
     private Date entryTime;	// 录入时间
     private String editCode;	// 最后编辑人ID
     private Date editTime;	// 最后编辑时间
     


   
    // Property accessors

    /** default constructor */
    public EventSurveyCalculate() {
    }
    
    /**
     * AUTO leaves the key generator to the provider; a new instance holds 0 until persist assigns
     * the key.
     */
    @Id @GeneratedValue(strategy = GenerationType.AUTO)

    @Column(name = "ID", length=30)
    public long getId() {
		return Id;
	}



	public void setId(long id) {
		Id = id;
	}

	@Column(name = "EVENT_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getEventInfoId() {
		return eventInfoId;
	}



	public void setEventInfoId(long eventInfoId) {
		this.eventInfoId = eventInfoId;
	}

	@Column(name = "EVENT_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getEventTypeId() {
		return eventTypeId;
	}



	public void setEventTypeId(long eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	@Column(name = "EVENT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length=7)
	public Date getEventDate() {
		return eventDate;
	}



	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	/**
	 * Six characters and required, the same width as AIRPLANE_TYPE in SA_EVENT_MONTH_SURVEY, so
	 * values copied between the two fit.
	 */
	@Column(name = "AIRCRAFT_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length=6)
	public String getAircraftType() {
		return aircraftType;
	}



	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	@Column(name = "STATS_PERIOD", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getStatsPeriod() {
		return statsPeriod;
	}



	public void setStatsPeriod(String statsPeriod) {
		this.statsPeriod = statsPeriod;
	}

	@Column(name = "PROBABILITY", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getProbability() {
		return probability;
	}



	public void setProbability(String probability) {
		this.probability = probability;
	}

	@Column(name = "FREQUENT_DEGREE", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getFrequentDegree() {
		return frequentDegree;
	}



	public void setFrequentDegree(String frequentDegree) {
		this.frequentDegree = frequentDegree;
	}

	@Column(name = "EVENT_LEVEL", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getEventLevel() {
		return eventLevel;
	}



	public void setEventLevel(String eventLevel) {
		this.eventLevel = eventLevel;
	}

	/**
	 * The getter and setter keep the lowercase d. Rename both together so the provider still pairs
	 * them as one property.
	 */
	@Column(name = "D_VALUE", unique = false, nullable = false, insertable = true, updatable = true, length=10)
	public String getdValue() {
		return dValue;
	}



	public void setdValue(String dValue) {
		this.dValue = dValue;
	}

	@Column(name = "AVG_D", unique = false, nullable = false, insertable = true, updatable = true, length=10)
	public String getAvgD() {
		return avgD;
	}



	public void setAvgD(String avgD) {
		this.avgD = avgD;
	}

	/**
	 * Boxed Short on a non-null column. Leaving it unset sends null and breaks the constraint,
	 * unlike the primitive ids, which silently become 0.
	 */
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

	/**
	 * The edit audit columns may stay null for a row that was never edited; the creation pair
	 * above must always be set.
	 */
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length=7)
	public Date getEditTime() {
		return editTime;
	}



	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	
}
