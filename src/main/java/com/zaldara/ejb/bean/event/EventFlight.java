/*
 * Maps one row of event_flight_t to a bean of flight fields, where the database assigns id on
 * insert and the event link decides which event owns the row.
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

/** A flight of an event; goes with its event. */
@Entity
@Table(name = "event_flight_t")
public class EventFlight implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Owning side of the event link, and with the cascade the database deletes these rows when
	 * their event row is deleted.
	 */
	@ManyToOne
	@JoinColumn(name = "event_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Event event;

	private String flt_nr;

	private String tail_nr;

	private String dep_arp_cd;

	private String arv_arp_cd;

	/**
	 * A primitive int, so a new flight starts with delay 0, and the field has no way to record an
	 * unknown delay apart from 0.
	 */
	private int delay;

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

	public String getFlt_nr() {
		return flt_nr;
	}

	public void setFlt_nr(String flt_nr) {
		this.flt_nr = flt_nr;
	}

	public String getTail_nr() {
		return tail_nr;
	}

	public void setTail_nr(String tail_nr) {
		this.tail_nr = tail_nr;
	}

	public String getDep_arp_cd() {
		return dep_arp_cd;
	}

	public void setDep_arp_cd(String dep_arp_cd) {
		this.dep_arp_cd = dep_arp_cd;
	}

	public String getArv_arp_cd() {
		return arv_arp_cd;
	}

	public void setArv_arp_cd(String arv_arp_cd) {
		this.arv_arp_cd = arv_arp_cd;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
}
