/*
 * Maps one row of event_pro_notify_t, which holds a generated id, the event's id as a bare
 * Integer, a status string and a day.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A notification in an event's process; status 'N' new, 'R' read. */
@Entity
@Table(name = "event_pro_notify_t")
public class EventProNotify implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * No mapped relation, so the database does not remove these notices when their event is
	 * deleted.
	 */
	private Integer eventid;

	/**
	 * A free string, and nothing here limits it to the values named above.
	 */
	private String status;

	/**
	 * Keeps the day only.
	 */
	@Temporal(TemporalType.DATE)
	private Date oper_date;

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
}
