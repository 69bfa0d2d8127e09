/*
 * Maps one row of safedayreport_t with the user who wrote it, when it was written, the day it
 * covers and its links to other records, which are read in the same load.
 */
package com.zaldara.ejb.bean.event;

import com.zaldara.ejb.bean.sys.User;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A department's daily safety report for a day (for_date); status 4 is deleted. */
@Entity
@Table(name = "safedayreport_t")
public class SafeDayReport implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User user;

	/**
	 * TIMESTAMP keeps the time of day, unlike for_date, which keeps the day only.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date oper_date;

	@Temporal(TemporalType.DATE)
	private Date for_date;

	/**
	 * A string, so the deleted state is the text "4" and not a number; setting it marks the row
	 * but does not remove it.
	 */
	private String status;

	/**
	 * Free text, separate from the user link above, and nothing here keeps the two in step.
	 */
	private String operator;

	private String base;

	/** Loaded with the report, so that a hard delete still reads the links it takes with it. */
	@OneToMany(mappedBy = "safeDayReport", fetch = FetchType.EAGER)
	private Set<EventDayReport> eventDayReports;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}

	public Date getFor_date() {
		return for_date;
	}

	public void setFor_date(Date for_date) {
		this.for_date = for_date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	/**
	 * Null on a new report, since the field has no initializer. The set is the inverse side, so
	 * adding a link here writes nothing unless that link's safeDayReport is also set.
	 */
	public Set<EventDayReport> getEventDayReports() {
		return eventDayReports;
	}

	public void setEventDayReports(Set<EventDayReport> eventDayReports) {
		this.eventDayReports = eventDayReports;
	}
}
