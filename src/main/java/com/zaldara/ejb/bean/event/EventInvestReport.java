/*
 * Maps one row of event_invest_report_t, which holds the text fields of an investigation plus who
 * wrote it and on which day. The row hangs under a set object by a foreign key that the database
 * cascades on delete. The event and the set are held only as bare ids, so the database does not
 * keep those two in step. Risk-source relations point at this row and are reached through an
 * inverse collection.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** A department's investigation report of an event, or the event's analysis (investsetid 0); goes with its set object. */
@Entity
@Table(name = "event_invest_report_t")
public class EventInvestReport implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * These are bare ids rather than mapped relations, and nothing here checks them against the
	 * event or against the set object's own set, so callers must keep them consistent.
	 */
	private Integer eventid;

	private Integer investsetid;

	/**
	 * Owning side of the link to the set object, so deleting that set object row lets the database
	 * delete this report with it.
	 */
	@ManyToOne
	@JoinColumn(name = "invest_set_object_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private EventInvestSetObject eventInvestSetObject;

	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User user;

	@Column(length = 4000)
	private String reason;

	@Column(length = 4000)
	private String feedback;

	@Column(length = 4000)
	private String measure;

	@Column(length = 4000)
	private String course;

	private String status;

	@Temporal(TemporalType.DATE)
	private Date oper_date;

	/**
	 * Inverse side, mapped by eventInvestReport on the relate entity, so adding to this set writes
	 * nothing unless that field is also set. The field has no initializer, so a new report returns
	 * null here.
	 */
	@OneToMany(mappedBy = "eventInvestReport")
	private Set<EveRiskSorRelate> eveRiskSorRelates;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getEventid() {
		return eventid;
	}

	public void setEventid(Integer eventid) {
		this.eventid = eventid;
	}

	public Integer getInvestsetid() {
		return investsetid;
	}

	public void setInvestsetid(Integer investsetid) {
		this.investsetid = investsetid;
	}

	public EventInvestSetObject getEventInvestSetObject() {
		return eventInvestSetObject;
	}

	public void setEventInvestSetObject(EventInvestSetObject eventInvestSetObject) {
		this.eventInvestSetObject = eventInvestSetObject;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}

	public Set<EveRiskSorRelate> getEveRiskSorRelates() {
		return eveRiskSorRelates;
	}

	public void setEveRiskSorRelates(Set<EveRiskSorRelate> eveRiskSorRelates) {
		this.eveRiskSorRelates = eveRiskSorRelates;
	}
}
