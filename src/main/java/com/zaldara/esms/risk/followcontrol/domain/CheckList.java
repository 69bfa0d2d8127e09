/*
 * Maps one check-list row to table FC_CHECK_LIST through JPA property access. It links a rectify
 * plan, flow, link, rectify means, risk source and rectify state by plain numeric ids. Alongside
 * these it keeps the responsible units, business system, station, send-out and required-finish
 * times, a timeout warning, supervision details, a record state and entry and edit fields. The ids
 * are long columns rather than entity relationships, so loading a row never fetches the referenced
 * records, and nothing here checks that those records exist.
 */
package com.zaldara.esms.risk.followcontrol.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="FC_CHECK_LIST")
public class CheckList implements Serializable{
		
	private static final long serialVersionUID = 5915272835718598629L;
	
	private long Id;
	
	/**
	 * The six id fields other than Id are primitive longs, so they are never null and always
	 * satisfy their NOT NULL columns, and an id left unset is stored as 0.
	 */
	private long rectifyPlanId;
	private String workableUnit;
	private long flowInfoId;
	private long linkInfoId;
	private String accountabilityUnit;
	
	private String businessSystem;
	private String stationCode;
	private long rectifyMeansId;
	private long riskSourceInfoId;
	private Date sendOutTime;
	private Date requireFinishTime;
	private long rectifyStateId;
	
	private String timeoutWarn;
	private String supervisePlanDesc;
	private String superviseActivityType;
	
	/**
	 * recordState is a Short wrapper, unlike the ids, so it can be null in Java even though its
	 * column is NOT NULL, and it must be set before an insert against a schema generated from this
	 * mapping.
	 */
	private Short recordState;
	private String entryCode;
	private Date entryTime;
	private String editCode;
	private Date editTime;
	
	/**
	 * Unsaved instances report an Id of 0, and AUTO leaves the generation strategy to the
	 * provider.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name="ID", length=30)
	public long getId() {
		return Id;
	}
	public void setId(long Id) {
		this.Id = Id;
	}
	
	@Column(name="FLOW_INFO_ID", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public long getFlowInfoId() {
		return this.flowInfoId;
	}
	public void setFlowInfoId(long flowInfoId) {
		this.flowInfoId = flowInfoId;
	}
	
	@Column(name="LINK_INFO_ID", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public long getLinkInfoId() {
		return this.linkInfoId;
	}
	public void setLinkInfoId(long linkInfoId) {
		this.linkInfoId = linkInfoId;
	}
	
	@Column(name="RECTIFY_PLAN_ID", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public long getRectifyPlanId() {
		return this.rectifyPlanId;
	}
	public void setRectifyPlanId(long rectifyPlanId) {
		this.rectifyPlanId = rectifyPlanId;
	}
	
	/**
	 * The string columns from here through TIMEOUT_WARN are all nullable=false, so a null in
	 * workableUnit, accountabilityUnit, businessSystem, stationCode or timeoutWarn fails an insert
	 * where the table was generated from this mapping.
	 */
	@Column(name="WORKABLE_UNIT", unique=false, nullable=false, insertable=true, updatable=true, length=20)
	public String getWorkableUnit() {
		return this.workableUnit;
	}
	public void setWorkableUnit(String workableUnit) {
		this.workableUnit = workableUnit;
	}

	@Column(name="ACCOUNTABILITY_UNIT", unique=false, nullable=false, insertable=true, updatable=true, length=20)
	public String getAccountabilityUnit() {
		return this.accountabilityUnit;
	}
	public void setAccountabilityUnit(String accountabilityUnit) {
		this.accountabilityUnit = accountabilityUnit;
	}

	@Column(name="BUSINESS_SYSTEM", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public String getBusinessSystem() {
		return businessSystem;
	}
	public void setBusinessSystem(String businessSystem) {
		this.businessSystem = businessSystem;
	}
	
	@Column(name="STATION_CODE", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	
	@Column(name="RECTIFY_MEANS_ID", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public long getRectifyMeansId() {
		return this.rectifyMeansId;
	}
	public void setRectifyMeansId(long rectifyMeansId) {
		this.rectifyMeansId = rectifyMeansId;
	}
	
	@Column(name="RISK_SOURCE_INFO_ID", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public long getRiskSourceInfoId() {
		return this.riskSourceInfoId;
	}
	public void setRiskSourceInfoId(long riskSourceInfoId) {
		this.riskSourceInfoId = riskSourceInfoId;
	}

	/**
	 * Both dates are required columns, and nothing here checks that requireFinishTime falls after
	 * sendOutTime.
	 */
	@Column(name="SEND_OUT_TIME", unique=false, nullable=false, insertable=true, updatable=true, length=7)
	public Date getSendOutTime() {
		return this.sendOutTime;
	}
	public void setSendOutTime(Date sendOutTime) {
		this.sendOutTime = sendOutTime;
	}

	@Column(name="REQUIRE_FINISH_TIME", unique=false, nullable=false, insertable=true, updatable=true, length=7)
	public Date getRequireFinishTime() {
		return this.requireFinishTime;
	}
	public void setRequireFinishTime(Date requireFinishTime) {
		this.requireFinishTime = requireFinishTime;
	}
	
	@Column(name="RECTIFY_STATE_ID", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public long getRectifyStateId() {
		return this.rectifyStateId;
	}
	public void setRectifyStateId(long rectifyStateId) {
		this.rectifyStateId = rectifyStateId;
	}
	
	/**
	 * timeoutWarn is stored text that is not computed here from sendOutTime and requireFinishTime.
	 */
	@Column(name="TIMEOUT_WARN", unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public String getTimeoutWarn() {
		return this.timeoutWarn;
	}
	public void setTimeoutWarn(String timeoutWarn) {
		this.timeoutWarn = timeoutWarn;
	}

	/**
	 * Only the two supervision columns and the edit code and time are nullable, so these four may
	 * be left unset when the row is first saved.
	 */
	@Column(name="SUPERVISE_PLAN_DESC", unique=false, nullable=true, insertable=true, updatable=true, length=900)
	public String getSupervisePlanDesc() {
		return supervisePlanDesc;
	}
	public void setSupervisePlanDesc(String supervisePlanDesc) {
		this.supervisePlanDesc = supervisePlanDesc;
	}
	
	@Column(name="SUPERVISE_ACTIVITY_TYPE", unique=false, nullable=true, insertable=true, updatable=true, length=300)
	public String getSuperviseActivityType() {
		return superviseActivityType;
	}
	public void setSuperviseActivityType(String superviseActivityType) {
		this.superviseActivityType = superviseActivityType;
	}
	
	@Column(name="RECORD_STATE", unique=false, nullable=false, insertable=true, updatable=true, length=1)
	public Short getRecordState() {
		return this.recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	
	@Column(name="ENTRY_CODE", unique=false, nullable=false, insertable=true, updatable=true, length=20)
	public String getEntryCode() {
		return this.entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	
	/**
	 * Maps to the column named EBTRY_TIME, the same name RiskSourceVersion uses, so queries must
	 * use that spelling.
	 */
	@Column(name="EBTRY_TIME", unique=false, nullable=false, insertable=true, updatable=true, length=7)
	public Date getEntryTime() {
		return this.entryTime;
	}
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	
	@Column(name="EDIT_CODE", unique=false, nullable=true, insertable=true, updatable=true, length=20)
	public String getEditCode() {
		return this.editCode;
	}
	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}
	
	/**
	 * No lifecycle callback fills entryTime or editTime, so callers assign both themselves.
	 */
	@Column(name="EDIT_TIME", unique=false, nullable=true, insertable=true, updatable=true, length=7)
	public Date getEditTime() {
		return this.editTime;
	}
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	
	

}
