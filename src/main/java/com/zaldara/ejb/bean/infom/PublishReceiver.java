/*
 * Maps one row of publish_receiver_t, which links a message to one receiving user and records who
 * entered the link and on what day. A message can have many such rows, one per receiver. The link
 * is held only on this side, so sending to several users means saving one PublishReceiver per
 * user.
 */
package com.zaldara.ejb.bean.infom;

import com.zaldara.ejb.bean.sys.User;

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

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** The receiver of a message; it goes with its message. */
@Entity
@Table(name = "publish_receiver_t")
public class PublishReceiver implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne
	@JoinColumn(name = "message_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private MessageCommunication messageCommunication;

	/**
	 * Joins on staffnum because User is keyed by its staff number rather than a generated integer.
	 */
	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User publishReceiverStaff;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date oper_date;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public MessageCommunication getMessageCommunication() {
		return messageCommunication;
	}

	public void setMessageCommunication(MessageCommunication messageCommunication) {
		this.messageCommunication = messageCommunication;
	}

	public User getPublishReceiverStaff() {
		return publishReceiverStaff;
	}

	public void setPublishReceiverStaff(User publishReceiverStaff) {
		this.publishReceiverStaff = publishReceiverStaff;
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
