/*
 * Maps table QS_FLY_TASK_RESULT to a JPA entity recording a flown task: date, flight id, aircraft
 * type and registration, flight type, airports, planned and actual times, aircrew member code,
 * station code, record state and entry/edit audit fields. Its flight columns repeat those of
 * FlightNumberInfo, but no association links the two tables. Any matching between them goes
 * through column values in caller code. The @Id annotation on getId makes the provider use
 * property access, so state moves only through the getter/setter pairs.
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
@Table(name = "QS_FLY_TASK_RESULT")
public class FlyTaskResult implements Serializable {
	/**
	 * Kept fixed so that serialized task results stay readable by this class.
	 */
	private static final long serialVersionUID = 9007289003743986854L;
    /**
     * The primitive id is 0 until the provider assigns a generated key on persist.
     */
    private long Id;
    private Date flightDate;
    private String flightId;
    private String airplaneType;
    private String registId;
    private String flightType;
    private String touchOffAirport;
    private Date planTouchOffTime;
    private Date planTouchDownTime;
    private Date realityTouchOffTime;
    private Date realityTouchDownTime;
    private String touchDownAirport;
    private String aircrewMemberCode;
    private String stationCode;
    private Short recordState;
    private String entryCode;
    private Date  entryTime;
    private String editCode;
    private Date editTime;
    
    
	
    /**
     * AUTO defers the choice of key generator to the provider. length has no effect on a numeric
     * key.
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
	 * The flight date is required. length = 7 is ignored on Date columns, here and on the time
	 * columns below.
	 */
	@Column(name = "FLIGHT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getFlightDate() {
		return flightDate;
	}
	public void setFlightDate(Date flightDate) {
		this.flightDate = flightDate;
	}
	/**
	 * The flight id and aircraft type are capped at 7 characters in a generated schema.
	 */
	@Column(name = "FLIGHT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public String getFlightId() {
		return flightId;
	}
	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}
	@Column(name = "AIRPLANE_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public String getAirplaneType() {
		return airplaneType;
	}
	public void setAirplaneType(String airplaneType) {
		this.airplaneType = airplaneType;
	}
	/**
	 * The registration id allows up to 30 characters and is required.
	 */
	@Column(name = "REGIST_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getRegistId() {
		return registId;
	}
	public void setRegistId(String registId) {
		this.registId = registId;
	}
	/**
	 * The flight type and both airports share a 6-character limit.
	 */
	@Column(name = "FLIGHT_TYPE", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getFlightType() {
		return flightType;
	}
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}
	@Column(name = "TOUCH_OFF_AIRPORT", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchOffAirport() {
		return touchOffAirport;
	}
	public void setTouchOffAirport(String touchOffAirport) {
		this.touchOffAirport = touchOffAirport;
	}
	
	/**
	 * The planned and actual departure and arrival times are all required, so a result can only be
	 * saved once both actual times are known.
	 */
	@Column(name = "PLAN_TOUCH_OFF_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getPlanTouchOffTime() {
		return planTouchOffTime;
	}
	public void setPlanTouchOffTime(Date planTouchOffTime) {
		this.planTouchOffTime = planTouchOffTime;
	}
	@Column(name = "PLAN_TOUCH_DOWN_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getPlanTouchDownTime() {
		return planTouchDownTime;
	}
	public void setPlanTouchDownTime(Date planTouchDownTime) {
		this.planTouchDownTime = planTouchDownTime;
	}
	@Column(name = "REALITY_TOUCH_OFF_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getRealityTouchOffTime() {
		return realityTouchOffTime;
	}
	public void setRealityTouchOffTime(Date realityTouchOffTime) {
		this.realityTouchOffTime = realityTouchOffTime;
	}
	@Column(name = "REALITY_TOUCH_DOWN_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getRealityTouchDownTime() {
		return realityTouchDownTime;
	}
	public void setRealityTouchDownTime(Date realityTouchDownTime) {
		this.realityTouchDownTime = realityTouchDownTime;
	}
	@Column(name = "TOUCH_DOWN_AIRPORT", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchDownAirport() {
		return touchDownAirport;
	}
	public void setTouchDownAirport(String touchDownAirport) {
		this.touchDownAirport = touchDownAirport;
	}
	/**
	 * This is a single optional text column of up to 900 characters. The entity does not parse it,
	 * so any structure in the value depends on the code that writes and reads it.
	 */
	@Column(name = "AIRCREW_MEMBER_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAircrewMemberCode() {
		return aircrewMemberCode;
	}
	public void setAircrewMemberCode(String aircrewMemberCode) {
		this.aircrewMemberCode = aircrewMemberCode;
	}
	/**
	 * The station code is optional, with up to 20 characters.
	 */
	@Column(name = "STATION_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	/**
	 * RECORD_STATE is required here, but the Short wrapper allows null in memory. A missing value
	 * is therefore only rejected when the row is written.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * The entry code and entry time must be set before the first save.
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
	/**
	 * The edit code and edit time may stay null until the row is changed.
	 */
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
