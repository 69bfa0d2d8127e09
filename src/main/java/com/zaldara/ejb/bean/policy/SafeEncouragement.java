/*
 * Maps one row of safe_encouragement_t: an application by a department, with its date, number,
 * description, an integer application status and a separate string status. The key is safe_en_id
 * rather than id, and the department is a many-to-one link over dept_id.
 */
package com.zaldara.ejb.bean.policy;

import com.zaldara.ejb.bean.sys.Dept;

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

/** A safety encouragement record of a department; status 0 valid (a new record), 1 deleted. */
@Entity
@Table(name = "safe_encouragement_t")
public class SafeEncouragement implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer safe_en_id;

	/**
	 * Many records point at one Dept, and Dept keeps no collection of them, so this field alone
	 * writes dept_id.
	 */
	@ManyToOne
	@JoinColumn(name = "dept_id")
	private Dept dept;

	@Temporal(TemporalType.DATE)
	private Date apply_date;

	private String apply_number;

	private String safe_desc;

	/**
	 * An Integer wrapper, so a row whose apply_status column is null loads as null rather than 0.
	 */
	private Integer apply_status;

	/**
	 * New instances start with "0" set in Java, so a record saved without a call to setStatus is
	 * written with that value. Rows loaded from the database take whatever the column holds.
	 */
	private String status = "0";

	public Integer getSafe_en_id() {
		return safe_en_id;
	}

	public void setSafe_en_id(Integer safe_en_id) {
		this.safe_en_id = safe_en_id;
	}

	public Dept getDept() {
		return dept;
	}

	public void setDept(Dept dept) {
		this.dept = dept;
	}

	public Date getApply_date() {
		return apply_date;
	}

	public void setApply_date(Date apply_date) {
		this.apply_date = apply_date;
	}

	public String getApply_number() {
		return apply_number;
	}

	public void setApply_number(String apply_number) {
		this.apply_number = apply_number;
	}

	public String getSafe_desc() {
		return safe_desc;
	}

	public void setSafe_desc(String safe_desc) {
		this.safe_desc = safe_desc;
	}

	public Integer getApply_status() {
		return apply_status;
	}

	public void setApply_status(Integer apply_status) {
		this.apply_status = apply_status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
