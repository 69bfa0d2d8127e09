/*
 * Maps base_t rows, each an airport code and its name, for lookup by id or code.
 */
package com.zaldara.ejb.bean.common;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** An airport (base), by its code. */
@Entity
@Table(name = "base_t")
public class Base implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY: the database assigns the id when the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * The explicit column names match the field names, so renaming a field keeps its column,
	 * though JPQL where strings still use the field name.
	 */
	@Column(name = "base")
	private String base;

	@Column(name = "base_name")
	private String base_name;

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

	public String getBase_name() {
		return base_name;
	}

	public void setBase_name(String base_name) {
		this.base_name = base_name;
	}
}
