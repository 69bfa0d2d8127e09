/*
 * Maps eve_risk_reason_relate_t rows, each tying a ReportType to an EveRiskSorRelate with two
 * weights, a measure, a state and an audit stamp. It is the owning side of the link read back
 * through EveRiskSorRelate.eveRiskReasonRelates, so the risk_sor_relate_id column is written from
 * this entity.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * A risk reason (a report type of type_tp 'R') of a report's risk source, with its weight, its weight
 * in the whole report (inallweight) and a measure; deleted with its risk source.
 */
@Entity
@Table(name = "eve_risk_reason_relate_t")
public class EveRiskReasonRelate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne
	@JoinColumn(name = "risk_sor_relate_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private EveRiskSorRelate eveRiskSorRelate;

	/**
	 * Eager by JPA default: reading a reason also loads its ReportType.
	 */
	@ManyToOne
	@JoinColumn(name = "type_id")
	private ReportType reportType;

	/**
	 * Both weights are strings, so sums or sorts over them in JPQL treat them as text.
	 */
	private String weight;

	private String inallweight;

	private String measure;

	private String status;

	private String operator;

	/**
	 * DATE type: day only.
	 */
	@Temporal(TemporalType.DATE)
	private Date opedate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public EveRiskSorRelate getEveRiskSorRelate() {
		return eveRiskSorRelate;
	}

	public void setEveRiskSorRelate(EveRiskSorRelate eveRiskSorRelate) {
		this.eveRiskSorRelate = eveRiskSorRelate;
	}

	public ReportType getReportType() {
		return reportType;
	}

	public void setReportType(ReportType reportType) {
		this.reportType = reportType;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getInallweight() {
		return inallweight;
	}

	public void setInallweight(String inallweight) {
		this.inallweight = inallweight;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getOpedate() {
		return opedate;
	}

	public void setOpedate(Date opedate) {
		this.opedate = opedate;
	}
}
