/*
 * Maps table WA_FLOW_LINK_TYPE as an entity with a generated Integer id and a name, and
 * FlowLinkInfo points to it through its required LINK_TYPE_ID many-to-one. Its direct superclass
 * is BaseEntity, so ObjectCorvertUtil turns a FlowLinkInfo's type into the condition
 * "flowLinkType.id=?" once the id is set. Equality and hashing use only the id.
 */
package com.zaldara.esms.risk.wkanalyse.domain;

import com.zaldara.esms.risk.base.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流程环节类型（FlowLinkInfo.LINK_TYPE_ID 所指）
 *
 */
@Entity
@Table(name = "WA_FLOW_LINK_TYPE")
public class FlowLinkType extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="ID")
	protected Integer id;

	/**
	 * 流程环节类型名称
	 */
	@Column(name="linkTypeName")
	public String linkTypeName;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLinkTypeName() {
		return linkTypeName;
	}

	public void setLinkTypeName(String linkTypeName) {
		this.linkTypeName = linkTypeName;
	}

	@Override
	public boolean equals(Object obj) {
		// An instance whose id is null equals nothing, itself included.
		return obj instanceof FlowLinkType && id != null && id.equals(((FlowLinkType) obj).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		// Returns null while no name is set.
		return linkTypeName;
	}
}
