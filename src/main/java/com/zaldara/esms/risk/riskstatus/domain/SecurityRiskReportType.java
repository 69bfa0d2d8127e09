/*
 * Maps table RS_SECURITY_RISK_REPORT_TYPE as an entity whose only column is a numeric id that the
 * provider generates on save.
 */
package com.zaldara.esms.risk.riskstatus.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

//安全风险报告类型
@Entity
@Table(name = "RS_SECURITY_RISK_REPORT_TYPE")
public class SecurityRiskReportType implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * As a primitive long, the id reads 0, not null, until the provider assigns one.
	 */
	private long Id;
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
