/*
 * Maps one row of event_invest_set_object_t, which joins a set to one department and collects that
 * department's reports for the set through an inverse collection.
 */
package com.zaldara.ejb.bean.event;

import com.zaldara.ejb.bean.sys.Dept;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A department asked to investigate in a set; isSubmitCAO 1 once it has submitted. */
@Entity
@Table(name = "event_invest_set_object_t")
public class EventInvestSetObject implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Unlike the link from the reports, this link has no database cascade, so deleting a set does
	 * not delete its set objects.
	 */
	@ManyToOne
	@JoinColumn(name = "invest_set_id")
	private EventInvestSet eventInvestSet;

	@ManyToOne
	@JoinColumn(name = "dept_id")
	private Dept invesSetExDept;

	/**
	 * Mapped by EventInvestReport.eventInvestSetObject, so a report added only to this set is not
	 * linked; the set is null on a new object. Deleting this row cascades in the database to those
	 * reports.
	 */
	@OneToMany(mappedBy = "eventInvestSetObject")
	private Set<EventInvestReport> eventInvestReports;

	/**
	 * Held as free text rather than as a link to a user.
	 */
	private String operator;

	@Temporal(TemporalType.DATE)
	private Date oper_date;

	/**
	 * An Integer, so it can be null as well as a number, and code that reads it must handle null.
	 */
	private Integer isSubmitCAO;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public EventInvestSet getEventInvestSet() {
		return eventInvestSet;
	}

	public void setEventInvestSet(EventInvestSet eventInvestSet) {
		this.eventInvestSet = eventInvestSet;
	}

	public Dept getInvesSetExDept() {
		return invesSetExDept;
	}

	public void setInvesSetExDept(Dept invesSetExDept) {
		this.invesSetExDept = invesSetExDept;
	}

	public Set<EventInvestReport> getEventInvestReports() {
		return eventInvestReports;
	}

	public void setEventInvestReports(Set<EventInvestReport> eventInvestReports) {
		this.eventInvestReports = eventInvestReports;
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

	public Integer getIsSubmitCAO() {
		return isSubmitCAO;
	}

	public void setIsSubmitCAO(Integer isSubmitCAO) {
		this.isSubmitCAO = isSubmitCAO;
	}
}
