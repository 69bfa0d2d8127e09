/*
 * Maps one row of risk_source_t, an id and a description.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** A source of risk that investigation reports weigh (reference data). */
@Entity
@Table(name = "risk_source_t")
public class RiskSource implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The caller assigns this rather than the database generating it, so it must be set before
	 * persisting.
	 */
	@Id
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
