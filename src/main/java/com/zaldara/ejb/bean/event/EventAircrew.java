/*
 * Maps one row of event_aircrew_t to a bean of plain string fields, where the database fills in id
 * on insert and the event link ties the crew member to one event.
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

/** A crew member of an event; goes with its event. */
@Entity
@Table(name = "event_aircrew_t")
public class EventAircrew implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Writes the event_id column, and the cascade lets the database drop these rows along with
	 * their event row without loading them.
	 */
	@ManyToOne
	@JoinColumn(name = "event_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Event event;

	/**
	 * These crew fields are free strings, and nothing here checks their format; with JPA's default
	 * naming each maps to a column of the same name.
	 */
	private String crew_num;

	private String crew_name;

	private String crew_rank;

	private String crew_sex;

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

	public String getCrew_num() {
		return crew_num;
	}

	public void setCrew_num(String crew_num) {
		this.crew_num = crew_num;
	}

	public String getCrew_name() {
		return crew_name;
	}

	public void setCrew_name(String crew_name) {
		this.crew_name = crew_name;
	}

	public String getCrew_rank() {
		return crew_rank;
	}

	public void setCrew_rank(String crew_rank) {
		this.crew_rank = crew_rank;
	}

	public String getCrew_sex() {
		return crew_sex;
	}

	public void setCrew_sex(String crew_sex) {
		this.crew_sex = crew_sex;
	}
}
