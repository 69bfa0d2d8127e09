/*
 * Maps the aircraft_type_t table to an entity that GenericDAO queries by its simple class name, so
 * renaming the class changes the JPQL it builds.
 */
package com.zaldara.ejb.bean.common;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** An aircraft type, by its code (reference data). */
@Entity
@Table(name = "aircraft_type_t")
public class AircraftType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the id must be set before the entity is persisted.
	 */
	@Id
	private Integer id;

	private String aircraft_tp_cd;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAircraft_tp_cd() {
		return aircraft_tp_cd;
	}

	public void setAircraft_tp_cd(String aircraft_tp_cd) {
		this.aircraft_tp_cd = aircraft_tp_cd;
	}
}
