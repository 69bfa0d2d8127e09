/*
 * JPA entity for table RP_LEVENT_MEASURE_STANDARD. Each row ties one MeasureStandardUnit to an
 * integer score and a lower and upper score bound, plus a name, unit and station codes, a
 * one-character use flag and entry/edit audit fields. The mapping is on the getters, so the
 * provider reads and writes through them. The class only stores these values and performs no range
 * checks or lookups. A row can be persisted only after its MeasureStandardUnit reference is set to
 * an existing row.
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

@Entity
//可能性后果结合成危害事件风险值的措施,管理原则，整改期限，及实现措施实施方式的效果等级的标准与整改期限声明表。
@Table(name = "RP_LEVENT_MEASURE_STANDARD")
public class LEventMeasureStandard implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 5661183518664460815L;
	private long Id;	
	/**
	 * The owning unit is required: its join column is non-null.
	 */
	private MeasureStandardUnit measureStandardUnit;
	/**
	 * The score and both bounds are independent nullable Integers. Nothing here requires lower to
	 * be at most upper, or the score to lie between them, so any such rule must be enforced by
	 * callers. Each must be null-checked before unboxing.
	 */
	private Integer fractionNumber;
	private Integer fractionLoworlimit;
	private Integer fractionUpperlimit;
	/**
	 * The unit and station codes are plain strings of up to 20 characters, not associations, so
	 * JPA does not check them against any other table.
	 */
	private String entryUnitCode;
	private String entryStationCode;
	private String name;
	private char useSign;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	private String memo;
	/**
	 * The id reads 0 until the provider assigns a generated value on persist.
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
	 * With no cascade, the unit must already be persistent. With LAZY fetch, the getter can return
	 * a proxy whose fields load only inside an open persistence context.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name = "MEASURE_STANDARD_UNIT_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public MeasureStandardUnit getMeasureStandardUnit() {
		return measureStandardUnit;
	}
	public void setMeasureStandardUnit(MeasureStandardUnit measureStandardUnit) {
		this.measureStandardUnit = measureStandardUnit;
	}
	@Column(name = "FRACTION_NUMBER",unique = false, nullable = true, insertable = true, updatable = true)
	public Integer getFractionNumber() {
		return fractionNumber;
	}
	public void setFractionNumber(Integer fractionNumber) {
		this.fractionNumber = fractionNumber;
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
	@Column(name = "ENTRY_UNIT_CODE",unique = false, nullable = true, insertable = true, updatable = true,length = 20)
	public String getEntryUnitCode() {
		return entryUnitCode;
	}
	public void setEntryUnitCode(String entryUnitCode) {
		this.entryUnitCode = entryUnitCode;
	}
	@Column(name = "ENTRY_STATION_CODE",unique = false, nullable = true, insertable = true, updatable = true,length = 20)
	public String getEntryStationCode() {
		return entryStationCode;
	}
	public void setEntryStationCode(String entryStationCode) {
		this.entryStationCode = entryStationCode;
	}
	@Column(name = "NAME",unique = false, nullable = true, insertable = true, updatable = true,length = 300)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The primitive char holds char value 0 when never set, even though the column allows null.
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
