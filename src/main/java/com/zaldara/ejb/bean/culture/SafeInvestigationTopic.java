/*
 * Maps safe_investigation_topic_t rows: a topic's title, description, open period, state and audit
 * stamp, referenced by SafeDocument and TopicShareObject through their topic_id columns. In a
 * schema generated from those mappings, deleting a topic nulls the topic of its documents and
 * removes its share rows in the database.
 */
package com.zaldara.ejb.bean.culture;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A safety investigation topic, open from start_date to end_date; status C is closed. */
@Entity
@Table(name = "safe_investigation_topic_t")
public class SafeInvestigationTopic implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO: the provider chooses how the id is generated.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	private String invest_title;

	/**
	 * Both period bounds are DATE columns, so they hold days only; nothing here checks that
	 * start_date comes before end_date.
	 */
	@Temporal(TemporalType.DATE)
	private Date start_date;

	@Temporal(TemporalType.DATE)
	private Date end_date;

	private String description;

	private String status;

	private String operator;

	/**
	 * Audit day of the last operation, kept without time.
	 */
	@Temporal(TemporalType.DATE)
	private Date opedate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getInvest_title() {
		return invest_title;
	}

	public void setInvest_title(String invest_title) {
		this.invest_title = invest_title;
	}

	public Date getStart_date() {
		return start_date;
	}

	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}

	public Date getEnd_date() {
		return end_date;
	}

	public void setEnd_date(Date end_date) {
		this.end_date = end_date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public Date getOpedate() {
		return opedate;
	}

	public void setOpedate(Date opedate) {
		this.opedate = opedate;
	}
}
