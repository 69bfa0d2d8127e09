/*
 * Maps assess_item_t to an entity that holds only its id.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** An assessment item of an event duty. */
@Entity
@Table(name = "assess_item_t")
public class AssessItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY: the database assigns the id, so it is null until the row is inserted.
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
