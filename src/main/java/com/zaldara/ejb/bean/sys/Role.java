/*
 * Maps one row of role_t: a named role with a description, a status, who entered it and when, and
 * the set of modules it grants. Role owns the role_modules_t join table, so saving a role with a
 * changed modules set rewrites its rows there. User reaches roles through its own user_role_t
 * table.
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

/** A role; its modules are the pages it opens. */
@Entity
@Table(name = "role_t")
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String name;

	private String describ;

	private String status;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	/**
	 * No cascade is set, so every Modules in the set must already exist; only the join rows are
	 * written.
	 */
	@ManyToMany
	@JoinTable(name = "role_modules_t", joinColumns = @JoinColumn(name = "role_id"), inverseJoinColumns = @JoinColumn(name = "module_id"))
	private Set<Modules> modules;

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

	public String getDescrib() {
		return describ;
	}

	public void setDescrib(String describ) {
		this.describ = describ;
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

	/**
	 * Returns the mapped set itself, so adding to it on a managed Role adds a join row at the next
	 * flush.
	 */
	public Set<Modules> getModules() {
		return modules;
	}

	public void setModules(Set<Modules> modules) {
		this.modules = modules;
	}
}
