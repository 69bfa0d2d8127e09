/*
 * Maps one row of phase_type_t, a database-generated id and a description.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A flight phase in which an event happened (reference data). */
@Entity
@Table(name = "phase_type_t")
public class PhaseType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this on insert, so it is null on a new object until the object is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String describ;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescrib() {
		return describ;
	}

	public void setDescrib(String describ) {
		this.describ = describ;
	}
}
