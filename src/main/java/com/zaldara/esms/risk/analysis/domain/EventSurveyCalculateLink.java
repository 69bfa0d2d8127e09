/*
 * Maps one per-factor calculation row to its table. For an event information record, event type
 * and month, it stores the process flow, link, risk source and influencing factor type, along with
 * that factor's weight and D value. JPA reaches the columns through the annotated getters and
 * their setters. Every column is non-null except the edit audit pair. Weight and D are held as
 * text, with no arithmetic in the class.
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
@Table(name = "SA_EVNET_SURVERY_CALCULATE_LINK"
)

public class EventSurveyCalculateLink  implements Serializable {


    // Fields    

	private static final long serialVersionUID = 3905016856464251254L;
     private long Id;	// ID-4
     private long eventInfoId;	// 事件信息ID
     private long eventTypeId;	// 事件类型ID
     private Date eventDate;	// 月份(精确到月)-2
     private long flowInfoId;	// 业务流程ID
     private long linkInfoId;	//流程环节ID
     /**
      * Primitive long on a required column, so every row names a risk source and an unset value is
      * stored as 0. Unlike the nullable Long in EventMonthSurvey, it cannot record a missing risk
      * source.
      */
     private long riskSourceInfoId;	// 风险源ID
     private long factorTypeId;	// 影响因素ID
     /**
      * Weight is text of up to 30 characters; the class neither parses it nor combines it with
      * factorD.
      */
     private String factorWeight;	// 影响因素权重-1
     /**
      * Capped at 10 characters, the same width as D_VALUE and AVG_D in the calculation table.
      */
     private String factorD;	// 影响因素D-1
     private Short recordState;	// 记录状态[如：暂存、已复核、已作废]
     private String entryCode;	// 录入人ID
     private Date entryTime;	// 录入时间
     private String editCode;	// 最后编辑人ID
     private Date editTime;	// 最后编辑时间
 

   
    // Property accessors

    /** default constructor */
    public EventSurveyCalculateLink() {
    }
    
    /**
     * AUTO leaves key generation to the provider, and a new instance holds 0 until persist; JPA
     * ignores length on this numeric column.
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

	@Column(name = "FLOW_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getFlowInfoId() {
		return flowInfoId;
	}



	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}

	@Column(name = "LINK_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getLinkInfoId() {
		return linkInfoId;
	}



	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}

	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}



	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	@Column(name = "FACTOR_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getFactorTypeId() {
		return factorTypeId;
	}



	public void setFactorTypeId(long factorTypeId) {
		this.factorTypeId = factorTypeId;
	}

	/**
	 * Required: an unset weight is null and breaks the constraint, while unset ids here become 0
	 * and pass.
	 */
	@Column(name = "FACTOR_WEIGHT", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getFactorWeight() {
		return factorWeight;
	}



	public void setFactorWeight(String factorWeight) {
		this.factorWeight = factorWeight;
	}

	@Column(name = "FACTOR_D", unique = false, nullable = false, insertable = true, updatable = true, length=10)
	public String getFactorD() {
		return factorD;
	}



	public void setFactorD(String factorD) {
		this.factorD = factorD;
	}

	/**
	 * Boxed Short on a non-null column, so it must be set before persist.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length=1)
	public Short getRecordState() {
		return recordState;
	}



	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	/**
	 * Entry code and time are required on insert; the edit pair below may stay null until the row
	 * is changed.
	 */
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
	 * Holds only the latest edit time; setting it replaces the previous value.
	 */
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length=7)
	public Date getEditTime() {
		return editTime;
	}



	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	

	
}
