/*
 * Maps one row of dept_t as a node of a department tree. parentid holds the parent's id as a plain
 * integer rather than an entity link, so each step up or down the tree takes a lookup or a query.
 * The users collection is the read side of User.dept.
 */
package com.zaldara.ejb.bean.sys;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/** A department; parentid links the tree, leve is its level (1 to 4). */
@Entity
@Table(name = "dept_t")
public class Dept implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String name;

	private Integer parentid;

	private String leve;

	private String airport;

	private String status;

	/** The order in which the head company lists its signing departments. */
	private Integer ranking;

	/**
	 * mappedBy makes User.dept the owning side. Adding users to this set or removing them does not
	 * change dept_id, so that change must be made on each User.
	 */
	@OneToMany(mappedBy = "dept")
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

	public Integer getParentid() {
		return parentid;
	}

	public void setParentid(Integer parentid) {
		this.parentid = parentid;
	}

	public String getLeve() {
		return leve;
	}

	public void setLeve(String leve) {
		this.leve = leve;
	}

	public String getAirport() {
		return airport;
	}

	public void setAirport(String airport) {
		this.airport = airport;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getRanking() {
		return ranking;
	}

	public void setRanking(Integer ranking) {
		this.ranking = ranking;
	}

	/**
	 * Returns the collection itself, so a caller that changes it changes this entity's in-memory
	 * state.
	 */
	public Set<User> getUsers() {
		return users;
	}

	public void setUsers(Set<User> users) {
		this.users = users;
	}
}
