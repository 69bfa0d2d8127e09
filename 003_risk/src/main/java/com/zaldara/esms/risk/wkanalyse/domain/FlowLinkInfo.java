package com.zaldara.esms.risk.wkanalyse.domain;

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
 * 流程节点信息
 */
@Entity
@Table(name = "WA_FLOW_LINK_INFO")
public class FlowLinkInfo implements Serializable {
	/**
	 * Mapping annotations sit on the getters, so the persistence provider reads and writes state
	 * through these getters and setters. They must stay plain accessors.
	 */
	private static final long serialVersionUID = 2470124177113280282L;
	/**
	 * This primitive id reads as 0 until the provider assigns a generated value on persist.
	 */
	private long Id;//流程节点ID
	private long parentId;//父节点ID
	/**
	 * Owning side of FlowVersionInfo.flowLinkInfos: the FLOW_VERSION_INFO_ID column is written
	 * only from this field.
	 */
	private FlowVersionInfo flowVersionInfo;//流程版本信息
	private String name;//流程节点名称
	private LinkType linkType;//流程节点分类
	private String keyElementExplain;//关键要素描述
	
	/**
	 * These boxed flags may be null in memory, but IS_INFO_CONNETOR and IS_QUALITY_CONTROL_POINT
	 * are not null, so both need a value before insert.
	 */
	private Short isInfoConnetor;//是否信息节点
	/**
	 * The three related ids are primitive longs, so an unset id is stored as 0, never as NULL.
	 */
	private long infoConnetorId;//信息节点ID
	private Short isQualityControlPoint;//是否质控节点
	private long qualityControlPointId;//质控节点ID
	private Short isRiskSource;//是否风险源
	private long riskSourceId;//风险源ID

	private String responsibilityStation;//责任岗位
	
	private Short recordState;//记录状态

	private String entryCode;//录入人员代码
	private Date entryTime;//录入时间
	private String editCode;//修改人员代码
	private Date editTime;//修改时间
	private Integer orderName;//顺序号
	private String memo;//备注
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	@Column(name = "PARENT_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getParentId() {
		return parentId;
	}
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}
	/**
	 * Lazy and without cascade: the version must already be persistent. It must be set because the
	 * join column is not null. Reading it outside an open persistence context may fail.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "FLOW_VERSION_INFO_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public FlowVersionInfo getFlowVersionInfo() {
		return flowVersionInfo;
	}
	public void setFlowVersionInfo(FlowVersionInfo flowVersionInfo) {
		this.flowVersionInfo = flowVersionInfo;
	}
	@Column(name = "NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Same rules as the flow version: lazy, no cascade, and required before insert.
	 */
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LINK_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
	public LinkType getLinkType() {
		return linkType;
	}
	public void setLinkType(LinkType linkType) {
		this.linkType = linkType;
	}
	
	@Column(name = "KEY_ELEMENT_EXPLAIN", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getKeyElementExplain() {
		return keyElementExplain;
	}
	public void setKeyElementExplain(String keyElementExplain) {
		this.keyElementExplain = keyElementExplain;
	}
	
	@Column(name = "IS_INFO_CONNETOR", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getIsInfoConnetor() {
		return isInfoConnetor;
	}
	public void setIsInfoConnetor(Short isInfoConnetor) {
		this.isInfoConnetor = isInfoConnetor;
	}
	
	@Column(name = "INFO_CONNETOR_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getInfoConnetorId() {
		return infoConnetorId;
	}
	public void setInfoConnetorId(long infoConnetorId) {
		this.infoConnetorId = infoConnetorId;
	}
	
	@Column(name = "IS_QUALITY_CONTROL_POINT", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getIsQualityControlPoint() {
		return isQualityControlPoint;
	}
	public void setIsQualityControlPoint(Short isQualityControlPoint) {
		this.isQualityControlPoint = isQualityControlPoint;
	}
	
	@Column(name = "QUALITY_CONTROL_POINT_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
	public long getQualityControlPointId() {
		return qualityControlPointId;
	}
	public void setQualityControlPointId(long qualityControlPointId) {
		this.qualityControlPointId = qualityControlPointId;
	}
	
	@Column(name = "isRISK_SOURCE", unique = false, nullable = true, insertable = true, updatable = true, length = 1)
	public Short getIsRiskSource() {
		return isRiskSource;
	}
	public void setIsRiskSource(Short isRiskSource) {
		this.isRiskSource = isRiskSource;
	}
	
	@Column(name = "IS_RISK_SOURCE_ID", unique = false, nullable = false, insertable = true, updatable = true, length = 30)
	public long getRiskSourceId() {
		return riskSourceId;
	}
	public void setRiskSourceId(long riskSourceId) {
		this.riskSourceId = riskSourceId;
	}
	
	/**
	 * Required, and at most 20 characters.
	 */
	@Column(name = "RESPONSIBILITY_STATION", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getResponsibilityStation() {
		return responsibilityStation;
	}
	public void setResponsibilityStation(String responsibilityStation) {
		this.responsibilityStation = responsibilityStation;
	}
	
	@Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
	public Short getRecordState() {
		return recordState;
	}
	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}
	/**
	 * Entry code and entry time are required at insert. The edit code and edit time columns allow
	 * null and may stay unset.
	 */
	@Column(name = "ENTRY_CODE", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
	public String getEntryCode() {
		return entryCode;
	}
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
	@Column(name = "ENTRY_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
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
	 * Not null in the table. Because it is a boxed Integer, a value must be assigned before
	 * insert.
	 */
	@Column(name = "ORDER_NUMBER", unique = false, nullable = false, insertable = true, updatable = true, precision = 20, scale = 0)
	public Integer getOrderName() {
		return orderName;
	}
	public void setOrderName(Integer orderName) {
		this.orderName = orderName;
	}
	@Column(name = "MEMO", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
