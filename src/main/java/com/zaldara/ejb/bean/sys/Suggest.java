/*
 * Maps one row of suggest_t: suggestion text with a status, a staff number and a day. Replies
 * point back through Reply.suggestid with no mapped link, so reading a suggestion together with
 * its replies takes a separate query.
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

/** A suggestion; status C is closed. */
@Entity
@Table(name = "suggest_t")
public class Suggest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO leaves id generation to the provider, and Reply.suggestid must match the value assigned
	 * here.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	private String suggest;

	/**
	 * Free text; the mapping accepts any code.
	 */
	private String status;

	private String staffnum;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStaffnum() {
		return staffnum;
	}

	public void setStaffnum(String staffnum) {
		this.staffnum = staffnum;
	}

	public Date getOpeDate() {
		return opeDate;
	}

	public void setOpeDate(Date opeDate) {
		this.opeDate = opeDate;
	}
}
