/*
 * Maps one row of RP_LEC_VERSION_INFO to a plain bean. The row holds a version's code, name,
 * explanation, applicable unit codes and record state, plus a record of who entered, put into
 * effect, invalidated and edited it and when. Every mapping annotation sits on a getter, so the
 * persistence provider reads and writes state through the getter and setter pairs rather than the
 * fields directly. The class has no logic and no links to other entities: callers fill it through
 * setters and hand it to the persistence layer.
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

/**
 * LEC法版本信息维护实体(LecVersionInfo)
 */
@Entity
@Table(name="RP_LEC_VERSION_INFO")
public class LecVersionInfo implements Serializable {

	/**
	 * Keeps serialized instances readable after the class is recompiled; changing this value makes
	 * copies serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -5794119797064122154L;

	/**
	 * Primitive, so a new instance holds 0 rather than null until the provider assigns a generated
	 * key.
	 */
	private long Id;
	private String versionCode;			//版本号
	private String versionName;			//版本名称
	private String versionExplain;		//版本说明
	private String suitableUnitCode;	//适用单位代码
	/**
	 * Boxed Short, so the state reads null both before it is set and when RECORD_STATE is empty in
	 * the row.
	 */
	private Short recordState;			//记录状态
	private String entryUnitCode;		//录入单位
	private String entryStationCode;	//录入部门
	private String manageLevelCode;		//管理级别
	private String entryCode;			//录入人员
	private Date entryTime;				//录入时间
	private String effectPersonCode;	//生效人员
	private Date effectTime;				//生效日期
	private String invalidPersonCode;	//失效人员
	/**
	 * Unlike the other time fields this one is a String, so it is stored and returned as text with
	 * no date conversion.
	 */
	private String invalidTime;			//失效日期
	private String editCode;			//编辑人员
	private Date editTime;				//编辑日期
	private String memo;				//备注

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
	 * Every column in this entity is nullable and updatable. The length values only shape the
	 * column width when the schema is generated from these mappings, and nothing here checks a
	 * value's length before it is written.
	 */
	@Column(name="VERSION_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=30)
	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	@Column(name="VERSION_NAME",unique=false,nullable=true,insertable=true,updatable=true,length=300)
	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	@Column(name="VERSION_EXPLAIN",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getVersionExplain() {
		return versionExplain;
	}

	public void setVersionExplain(String versionExplain) {
		this.versionExplain = versionExplain;
	}
	@Column(name="SUITABLE_UNIT_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=900)
	public String getSuitableUnitCode() {
		return suitableUnitCode;
	}

	public void setSuitableUnitCode(String suitableUnitCode) {
		this.suitableUnitCode = suitableUnitCode;
	}
	@Column(name="RECORD_STATE",unique=false,nullable=true,insertable=true,updatable=true,length=1)
	public Short getRecordState() {
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	@Column(name="ENTRY_UNIT_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getEntryUnitCode() {
		return entryUnitCode;
	}

	public void setEntryUnitCode(String entryUnitCode) {
		this.entryUnitCode = entryUnitCode;
	}
	@Column(name="ENTRY_STATION_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getEntryStationCode() {
		return entryStationCode;
	}

	public void setEntryStationCode(String entryStationCode) {
		this.entryStationCode = entryStationCode;
	}
	@Column(name="MANAGE_LEVEL_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getManageLevelCode() {
		return manageLevelCode;
	}

	public void setManageLevelCode(String manageLevelCode) {
		this.manageLevelCode = manageLevelCode;
	}
	@Column(name="ENTRY_PERSON_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getEffectPersonCode() {
		return effectPersonCode;
	}

	public void setEffectPersonCode(String effectPersonCode) {
		this.effectPersonCode = effectPersonCode;
	}
	@Column(name="EFFECT_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)
	public Date getEffectTime() {
		return effectTime;
	}

	public void setEffectTime(Date effectTime) {
		this.effectTime = effectTime;
	}
	@Column(name="INVALID_PERSON_CODE",unique=false,nullable=true,insertable=true,updatable=true,length=20)
	public String getInvalidPersonCode() {
		return invalidPersonCode;
	}
	public void setInvalidPersonCode(String invalidPersonCode) {
		this.invalidPersonCode = invalidPersonCode;
	}
	@Column(name="INVALID_TIME",unique=false,nullable=true,insertable=true,updatable=true,length=7)
	public String getInvalidTime() {
		return invalidTime;
	}

	public void setInvalidTime(String invalidTime) {
		this.invalidTime = invalidTime;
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
}
