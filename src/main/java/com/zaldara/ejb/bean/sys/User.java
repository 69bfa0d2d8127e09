/*
 * Maps one row of user_t, keyed by the staff number string rather than a generated id and holding
 * name, password, email, type, status, who entered it and when. Each user belongs to one Dept
 * through dept_id and owns the user_role_t join table to its roles. PostGroup and Subject keep
 * their own join tables, which also point at staffnum.
 */
package com.zaldara.ejb.bean.sys;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A user, keyed by staff number. */
@Entity
@Table(name = "user_t")
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private String staffnum;

	private String staffname;

	private String passwd;

	private String email;

	private String type;

	private String status;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	/**
	 * The owning side of Dept.users: setting dept here is what writes dept_id.
	 */
	@ManyToOne
	@JoinColumn(name = "dept_id")
	private Dept dept;

	/**
	 * No cascade is set, so each Role must already be saved; the join rows in user_role_t follow
	 * this set.
	 */
	@ManyToMany
	@JoinTable(name = "user_role_t", joinColumns = @JoinColumn(name = "staff_num"), inverseJoinColumns = @JoinColumn(name = "role_id"))
	private Set<Role> roles;

	public String getStaffnum() {
		return staffnum;
	}

	public void setStaffnum(String staffnum) {
		this.staffnum = staffnum;
	}

	public String getStaffname() {
		return staffname;
	}

	public void setStaffname(String staffname) {
		this.staffname = staffname;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public Dept getDept() {
		return dept;
	}

	public void setDept(Dept dept) {
		this.dept = dept;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}
}
