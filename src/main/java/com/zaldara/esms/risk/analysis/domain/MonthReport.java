/*
 * A JPA entity for table SA_MONTH_REPORT. Each row holds monthly risk statistics: three month and
 * value pairs, three index numbers, three-month and twelve-month averages, a mean and an upper
 * control line, a warning level, the business system and accountable unit, and the statistics date
 * and month. The mapping annotations sit on the getters, so the persistence provider uses property
 * access and reads and writes state only through the getter/setter pairs. The class derives
 * nothing itself: the averages, mean and control line arrive as strings already formed by whoever
 * calls the setters. The primary key comes from the provider's AUTO generation strategy when the
 * row is first persisted.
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

/** 
 * Title:安全风险-风险分析域
* Description:月度安全风险数据统计情况实体对象
 */
@Entity
@Table(name = "SA_MONTH_REPORT")
public class MonthReport implements Serializable {

	/**
	 * Keeps serialized instances compatible across builds; changing this value makes copies
	 * serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6186283520049009806L;
	
	/**
	 * Id
	 */
	private long Id;
	/**
	 * 指数值1
	 */
	private long indexOne;
	/**
	 * 指数值2
	 */
	private long indexTwo;
	/**
	 * 指数值3
	 */
	private long indexThree;
	/**
	 * 月份1
	 */
	private String monthOne;
	/**
	 * 月份1取值
	 */
	private String riskValueOne;
	/**
	 * 月份2
	 */
	private String monthTwo;
	/**
	 * 月份2取值
	 */
	private String riskValueTwo;
	/**
	 * 月份3
	 */
	private String monthThree;
	/**
	 * 月份3取值
	 */
	private String riskValueThree;
	/**
	 * 近三个月均值
	 */
	private String threeMonAvg;
	/**
	 * 上控制线
	 */
	private String ucl;
	/**
	 * 均值
	 */
	private String mean;
	/**
	 * 近十二个月均值
	 */
	private String twelveMonAvg;
	/**
	 * 超警领导级别
	 */
	private String warnLevel;
	/**
	 * 业务系统
	 */
	private String businessSystem;
	/**
	 * 责任单位
	 */
	private String accountabilityUnit;
	/**
	 * 统计时间
	 */
	private Date statsDate;
	/**
	 * 统计月份
	 */
	private String statsMonth;
	/**
	 * 关联安全事件id
	 */
	private String relateSafetyEventId;
	
	/**
	 * @return Id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		// Because @Id sits on this getter, the whole entity uses property access, so a new field
		// is persisted only if it gets a getter/setter pair; the value reads 0 until the provider
		// assigns the generated key.
		return Id;
	}
	
	/**
	 * @param id
	 */
	public void setId(long id) {
		// Under property access the provider also uses this setter to write back the generated key
		// after insert.
		Id = id;
	}
	
	/**
	 * @return 指数值1
	 */
	@Column(name = "INDEX_ONE", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public long getIndexOne() {
		// The index values are primitive longs, so an unset one is stored as 0 rather than null
		// even though these columns are declared nullable.
		return indexOne;
	}
	
	/**
	 * @param indexOne
	 */
	public void setIndexOne(long indexOne) {
		this.indexOne = indexOne;
	}
	
	/**
	 * @return 指数值2
	 */
	@Column(name = "INDEX_TWO", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public long getIndexTwo() {
		return indexTwo;
	}
	
	/**
	 * @param indexTwo
	 */
	public void setIndexTwo(long indexTwo) {
		this.indexTwo = indexTwo;
	}
	
	/**
	 * @return 指数值3
	 */
	@Column(name = "INDEX_THREE", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
	public long getIndexThree() {
		return indexThree;
	}
	
	/**
	 * @param indexThree
	 */
	public void setIndexThree(long indexThree) {
		this.indexThree = indexThree;
	}
	
	/**
	 * @return 月份1
	 */
	@Column(name = "MONTH_ONE", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getMonthOne() {
		// Each month slot allows at most six characters and is declared NOT NULL, so all three
		// month and value pairs must be set before the row is saved.
		return monthOne;
	}
	
	/**
	 * @param monthOne
	 */
	public void setMonthOne(String monthOne) {
		this.monthOne = monthOne;
	}
	
	/**
	 * @return 月份1取值
	 */
	@Column(name = "RISK_VALUE_ONE", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getRiskValueOne() {
		// Risk values are strings of at most ten characters; no parsing or range check happens
		// here, so callers comparing them with the averages or ucl must convert them themselves.
		return riskValueOne;
	}
	
	/**
	 * @param riskValueOne
	 */
	public void setRiskValueOne(String riskValueOne) {
		this.riskValueOne = riskValueOne;
	}
	
	/**
	 * @return 月份2
	 */
	@Column(name = "MONTH_TWO", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getMonthTwo() {
		return monthTwo;
	}
	
	/**
	 * @param monthTwo
	 */
	public void setMonthTwo(String monthTwo) {
		this.monthTwo = monthTwo;
	}
	
	/**
	 * @return 月份2取值
	 */
	@Column(name = "RISK_VALUE_TWO", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getRiskValueTwo() {
		return riskValueTwo;
	}
	
	/**
	 * @param riskValueTwo
	 */
	public void setRiskValueTwo(String riskValueTwo) {
		this.riskValueTwo = riskValueTwo;
	}
	
	/**
	 * @return 月份3
	 */
	@Column(name = "MONTH_THREE", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getMonthThree() {
		return monthThree;
	}
	
	/**
	 * @param monthThree
	 */
	public void setMonthThree(String monthThree) {
		this.monthThree = monthThree;
	}
	
	/**
	 * @return 月份3取值
	 */
	@Column(name = "RISK_VALUE_THREE", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getRiskValueThree() {
		return riskValueThree;
	}
	
	/**
	 * @param riskValueThree
	 */
	public void setRiskValueThree(String riskValueThree) {
		this.riskValueThree = riskValueThree;
	}
	
	/**
	 * @return 近三个月均值
	 */
	@Column(name = "THREE_MON_AVG", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getThreeMonAvg() {
		// Stored as given; nothing here computes it from riskValueOne to riskValueThree, so the
		// average and the three values can disagree if only one side is updated.
		return threeMonAvg;
	}
	
	/**
	 * @param threeMonAvg
	 */
	public void setThreeMonAvg(String threeMonAvg) {
		this.threeMonAvg = threeMonAvg;
	}
	
	/**
	 * @return 上控制线
	 */
	@Column(name = "UCL", unique = false, nullable = true, insertable = true, updatable = true, length = 10)
	public String getUcl() {
		// ucl and mean are the only string columns in this entity declared nullable, so a report
		// may be saved without a control line or mean.
		return ucl;
	}
	
	/**
	 * @param ucl
	 */
	public void setUcl(String ucl) {
		this.ucl = ucl;
	}
	
	/**
	 * @return 均值
	 */
	@Column(name = "MEAN", unique = false, nullable = true, insertable = true, updatable = true, length = 10)
	public String getMean() {
		return mean;
	}
	
	/**
	 * @param mean
	 */
	public void setMean(String mean) {
		this.mean = mean;
	}
	
	/**
	 * @return 近十二个月均值
	 */
	@Column(name = "TWELVE_MON_AVG", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getTwelveMonAvg() {
		// Unlike mean, the twelve-month average is declared NOT NULL and must be set before
		// insert.
		return twelveMonAvg;
	}
	
	/**
	 * @param twelveMonAvg
	 */
	public void setTwelveMonAvg(String twelveMonAvg) {
		this.twelveMonAvg = twelveMonAvg;
	}
	
	/**
	 * @return 超警领导级别
	 */
	@Column(name = "WARN_LEVEL", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getWarnLevel() {
		// Warning level, business system and accountable unit are each required strings of at most
		// ten characters.
		return warnLevel;
	}
	
	/**
	 * @param warnLevel
	 */
	public void setWarnLevel(String warnLevel) {
		this.warnLevel = warnLevel;
	}
	
	/**
	 * @return 业务系统
	 */
	@Column(name = "BUSINESS_SYSTEM", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getBusinessSystem() {
		return businessSystem;
	}
	
	/**
	 * @param businessSystem
	 */
	public void setBusinessSystem(String businessSystem) {
		this.businessSystem = businessSystem;
	}
	
	/**
	 * @return 责任单位
	 */
	@Column(name = "ACCOUNTABILITY_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 10)
	public String getAccountabilityUnit() {
		return accountabilityUnit;
	}
	
	/**
	 * @param accountabilityUnit
	 */
	public void setAccountabilityUnit(String accountabilityUnit) {
		this.accountabilityUnit = accountabilityUnit;
	}
	
	/**
	 * @return 统计时间
	 */
	@Column(name = "STATS_DATE", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getStatsDate() {
		// The full statistics date and the separate statsMonth string are independent properties;
		// setting one does not update the other.
		return statsDate;
	}
	
	/**
	 * @param statsDate
	 */
	public void setStatsDate(Date statsDate) {
		this.statsDate = statsDate;
	}
	
	
	/**
	 * @return 统计月份
	 */
	@Column(name = "STATS_MONTH", unique = false, nullable = false, insertable = true, updatable = true, length = 6)
	public String getStatsMonth() {
		return statsMonth;
	}
	
	/**
	 * @param statsMonth
	 */
	public void setStatsMonth(String statsMonth) {
		this.statsMonth = statsMonth;
	}
	
	/**
	 * @return 关联安全事件id
	 */
	@Column(name = "RELATE_SAFETY_EVENT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getRelateSafetyEventId() {
		// A required string id of up to 30 characters; it is a plain column, not a mapped
		// association, so no join, fetch or cascade applies to the referenced event.
		return relateSafetyEventId;
	}
	
	/**
	 * @param relateSafetyEventId
	 */
	public void setRelateSafetyEventId(String relateSafetyEventId) {
		this.relateSafetyEventId = relateSafetyEventId;
	}
	
}
