/*
 * Maps safe_message_type_t; SafeMessage rows point here through type_id.
 */
package com.zaldara.ejb.bean.infom;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A kind of safety message. */
@Entity
@Table(name = "safe_message_type_t")
public class SafeMessageType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert, so a new type must be saved before a message can
	 * reference it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
