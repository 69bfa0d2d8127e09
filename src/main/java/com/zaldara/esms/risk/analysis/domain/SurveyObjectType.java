/*
 * A JPA entity for table SA_SURVEY_OBJECT_TYPE. Each row describes one type of surveyed object: a
 * name, a physical table id, a one-character use flag, entry and edit audit fields and a memo.
 * Mapping annotations sit on the getters, so persistence goes through the getter/setter pairs, and
 * the key comes from AUTO generation.
 */
package com.zaldara.esms.risk.analysis.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SA_SURVEY_OBJECT_TYPE")
public class SurveyObjectType implements Serializable {

	private static final long serialVersionUID = -3891239199884599352L;
	
	/**
	 * id
	 */
	private long Id;
	/**
	 * 物理表id
	 */
	private String physicsTable;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 使用标志
	 */
	private char useSign;
	/**
	 * 录入工号
	 */
	private String entryCode;
	/**
	 * 录入时间
	 */
	private Date entryTime;
	/**
	 * 修改工号
	 */
	private String editCode;
	/**
	 * 修改时间
	 */
	private Date editTime;
	/**
	 * 备注
	 */
	private String memo;
	
	/**
	 * @return id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		// Reads 0 until the provider assigns the generated key at persist.
		return Id;
	}
	
	/**
	 * @param id
	 */
	public void setId(long id) {
		Id = id;
	}
	
	/**
	 * @return 名称
	 */
	@Column(name = "NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
	public String getName() {
		return name;
	}
	
	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return 物理表id
	 */
	@Column(name = "PHYSICS_TABLE", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getPhysicsTable() {
		// A required string of up to 30 characters; nothing in this class checks that it names an
		// existing table.
		return physicsTable;
	}
	
	/**
	 * @param physicsTable
	 */
	public void setPhysicsTable(String physicsTable) {
		this.physicsTable = physicsTable;
	}
	
	/**
	 * @return 使用标志
	 */
	@Column(name = "USE_SING", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public char getUseSign() {
		// Mapped to column USE_SING as one character; as a primitive char, an unset flag holds the
		// char value zero rather than null, so the NOT NULL declaration never sees a null.
		return useSign;
	}
	
	/**
	 * @param useSign
	 */
	public void setUseSign(char useSign) {
		this.useSign = useSign;
	}
	
	/**
	 * @return 录入工号
	 */
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	
	/**
	 * @param entryCode
	 */
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	
	/**
	 * @return 录入时间
	 */
	@Column(name = "ENTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getEntryTime() {
		return entryTime;
	}
	
	/**
	 * @param entryTime
	 */
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	
	/**
	 * @return 修改工号
	 */
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		// The edit code, edit time and memo are the only nullable columns, so a type that was
		// never edited can be saved with just its name, table id, use flag and entry fields set.
		return editCode;
	}
	
	/**
	 * @param editCode
	 */
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	
	/**
	 * @return 修改时间
	 */
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		return editTime;
	}
	
	/**
	 * @param editTime
	 */
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	
	/**
	 * @return 备注
	 */
	@Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMemo() {
		return memo;
	}
	
	/**
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
