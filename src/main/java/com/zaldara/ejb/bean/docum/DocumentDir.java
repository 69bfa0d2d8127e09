/*
 * Maps document_dir_t rows: a named directory for an airport code, of a DocumentType, holding
 * Documents and pointing to its parent directory by id.
 */
package com.zaldara.ejb.bean.docum;

import com.zaldara.ejb.bean.culture.DocumentType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A document directory of an airport (base), of a document type (5 regulations); status V valid. */
@Entity
@Table(name = "document_dir_t")
public class DocumentDir implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY: assigned by the database on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * A many-to-one without a fetch setting, so JPA loads the type eagerly with the directory.
	 */
	@ManyToOne
	@JoinColumn(name = "DOC_TYPE_ID")
	private DocumentType documentType;

	/**
	 * Inverse side owned by Document.documentDir: lazy by default, so read it within an open
	 * persistence context; adding to this list alone writes no dir_id.
	 */
	@OneToMany(mappedBy = "documentDir")
	private List<Document> documents;

	private String dir_name;

	/**
	 * The airport code as text, not a relation to Base, so JPQL compares it as a string.
	 */
	private String base;

	/**
	 * The parent is a plain id rather than a mapped relation, so the tree is walked by querying
	 * o.parent_dir_id = ?1 for each level.
	 */
	private Integer parent_dir_id;

	private String status;

	private String operator;

	/**
	 * DATE type: day only.
	 */
	@Temporal(TemporalType.DATE)
	private Date operdate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public DocumentType getDocumentType() {
		return documentType;
	}

	public void setDocumentType(DocumentType documentType) {
		this.documentType = documentType;
	}

	public List<Document> getDocuments() {
		return documents;
	}

	public void setDocuments(List<Document> documents) {
		this.documents = documents;
	}

	public String getDir_name() {
		return dir_name;
	}

	public void setDir_name(String dir_name) {
		this.dir_name = dir_name;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public Integer getParent_dir_id() {
		return parent_dir_id;
	}

	public void setParent_dir_id(Integer parent_dir_id) {
		this.parent_dir_id = parent_dir_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOperdate() {
		return operdate;
	}

	public void setOperdate(Date operdate) {
		this.operdate = operdate;
	}
}
