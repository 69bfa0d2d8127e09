/*
 * Maps a row of message_communication_t holding who sent a message and on which day. Receivers
 * refer to it from their own table, and this class holds no list of them.
 */
package com.zaldara.ejb.bean.infom;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A message that a staff member (sender, a staff number) sends; its attachments have use_type 8. */
@Entity
@Table(name = "message_communication_t")
public class MessageCommunication implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO leaves the choice of id strategy to the persistence provider, unlike the IDENTITY
	 * columns used by most other entities here.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	private String sender;

	/**
	 * Stored as a date only, so any time of day set on snddate is dropped on save.
	 */
	@Temporal(TemporalType.DATE)
	private Date snddate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public Date getSnddate() {
		return snddate;
	}

	public void setSnddate(Date snddate) {
		this.snddate = snddate;
	}
}
