/*
 * Maps a row of train_doc_t: a document with a title, a description, the operator who recorded it
 * and the day of that operation, belonging to one TrainType through traintype_id.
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

/** A training document of a type. */
@Entity
@Table(name = "train_doc_t")
public class TrainDoc implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String title;

	private String description;

	private String operator;

	/**
	 * Only the date of the operation is stored; the time of day is dropped by TemporalType.DATE.
	 */
	@Temporal(TemporalType.DATE)
	private Date opedate;

	/**
	 * Many documents may point at one type; the traintype_id column holds the type's id, and a
	 * null here leaves the column empty.
	 */
	@ManyToOne
	@JoinColumn(name = "traintype_id")
	private TrainType traintype;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public TrainType getTraintype() {
		return traintype;
	}

	public void setTraintype(TrainType traintype) {
		this.traintype = traintype;
	}
}
