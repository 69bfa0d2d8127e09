/*
 * Maps one row of QS_QAR_EVENT_TYPE to a JPA entity describing a QAR event type. It holds a
 * numeric event identifier separate from the generated key, an optional many-to-one link to a
 * QarEventSort, a description, an enable/disable flag, audit fields and a memo. Annotations sit on
 * the getters, so the provider reads and writes state through the getter/setter pairs.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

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
 * 飞机状态检测系统事件分类
 *
 */
@Entity
@Table(name = "QS_QAR_EVENT_TYPE")
public class QarEventType implements Serializable {
	
	private static final long serialVersionUID = -5248029159842342426L;
	/**
	 * This is the generated key; qarEventId is a different value, an ordinary NOT NULL number that
	 * the caller sets.
	 */
	private long Id;
	private long qarEventId; //事件Id（EX445）
	private QarEventSort qarEventSort; //QAR事件分类
	private String eventDesc; //事件类型描述
	private char useSign; //启用/禁用标志
	
	private String entryCode; //录入人
    private Date entryTime; //录入时间
    private String editCode;//修改人
    private Date editTime;//修改时间
    private String memo; //备注
    
    @Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	
	 
	@Column(name = "QAR_EVENT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getQarEventId() {
		return qarEventId;
	}
	public void setQarEventId(long qarEventId) {
		this.qarEventId = qarEventId;
	}
	
	/**
	 * With lazy fetch the provider may return a proxy that loads on first access, which needs an
	 * open persistence context. The empty cascade list means saving or deleting a type never saves
	 * or deletes its sort, so an assigned sort must already be persistent.
	 */
	@ManyToOne(cascade = { }, fetch = FetchType.LAZY)
	@JoinColumn(name = "QAR_EVENT_SORT_ID", unique = false, nullable = true, insertable = true, updatable = true)
	public QarEventSort getQarEventSort() {
		return qarEventSort;
	}
	public void setQarEventSort(QarEventSort qarEventSort) {
		this.qarEventSort = qarEventSort;
	}
	
	@Column(name = "EVENT_DESC", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getEventDesc() {
		return eventDesc;
	}
	public void setEventDesc(String eventDesc) {
		this.eventDesc = eventDesc;
	}
	
	/**
	 * This is a primitive char, so an unset flag is the character with code 0 rather than null;
	 * the mapped column name is USE_SING.
	 */
	@Column(name = "USE_SING", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public char getUseSign() {
		return useSign;
	}
	public void setUseSign(char useSign) {
		this.useSign = useSign;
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
	@Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
}
