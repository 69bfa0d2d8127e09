/*
 * JPA entity for table RP_CEVENT_GENERATE_RESULT. Each row holds a name, an integer score, a
 * one-character use flag, and the codes and times of the row's entry and last edit. The mapping
 * annotations sit on the getters, so the provider reads and writes state through the getter/setter
 * pairs rather than the fields. Renaming a getter therefore renames the mapped property. No method
 * checks or derives any value.
 */
package com.zaldara.esms.risk.riskparam.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

//危害事件发生后果值。
@Entity
@Table(name="RP_CEVENT_GENERATE_RESULT")
public class CEventGenerateResult implements Serializable{
	/**
	 * A fixed serial version keeps older serialized instances readable after recompiling, as long
	 * as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -2543858219993223356L;
	private long Id;	
	private String name;
	private Integer fractionNumber;
	private char useSign;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	private String memo;
	/**
	 * The id is a primitive, so a new instance reads 0 until the provider assigns a generated
	 * value on persist. AUTO lets the provider choose sequence, identity or table generation.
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
	@Column(name = "NAME",unique = false, nullable = true, insertable = true, updatable = true,length = 300)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The score is a nullable Integer, so unboxing it for arithmetic throws NullPointerException
	 * when the column is null.
	 */
	@Column(name = "FRACTION_NUMBER",unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getFractionNumber() {
		return fractionNumber;
	}
	public void setFractionNumber(Integer fractionNumber) {
		this.fractionNumber = fractionNumber;
	}
	/**
	 * The flag is a primitive char, so an unset instance holds char value 0 rather than null, even
	 * though its one-character column allows null.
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
