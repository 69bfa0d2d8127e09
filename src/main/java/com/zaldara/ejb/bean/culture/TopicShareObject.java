/*
 * Maps topic_share_object_t rows, each sharing one SafeInvestigationTopic with a department id or
 * a staff number, with the operator and day of the grant.
 */
package com.zaldara.ejb.bean.culture;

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

/** A department (dept_id) or a staff member (share_staff_num) that a topic is shared with; goes with its topic. */
@Entity
@Table(name = "topic_share_object_t")
public class TopicShareObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY: the database assigns the id on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne
	@JoinColumn(name = "topic_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private SafeInvestigationTopic safeInvTop;

	/**
	 * The entity itself does not enforce that only one of dept_id and share_staff_num is set.
	 */
	private Integer dept_id;

	private String share_staff_num;

	private String operator;

	/**
	 * DATE type: the day only.
	 */
	@Temporal(TemporalType.DATE)
	private Date oper_date;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SafeInvestigationTopic getSafeInvTop() {
		return safeInvTop;
	}

	public void setSafeInvTop(SafeInvestigationTopic safeInvTop) {
		this.safeInvTop = safeInvTop;
	}

	public Integer getDept_id() {
		return dept_id;
	}

	public void setDept_id(Integer dept_id) {
		this.dept_id = dept_id;
	}

	public String getShare_staff_num() {
		return share_staff_num;
	}

	public void setShare_staff_num(String share_staff_num) {
		this.share_staff_num = share_staff_num;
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
