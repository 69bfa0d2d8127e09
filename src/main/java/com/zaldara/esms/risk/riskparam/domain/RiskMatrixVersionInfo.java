/*
 * A JPA entity mapped to the RP_RISK_MATRIX_VERSION_INFO table, holding one risk assessment matrix
 * version: its code, name, explanation, applicable unit and service condition, a state flag, and
 * who entered, made effective, invalidated and edited it, and when. The mapping annotations sit on
 * the getters, so the provider reads and writes each value through its getter/setter pair rather
 * than through the fields. The class has no logic. Each setter stores its argument unchanged and
 * each getter returns it, so any rule on the data comes from the column definitions or from
 * callers.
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

@Entity
@Table(name = "RP_RISK_MATRIX_VERSION_INFO")
public class RiskMatrixVersionInfo implements Serializable {

    /**
     * Keep this unchanged when fields are added if instances serialized earlier must still be
     * readable.
     */
    private static final long serialVersionUID = 8372080153624808852L;
    /**
     * This is a primitive long, so an instance that has not been saved reads 0 rather than null.
     */
    private long Id;
    private String versionCode; // 风险评估矩阵版将编号
    private String versionName; // 风险评估矩阵版将名称
    private String versionExplain; // 风险评估矩阵版本说明
    private String suitableUnitCode; // 适用单位代码
    private String serviceCondition; // 服务条件
    /**
     * The boxed Short lets this hold null, which the nullable RECORD_STATE column accepts. This
     * class does not define what each value means.
     */
    private Short recordState; // 风险评估版本状态
    private String entryUnitCode; // 录入单位编号
    private String entryStationCode; // 录入站点编号
    private String manageLevelCode; // 管理层次代码
    private String entryCode; // 录入人编号
    private Date entryTime; // 录入时间
    private String effectPersonCode; // 生效人编号
    private Date effectTime; // 生效时间
    private String invalidPersonCode; // 作废人编号
    /**
     * This is held as a String, not a Date like the other timestamps, so converting it to and from
     * a time value is left to callers.
     */
    private String invalidTime; // 作废时间
    private String editCode; //编辑人code
    private Date editTime; //编辑时间
    private String memo; // 备注

    /**
     * The provider picks the generation strategy under AUTO and assigns the key on persist or
     * flush. It writes the key back through setId, so callers should not set it on a new instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID", length = 30)
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    /**
     * unique is false, so several versions may share one code, and nothing in this class rejects
     * duplicates.
     */
    @Column(name = "VERSION_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Column(name = "VERSION_NAME", unique = false, nullable = true, insertable = true, updatable = true, length = 300)
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Column(name = "VERSION_EXPLAIN", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getVersionExplain() {
        return versionExplain;
    }

    public void setVersionExplain(String versionExplain) {
        this.versionExplain = versionExplain;
    }

    @Column(name = "SUITABLE_UNIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getSuitableUnitCode() {
        return suitableUnitCode;
    }

    public void setSuitableUnitCode(String suitableUnitCode) {
        this.suitableUnitCode = suitableUnitCode;
    }

    @Column(name = "SERVICE_CONDITION", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getServiceCondition() {
        return serviceCondition;
    }

    public void setServiceCondition(String serviceCondition) {
        this.serviceCondition = serviceCondition;
    }

    /**
     * JPA applies length only to string columns, so length 1 does not limit this Short. Its range
     * is that of a Short, and null is allowed.
     */
    @Column(name = "RECORD_STATE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
    public Short getRecordState() {
        return recordState;
    }

    /**
     * No check is made here, so any Short, or null, is stored as given.
     */
    public void setRecordState(Short recordState) {
        this.recordState = recordState;
    }

    @Column(name = "ENTRY_UNIT_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getEntryUnitCode() {
        return entryUnitCode;
    }

    public void setEntryUnitCode(String entryUnitCode) {
        this.entryUnitCode = entryUnitCode;
    }

    @Column(name = "ENTRY_STATION_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getEntryStationCode() {
        return entryStationCode;
    }

    public void setEntryStationCode(String entryStationCode) {
        this.entryStationCode = entryStationCode;
    }

    @Column(name = "MANAGE_LEVEL_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getManageLevelCode() {
        return manageLevelCode;
    }

    public void setManageLevelCode(String manageLevelCode) {
        this.manageLevelCode = manageLevelCode;
    }

    @Column(name = "ENTRY_PERSON_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getEffectPersonCode() {
        return effectPersonCode;
    }

    public void setEffectPersonCode(String effectPersonCode) {
        this.effectPersonCode = effectPersonCode;
    }

    @Column(name = "EFFECT_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
    public Date getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(Date effectTime) {
        this.effectTime = effectTime;
    }

    @Column(name = "INVALID_PERSON_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getInvalidPersonCode() {
        return invalidPersonCode;
    }

    public void setInvalidPersonCode(String invalidPersonCode) {
        this.invalidPersonCode = invalidPersonCode;
    }

    @Column(name = "INVALID_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    @Column(name = "ENTRY_CODE", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    @Column(name = "EBTRY_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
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
        return editTime;
    }

    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }

    /**
     * The mapping allows up to 900 characters and null. Text is passed through untrimmed and
     * unchecked.
     */
    @Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
