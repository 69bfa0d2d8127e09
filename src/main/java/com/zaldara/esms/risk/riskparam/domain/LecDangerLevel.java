/*
 * JPA entity for table RP_LEC_DANGER_LEVEL. Each row links one DangerLevel to a lower and upper
 * integer score bound, a name, a one-character use flag and entry/edit audit fields. The
 * DangerLevel reference is a required lazy many-to-one, so it must be set to an already persistent
 * DangerLevel before the row is flushed. Access goes through the annotated getters, and the class
 * performs no range checking or matching of scores to bounds.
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

//LEC 危险等级分值区间
@Entity
@Table(name = "RP_LEC_DANGER_LEVEL")
public class LecDangerLevel implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 5149617380085687689L;
	private long Id;	
	private DangerLevel dangerLevel;
	/**
	 * Both bounds are nullable and unrelated in code. No check keeps lower at or below upper, or
	 * stops two rows' bounds from overlapping.
	 */
	private Integer fractionLoworlimit;
	private Integer fractionUpperlimit;
	private String name;
	private char useSign;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	private String memo;
	/**
	 * The id reads 0 until persist assigns the generated value.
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
	/**
	 * The empty cascade means saving this row never saves the DangerLevel. Lazy fetch may hand
	 * back a proxy that needs an open persistence context to read.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name = "DANGER_LEVEL_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public DangerLevel getDangerLevel() {
		return dangerLevel;
	}
	public void setDangerLevel(DangerLevel dangerLevel) {
		this.dangerLevel = dangerLevel;
	}
	@Column(name = "FRACTION_LOWORLIMIT",unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getFractionLoworlimit() {
		return fractionLoworlimit;
	}
	public void setFractionLoworlimit(Integer fractionLoworlimit) {
		this.fractionLoworlimit = fractionLoworlimit;
	}
	@Column(name = "FRACTION_UPPERLIMIT",unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getFractionUpperlimit() {
		return fractionUpperlimit;
	}
	public void setFractionUpperlimit(Integer fractionUpperlimit) {
		this.fractionUpperlimit = fractionUpperlimit;
	}
	@Column(name = "NAME",unique = false, nullable = true, insertable = true, updatable = true,length = 300)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The primitive char defaults to char value 0 and cannot hold the column's null.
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
