/*
 * JPA entity for table RP_IMPLEMENT_EFFECT_SORT. Each row points to exactly one
 * ImplementEffectType through a required lazy many-to-one. It also carries a numeric parent id, a
 * one-character use flag and entry/edit audit codes and times. Mapping is on the getters, so the
 * provider goes through the accessors. A row can only be saved once its type reference is set to
 * an already persistent ImplementEffectType.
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

//措施实施效果表单分类
@Entity
@Table(name = "RP_IMPLEMENT_EFFECT_SORT")
public class ImplementEffectSort implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 1659628718971328042L;
	private long Id;	
	/**
	 * The parent id is a plain long column, not a mapped association. JPA neither loads nor checks
	 * the row it names, and it reads 0 when never set.
	 */
	private long parentId;
	private ImplementEffectType implementEffectType;
	private char useSign;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	private String memo;
	/**
	 * The id is 0 until persist assigns the generated value.
	 */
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
	 * With LAZY fetch, the getter may return an uninitialized proxy, and reading its fields needs
	 * an open persistence context. The empty cascade means the type is never saved along with this
	 * row, so it must already exist. The non-null join column requires it to be set before flush.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name = "IMPLEMENTEFFECT_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public ImplementEffectType getImplementEffectType() {
		return implementEffectType;
	}
	public void setImplementEffectType(ImplementEffectType implementEffectType) {
		this.implementEffectType = implementEffectType;
	}
	/**
	 * The primitive char defaults to char value 0, never null.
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
