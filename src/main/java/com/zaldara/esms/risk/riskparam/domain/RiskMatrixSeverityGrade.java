/*
 * Maps one severity grade of the risk analysis matrix to RP_RISK_MATRIX_SEVERITY_GRADE. It ties
 * the grade to a required SeverityGrade and records its effect on safety, service quality, flight
 * count and finance, alongside the use flag, memo and entry and edit fields. Like the possibility
 * grade, it lists the acceptability standards that reference it through their
 * MATRIX_SEVERITY_GRADE_ID column, and persist, merge and remove on a severity grade cascade to
 * that list. All mappings sit on getters, so the provider uses property access.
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
 * 风险分析矩阵严重度等级实体(RiskMatrixSeverityGrade)
 */
@Entity
@Table(name="RP_RISK_MATRIX_SEVERITY_GRADE")
public class RiskMatrixSeverityGrade implements Serializable {

	/**
	 * Altering this value makes instances serialized under the current one fail to deserialize.
	 */
	private static final long serialVersionUID = -6989944008186893444L;
	
	private long Id;
	private SeverityGrade severityGrade;	//严重性等级
	private String LetterIdentify;			//严重性等级字母标识
	/**
	 * The three influence fields hold free text of up to 900 characters each, with no format
	 * enforced here.
	 */
	private String safetyInfluence;			//安全影响
	private String serviceQualityInfluence;	//服务质量影响
	private String flightNumberInfluence;	//航班次数影响
	/**
	 * Both finance limits are strings, so comparing them directly is lexical. For example, "900"
	 * sorts after "50000" because '9' is greater than '5', so numeric checks must parse them
	 * first. Nothing here ensures the lower limit is below the upper.
	 */
	private String financeInfluenceLoworlimit;	//财务影响下限
	private String financeInfluenceUpperlimit;	//财务影响上限
	/**
	 * Primitive char, so an unset flag holds the NUL character rather than null.
	 */
	private char useSign;							//使用标记
	private String entryCode;					//录入人员
	private Date entryTime;						//录入时间
	private String editCode;					//编辑人员
	private Date editTime;						//编辑时间
	private String memo;						//备注
	/**
	 * Starts empty so a new instance never returns null from the getter. Membership is by object
	 * identity, because the standard class keeps Object's equals and hashCode.
	 */
	private Set<RiskMatrixAcceptabilityStandard> matrixAcceptabilityStandards=new HashSet<RiskMatrixAcceptabilityStandard>(0);
												//矩阵可接受度等级
	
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
	 * SEVERITY_GRADE_ID is non-nullable, so a SeverityGrade must be set before flush. It is not
	 * cascaded, so it must already be persistent, and it is loaded lazily on first access.
	 */
	@ManyToOne(cascade={},fetch=FetchType.LAZY)
	@JoinColumn(name="SEVERITY_GRADE_ID",unique=false,nullable=false,insertable=true,updatable=true)
	public SeverityGrade getSeverityGrade() {
		return severityGrade;
	}
	public void setSeverityGrade(SeverityGrade severityGrade) {
		this.severityGrade = severityGrade;
	}
	@Column(name="LETTER_IDENTIFY",unique=false,nullable=true,insertable=true,updatable=true,length=30)
	public String getLetterIdentify() {
		return LetterIdentify;
	}
	public void setLetterIdentify(String letterIdentify) {
		LetterIdentify = letterIdentify;
	}
	@Column(name="SAFETY_INFLUENCE",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getSafetyInfluence() {
		return safetyInfluence;
	}
	public void setSafetyInfluence(String safetyInfluence) {
		this.safetyInfluence = safetyInfluence;
	}
	@Column(name="SERVICE_QUALITY_INFLUENCE",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getServiceQualityInfluence() {
		return serviceQualityInfluence;
	}
	public void setServiceQualityInfluence(String serviceQualityInfluence) {
		this.serviceQualityInfluence = serviceQualityInfluence;
	}
	@Column(name="FLIGHT_NUMBER_INFLUENCE",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getFlightNumberInfluence() {
		return flightNumberInfluence;
	}
	public void setFlightNumberInfluence(String flightNumberInfluence) {
		this.flightNumberInfluence = flightNumberInfluence;
	}
	@Column(name="FINANCE_INFLUENCE_LOWORLIMIT",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getFinanceInfluenceLoworlimit() {
		return financeInfluenceLoworlimit;
	}
	public void setFinanceInfluenceLoworlimit(String financeInfluenceLoworlimit) {
		this.financeInfluenceLoworlimit = financeInfluenceLoworlimit;
	}
	@Column(name="FINANCE_INFLUENCE_UPPERLIMIT",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getFinanceInfluenceUpperlimit() {
		return financeInfluenceUpperlimit;
	}
	public void setFinanceInfluenceUpperlimit(String financeInfluenceUpperlimit) {
		this.financeInfluenceUpperlimit = financeInfluenceUpperlimit;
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
	 * As the inverse side, this set writes no foreign key, so each standard added here also needs
	 * setRiskMatrixSeverityGrade called on it. Cascade ALL deletes the standards when this grade
	 * is removed. Nothing here takes them out of the matrixAcceptabilityStandards set of the
	 * possibility grade they also reference.
	 */
	@OneToMany(cascade=CascadeType.ALL,fetch=FetchType.LAZY,mappedBy="riskMatrixSeverityGrade")
	public Set<RiskMatrixAcceptabilityStandard> getMatrixAcceptabilityStandards() {
		return matrixAcceptabilityStandards;
	}

	public void setMatrixAcceptabilityStandards(
			Set<RiskMatrixAcceptabilityStandard> matrixAcceptabilityStandards) {
		this.matrixAcceptabilityStandards = matrixAcceptabilityStandards;
	}
	
	
	
}
