/*
 * Maps one row of reply_t: reply text written by a staff member on a given day and attached by
 * suggestid plus reply_type. The target is a plain integer, so which record suggestid means
 * depends on reply_type, and the two must be read together.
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

/** A reply to a suggestion (reply_type S) or topic (T), by suggestid. */
@Entity
@Table(name = "reply_t")
public class Reply implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO leaves id generation to the provider, as with Suggest, rather than the IDENTITY columns
	 * most other entities use.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	private Integer suggestid;

	private String reply_type;

	private String reply;

	private String staffnum;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSuggestid() {
		return suggestid;
	}

	public void setSuggestid(Integer suggestid) {
		this.suggestid = suggestid;
	}

	public String getReply_type() {
		return reply_type;
	}

	public void setReply_type(String reply_type) {
		this.reply_type = reply_type;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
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
