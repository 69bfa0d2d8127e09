/*
 * Maps a row of train_course_t: a named course with a start date, tied to one TrainType through
 * the traintype_id foreign key.
 */
package com.zaldara.ejb.bean.train;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A training course of a type. */
@Entity
@Table(name = "train_course_t")
public class TrainCourse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is filled in by the database's identity column on insert, so it stays null on a new
	 * instance until it is persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String name;

	/**
	 * TemporalType.DATE keeps only the calendar day; any time of day set on the Date is not
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date startdate;

	@ManyToOne
	@JoinColumn(name = "traintype_id")
	private TrainType traintype;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public TrainType getTraintype() {
		return traintype;
	}

	public void setTraintype(TrainType traintype) {
		this.traintype = traintype;
	}
}
