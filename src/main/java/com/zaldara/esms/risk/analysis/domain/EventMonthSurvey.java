/*
 * Maps one monthly event survey record to the SA_EVENT_MONTH_SURVEY table through JPA. The mapping
 * annotations sit on the getters, so the provider moves every column through its getter and setter
 * pair rather than through the fields. A record ties an event type and month to classification
 * keys such as aircraft type, factor type, level, process flow, link and an optional risk source.
 * It also holds free-text notes, a statistical R value, and creation and edit audit data. No logic
 * lives here; all checks come from the column definitions.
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
@Table(name = "SA_EVENT_MONTH_SURVEY"
)

public class EventMonthSurvey  implements Serializable {


    // Fields    

	private static final long serialVersionUID = 7032316906285323431L;
	 private long Id;	// ID
     private long eventTypeId;	// 事件类型ID
     /**
      * Nothing here truncates the date to its month; callers set the day and time. Two records of
      * one month with different days therefore differ in this column.
      */
     private Date eventDate;	// 月份(精确到月)-2
     private String airplaneType;	// 机型-3
     private long factorTypeId;	// 影响因素类型ID
     private String eventLevel;	// 事件级别
     private String businessSystem;	// 业务系统-1
     private long flowInfoId; // 业务流程ID
     private long linkInfoId; // 流程环节ID
     /**
      * Boxed Long, unlike the other id fields, so it can hold the null its nullable column allows;
      * an unset primitive id cannot be null and is stored as 0.
      */
     private Long riskSourceInfoId; // 风险源ID
     private String signingUnit; // 签约单位
     private String airTypeAircraft;	// 空管-航空器-4
     private String airTypeGround; // 空管-地面-4
     private String exUnitAirport;	// 外部单位-机场-5
     private String exUnitBlankpipe; // 外部单位-空管-5
     private String exUnitManufacturers; // 外部单位-厂商--5
     private String exUnitLend; // 外部单位-政府--5
     private String exUnitProxy; // 外部单位-代理-5
     private String exUnitOther; // 外部单位-其他-5
     private String stationCode;	// 台站代码-3
     private String rValueStats; // 风险值R（统计）
     /**
      * Wrapper type mapped to a non-null column: an instance persisted without calling
      * setRecordState carries null and breaks that constraint.
      */
     private Short recordState;	// 记录状态[如：暂存、已复核、已作废]
     private String entryCode;	// 录入人ID
     private Date entryTime;	// 录入时间
     private String editCode;	// 最后编辑人ID
     private Date editTime;	// 最后编辑时间
     


   
    // Property accessors

    /** default constructor */
    public EventMonthSurvey() {
    }

    
    /**
     * AUTO lets the provider pick the key generator, and a new instance holds 0 until persist
     * assigns the key. JPA applies length only to string columns, so length on this and on the
     * other long, Date and Short columns has no effect on the schema.
     */
    @Id @GeneratedValue(strategy = GenerationType.AUTO)

    @Column(name = "ID", length=30)
    public long getId() {
		return Id;
	}



	public void setId(long id) {
		Id = id;
	}

	/**
	 * nullable=false cannot catch an unset primitive id: it defaults to 0, so a record saved
	 * without setEventTypeId stores 0. The same holds for the factor type, flow and link ids.
	 */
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
	 * Required and at most 6 characters; the limit lives only in the column definition, and the
	 * setter accepts any length.
	 */
	@Column(name = "AIRPLANE_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length=6)
	public String getAirplaneType() {
		return airplaneType;
	}



	public void setAirplaneType(String airplaneType) {
		this.airplaneType = airplaneType;
	}

	@Column(name = "FACTOR_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getFactorTypeId() {
		return factorTypeId;
	}



	public void setFactorTypeId(long factorTypeId) {
		this.factorTypeId = factorTypeId;
	}

	@Column(name = "EVENT_LEVEL", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getEventLevel() {
		return eventLevel;
	}



	public void setEventLevel(String eventLevel) {
		this.eventLevel = eventLevel;
	}

	@Column(name = "BUSINESS_SYSTEM", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public String getBusinessSystem() {
		return businessSystem;
	}



	public void setBusinessSystem(String businessSystem) {
		this.businessSystem = businessSystem;
	}

	@Column(name = "FLOW_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getFlowInfoId() {
		return flowInfoId;
	}



	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}

	@Column(name = "LINK_LEVEL", unique = false, nullable = false, insertable = true, updatable = true, length=30)
	public long getLinkInfoId() {
		return linkInfoId;
	}



	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}

	/**
	 * Getter and setter both use Long, so a row with no risk source loads as null instead of
	 * failing to fit a primitive.
	 */
	@Column(name = "RISK_SOURCE_INFO_ID", unique = false, nullable = true, insertable = true, updatable = true, length=30)
	public Long getRiskSourceInfoId() {
		return riskSourceInfoId;
	}



	public void setRiskSourceInfoId(Long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	@Column(name = "SIGNING_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length=30)
	public String getSigningUnit() {
		return signingUnit;
	}



	public void setSigningUnit(String signingUnit) {
		this.signingUnit = signingUnit;
	}

	/**
	 * From here through EX_UNIT_OTHER the note columns share one shape: optional text of up to 900
	 * characters, unchecked by the class.
	 */
	@Column(name = "AIR_TYPE_AIRCRAFT", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getAirTypeAircraft() {
		return airTypeAircraft;
	}



	public void setAirTypeAircraft(String airTypeAircraft) {
		this.airTypeAircraft = airTypeAircraft;
	}

	@Column(name = "AIR_TYPE_GROUND", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getAirTypeGround() {
		return airTypeGround;
	}



	public void setAirTypeGround(String airTypeGround) {
		this.airTypeGround = airTypeGround;
	}

	@Column(name = "EX_UNIT_AIRPORT", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExUnitAirport() {
		return exUnitAirport;
	}



	public void setExUnitAirport(String exUnitAirport) {
		this.exUnitAirport = exUnitAirport;
	}

	@Column(name = "EX_UNIT_BLANKPIPE", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExUnitBlankpipe() {
		return exUnitBlankpipe;
	}



	public void setExUnitBlankpipe(String exUnitBlankpipe) {
		this.exUnitBlankpipe = exUnitBlankpipe;
	}

	@Column(name = "EX_UNIT_MANUFACTURERS", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExUnitManufacturers() {
		return exUnitManufacturers;
	}



	public void setExUnitManufacturers(String exUnitManufacturers) {
		this.exUnitManufacturers = exUnitManufacturers;
	}

	@Column(name = "EX_UNIT_LEND", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExUnitLend() {
		return exUnitLend;
	}



	public void setExUnitLend(String exUnitLend) {
		this.exUnitLend = exUnitLend;
	}

	@Column(name = "EX_UNIT_PROXY", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExUnitProxy() {
		return exUnitProxy;
	}



	public void setExUnitProxy(String exUnitProxy) {
		this.exUnitProxy = exUnitProxy;
	}

	@Column(name = "EX_UNIT_OTHER", unique = false, nullable = true, insertable = true, updatable = true, length=900)
	public String getExUnitOther() {
		return exUnitOther;
	}



	public void setExUnitOther(String exUnitOther) {
		this.exUnitOther = exUnitOther;
	}

	@Column(name = "STATION_CODE", unique = false, nullable = true, insertable = true, updatable = true, length=20)
	public String getStationCode() {
		return stationCode;
	}



	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	/**
	 * The accessors keep the field's lowercase first letter. Rename getter and setter together,
	 * because the provider pairs them by the property name both produce.
	 */
	@Column(name = "RVALUE_STATS", unique = false, nullable = true, insertable = true, updatable = true, length=10)
	public String getrValueStats() {
		return rValueStats;
	}



	public void setrValueStats(String rValueStats) {
		this.rValueStats = rValueStats;
	}

	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length=1)
	public Short getRecordState() {
		return recordState;
	}



	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	/**
	 * Creation audit columns are required, while the edit pair is nullable, so a never-edited
	 * record keeps null in EDIT_CODE and EDIT_TIME. Nothing here fills any of them automatically.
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
	 * Only one edit user and time are kept per row, so setting them replaces the earlier editor's
	 * values.
	 */
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length=7)
	public Date getEditTime() {
		return editTime;
	}



	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	
}
