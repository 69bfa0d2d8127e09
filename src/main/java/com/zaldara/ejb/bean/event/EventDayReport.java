/*
 * Maps one row of eventdayreport_t, which ties a daily report to a second record whose id sits in
 * a plain column rather than in a mapped relation.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** A link of a daily report to an info report (type 1 to 3) or an event (type 4 to 6). */
@Entity
@Table(name = "eventdayreport_t")
public class EventDayReport implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/** The links go with their report when reports are deleted in bulk. */
	@ManyToOne
	@JoinColumn(name = "DAYREPORT_ID")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private SafeDayReport safeDayReport;

	/**
	 * Kept as a bare Integer with no mapped relation, so the database neither checks that the row
	 * it names exists nor removes this link when that row goes. Read type to know which table the
	 * id belongs to.
	 */
	@Column(name = "RELATE_ID")
	private Integer relate_id;

	private String type;

	/**
	 * Stores only the date part, so any time of day set on the Date is dropped when the row is
	 * written.
	 */
	@Temporal(TemporalType.DATE)
	private Date dayRepDate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SafeDayReport getSafeDayReport() {
		return safeDayReport;
	}

	public void setSafeDayReport(SafeDayReport safeDayReport) {
		this.safeDayReport = safeDayReport;
	}

	public Integer getRelate_id() {
		return relate_id;
	}

	public void setRelate_id(Integer relate_id) {
		this.relate_id = relate_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getDayRepDate() {
		return dayRepDate;
	}

	public void setDayRepDate(Date dayRepDate) {
		this.dayRepDate = dayRepDate;
	}
}
