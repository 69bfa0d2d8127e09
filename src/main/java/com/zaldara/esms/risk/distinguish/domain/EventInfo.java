/*
 * Maps one row of RD_EVENT_INFO to a JPA entity describing a flight safety event: its date, the
 * flight and aircraft involved, the route airports, a classification, a narrative, and how the
 * event was assessed and handled. It also records the units and persons held accountable, weather
 * conditions met in the air and on the ground, and free text for each kind of outside party
 * involved. Control measures and problem records carry an eventInfoId field that is meant to hold
 * this entity's id; no association to them is mapped here. All columns are nullable, and values
 * are read and written through the getters because @Id is placed on a getter.
 */
package com.zaldara.esms.risk.distinguish.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 事件信息实体
 */
@Entity
@Table(name = "RD_EVENT_INFO")
public class EventInfo implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 7863784050739346695L;

	// 事件信息主键
	private long Id;
	// 事件日期
	private Date eventDate;
	// 航班IATA代码
	private String iataCode;
	// 航班号
	private String flightId;
	// 起飞机场
	private String touchOffAirport;
	// 降落机场
	private String touchDownAirport;
	// 计划起飞时间
	private Date planTouchOffTime;
	// 机型
	private String airplaneType;
	// 机号
	private String airplaneId;
	// 事件概述
	private String eventOverview;
	// 事件类型
	private String eventType;
	// 事件成因
	private String eventCause;
	// 事件等级
	private String eventLevel;
	// 补充说明
	private String addRemarks;
	// 判定依据
	private String decideAccording;
	// 处理意见
	private String handleIdea;
	// 生成结果
	private String generateResult;
	// 相关附件
	private String relatedAffix;
	// 责任单位
	private String accountabilityUnit;
	// 责任人
	private String accountabilityPerson;
	// 相关单位
	private String relateUnit;
	// 遭遇气象空中
	private String airTypeAircraft;
	// 遭遇气象地面
	private String airTypeGround;
	// 航线/机场
	private String exUnitAirport;
	// 空管/空域
	private String exUnitBlankpipe;
	// 制造商/维修
	private String exUnitManufacturers;
	// 租赁公司
	private String exUnitLend;
	// 代理销售
	private String exUnitProxy;
	// 其他
	private String exUnitOther;
	// 记录状态
	private Short recordState;
	// 录入人编号
	private String entryCode;
	// 录入时间
	private Date entryTime;
	// 编辑人编号
	private String editCode;
	// 编辑时间
	private Date editTime;

	/**
	 * The provider chooses the generation method under AUTO, so a new event holds 0 until it is
	 * persisted. After saving, that generated value is what the related control measure and
	 * problem rows store as their eventInfoId.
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
	 * Only the event date is kept here; the planned departure time has its own column below.
	 */
	@Column(name = "EVENT_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEventDate() {
		return eventDate;
	}

	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	/**
	 * The IATA code, flight number and both airport codes share a column length of 6, so a longer
	 * value may be rejected by the database.
	 */
	@Column(name = "IATA_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 6)
	public String getIataCode() {
		return iataCode;
	}

	public void setIataCode(String iataCode) {
		this.iataCode = iataCode;
	}

	@Column(name = "FLIGHT_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 6)
	public String getFlightId() {
		return flightId;
	}

	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}

	@Column(name = "TOUCH_OFF_AIRPORT", unique = false, nullable = true, insertable = true, updatable = true, length = 6)
	public String getTouchOffAirport() {
		return touchOffAirport;
	}

	public void setTouchOffAirport(String touchOffAirport) {
		this.touchOffAirport = touchOffAirport;
	}

	@Column(name = "TOUCH_DOWN_AIRPORT", unique = false, nullable = true, insertable = true, updatable = true, length = 6)
	public String getTouchDownAirport() {
		return touchDownAirport;
	}

	public void setTouchDownAirport(String touchDownAirport) {
		this.touchDownAirport = touchDownAirport;
	}

	/**
	 * Kept separate from the event date, so the planned departure and the date of the event can
	 * differ.
	 */
	@Column(name = "PLAN_TOUCH_OFF_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getPlanTouchOffTime() {
		return planTouchOffTime;
	}

	public void setPlanTouchOffTime(Date planTouchOffTime) {
		this.planTouchOffTime = planTouchOffTime;
	}

	/**
	 * Aircraft type and registration are free text of up to 30 characters; they do not refer to
	 * any other entity.
	 */
	@Column(name = "AIRPLANE_TYPE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getAirplaneType() {
		return airplaneType;
	}

	public void setAirplaneType(String airplaneType) {
		this.airplaneType = airplaneType;
	}

	@Column(name = "AIRPLANE_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getAirplaneId() {
		return airplaneId;
	}

	public void setAirplaneId(String airplaneId) {
		this.airplaneId = airplaneId;
	}

	/**
	 * Narrative fields such as this one are sized at 900 characters, the largest length used in
	 * this class.
	 */
	@Column(name = "EVENT_OVERVIEW", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getEventOverview() {
		return eventOverview;
	}

	public void setEventOverview(String eventOverview) {
		this.eventOverview = eventOverview;
	}

	/**
	 * Type, cause and level are stored as plain strings of up to 30 characters, not as ids or
	 * enums, so the class does not check their values.
	 */
	@Column(name = "EVENT_TYPE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	@Column(name = "EVENT_CAUSE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getEventCause() {
		return eventCause;
	}

	public void setEventCause(String eventCause) {
		this.eventCause = eventCause;
	}

	@Column(name = "EVENT_LEVEL", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public String getEventLevel() {
		return eventLevel;
	}

	public void setEventLevel(String eventLevel) {
		this.eventLevel = eventLevel;
	}

	@Column(name = "ADD_REMARKS", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAddRemarks() {
		return addRemarks;
	}

	public void setAddRemarks(String addRemarks) {
		this.addRemarks = addRemarks;
	}

	/**
	 * The basis for the ruling, the handling opinion and the generated result are separate
	 * 900-character text columns, and none of them is derived from another in this class.
	 */
	@Column(name = "DECIDE_ACCORDING", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getDecideAccording() {
		return decideAccording;
	}

	public void setDecideAccording(String decideAccording) {
		this.decideAccording = decideAccording;
	}

	@Column(name = "HANDLE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getHandleIdea() {
		return handleIdea;
	}

	public void setHandleIdea(String handleIdea) {
		this.handleIdea = handleIdea;
	}

	@Column(name = "GENERATE_RESULT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getGenerateResult() {
		return generateResult;
	}

	public void setGenerateResult(String generateResult) {
		this.generateResult = generateResult;
	}

	/**
	 * Attachments are kept as a single text value of up to 900 characters; the class does not
	 * parse or check it.
	 */
	@Column(name = "RELATED_AFFIX", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getRelatedAffix() {
		return relatedAffix;
	}

	public void setRelatedAffix(String relatedAffix) {
		this.relatedAffix = relatedAffix;
	}

	/**
	 * The column names use the spelling ACCOUNTABLILITY_, which differs from the property names.
	 * SQL written by hand must use the column spelling, while JPQL uses the property names.
	 */
	@Column(name = "ACCOUNTABLILITY_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAccountabilityUnit() {
		return accountabilityUnit;
	}

	public void setAccountabilityUnit(String accountabilityUnit) {
		this.accountabilityUnit = accountabilityUnit;
	}

	@Column(name = "ACCOUNTABLILITY_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAccountabilityPerson() {
		return accountabilityPerson;
	}

	public void setAccountabilityPerson(String accountabilityPerson) {
		this.accountabilityPerson = accountabilityPerson;
	}

	/**
	 * The related units are held as one text value of up to 900 characters, unlike the single
	 * accountable unit above, which has 20.
	 */
	@Column(name = "RELATE_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getRelateUnit() {
		return relateUnit;
	}

	public void setRelateUnit(String relateUnit) {
		this.relateUnit = relateUnit;
	}

	/**
	 * Weather met in the air and weather met on the ground are recorded in two separate free text
	 * columns.
	 */
	@Column(name = "AIR_TYPE_AIRCRAFT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAirTypeAircraft() {
		return airTypeAircraft;
	}

	public void setAirTypeAircraft(String airTypeAircraft) {
		this.airTypeAircraft = airTypeAircraft;
	}

	@Column(name = "AIR_TYPE_GROUND", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAirTypeGround() {
		return airTypeGround;
	}

	public void setAirTypeGround(String airTypeGround) {
		this.airTypeGround = airTypeGround;
	}

	/**
	 * Each EX_UNIT_ column, from airport and air traffic control through manufacturer, lessor and
	 * sales agent to other, is an independent 900-character text field for one kind of outside
	 * party.
	 */
	@Column(name = "EX_UNIT_AIRPORT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExUnitAirport() {
		return exUnitAirport;
	}

	public void setExUnitAirport(String exUnitAirport) {
		this.exUnitAirport = exUnitAirport;
	}

	@Column(name = "EX_UNIT_BLANKPIPE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExUnitBlankpipe() {
		return exUnitBlankpipe;
	}

	public void setExUnitBlankpipe(String exUnitBlankpipe) {
		this.exUnitBlankpipe = exUnitBlankpipe;
	}

	@Column(name = "EX_UNIT_MANUFACTURERS", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExUnitManufacturers() {
		return exUnitManufacturers;
	}

	public void setExUnitManufacturers(String exUnitManufacturers) {
		this.exUnitManufacturers = exUnitManufacturers;
	}

	@Column(name = "EX_UNIT_LEND", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExUnitLend() {
		return exUnitLend;
	}

	public void setExUnitLend(String exUnitLend) {
		this.exUnitLend = exUnitLend;
	}

	@Column(name = "EX_UNIT_PROXY", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExUnitProxy() {
		return exUnitProxy;
	}

	public void setExUnitProxy(String exUnitProxy) {
		this.exUnitProxy = exUnitProxy;
	}

	@Column(name = "EX_UNIT_OTHER", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getExUnitOther() {
		return exUnitOther;
	}

	public void setExUnitOther(String exUnitOther) {
		this.exUnitOther = exUnitOther;
	}

	/**
	 * The record state and the audit fields below are never set by this class, so they stay null
	 * unless the caller fills them before saving.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	@Column(name = "ENTRY_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	/**
	 * The column is spelled EBTRY_TIME, the same as in the other entities of this package.
	 */
	@Column(name = "EBTRY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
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
