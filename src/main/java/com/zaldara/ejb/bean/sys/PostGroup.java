/*
 * Maps one row of postgroup_t: a named group with an integer airport value, a status, who entered
 * it and when, and a set of member users. Membership lives in the join table postgroup_user_t,
 * keyed by postgroup_id and the user's staffnum. This class owns that table, so changes to users
 * are what write it.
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

/** An approver group of a department (airport holds the department id); status V valid, D deleted. */
@Entity
@Table(name = "postgroup_t")
public class PostGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String name;

	/**
	 * An Integer rather than a link to Dept, so the mapping neither checks nor loads the
	 * department it names.
	 */
	private Integer airport;

	private String status;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	/**
	 * No cascade is set, so each User in the set must already be saved; only the join rows are
	 * inserted or removed.
	 */
	@ManyToMany
	@JoinTable(name = "postgroup_user_t", joinColumns = @JoinColumn(name = "postgroup_id"), inverseJoinColumns = @JoinColumn(name = "staffnum"))
	private Set<User> users;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAirport() {
		return airport;
	}

	public void setAirport(Integer airport) {
		this.airport = airport;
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
