/*
 * Maps one row of event_duty_t, which links an event to a department, to an assessment item and to
 * an investigation report id.
 */
package com.zaldara.ejb.bean.event;

import com.zaldara.ejb.bean.sys.Dept;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** A department's duty in an event; goes with its event. */
@Entity
@Table(name = "event_duty_t")
public class EventDuty implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Only this link carries a database cascade, so deleting the event row removes its duty rows;
	 * the department and assessment links below have none.
	 */
	@ManyToOne
	@JoinColumn(name = "event_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Event event;

	@ManyToOne
	@JoinColumn(name = "dept_id")
	private Dept eventDutyDept;

	/**
	 * A bare id with no mapped relation, so it is not checked against, or updated with, the report
	 * it names.
	 */
	private Integer investreport_id;

	@ManyToOne
	@JoinColumn(name = "assess_item_id")
	private AssessItem assessItem;

	private String status;

	private String process;

	/**
	 * Sized to 4000 characters in the generated schema only; setNote accepts any length, so a
	 * longer text is caught, if at all, by the database on write.
	 */
	@Column(length = 4000)
	private String note;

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

	public Dept getEventDutyDept() {
		return eventDutyDept;
	}

	public void setEventDutyDept(Dept eventDutyDept) {
		this.eventDutyDept = eventDutyDept;
	}

	public Integer getInvestreport_id() {
		return investreport_id;
	}

	public void setInvestreport_id(Integer investreport_id) {
		this.investreport_id = investreport_id;
	}

	public AssessItem getAssessItem() {
		return assessItem;
	}

	public void setAssessItem(AssessItem assessItem) {
		this.assessItem = assessItem;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
