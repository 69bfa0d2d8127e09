/*
 * Maps safe_document_t rows: a document's title, author, description, journal and state strings,
 * tied to its DocumentType and optionally to a SafeInvestigationTopic. Both links are many-to-one
 * with no fetch setting, so by JPA default reading a document also loads its type and topic.
 */
package com.zaldara.ejb.bean.culture;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A safety document of a type (DOC_TYPE_ID), optionally on an investigation topic (none once the topic is deleted); status C closed, P published. */
@Entity
@Table(name = "safe_document_t")
public class SafeDocument implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO lets the provider choose how ids are generated, unlike the IDENTITY mappings beside it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	/**
	 * Owning side of the link: the DOC_TYPE_ID column is written from this field, so it must hold
	 * a persisted DocumentType with an id.
	 */
	@ManyToOne
	@JoinColumn(name = "DOC_TYPE_ID")
	private DocumentType documentType;

	/**
	 * The foreignKeyDefinition is used only when the provider generates the schema from this
	 * mapping; the set null is done by the database, so documents already loaded keep their topic
	 * object until read again.
	 */
	@ManyToOne
	@JoinColumn(name = "topic_id", foreignKey = @ForeignKey(foreignKeyDefinition = "foreign key (topic_id) references safe_investigation_topic_t on delete set null"))
	private SafeInvestigationTopic safeInvestigationTopic;

	private String doc_title;

	private String author;

	private String description;

	private String journal;

	private String status;

	/**
	 * excellent and processstatus are plain strings whose values this class does not check.
	 */
	private String excellent;

	private String processstatus;

	private String operator;

	/**
	 * DATE type: only the day of the operation is stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date opedate;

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

	public SafeInvestigationTopic getSafeInvestigationTopic() {
		return safeInvestigationTopic;
	}

	public void setSafeInvestigationTopic(SafeInvestigationTopic safeInvestigationTopic) {
		this.safeInvestigationTopic = safeInvestigationTopic;
	}

	public String getDoc_title() {
		return doc_title;
	}

	public void setDoc_title(String doc_title) {
		this.doc_title = doc_title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getJournal() {
		return journal;
	}

	public void setJournal(String journal) {
		this.journal = journal;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExcellent() {
		return excellent;
	}

	public void setExcellent(String excellent) {
		this.excellent = excellent;
	}

	public String getProcessstatus() {
		return processstatus;
	}

	public void setProcessstatus(String processstatus) {
		this.processstatus = processstatus;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOpedate() {
		return opedate;
	}

	public void setOpedate(Date opedate) {
		this.opedate = opedate;
	}
}
