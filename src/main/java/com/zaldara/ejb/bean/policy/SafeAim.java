/*
 * Maps one row of safe_aim_t, keeping the airport code, year and level as plain strings with no
 * links to other entities.
 */
package com.zaldara.ejb.bean.policy;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A safety aim of an airport (base) for a year, at a level. */
@Entity
@Table(name = "safe_aim_t")
public class SafeAim implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String base;

	@Column(name = "aim_year")
	private String aim_Year;

	@Column(name = "level_cd")
	private String level_CD;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public String getAim_Year() {
		return aim_Year;
	}

	public void setAim_Year(String aim_Year) {
		this.aim_Year = aim_Year;
	}

	public String getLevel_CD() {
		return level_CD;
	}

	public void setLevel_CD(String level_CD) {
		this.level_CD = level_CD;
	}
}
