/*
 * Maps one row of QS_QAR_EVENT_INFO to a JPA entity for a recorded QAR event. It holds when the
 * event happened, its description and numeric event type, and the flight details: carrier code,
 * flight date and number, departure and arrival airports and runways, aircraft type and
 * registration. It also holds an attachment reference, a limit value and a maximum value, the
 * owning branch code, and record-state and audit fields. Each method only gets or sets one value,
 * and constraints such as the NOT NULL columns are left to the schema and the provider.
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

@Entity
@Table(name = "QS_QAR_EVENT_INFO")
public class QarEventInfo implements Serializable {

	private static final long serialVersionUID = 6687901816024589018L;
	private long Id;
	/**
	 * Event date and event time are two separate Date columns; nothing here combines them or
	 * checks one against the other, and only EVENT_TIME is declared NOT NULL.
	 */
	private Date eventDate; //事件发生日期
	private Date eventTime; //事件发生时间
	private String eventOverview; //事件描述
	/**
	 * The type is stored as a bare number rather than a JPA association, so loading an event never
	 * loads its type, and no mapping-level check ties the value to an existing type row; an unset
	 * value is written as 0.
	 */
	private long eventTypeId; //事件类型编号
	private String iataCode; //航空公司两字代码（三字代码转换为二字代码）
	private Date flightDate; //航班日期
	private String flightId; //航班号
	private String touchOffAirport; //起飞机场
	private String touchOffRunway; //起飞跑道
	private String touchDownAirport; //降落机场
	private String touchDownRunway; //降落跑道
	private String airplaneType; //机型
	private String registId; //注册号
	private String relateAttachment; //相关附件
	private Integer limitValue;//限制值
	private Integer maxValue;// 最大值
	private String belongFilialeCode; // 所属一级分公司
	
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
	@Column(name = "EVENT_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	@Column(name = "EVENT_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 18)
	public Date getEventTime() {
		return eventTime;
	}
	public void setEventTime(Date eventTime) {
		this.eventTime = eventTime;
	}
	@Column(name = "EVENT_OVERVIEW", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getEventOverview() {
		return eventOverview;
	}
	public void setEventOverview(String eventOverview) {
		this.eventOverview = eventOverview;
	}
	@Column(name = "EVENT_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getEventTypeId() {
		return eventTypeId;
	}
	public void setEventTypeId(long eventTypeId) {
		this.eventTypeId = eventTypeId;
	}
	/**
	 * The column holds at most 2 characters, so the code must already be in that form when the
	 * entity is saved.
	 */
	@Column(name = "IATA_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 2)
	public String getIataCode() {
		return iataCode;
	}
	public void setIataCode(String iataCode) {
		this.iataCode = iataCode;
	}
	/**
	 * The column is named FLIGHT_DATA while the property is flightDate; entity queries use
	 * flightDate, and native SQL uses FLIGHT_DATA.
	 */
	@Column(name = "FLIGHT_DATA", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getFlightDate() {
		return flightDate;
	}
	public void setFlightDate(Date flightDate) {
		this.flightDate = flightDate;
	}
	/**
	 * The column is declared with length 7, so a flight number longer than seven characters does
	 * not fit it.
	 */
	@Column(name = "FLIGHT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public String getFlightId() {
		return flightId;
	}
	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}
	/**
	 * The airport columns are six characters wide and the runway columns thirty, and all four are
	 * declared NOT NULL, so each needs a value before insert.
	 */
	@Column(name = "TOUCH_OFF_AIRPORT", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchOffAirport() {
		return touchOffAirport;
	}
	public void setTouchOffAirport(String touchOffAirport) {
		this.touchOffAirport = touchOffAirport;
	}
	@Column(name = "TOUCH_OFF_RUNWAY", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getTouchOffRunway() {
		return touchOffRunway;
	}
	public void setTouchOffRunway(String touchOffRunway) {
		this.touchOffRunway = touchOffRunway;
	}
	@Column(name = "TOUCH_DOWN_AIRPORT", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchDownAirport() {
		return touchDownAirport;
	}
	public void setTouchDownAirport(String touchDownAirport) {
		this.touchDownAirport = touchDownAirport;
	}
	@Column(name = "TOUCH_DOWN_RUNWAY", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getTouchDownRunway() {
		return touchDownRunway;
	}
	public void setTouchDownRunway(String touchDownRunway) {
		this.touchDownRunway = touchDownRunway;
	}
	@Column(name = "AIRPLANE_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getAirplaneType() {
		return airplaneType;
	}
	public void setAirplaneType(String airplaneType) {
		this.airplaneType = airplaneType;
	}
	@Column(name = "REGIST_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getRegistId() {
		return registId;
	}
	public void setRegistId(String registId) {
		this.registId = registId;
	}
	/**
	 * The reference is stored as text of up to 900 characters; the class keeps only this string
	 * and never reads or opens an attachment.
	 */
	@Column(name = "RELATE_ATTACHMENT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getRelateAttachment() {
		return relateAttachment;
	}
	public void setRelateAttachment(String relateAttachment) {
		this.relateAttachment = relateAttachment;
	}
	
	/**
	 * This is an Integer wrapper, so Java allows null, but the column is NOT NULL; precision 22
	 * and scale 0 describe a whole number of up to 22 digits.
	 */
	@Column(name = "LIMIT_VALUE", unique = false, nullable = false, insertable = true, updatable = true, precision = 22, scale = 0)
	public Integer getLimitValue() {
		return limitValue;
	}
	public void setLimitValue(Integer limitValue) {
		this.limitValue = limitValue;
	}
	
	/**
	 * This value is paired with LIMIT_VALUE, but the class stores the two independently and never
	 * compares them.
	 */
	@Column(name = "MAX_VALUE", unique = false, nullable = false, insertable = true, updatable = true, precision = 22, scale = 0)
	public Integer getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(Integer maxValue) {
		this.maxValue = maxValue;
	}
	@Column(name = "BELONG_FILIALE_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getBelongFilialeCode() {
		return belongFilialeCode;
	}
	
	public void setBelongFilialeCode(String belongFilialeCode) {
		this.belongFilialeCode = belongFilialeCode;
	}
	
	/**
	 * Here RECORD_STATE is declared NOT NULL, unlike in the pilot grade entity, so a record state
	 * must be set before insert.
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
