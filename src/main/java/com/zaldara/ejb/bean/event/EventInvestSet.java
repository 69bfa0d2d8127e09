/*
 * Maps one row of event_invest_set_t, where the event and the parent are bare ids, the user who
 * set it up is a foreign key on staffnum, and the departments in the set are reached through an
 * inverse collection.
 */
package com.zaldara.ejb.bean.event;

import com.zaldara.ejb.bean.sys.User;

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

/** An investigation set of an event: the departments asked to investigate it by a date. */
@Entity
@Table(name = "event_invest_set_t")
public class EventInvestSet implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Plain ids with no mapped relation, so the database neither checks nor cascades them.
	 */
	private Integer event_id;

	private Integer parent_id;

	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User user;

	/**
	 * Both dates keep the day only, so any time of day on the Date is dropped on write.
	 */
	@Temporal(TemporalType.DATE)
	private Date todate;

	@Temporal(TemporalType.DATE)
	private Date oper_date;

	/**
	 * Inverse side, owned by EventInvestSetObject.eventInvestSet, so the invest_set_id column is
	 * written only from that field. This set is null on a new object.
	 */
	@OneToMany(mappedBy = "eventInvestSet")
	private Set<EventInvestSetObject> eventInvestSetObjects;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getEvent_id() {
		return event_id;
	}

	public void setEvent_id(Integer event_id) {
		this.event_id = event_id;
	}

	public Integer getParent_id() {
		return parent_id;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Date getTodate() {
		return todate;
	}

	public void setTodate(Date todate) {
		this.todate = todate;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}

	public Set<EventInvestSetObject> getEventInvestSetObjects() {
		return eventInvestSetObjects;
	}

	public void setEventInvestSetObjects(Set<EventInvestSetObject> eventInvestSetObjects) {
		this.eventInvestSetObjects = eventInvestSetObjects;
	}
}
