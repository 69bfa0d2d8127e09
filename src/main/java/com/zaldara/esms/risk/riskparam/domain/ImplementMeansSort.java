/*
 * JPA entity for table RP_IMPLEMENT_MEANS_SORT, shaped like ImplementEffectSort but tied to an
 * ImplementMeansType. Each row holds a required lazy reference to its type, a numeric parent id, a
 * one-character use flag and entry/edit audit fields. State is accessed through the annotated
 * getters and plain setters, and no method validates or derives anything.
 */
package com.zaldara.esms.risk.riskparam.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

//措施实施方式表单分类
@Entity
@Table(name = "RP_IMPLEMENT_MEANS_SORT")
public class ImplementMeansSort implements Serializable{
	
	/**
	 * Without a declared serialVersionUID, the JVM derives one from the class structure, so
	 * structural changes alter it. The id field reads 0 until persist assigns it.
	 */
	private long Id;	
	/**
	 * The parent id is stored as a bare number with no association mapping, so JPA does not
	 * resolve or verify it. An unset value is 0.
	 */
	private long parentId;
	private ImplementMeansType implementMeansType;
	private char useSign;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	private String memo;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID",length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	@Column(name = "PARENT_ID",length = 30)
	public long getParentId() {
		return parentId;
	}
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}
	/**
	 * The type reference must point to an already persistent ImplementMeansType, because nothing
	 * cascades to it and the join column is non-null. Lazy fetch means the value may be a proxy
	 * that only loads while the persistence context is open.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name = "IMPLEMENT_MEANS_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public ImplementMeansType getImplementMeansType() {
		return implementMeansType;
	}
	public void setImplementMeansType(ImplementMeansType implementMeansType) {
		this.implementMeansType = implementMeansType;
	}
	/**
	 * Being a primitive char, the flag holds char value 0 when unset rather than null.
	 */
	@Column(name = "USE_SING",unique = false, nullable = true, insertable = true, updatable = true,length = 1)
	public char getUseSign() {
		return useSign;
	}
	public void setUseSign(char useSign) {
		this.useSign = useSign;
	}
	@Column(name = "ENTRY_CODE",unique = false, nullable = true, insertable = true, updatable = true,length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	@Column(name = "EBTRY_TIME",unique = false, nullable = true, insertable = true, updatable = true,length = 7)
	public Date getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	@Column(name = "EDIT_CODE",unique = false, nullable = true, insertable = true, updatable = true,length = 20)
	public String getEditCode() {
		return editCode;
	}
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	@Column(name = "EDIT_TIME",unique = false, nullable = true, insertable = true, updatable = true,length = 7)
	public Date getEditTime() {
		return editTime;
	}
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	@Column(name = "MEMO",unique = false, nullable = true, insertable = true, updatable = true,length = 900)
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
}
