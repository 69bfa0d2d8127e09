/*
 * Maps one row of event_aircraft_t, where the database assigns id on insert, so id is null on a
 * new object until it is persisted, and the event link decides which event owns the row.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** An aircraft of an event; goes with its event. */
@Entity
@Table(name = "event_aircraft_t")
public class EventAircraft implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Owning side of the link, so the event_id column is written from this field, and with the
	 * cascade the database itself removes these rows when their event row is deleted.
	 */
	@ManyToOne
	@JoinColumn(name = "event_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Event event;

	private String tail_nr;

	private String aircraft_tp_cd;

	private String base;

	private String note;

	/**
	 * A primitive, so a new object starts at 0 and the field can never hold null.
	 */
	private int airporttime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Event getEvent() {
		return event;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public String getTail_nr() {
		return tail_nr;
	}

	public void setTail_nr(String tail_nr) {
		this.tail_nr = tail_nr;
	}

	public String getAircraft_tp_cd() {
		return aircraft_tp_cd;
	}

	public void setAircraft_tp_cd(String aircraft_tp_cd) {
		this.aircraft_tp_cd = aircraft_tp_cd;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getAirporttime() {
		return airporttime;
	}

	public void setAirporttime(int airporttime) {
		this.airporttime = airporttime;
	}
}
