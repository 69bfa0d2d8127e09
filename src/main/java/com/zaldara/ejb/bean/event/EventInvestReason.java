/*
 * Maps one row of event_invest_reason_t, a database-generated id and a text, with no column that
 * points back to an event.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A reason text of an event's investigation, related to the event by a Relate of category ERR. */
@Entity
@Table(name = "event_invest_reason_t")
public class EventInvestReason implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer reasonId;

	/**
	 * The column is sized to 4000 characters in the schema, and the setter makes no length check,
	 * so overlong text meets the limit only when it is written.
	 */
	@Column(length = 4000)
	private String reasonContent;

	public Integer getReasonId() {
		return reasonId;
	}

	public void setReasonId(Integer reasonId) {
		this.reasonId = reasonId;
	}

	public String getReasonContent() {
		return reasonContent;
	}

	public void setReasonContent(String reasonContent) {
		this.reasonContent = reasonContent;
	}
}
