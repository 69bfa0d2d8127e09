/*
 * Maps a row of train_type_t: a type name with a description and an operator stamp; TrainCourse
 * and TrainDoc each point at it by traintype_id, while it holds no links back.
 */
package com.zaldara.ejb.bean.train;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A type of training. */
@Entity
@Table(name = "train_type_t")
public class TrainType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identity key from the database; a new type has to be persisted before a course or document
	 * referring to it can be flushed, as those links do not cascade.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String typename;

	private String describ;

	private String operator;

	/**
	 * Only the day of the operation is kept; TemporalType.DATE drops the time part.
	 */
	@Temporal(TemporalType.DATE)
	private Date opedate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getDescrib() {
		return describ;
	}

	public void setDescrib(String describ) {
		this.describ = describ;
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
