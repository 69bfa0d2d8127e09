/*
 * Maps one cell of a risk analysis matrix. Each row of RP_RISK_MATRIX_ACCEPTABILITY_STANDARD links
 * one possibility grade and one severity grade and carries the colour, use flag and entry and edit
 * fields for that pair. This entity is the owning side of both links, so
 * MATRIX_POSSIBILITY_GRADE_ID and MATRIX_SEVERITY_GRADE_ID are written from the references set
 * here. The two grade entities only list their standards through mappedBy collections.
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

/**
 * 矩阵可接受度标准实体(RiskMatrixAcceptabilityStandard)
 */
@Entity
@Table(name="RP_RISK_MATRIX_ACCEPTABILITY_STANDARD")
public class RiskMatrixAcceptabilityStandard implements Serializable {

	private static final long serialVersionUID = -2440685294703023365L;

	private long Id;
	/**
	 * Both letter fields are plain text held apart from the linked grade objects, so nothing in
	 * this class keeps them in step with the letter identifiers on those grades.
	 */
	private String LetterIdentifyX;								//可能性等级字母标识
	private String LetterIdentifyY;								//严重性等级字母标识
	private RiskMatrixPossibilityGrade riskMatrixPossibilityGrade;	//风险分析矩阵可能性等级
	private RiskMatrixSeverityGrade riskMatrixSeverityGrade;		//风险分析矩阵严重度等级
	private String color;									//颜色
	/**
	 * Primitive char, so an instance whose flag was never set holds the NUL character rather than
	 * null.
	 */
	private char useSign;									//使用标记
	private String entryCode;								//录入人员
	private Date entryTime;									//录入时间
	private String editCode;								//编辑人员
	private Date editTime;									//编辑时间

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="ID",length=30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	@Column(name="LETTER_IDENTIFY_X",unique=false,nullable=true,insertable=true,updatable=true,length=30)
	public String getLetterIdentifyX() {
		return LetterIdentifyX;
	}
	public void setLetterIdentifyX(String letterIdentifyX) {
		LetterIdentifyX = letterIdentifyX;
	}
	@Column(name="LETTER_IDENTIFY_Y",unique=false,nullable=true,insertable=true,updatable=true,length=30)
	public String getLetterIdentifyY() {
		return LetterIdentifyY;
	}
	public void setLetterIdentifyY(String letterIdentifyY) {
		LetterIdentifyY = letterIdentifyY;
	}
	/**
	 * The join column is non-nullable, so a possibility grade must be set before the entity is
	 * flushed. There is no cascade, so the grade must already be persistent, because saving this
	 * entity does not save it. Being lazy, the getter may return an unloaded proxy that needs an
	 * open persistence context to read.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name="MATRIX_POSSIBILITY_GRADE_ID",unique=false,nullable=false,insertable=true,updatable=true)
	public RiskMatrixPossibilityGrade getRiskMatrixPossibilityGrade() {
		return riskMatrixPossibilityGrade;
	}
	public void setRiskMatrixPossibilityGrade(RiskMatrixPossibilityGrade riskMatrixPossibilityGrade) {
		this.riskMatrixPossibilityGrade = riskMatrixPossibilityGrade;
	}
	/**
	 * The same rules hold for the severity grade: it is required, it is not cascaded, and it is
	 * loaded only on first access.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name="MATRIX_SEVERITY_GRADE_ID",unique=false,nullable=false,insertable=true,updatable=true)
	public RiskMatrixSeverityGrade getRiskMatrixSeverityGrade() {
		return riskMatrixSeverityGrade;
	}
	public void setRiskMatrixSeverityGrade(RiskMatrixSeverityGrade riskMatrixSeverityGrade) {
		this.riskMatrixSeverityGrade = riskMatrixSeverityGrade;
	}
	@Column(name="COLOR",unique=false,nullable=true,insertable=true,updatable=true,length=30)
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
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
}
