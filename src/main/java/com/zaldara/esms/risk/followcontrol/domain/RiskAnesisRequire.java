/*
 * Maps one row of FC_RISK_ANESIS_REQUIRE to a JPA entity that holds the units involved, a required
 * rectification type and finish date, a control state, the issuing unit, station and person, and
 * the same two-stage appraisal columns that ExecuteFollow uses. It links to risk warning records
 * in two separate ways: a single riskWarningInfoId column, and a many-to-many set of
 * RiskWarningInfo whose join rows are owned by the riskAnesisRequires property on RiskWarningInfo.
 * The mapping annotations sit on the getters, so the provider works through the accessors. The set
 * is loaded eagerly with the entity, and persist and merge pass on to its members.
 */
package com.zaldara.esms.risk.followcontrol.domain;

import com.zaldara.esms.risk.analysis.domain.RiskWarningInfo;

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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * 
 * 描述：风险分析要求
 */
@Entity 

@Table(name = "FC_RISK_ANESIS_REQUIRE")
public class RiskAnesisRequire implements Serializable {

	/**
	 * Changing this number makes previously serialized instances unreadable by the class.
	 */
	private static final long serialVersionUID = 7571348125423728212L;
	// Fields
	private long Id;						//主键
	/**
	 * This single warning id is stored as its own column; it is not derived from riskWarningInfos,
	 * and nothing here keeps the two in agreement.
	 */
	private long riskWarningInfoId;			//风险预警信息ID
	private String controlTarget;			//管控对象
	private String accountabilityUnit;		//整改发起单位
	private String relateUnit;				//相关单位
	private String superviseUnit;			//主导安全监察部门
	private long rectifyTypeId;				//整改要求
	private Date requireFinishTime;						//要求完成日期
	private long watchfulStateId;			//管控状态
	private Short appraiseState;			//整改符合性评审状态
	private String firstAppraisePerson;			//初审人
	private Date firstAppraiseDate;						//初审日期
	private String  firstAppraiseIdea;			//初审意见
	private Short firstAppraiseConclusion;	//初审结论
	private String firstAppraiseVerifyPerson;	//初审验证人
	private Date firstAppraiseVerifyDate;				//初审核查日期
	private String againAppraiseUnit;		//复审单位
	private String againAppraisePerson;		//复审人
	private Date againAppraiseDate;						//复审日期
	private String againAppraiseModality;	//复审形式
	private String againAppraiseIdea;		//复审意见
	private Short againAppraiseConclusion;	//复审结论
	private Short recordState;				//流程状态
	private String sendOutUnit;		//发起单位
	private String sendOutStation;		//发起岗位
	private String sendOutPerson;		//发起人
	/**
	 * This is kept as a String, not a Date like requireFinishTime or editTime, so values are
	 * stored exactly as given and compare as text, and a generated schema limits them to 7
	 * characters.
	 */
	private String sendOutTime;					//发起时间
	private String editCode;			//最后编辑人
	private Date editTime;					//最后编辑时间



	
	/**
	 * The set starts empty, so a new entity can take members without a null check. HashSet
	 * membership follows RiskWarningInfo's equals and hashCode, and the setter replaces the whole
	 * set.
	 */
	private Set<RiskWarningInfo> riskWarningInfos = new HashSet<RiskWarningInfo>(0);

	// Constructors

	/** default constructor */
	public RiskAnesisRequire() {
	}

	
	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)		//JPA自动生成主键
	@Column(name = "ID", length = 30)
	public long getId() {
		// The property is named id after this getter, and until persist the primitive key reads 0.
		return this.Id;
	}

	public void setId(long Id) {
		this.Id = Id;
	}
	
	@Column(name = "RISK_WARNING_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskWarningInfoId() {
		return this.riskWarningInfoId;
	}

	public void setRiskWarningInfoId(long riskWarningInfoId) {
		this.riskWarningInfoId = riskWarningInfoId;
	}
	
	@Column(name = "CONTROL_TARGET", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getControlTarget() {
		// This is one of the few nullable descriptive columns here, so the control target may be
		// left unset at save.
		return controlTarget;
	}

	public void setControlTarget(String controlTarget) {
		this.controlTarget = controlTarget;
	}
	
	@Column(name = "RELATE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 900)
	public String getRelateUnit() {
		// This is non-null and up to 900 characters wide, far wider than the 20 or 30 characters
		// of the other unit columns.
		return relateUnit;
	}

	public void setRelateUnit(String relateUnit) {
		this.relateUnit = relateUnit;
	}

	@Column(name = "SUPERVISE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public String getSuperviseUnit() {
		return superviseUnit;
	}

	public void setSuperviseUnit(String superviseUnit) {
		this.superviseUnit = superviseUnit;
	}

	@Column(name = "RECTIFY_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRectifyTypeId() {
		// Primitive ids such as this one and watchfulStateId can never be null, so an unset value
		// is inserted as 0.
		return this.rectifyTypeId;
	}

	public void setRectifyTypeId(long rectifyTypeId) {
		this.rectifyTypeId = rectifyTypeId;
	}
	
	@Column(name = "WATCHFUL_STATE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getWatchfulStateId() {
		return watchfulStateId;
	}

	public void setWatchfulStateId(long watchfulStateId) {
		this.watchfulStateId = watchfulStateId;
	}

	@Column(name = "ACCOUNTABILITY_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getAccountabilityUnit() {
		return accountabilityUnit;
	}

	public void setAccountabilityUnit(String accountabilityUnit) {
		this.accountabilityUnit = accountabilityUnit;
	}
	
	@Column(name = "REQUIRE_FINISH_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public Date getRequireFinishTime() {
		// This date is required at every save, unlike the review dates that follow, which stay
		// null until each review step records them.
		return requireFinishTime;
	}

	public void setRequireFinishTime(Date requireFinishTime) {
		this.requireFinishTime = requireFinishTime;
	}
	
	@Column(name = "APPRAISE_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAppraiseState() {
		// These appraisal columns mirror ExecuteFollow's: all are nullable and set per review
		// stage, and no order between first review, verification and second review is enforced
		// here.
		return appraiseState;
	}

	public void setAppraiseState(Short appraiseState) {
		this.appraiseState = appraiseState;
	}
	
	@Column(name = "FIRST_APPRAISE_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getFirstAppraisePerson() {
		return firstAppraisePerson;
	}

	public void setFirstAppraisePerson(String firstAppraisePerson) {
		this.firstAppraisePerson = firstAppraisePerson;
	}
	
	@Column(name = "FIRST_APPRAISE_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFirstAppraiseDate() {
		return firstAppraiseDate;
	}

	public void setFirstAppraiseDate(Date firstAppraiseDate) {
		this.firstAppraiseDate = firstAppraiseDate;
	}
	
	@Column(name = "FIRST_APPRAISE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getFirstAppraiseIdea() {
		return firstAppraiseIdea;
	}

	public void setFirstAppraiseIdea(String  firstAppraiseIdea) {
		this. firstAppraiseIdea = firstAppraiseIdea;
	}
	
	@Column(name = "FIRST_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getFirstAppraiseConclusion() {
		return firstAppraiseConclusion;
	}

	public void setFirstAppraiseConclusion(Short firstAppraiseConclusion) {
		this.firstAppraiseConclusion = firstAppraiseConclusion;
	}
	
	@Column(name = "FIRST_APPRAISE_VERIFY_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getFirstAppraiseVerifyPerson() {
		return firstAppraiseVerifyPerson;
	}

	public void setFirstAppraiseVerifyPerson(String firstAppraiseVerifyPerson) {
		this.firstAppraiseVerifyPerson = firstAppraiseVerifyPerson;
	}
	
	@Column(name = "FIRST_APPRAISE_VERIFY_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getFirstAppraiseVerifyDate() {
		return firstAppraiseVerifyDate;
	}

	public void setFirstAppraiseVerifyDate(Date firstAppraiseVerifyDate) {
		this.firstAppraiseVerifyDate = firstAppraiseVerifyDate;
	}
	
	@Column(name = "AGAIN_APPRAISE_UNIT", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAgainAppraiseUnit() {
		return againAppraiseUnit;
	}

	public void setAgainAppraiseUnit(String againAppraiseUnit) {
		this.againAppraiseUnit = againAppraiseUnit;
	}
	
	@Column(name = "AGAIN_APPRAISE_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getAgainAppraisePerson() {
		return againAppraisePerson;
	}

	public void setAgainAppraisePerson(String againAppraisePerson) {
		this.againAppraisePerson = againAppraisePerson;
	}
	
	@Column(name = "AGAIN_APPRAISE_DATE", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getAgainAppraiseDate() {
		return againAppraiseDate;
	}

	public void setAgainAppraiseDate(Date againAppraiseDate) {
		this.againAppraiseDate = againAppraiseDate;
	}
	
	@Column(name = "AGAIN_APPRAISE_MODALITY", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAgainAppraiseModality() {
		return againAppraiseModality;
	}

	public void setAgainAppraiseModality(String againAppraiseModality) {
		this.againAppraiseModality = againAppraiseModality;
	}
	
	@Column(name = "AGAIN_APPRAISE_IDEA", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getAgainAppraiseIdea() {
		return againAppraiseIdea;
	}

	public void setAgainAppraiseIdea(String againAppraiseIdea) {
		this.againAppraiseIdea = againAppraiseIdea;
	}
	
	@Column(name = "AGAIN_APPRAISE_CONCLUSION", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getAgainAppraiseConclusion() {
		return againAppraiseConclusion;
	}

	public void setAgainAppraiseConclusion(Short againAppraiseConclusion) {
		this.againAppraiseConclusion = againAppraiseConclusion;
	}
	
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		// This is a boxed Short mapped non-null, so a missing state arrives as null, not 0, and a
		// schema built from this mapping rejects it.
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	
	@Column(name = "SEND_OUT_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getSendOutUnit() {
		// The sender's unit, station, person and time are all required at insert, so the issuing
		// side must be filled before the first persist.
		return sendOutUnit;
	}

	public void setSendOutUnit(String sendOutUnit) {
		this.sendOutUnit = sendOutUnit;
	}
	
	@Column(name = "SEND_OUT_STATION", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getSendOutStation() {
		return sendOutStation;
	}

	public void setSendOutStation(String sendOutStation) {
		this.sendOutStation = sendOutStation;
	}
	
	@Column(name = "SEND_OUT_PERSON", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getSendOutPerson() {
		return sendOutPerson;
	}

	public void setSendOutPerson(String sendOutPerson) {
		this.sendOutPerson = sendOutPerson;
	}
	
	@Column(name = "SEND_OUT_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
	public String getSendOutTime() {
		return sendOutTime;
	}

	public void setSendOutTime(String sendOutTime) {
		this.sendOutTime = sendOutTime;
	}
	
	@Column(name = "EDIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
	public String getEditCode() {
		return editCode;
	}

	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	
	@Column(name = "EDIT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
	public Date getEditTime() {
		// The editor columns are nullable and nothing in this class stamps them, so a caller that
		// edits the record sets both itself.
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	
	@ManyToMany(cascade={ CascadeType.PERSIST ,CascadeType.MERGE}, fetch=FetchType.EAGER,mappedBy = "riskAnesisRequires")
	public Set<RiskWarningInfo> getRiskWarningInfos() {
		// This is the inverse side, because mappedBy points at riskAnesisRequires on
		// RiskWarningInfo. The join table is written from that side, so adding a warning only to
		// this set does not store the link. EAGER loads the whole set with each requirement, and
		// persisting or merging a requirement cascades to the warnings it holds.
		return riskWarningInfos;
	}

	public void setRiskWarningInfos(Set<RiskWarningInfo> riskWarningInfos) {
		// This replaces the collection reference the provider manages; the owning side on
		// RiskWarningInfo still decides which links are saved.
		this.riskWarningInfos = riskWarningInfos;
	}

}
