/*
 * Maps one row of safe_message_t: a titled safety message with body text, author and status, tied
 * many-to-one to its SafeMessageType through type_id. Two date-only columns, pdate and ddate, sit
 * beside the status string.
 */
package com.zaldara.ejb.bean.infom;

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

/** A safety message of a type; status P published. */
@Entity
@Table(name = "safe_message_t")
public class SafeMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Many messages share one type, and the type keeps no list back, so finding the messages of a
	 * type needs a query on this field.
	 */
	@ManyToOne
	@JoinColumn(name = "type_id")
	private SafeMessageType safeMessageType;

	private String msg_title;

	private String msg_desc;

	private String author;

	/**
	 * Held as free text, so the mapping accepts any value; nothing in this class checks it against
	 * a set of codes.
	 */
	private String status;

	/**
	 * Both dates use TemporalType.DATE, so only the calendar day survives a save.
	 */
	@Temporal(TemporalType.DATE)
	private Date pdate;

	@Temporal(TemporalType.DATE)
	private Date ddate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SafeMessageType getSafeMessageType() {
		return safeMessageType;
	}

	public void setSafeMessageType(SafeMessageType safeMessageType) {
		this.safeMessageType = safeMessageType;
	}

	public String getMsg_title() {
		return msg_title;
	}

	public void setMsg_title(String msg_title) {
		this.msg_title = msg_title;
	}

	public String getMsg_desc() {
		return msg_desc;
	}

	public void setMsg_desc(String msg_desc) {
		this.msg_desc = msg_desc;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getPdate() {
		return pdate;
	}

	public void setPdate(Date pdate) {
		this.pdate = pdate;
	}

	public Date getDdate() {
		return ddate;
	}

	public void setDdate(Date ddate) {
		this.ddate = ddate;
	}
}
