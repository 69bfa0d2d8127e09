/*
 * Maps one row of table QS_FLIGHT_NUMBER_INFO to a JPA entity: a flight's date, identifiers,
 * aircraft, departure and arrival airports, planned and actual times, owning subsidiary, and who
 * created or last edited the row and when. The @Id sits on a getter, so the provider uses property
 * access. It reads and writes state only through the getter/setter pairs, and only annotations
 * placed on getters take effect. The class holds no logic; callers fill it through setters and
 * hand it to the persistence layer. Apart from ID, EDIT_CODE and EDIT_TIME, every column is
 * declared non-null.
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
@Table(name = "QS_FLIGHT_NUMBER_INFO")
public class FlightNumberInfo implements Serializable {

	/**
	 * Serialized instances are only readable by a class with this same value, so changing it
	 * breaks deserialization of anything already stored or sent in serialized form.
	 */
	private static final long serialVersionUID = -830310238915777918L;
	/**
	 * A primitive long cannot be null, so an instance that has not been persisted reports 0 until
	 * the provider writes the generated key back through setId.
	 */
	private long Id;
	private Date flightDate;
	private String flightId;
	private String airplaneType;
	private String registId;
	private String flightNature;
	private String touchOffAirport;
	private String touchOffLocal;   
	private Date planTouchOffTime;
	private Date planTouchDownTime;
	private Date realityTouchOffTime;
	private Date realityTouchDownTime;
	private String touchDownAirport;
	private String touchDownLocal;  
	private String belongSubsidiary;
	private Short recordState;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	
	/**
	 * AUTO lets the provider pick the key generator (sequence, identity or table) to suit the
	 * database. The length attribute only applies to string columns, so length = 30 has no effect
	 * on this numeric key.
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
	 * Because length only applies to string columns, length = 7 on this and the other Date columns
	 * below does not limit anything. nullable = false becomes NOT NULL only in a schema generated
	 * from these mappings.
	 */
	@Column(name = "FLIGHT_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(Date flightDate) {
		this.flightDate = flightDate;
	}
	/**
	 * In a generated schema this column holds at most 7 characters, so an eight-character flight
	 * id would not fit.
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
	 * The registration id gets a wider column (30) than the flight id and aircraft type (7 each).
	 */
	@Column(name = "REGIST_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getRegistId() {
		return registId;
	}

	public void setRegistId(String registId) {
		this.registId = registId;
	}
	/**
	 * Nature, both airports and both local fields share a 6-character limit.
	 */
	@Column(name = "FLIGHT_NATURE", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getFlightNature() {
		return flightNature;
	}

	public void setFlightNature(String flightNature) {
		this.flightNature = flightNature;
	}
	@Column(name = "TOUCH_OFF_AIRPORT", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchOffAirport() {
		return touchOffAirport;
	}

	public void setTouchOffAirport(String touchOffAirport) {
		this.touchOffAirport = touchOffAirport;
	}
	@Column(name = "TOUCH_OFF_LOCAL", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchOffLocal() {
		return touchOffLocal;
	}

	public void setTouchOffLocal(String touchOffLocal) {
		this.touchOffLocal = touchOffLocal;
	}
	/**
	 * All four planned and actual departure/arrival times are mandatory, so a row can only be
	 * stored once both actual times are set.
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
	@Column(name = "TOUCH_DOWN_LOCAL", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getTouchDownLocal() {
		return touchDownLocal;
	}

	public void setTouchDownLocal(String touchDownLocal) {
		this.touchDownLocal = touchDownLocal;
	}
	/**
	 * BELONG_SUBSIDIARY is a plain string, not an association, so no other table is checked when
	 * it is saved.
	 */
	@Column(name = "BELONG_SUBSIDIARY", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getBelongSubsidiary() {
		return belongSubsidiary;
	}

	public void setBelongSubsidiary(String belongSubsidiary) {
		this.belongSubsidiary = belongSubsidiary;
	}
	/**
	 * The Short wrapper lets the in-memory value be null even though the column is non-null. An
	 * unset state is therefore only rejected when the row is written.
	 */
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * The entry code and entry time are mandatory and must be supplied when the row is first
	 * saved.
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
	 * The edit pair is nullable, so a row that has never been edited can leave both empty.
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
