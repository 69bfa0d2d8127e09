/*
 * Maps one row of event_invest_measure_t with just a generated id and a text; nothing in the row
 * points at an event, so the tie is held elsewhere.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A measure text of an event's investigation, related to the event by a Relate of category ERM. */
@Entity
@Table(name = "event_invest_measure_t")
public class EventInvestMeasure implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer measureId;

	/**
	 * The 4000-character size applies only to the generated column, and setMeasureContent does not
	 * check it.
	 */
	@Column(length = 4000)
	private String measureContent;

	public Integer getMeasureId() {
		return measureId;
	}

	public void setMeasureId(Integer measureId) {
		this.measureId = measureId;
	}

	public String getMeasureContent() {
		return measureContent;
	}

	public void setMeasureContent(String measureContent) {
		this.measureContent = measureContent;
	}
}
