/*
 * Maps one row of event_invest_feedback_t that holds only a generated id and a text; the row has
 * no link to an event, so that tie lives wholly outside this class.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A feedback text of an event's investigation, related to the event by a Relate of category ERF. */
@Entity
@Table(name = "event_invest_feedback_t")
public class EventInvestFeedback implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer feedbackId;

	/**
	 * Sized to 4000 characters in the generated schema, while the setter itself accepts any
	 * length.
	 */
	@Column(length = 4000)
	private String feedbackContent;

	public Integer getFeedbackId() {
		return feedbackId;
	}

	public void setFeedbackId(Integer feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getFeedbackContent() {
		return feedbackContent;
	}

	public void setFeedbackContent(String feedbackContent) {
		this.feedbackContent = feedbackContent;
	}
}
