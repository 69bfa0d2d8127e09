/*
 * Maps one possibility grade of the risk analysis matrix to RP_RISK_MATRIX_POSSIBILITY_GRADE. It
 * ties the grade to a required ProbabilityGrade and adds the letter identifier, score, frequency
 * description, use flag, memo and entry and edit fields. It also exposes the acceptability
 * standards that point at it, as the inverse side of their MATRIX_POSSIBILITY_GRADE_ID link.
 * Persisting, merging or removing a grade carries through to those standards.
 */
package com.zaldara.esms.risk.riskparam.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 风险分析矩阵可能性等级(RiskMatrixPossibilityGrade)
 */
@Entity
@Table(name="RP_RISK_MATRIX_POSSIBILITY_GRADE")
public class RiskMatrixPossibilityGrade implements Serializable {

	private static final long serialVersionUID = 6103071081565068895L;
	
	private long Id;
	private ProbabilityGrade probabilityGrade;		//可能性等级
	private String LetterIdentify;					//可能性等级字母标识	
	/**
	 * Boxed Integer, so a grade can exist without a score, and the value reads null until it is
	 * set.
	 */
	private Integer fractionNumber;					//可能性等级分值
	private String occurFrequency;					//可能性等级发生频率
	private char useSign;							//使用标记
	private String entryCode;						//录入人员
	private Date entryTime;							//录入时间
	private String editCode;						//编辑人员
	private Date editTime;							//编辑时间
	private String memo;							//备注
	/**
	 * Starts as an empty set, so the getter returns an empty set rather than null on a new
	 * instance. RiskMatrixAcceptabilityStandard does not override equals or hashCode, so
	 * membership goes by object identity: two separate objects for the same row can both sit in
	 * the set.
	 */
	private Set<RiskMatrixAcceptabilityStandard> matrixAcceptabilityStandards=new HashSet<RiskMatrixAcceptabilityStandard>(0);//矩阵可接受度等级
	
	
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="ID",length=30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	/**
	 * PROBABILITY_GRADE_ID is non-nullable, so this grade cannot be saved without a
	 * ProbabilityGrade. That grade is neither cascaded nor loaded until first accessed.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name="PROBABILITY_GRADE_ID",unique=false,nullable=false,insertable=true,updatable=true)
	public ProbabilityGrade getProbabilityGrade() {
		return probabilityGrade;
	}
	public void setProbabilityGrade(ProbabilityGrade probabilityGrade) {
		this.probabilityGrade = probabilityGrade;
	}
	@Column(name="LETTER_IDENTIFY",unique=false,nullable=true,insertable=true,updatable=true,length=30)
	public String getLetterIdentify() {
		return LetterIdentify;
	}
	public void setLetterIdentify(String letterIdentify) {
		LetterIdentify = letterIdentify;
	}
	@Column(name="FRACTION_NUMBER",unique=false,nullable=true,insertable=true,updatable=true)
	public Integer getFractionNumber() {
		return fractionNumber;
	}
	public void setFractionNumber(Integer fractionNumber) {
		this.fractionNumber = fractionNumber;
	}
	@Column(name="OCCUR_FREQUENCY",unique=false,nullable=true,insertable=true,updatable=true,length=150)
	public String getOccurFrequency() {
		return occurFrequency;
	}
	public void setOccurFrequency(String occurFrequency) {
		this.occurFrequency = occurFrequency;
	}
	@Column(name="USE_SING",unique=false,nullable=true,insertable=true,updatable=true,length=1)
	public char getUseSign() {
		return useSign;
	}
	public void setUseSign(char useSign) {
		this.useSign = useSign;
	}
	@Column(name="ENTRY_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getEntryCode() {
		return entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	@Column(name="EBTRY_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)
	public Date getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	@Column(name="EDIT_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getEditCode() {
		return editCode;
	}
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	@Column(name="EDIT_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)
	public Date getEditTime() {
		return editTime;
	}
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	@Column(name="MEMO",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * mappedBy makes this the inverse side. Adding a standard to this set alone writes no foreign
	 * key, so the standard's setRiskMatrixPossibilityGrade must also be called. With cascade ALL,
	 * persisting or merging this grade does the same to its standards, and removing it removes
	 * them, even though each of those standards is also listed by a severity grade.
	 */
	@OneToMany(cascade=CascadeType.ALL,fetch=FetchType.LAZY,mappedBy="riskMatrixPossibilityGrade")
	public Set<RiskMatrixAcceptabilityStandard> getMatrixAcceptabilityStandards() {
		return matrixAcceptabilityStandards;
	}
	public void setMatrixAcceptabilityStandards(
			Set<RiskMatrixAcceptabilityStandard> matrixAcceptabilityStandards) {
		this.matrixAcceptabilityStandards = matrixAcceptabilityStandards;
	}
}
