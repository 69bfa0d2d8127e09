/*
 * Maps attache_t rows, each naming a stored file by name, path and size, with who recorded it and
 * on which day. The owner is linked only by the plain values use_id and use_type, not by a JPA
 * relation, so no join or cascade ties the row to its owner.
 */
package com.zaldara.ejb.bean.common;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** An attachment's file record, by the id (use_id) and kind (use_type) of what it belongs to. */
@Entity
@Table(name = "attache_t")
public class Attache implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY lets the database assign the id on insert, so it stays null until the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * A plain column rather than a mapped relation: nothing in this mapping removes the row when
	 * its owner goes.
	 */
	private Integer use_id;

	private String use_type;

	private String doc_name;

	private String doc_path;

	/**
	 * Kept as text, so sizes sort and compare as strings in JPQL, not as numbers.
	 */
	private String doc_size;

	private String operator;

	/**
	 * DATE keeps only the day; any time of day set here is lost once stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date oper_date;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUse_id() {
		return use_id;
	}

	public void setUse_id(Integer use_id) {
		this.use_id = use_id;
	}

	public String getUse_type() {
		return use_type;
	}

	public void setUse_type(String use_type) {
		this.use_type = use_type;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public String getDoc_path() {
		return doc_path;
	}

	public void setDoc_path(String doc_path) {
		this.doc_path = doc_path;
	}

	public String getDoc_size() {
		return doc_size;
	}

	public void setDoc_size(String doc_size) {
		this.doc_size = doc_size;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}
}
