/*
 * Maps module_t rows, each an id and an action path. Role links to these through role_modules_t,
 * and this class keeps no link back.
 */
package com.zaldara.ejb.bean.sys;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A module, by its action path. */
@Entity
@Table(name = "module_t")
public class Modules implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Stored as a plain string; the mapping does not make it unique.
	 */
	private String actionpath;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getActionpath() {
		return actionpath;
	}

	public void setActionpath(String actionpath) {
		this.actionpath = actionpath;
	}
}
