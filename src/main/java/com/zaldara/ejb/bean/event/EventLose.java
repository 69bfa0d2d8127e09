/*
 * Maps one row of event_lose_t, whose primary key the caller assigns rather than the database
 * generating it.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** The loss record of an event, one an event, keyed by the event's id. */
@Entity
@Table(name = "event_lose_t")
public class EventLose implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator, so event_id must be set before persisting, and the primary key refuses a
	 * second row with the same event_id.
	 */
	@Id
	private Integer event_id;

	private String operator;

	/**
	 * Keeps the date only and drops the time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date oper_date;

	public Integer getEvent_id() {
		return event_id;
	}

	public void setEvent_id(Integer event_id) {
		this.event_id = event_id;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}
}
