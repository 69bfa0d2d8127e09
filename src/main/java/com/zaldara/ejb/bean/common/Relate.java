/*
 * Maps relate_t rows, each linking two record ids under a category string, with a status and an
 * audit stamp. Both ends are plain integers, so any pair of tables can be related and this mapping
 * declares no foreign key for either.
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

/** A relation of a master record to a related one, by category (categary); status '1' is active. */
@Entity
@Table(name = "relate_t")
public class Relate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * master_id and related_id have no mapped relation, so JPQL compares them to ids directly, as
	 * in o.master_id = ?1.
	 */
	private Integer master_id;

	private Integer related_id;

	private String categary;

	private String status;

	private String operator;

	/**
	 * DATE type: the stamp keeps the day only.
	 */
	@Temporal(TemporalType.DATE)
	private Date opedate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getMaster_id() {
		return master_id;
	}

	public void setMaster_id(Integer master_id) {
		this.master_id = master_id;
	}

	public Integer getRelated_id() {
		return related_id;
	}

	public void setRelated_id(Integer related_id) {
		this.related_id = related_id;
	}

	public String getCategary() {
		return categary;
	}

	public void setCategary(String categary) {
		this.categary = categary;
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
}
