/*
 * JPA entity for table RP_LEVENT_POSSIBILITY, with the same column set and getter-based mapping as
 * CEventGenerateResult. Each row stores a name, an integer score, a one-character use flag and
 * entry/edit audit codes and times. Every accessor is a plain get or set with no validation, so
 * any rule on scores or flags lives outside this class.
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

@Entity
//可能性
@Table(name = "RP_LEVENT_POSSIBILITY")
public class LEventPossibility implements Serializable{
	/**
	 * The fixed serial version keeps older serialized instances readable after compatible changes.
	 */
	private static final long serialVersionUID = 5333512504070016356L;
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
	 * The id stays 0 on a new instance until persist assigns the generated value, and AUTO lets
	 * the provider choose how.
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
	 * The score is nullable, so unboxing it without a null check throws NullPointerException.
	 */
	@Column(name = "FRACTION_NUMBER",unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getFractionNumber() {
		return fractionNumber;
	}
	public void setFractionNumber(Integer fractionNumber) {
		this.fractionNumber = fractionNumber;
	}
	/**
	 * The primitive char cannot represent the column's null and defaults to char value 0.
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
