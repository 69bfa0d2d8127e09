/*
 * Maps one row of duty_t, which links a staff number to an item id over a date range and records
 * who entered it and when. Both links are plain values rather than entity associations, so the
 * mapping neither checks them against other tables nor loads any related entity.
 */
package com.zaldara.ejb.bean.sys;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A duty: a staff member on an item between two dates. */
@Entity
@Table(name = "duty_t")
public class Duty implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String staffnum;

	private Integer itemid;

	/**
	 * Stored as dates only, so two duties on the same day cannot be ordered by time from these
	 * fields.
	 */
	@Temporal(TemporalType.DATE)
	private Date dutydatestart;

	@Temporal(TemporalType.DATE)
	private Date dutydateend;

	/**
	 * operator and opeDate are plain fields that the caller sets on each save.
	 */
	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStaffnum() {
		return staffnum;
	}

	public void setStaffnum(String staffnum) {
		this.staffnum = staffnum;
	}

	public Integer getItemid() {
		return itemid;
	}

	public void setItemid(Integer itemid) {
		this.itemid = itemid;
	}

	public Date getDutydatestart() {
		return dutydatestart;
	}

	public void setDutydatestart(Date dutydatestart) {
		this.dutydatestart = dutydatestart;
	}

	public Date getDutydateend() {
		return dutydateend;
	}

	public void setDutydateend(Date dutydateend) {
		this.dutydateend = dutydateend;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOpeDate() {
		return opeDate;
	}

	public void setOpeDate(Date opeDate) {
		this.opeDate = opeDate;
	}
}
