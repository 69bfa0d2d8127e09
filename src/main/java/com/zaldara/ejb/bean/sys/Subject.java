/*
 * Maps one row of subject_t: a code, a name and a description, who entered it and when, and the
 * users assigned to it. Subject owns the subject_user_t join table, whose columns are subject_id
 * and staff_num, so changing users here is what writes those rows. User has no field back to
 * Subject.
 */
package com.zaldara.ejb.bean.sys;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A subject (类型) and the users it belongs to. */
@Entity
@Table(name = "subject_t")
public class Subject implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Stored as a plain string, and the mapping sets no uniqueness on it.
	 */
	private String code;

	private String name;

	private String describ;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	/**
	 * The inverse column is staff_num, matching User's staffnum key. No cascade is set, so each
	 * User must already be saved.
	 */
	@ManyToMany
	@JoinTable(name = "subject_user_t", joinColumns = @JoinColumn(name = "subject_id"), inverseJoinColumns = @JoinColumn(name = "staff_num"))
	private Set<User> users;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescrib() {
		return describ;
	}

	public void setDescrib(String describ) {
		this.describ = describ;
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

	public Set<User> getUsers() {
		return users;
	}

	public void setUsers(Set<User> users) {
		this.users = users;
	}
}
