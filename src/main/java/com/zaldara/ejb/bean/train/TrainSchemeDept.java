/*
 * Maps a row of train_scheme_dept_t linking a Dept to a TrainScheme with a status of its own; this
 * side owns the link through the dept_id and trainscheme_id columns.
 */
package com.zaldara.ejb.bean.train;

import com.zaldara.ejb.bean.sys.Dept;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** A department that a training scheme is given to; goes with its scheme. */
@Entity
@Table(name = "train_scheme_dept_t")
public class TrainSchemeDept implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String status;

	@ManyToOne
	@JoinColumn(name = "dept_id")
	private Dept dept;

	/**
	 * OnDelete CASCADE puts ON DELETE CASCADE on the trainscheme_id foreign key in the schema
	 * Hibernate generates, so the database, not the session, removes these rows when their scheme
	 * row is deleted; instances already loaded are not told.
	 */
	@ManyToOne
	@JoinColumn(name = "trainscheme_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private TrainScheme trainscheme;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Dept getDept() {
		return dept;
	}

	public void setDept(Dept dept) {
		this.dept = dept;
	}

	public TrainScheme getTrainscheme() {
		return trainscheme;
	}

	public void setTrainscheme(TrainScheme trainscheme) {
		this.trainscheme = trainscheme;
	}
}
