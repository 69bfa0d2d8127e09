/*
 * Maps one row of QS_PILOT_TEC_GRADE to a JPA entity that holds a pilot's technical grade record.
 * The record links to a pilot base record by numeric id and carries the permitted aircraft type,
 * grade and permit number. It also holds several dates, a flight state, and audit fields for
 * import, entry and edit. The class has no logic of its own: callers fill it through setters, and
 * a persistence context saves or loads it.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 飞行人员技术等级
 */

@Entity
@Table(name = "QS_PILOT_TEC_GRADE")
public class PilotTecGrade implements Serializable {

	/**
	 * The fixed serial version keeps serialized instances readable across recompiles; change it
	 * only when the serialized form must become incompatible.
	 */
	private static final long serialVersionUID = 7792405224446966335L;
	
	/**
	 * Because this is a primitive long, a new, unsaved record holds 0 until the provider assigns
	 * the generated key on persist.
	 */
	private long Id; //编号
	/**
	 * This is a plain number, not a JPA association, so nothing at the mapping level checks that a
	 * matching pilot base record exists, and an unset value is written as 0 rather than null.
	 */
	private long pilotBaseInfoId; //飞行人员基础信息Id
	private String permitAirType; //许可机型
	private String TecStantard; //技术等级
	private String permitId; //许可证号
	
	private Date endorsementTime;//签署时间
	private Date dueTime; //有效期
	
	private Date ratifyTime; //批准时间（核实时间）
	private Short flyState; //飞行状态   
	
	private Date flyExperienceTime;//实验飞行时长（IPC实验飞行时长） date
	private Date flyTime;//IPC飞行经历时长（IPC飞行经历时长） date
	
	private Date importDate; //导入日期
    private Short recordState;   //0 记录无效；1 记录生效
    private String entryCode; //录入人
    private Date entryTime; //录入时间
    private String editCode;//修改人
    private Date editTime;//修改时间
    
    /**
     * JPA needs a no-argument constructor to build instances when it loads rows; keep it public or
     * protected if other constructors are added.
     */
    public PilotTecGrade() {
    }

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="ID",length=30)	
	public long getId() {
		return Id;
	}


	public void setId(long id) {
		Id = id;
	}

	@Column(name="PILOT_BASE_INFO_ID",unique=false,nullable=true,insertable=true,updatable=true,length=30)	
	public long getPilotBaseInfoId() {
		return pilotBaseInfoId;
	}


	public void setPilotBaseInfoId(long pilotBaseInfoId) {
		this.pilotBaseInfoId = pilotBaseInfoId;
	}

	@Column(name="PERMIT_AIR_TYPE",unique=false,nullable=true,insertable=true,updatable=true,length=30)	
	public String getPermitAirType() {
		return permitAirType;
	}


	public void setPermitAirType(String permitAirType) {
		this.permitAirType = permitAirType;
	}

	@Column(name="TEC_STANTARD",unique=false,nullable=true,insertable=true,updatable=true,length=30)	
	public String getTecStantard() {
		return TecStantard;
	}


	public void setTecStantard(String tecStantard) {
		TecStantard = tecStantard;
	}

	@Column(name="PERMIT_ID",unique=false,nullable=true,insertable=true,updatable=true,length=30)	
	public String getPermitId() {
		return permitId;
	}


	public void setPermitId(String permitId) {
		this.permitId = permitId;
	}

	/**
	 * Column length applies only to string columns, so the 7 given here and on the other Date
	 * columns does not shape how the date is stored.
	 */
	@Column(name="ENDORSEMENT_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)	
	public Date getEndorsementTime() {
		return endorsementTime;
	}


	public void setEndorsementTime(Date endorsementTime) {
		this.endorsementTime = endorsementTime;
	}

	@Column(name="DUE_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)	
	public Date getDueTime() {
		return dueTime;
	}


	public void setDueTime(Date dueTime) {
		this.dueTime = dueTime;
	}

	@Column(name="RATIFY_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)	
	public Date getRatifyTime() {
		return ratifyTime;
	}


	public void setRatifyTime(Date ratifyTime) {
		this.ratifyTime = ratifyTime;
	}

	/**
	 * This is a nullable Short, so null means no flight state was given; the class does not
	 * interpret its codes.
	 */
	@Column(name="FLY_STATE",unique=false,nullable=true,insertable=true,updatable=true,length=1)	
	public Short getFlyState() {
		return flyState;
	}


	public void setFlyState(Short flyState) {
		this.flyState = flyState;
	}

	@Column(name="FLY_EXPERIENCE_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)	
	public Date getFlyExperienceTime() {
		return flyExperienceTime;
	}


	public void setFlyExperienceTime(Date flyExperienceTime) {
		this.flyExperienceTime = flyExperienceTime;
	}

	@Column(name="FLY_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)	
	public Date getFlyTime() {
		return flyTime;
	}


	public void setFlyTime(Date flyTime) {
		this.flyTime = flyTime;
	}

	/**
	 * The generated schema declares this column NOT NULL, together with ENTRY_CODE and ENTRY_TIME,
	 * so import date, entry user and entry time must be set before insert, while EDIT_CODE and
	 * EDIT_TIME may be null.
	 */
	@Column(name="IMPORT_DATE",unique=false,nullable=false,insertable=true,updatable=true,length=7)	
	public Date getImportDate() {
		return importDate;
	}


	public void setImportDate(Date importDate) {
		this.importDate = importDate;
	}

	@Column(name="RECORD_STATE",unique=false,nullable=true,insertable=true,updatable=true,length=1)	
	public Short getRecordState() {
		return recordState;
	}


	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	@Column(name="ENTRY_CODE",unique=false,nullable=false,insertable=true,updatable=true,length=20)	
	public String getEntryCode() {
		return entryCode;
	}


	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	@Column(name="ENTRY_TIME",unique=false,nullable=false,insertable=true,updatable=true,length=7)	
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
