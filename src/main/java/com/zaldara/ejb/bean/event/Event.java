/*
 * Maps event_t rows: a safety event with its title, description, date, city and state strings, two
 * User links (staffnum and producer_staffnum), its ReportLevel, its ReportTypes and PhaseTypes
 * through the join tables event_type_t and event_phase_t, and the duty, flight, aircraft and
 * aircrew rows that point back to it. By JPA default the many-to-one links load eagerly and the
 * collections lazily. Equality and hashing depend on the id alone.
 */
package com.zaldara.ejb.bean.event;

import com.zaldara.ejb.bean.sys.User;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A safety event; its level joins rep_level_t by level_cd. */
@Entity
@Table(name = "event_t")
public class Event implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO: the provider picks the id strategy; the id, and with it the hash code, changes when it
	 * is assigned.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	private String event_title;

	/**
	 * The length sets the column size in a generated schema; the entity does not check it, so a
	 * longer text is left to the database.
	 */
	@Column(length = 4000)
	private String event_describ;

	/**
	 * event_date, oper_date and upreportdate are DATE columns holding days only.
	 */
	@Temporal(TemporalType.DATE)
	private Date event_date;

	private String city;

	@Temporal(TemporalType.DATE)
	private Date oper_date;

	private String status;

	private String processstatus;

	private String relatestatus;

	private String reason;

	private Integer upreplel;

	@Temporal(TemporalType.DATE)
	private Date upreportdate;

	private Integer inforepid;

	/**
	 * Joined on the staffnum column to User's primary key, since no referencedColumnName is given;
	 * producer_staffnum works the same way.
	 */
	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User user;

	@ManyToOne
	@JoinColumn(name = "producer_staffnum")
	private User produceruser;

	@ManyToOne
	@JoinColumn(name = "level_cd")
	private ReportLevel eventLevel;

	/**
	 * Event is the owning side, so changes to eventTypes and phaseTypes are what rewrite
	 * event_type_t and event_phase_t on flush.
	 */
	@ManyToMany
	@JoinTable(name = "event_type_t", joinColumns = @JoinColumn(name = "event_id"), inverseJoinColumns = @JoinColumn(name = "type_id"))
	private Set<ReportType> eventTypes;

	@ManyToMany
	@JoinTable(name = "event_phase_t", joinColumns = @JoinColumn(name = "event_id"), inverseJoinColumns = @JoinColumn(name = "phase_id"))
	private Set<PhaseType> phaseTypes;

	/**
	 * The four collections are mappedBy event: the child rows own the foreign key, so a link is
	 * made by setting the child's event, and these sets load lazily.
	 */
	@OneToMany(mappedBy = "event")
	private Set<EventDuty> eventDutys;

	@OneToMany(mappedBy = "event")
	private Set<EventFlight> eventFlights;

	@OneToMany(mappedBy = "event")
	private Set<EventAircraft> eventAircrafts;

	@OneToMany(mappedBy = "event")
	private Set<EventAircrew> eventAircrews;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getEvent_title() {
		return event_title;
	}

	public void setEvent_title(String event_title) {
		this.event_title = event_title;
	}

	public String getEvent_describ() {
		return event_describ;
	}

	public void setEvent_describ(String event_describ) {
		this.event_describ = event_describ;
	}

	public Date getEvent_date() {
		return event_date;
	}

	public void setEvent_date(Date event_date) {
		this.event_date = event_date;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProcessstatus() {
		return processstatus;
	}

	public void setProcessstatus(String processstatus) {
		this.processstatus = processstatus;
	}

	public String getRelatestatus() {
		return relatestatus;
	}

	public void setRelatestatus(String relatestatus) {
		this.relatestatus = relatestatus;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getUpreplel() {
		return upreplel;
	}

	public void setUpreplel(Integer upreplel) {
		this.upreplel = upreplel;
	}

	public Date getUpreportdate() {
		return upreportdate;
	}

	public void setUpreportdate(Date upreportdate) {
		this.upreportdate = upreportdate;
	}

	public Integer getInforepid() {
		return inforepid;
	}

	public void setInforepid(Integer inforepid) {
		this.inforepid = inforepid;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getProduceruser() {
		return produceruser;
	}

	public void setProduceruser(User produceruser) {
		this.produceruser = produceruser;
	}

	public ReportLevel getEventLevel() {
		return eventLevel;
	}

	public void setEventLevel(ReportLevel eventLevel) {
		this.eventLevel = eventLevel;
	}

	public Set<ReportType> getEventTypes() {
		return eventTypes;
	}

	public void setEventTypes(Set<ReportType> eventTypes) {
		this.eventTypes = eventTypes;
	}

	public Set<PhaseType> getPhaseTypes() {
		return phaseTypes;
	}

	public void setPhaseTypes(Set<PhaseType> phaseTypes) {
		this.phaseTypes = phaseTypes;
	}

	public Set<EventDuty> getEventDutys() {
		return eventDutys;
	}

	public void setEventDutys(Set<EventDuty> eventDutys) {
		this.eventDutys = eventDutys;
	}

	public Set<EventFlight> getEventFlights() {
		return eventFlights;
	}

	public void setEventFlights(Set<EventFlight> eventFlights) {
		this.eventFlights = eventFlights;
	}

	public Set<EventAircraft> getEventAircrafts() {
		return eventAircrafts;
	}

	public void setEventAircrafts(Set<EventAircraft> eventAircrafts) {
		this.eventAircrafts = eventAircrafts;
	}

	public Set<EventAircrew> getEventAircrews() {
		return eventAircrews;
	}

	public void setEventAircrews(Set<EventAircrew> eventAircrews) {
		this.eventAircrews = eventAircrews;
	}

	/** Equal by id, so that lists of the same rows read apart can be intersected. */
	@Override
	public boolean equals(Object other) {
		// getId() is called rather than reading the field, so a lazy proxy of Event, which passes
		// instanceof, is compared by its real id; an event without an id equals no other event.
		return other instanceof Event && id != null && id.equals(((Event) other).getId());
	}

	@Override
	public int hashCode() {
		// Hashes to 0 until an id exists, so put events into hash-based collections only after
		// they have an id, since the hash then changes to the id's hash.
		return id == null ? 0 : id.hashCode();
	}
}
