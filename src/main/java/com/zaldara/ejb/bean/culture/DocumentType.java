/*
 * Maps document_type_t to an entity holding only its id, which other entities reference through
 * their DOC_TYPE_ID join column.
 */
package com.zaldara.ejb.bean.culture;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** A kind of document (1 safety contribution, 2 BBS, 4 electronic publication, ...): reference data. */
@Entity
@Table(name = "document_type_t")
public class DocumentType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY: the database assigns the id on insert, so it is null before persist.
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
