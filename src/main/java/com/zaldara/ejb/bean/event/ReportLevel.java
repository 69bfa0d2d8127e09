/*
 * Maps one row of rep_level_t, keyed by a string code.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** A level of events and reports, by its code (reference data). */
@Entity
@Table(name = "rep_level_t")
public class ReportLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator, so the caller must set level_cd as the key before persisting, and two levels
	 * with the same code cannot both be stored.
	 */
	@Id
	private String level_cd;

	private String level_name;

	public String getLevel_cd() {
		return level_cd;
	}

	public void setLevel_cd(String level_cd) {
		this.level_cd = level_cd;
	}

	public String getLevel_name() {
		return level_name;
	}

	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}
}
