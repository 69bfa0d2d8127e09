/*
 * Maps table RP_MEASURE_STANDARD_UNIT as an entity whose only column is a numeric id that the
 * provider generates.
 */
package com.zaldara.esms.risk.riskparam.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

//衡量标准单位
@Entity
@Table(name = "RP_MEASURE_STANDARD_UNIT")
public class MeasureStandardUnit implements Serializable {
	private static final long serialVersionUID = 1L;
	private long Id;
	/**
	 * The annotations sit on the getter, so the provider uses property access through getId and
	 * setId.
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
}
