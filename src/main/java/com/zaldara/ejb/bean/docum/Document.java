/*
 * Maps document_t rows: one file's name, description, stored path and size, filed in a DocumentDir
 * through the dir_id column, with the operator and day of upload.
 */
package com.zaldara.ejb.bean.docum;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A document of a directory, with its one uploaded file (path and size). */
@Entity
@Table(name = "document_t")
public class Document implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY: the id is null until the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Owning side of DocumentDir.documents: dir_id is written from this field only, so moving a
	 * document means setting this, not editing the directory's list.
	 */
	@ManyToOne
	@JoinColumn(name = "dir_id")
	private DocumentDir documentDir;

	private String doc_name;

	private String doc_desc;

	/**
	 * Only the path and size of the file are kept, as text; this entity holds none of its bytes.
	 */
	private String doc_path;

	private String doc_size;

	private String operator;

	/**
	 * DATE type: time of day is dropped.
	 */
	@Temporal(TemporalType.DATE)
	private Date oper_date;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public DocumentDir getDocumentDir() {
		return documentDir;
	}

	public void setDocumentDir(DocumentDir documentDir) {
		this.documentDir = documentDir;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public String getDoc_desc() {
		return doc_desc;
	}

	public void setDoc_desc(String doc_desc) {
		this.doc_desc = doc_desc;
	}

	public String getDoc_path() {
		return doc_path;
	}

	public void setDoc_path(String doc_path) {
		this.doc_path = doc_path;
	}

	public String getDoc_size() {
		return doc_size;
	}

	public void setDoc_size(String doc_size) {
		this.doc_size = doc_size;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}
}
