/*
 * Maps one row of safedayreportoperation_t to an entity that points at some business record only
 * by a numeric id and a type, with no mapped association. The pair businessid plus businesstype
 * must therefore be read together to find the record it names.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A record of the operation log of a business item (a daily report), by its id and type. */
@Entity
@Table(name = "safedayreportoperation_t")
public class SafeDayReportOperation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY leaves the key to the database, so id stays null on a new instance until the insert
	 * is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private Integer businessid;

	private Integer businesstype;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBusinessid() {
		return businessid;
	}

	public void setBusinessid(Integer businessid) {
		this.businessid = businessid;
	}

	public Integer getBusinesstype() {
		return businesstype;
	}

	public void setBusinesstype(Integer businesstype) {
		this.businesstype = businesstype;
	}
}
