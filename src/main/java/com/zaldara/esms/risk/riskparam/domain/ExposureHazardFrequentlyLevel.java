/*
 * JPA entity for table RP_EXPOSURE_HAZARD_FREQUENTLY_LEVE, with the same columns and the same
 * getter-based mapping as CEventGenerateResult. Each row has a name, an integer score, a
 * one-character use flag and entry/edit audit codes and times. All state passes through plain
 * getter/setter pairs with no validation or derived values.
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

//暴露于危害中的频繁程度。
@Entity
@Table(name = "RP_EXPOSURE_HAZARD_FREQUENTLY_LEVE")
public class ExposureHazardFrequentlyLevel implements Serializable{
	/**
	 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
	 * removing members changes that number, and older serialized instances then fail to
	 * deserialize.
	 */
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
	 * The generated id stays 0 on a new instance until persist assigns it, and AUTO leaves the
	 * strategy to the provider.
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
	 * The score is nullable, so callers must check for null before unboxing it.
	 */
	@Column(name = "FRACTION_NUMBER",unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getFractionNumber() {
		return fractionNumber;
	}
	public void setFractionNumber(Integer fractionNumber) {
		this.fractionNumber = fractionNumber;
	}
	/**
	 * The primitive char cannot carry null and defaults to char value 0 when never set.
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
