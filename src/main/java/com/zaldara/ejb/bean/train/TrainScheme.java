/*
 * Maps a row of train_scheme_t, which ties a TrainCourse to the dates it runs, the teacher and
 * teaching unit, a free-text intention and note, a status code and an operator stamp. It also
 * points at a TrainConclusionTeach through trainconclusionteach_id. TrainSchemeDept rows refer
 * back to a scheme and are removed by the database when it is deleted, and TrainSchemeUser rows in
 * turn follow their TrainSchemeDept.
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

/** A training scheme: a course given by a teacher between two dates; status 'B', 'N' or 'D'. */
@Entity
@Table(name = "train_scheme_t")
public class TrainScheme implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other entities here, which use IDENTITY, this key uses AUTO, so the persistence
	 * provider picks how ids are generated; changing it alters how new ids are drawn.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	/**
	 * Both startdate and enddate keep only the day; the entity itself sets no order between them.
	 */
	@Temporal(TemporalType.DATE)
	private Date startdate;

	@Temporal(TemporalType.DATE)
	private Date enddate;

	private String intention;

	private String note;

	private String teacher;

	/**
	 * The underscore is part of the property name, so queries must write o.teach_unit.
	 */
	private String teach_unit;

	private String status;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opedate;

	@ManyToOne
	@JoinColumn(name = "traincourse_id")
	private TrainCourse traincourse;

	@ManyToOne
	@JoinColumn(name = "trainconclusionteach_id")
	private TrainConclusionTeach trainConclusionTeach;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public String getIntention() {
		return intention;
	}

	public void setIntention(String intention) {
		this.intention = intention;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getTeach_unit() {
		return teach_unit;
	}

	public void setTeach_unit(String teach_unit) {
		this.teach_unit = teach_unit;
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

	public TrainCourse getTraincourse() {
		return traincourse;
	}

	public void setTraincourse(TrainCourse traincourse) {
		this.traincourse = traincourse;
	}

	public TrainConclusionTeach getTrainConclusionTeach() {
		return trainConclusionTeach;
	}

	public void setTrainConclusionTeach(TrainConclusionTeach trainConclusionTeach) {
		this.trainConclusionTeach = trainConclusionTeach;
	}
}
