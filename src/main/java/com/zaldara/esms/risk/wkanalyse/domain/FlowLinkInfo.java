package com.zaldara.esms.risk.wkanalyse.domain;

import com.zaldara.esms.risk.base.BaseEntity;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 流程数据实体
 * 
 *
 */
@Entity
@Table(name = "WA_FLOW_LINK_INFO")
public class FlowLinkInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="ID")
	protected Integer id;

	/**
	 *流程环节信息表名称
	 */
	@Column(name="linkInfoName")
	public String linkInfoName;
	/**
	 * 流程环节类型外键
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="LINK_TYPE_ID",nullable=false)
	public FlowLinkType flowLinkType;
	/**
	 * 关键点说明
	 */
	@Column(name="KEY_EXPLAIN")
	public String keyElementExplain;
	/**
	 * 信息连接关 0:输入 1
	 */
	@Column(name="info_Connetor")
	public Short infoConnetor;
	/**
	 * 信息连接关 连接点id
	 */
	@Column(name="info_ConnetorId")
	public String infoConnetorId;
	/**
	 * 质量控制点 0:是 1
	 */
	@Column(name="quality_Control_Point")
	public Short  qualityControlPoint;
	/**
	 * 质量控制点 0:是 1
	 */
	@Column(name="quality_Control_PointId")
	public Short qualityControlPointId;
	/**
	 * 危险源 0:是 1
	 */
	@Column(name="risk_Source")
	public Short  riskSource;
	/**
	 * 危险源 0:是 1
	 */
	@Column(name="risk_SourceId")
	public Short   riskSourceId;
	/**
	 * 排序号
	 */
	@Column
	public Integer orderName;
	/**
	 * 备注
	 */
	@Column(name="memo")
	public String memo;
	
	
	/**
	 * entryBy, modifyBy, entryDate and modifyDate form one audit set; entryCode, entryTime,
	 * editCode and editTime below map to separate columns, and nothing in this class keeps the two
	 * sets in step.
	 */
	@Column(name="ENTRY_BY")
	private String entryBy;
	
	@Column(name="MODIFY_BY")
	private String modifyBy;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so a time of day set here is lost once the
	 * value is read back from the database.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="ENTRY_DATE")
	private Date entryDate;
	
	@Temporal(TemporalType.DATE)
	@Column(name="MODIFY_DATE")
	private Date modifyDate;

	/*
	 * 以下为流程节点信息的其余成员，均可为空，只设上面字段的记录也能保存。
	 * parentId 用 Long：未设时为 null，ObjectCorvertUtil 不会把它当作查询条件。
	 */
	@Column(name="PARENT_ID")
	private Long parentId;//父节点ID
	/**
	 * Owning side of FlowVersionInfo.flowLinkInfos.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="FLOW_VERSION_INFO_ID")
	private FlowVersionInfo flowVersionInfo;//流程版本信息
	/**
	 * Length 300 sizes the NAME column when the schema is generated; name is separate from
	 * linkInfoName, which maps to its own column.
	 */
	@Column(name="NAME", length=300)
	private String name;//流程节点名称
	/**
	 * LINK_TYPE_ID belongs to flowLinkType, so this link has a column of its own.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="LINKTYPE_ID")
	private LinkType linkType;//流程节点分类
	/**
	 * These flags map to columns apart from infoConnetor, qualityControlPoint and riskSource
	 * above; a null Short is stored as SQL NULL.
	 */
	@Column(name="IS_INFO_CONNETOR")
	private Short isInfoConnetor;//是否信息节点
	@Column(name="IS_QUALITY_CONTROL_POINT")
	private Short isQualityControlPoint;//是否质控节点
	@Column(name="isRISK_SOURCE")
	private Short isRiskSource;//是否风险源
	@Column(name="RESPONSIBILITY_STATION", length=20)
	private String responsibilityStation;//责任岗位
	@Column(name="RECORD_STATE")
	private Short recordState;//记录状态
	@Column(name="ENTRY_CODE", length=20)
	private String entryCode;//录入人员代码
	@Column(name="ENTRY_TIME")
	private Date entryTime;//录入时间
	@Column(name="EDIT_CODE", length=20)
	private String editCode;//修改人员代码
	@Column(name="EDIT_TIME")
	private Date editTime;//修改时间

	/* (non-Javadoc)
	 * @see com.zaldara.esms.risk.base.Entity#getId()
	 */
	@Override
	public Integer getId() {
		// Narrows Entity.getId's Serializable return type to Integer, so FlowLinkServiceImpl can
		// pass the result straight to delete.
		return id;
	}

	/**
	 * Setting an id by hand makes isNew report false even though the object has not been saved.
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	public String getLinkInfoName() {
		return linkInfoName;
	}

	public void setLinkInfoName(String linkInfoName) {
		this.linkInfoName = linkInfoName;
	}
	
	public String getKeyElementExplain() {
		return keyElementExplain;
	}

	public void setKeyElementExplain(String keyElementExplain) {
		this.keyElementExplain = keyElementExplain;
	}

	public Short getInfoConnetor() {
		return infoConnetor;
	}

	public void setInfoConnetor(Short infoConnetor) {
		this.infoConnetor = infoConnetor;
	}

	public String getInfoConnetorId() {
		return infoConnetorId;
	}

	public void setInfoConnetorId(String infoConnetorId) {
		this.infoConnetorId = infoConnetorId;
	}

	public Short getQualityControlPoint() {
		return qualityControlPoint;
	}

	public void setQualityControlPoint(Short qualityControlPoint) {
		this.qualityControlPoint = qualityControlPoint;
	}

	public Short getQualityControlPointId() {
		return qualityControlPointId;
	}

	public void setQualityControlPointId(Short qualityControlPointId) {
		this.qualityControlPointId = qualityControlPointId;
	}

	public Short getRiskSource() {
		return riskSource;
	}

	public void setRiskSource(Short riskSource) {
		this.riskSource = riskSource;
	}

	public Short getRiskSourceId() {
		return riskSourceId;
	}

	public void setRiskSourceId(Short riskSourceId) {
		this.riskSourceId = riskSourceId;
	}

	public Integer getOrderName() {
		return orderName;
	}

	public void setOrderName(Integer orderName) {
		this.orderName = orderName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public FlowLinkType getFlowLinkType() {
		return flowLinkType;
	}

	/**
	 * LINK_TYPE_ID is declared nullable=false, so a FlowLinkType must be set before the entity is
	 * saved.
	 */
	public void setFlowLinkType(FlowLinkType flowLinkType) {
		this.flowLinkType = flowLinkType;
	}

	public String getEntryBy() {
		return entryBy;
	}

	public void setEntryBy(String entryBy) {
		this.entryBy = entryBy;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * The relation is lazy, so reading the returned FlowVersionInfo's fields after its persistence
	 * context has closed can fail to load.
	 */
	public FlowVersionInfo getFlowVersionInfo() {
		return flowVersionInfo;
	}

	public void setFlowVersionInfo(FlowVersionInfo flowVersionInfo) {
		this.flowVersionInfo = flowVersionInfo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public LinkType getLinkType() {
		return linkType;
	}

	public void setLinkType(LinkType linkType) {
		this.linkType = linkType;
	}

	public Short getIsInfoConnetor() {
		return isInfoConnetor;
	}

	public void setIsInfoConnetor(Short isInfoConnetor) {
		this.isInfoConnetor = isInfoConnetor;
	}

	public Short getIsQualityControlPoint() {
		return isQualityControlPoint;
	}

	public void setIsQualityControlPoint(Short isQualityControlPoint) {
		this.isQualityControlPoint = isQualityControlPoint;
	}

	public Short getIsRiskSource() {
		return isRiskSource;
	}

	public void setIsRiskSource(Short isRiskSource) {
		this.isRiskSource = isRiskSource;
	}

	public String getResponsibilityStation() {
		return responsibilityStation;
	}

	public void setResponsibilityStation(String responsibilityStation) {
		this.responsibilityStation = responsibilityStation;
	}

	public Short getRecordState() {
		return recordState;
	}

	public void setRecordState(Short recordState) {
		this.recordState = recordState;
	}

	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	public Date getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}

	public String getEditCode() {
		return editCode;
	}

	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}

	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.risk.base.BaseEntity#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Returns false for any argument, this object included, so List.contains and indexOf never
		// find a FlowLinkInfo; hash-based collections still match an instance by reference.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.risk.base.BaseEntity#hashCode()
	 */
	@Override
	public int hashCode() {
		// Every instance hashes to 0, so hashed collections put them all in one bucket, and with
		// equals always false only the identical reference counts as a duplicate.
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.risk.base.BaseEntity#toString()
	 */
	@Override
	public String toString() {
		// Returns null; string concatenation renders that as "null", while calling a method on the
		// result throws NullPointerException.
		return null;
	}
	

}
