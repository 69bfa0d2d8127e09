/*
 * Maps eve_risk_sor_relate_t rows, each linking an EventInvestReport to a RiskSource with a
 * weight, state and audit stamp, and reading back the EveRiskReasonRelates that point to it. In a
 * generated schema the cascading keys chain: deleting a report removes its risk-source rows in the
 * database, which in turn removes their reason rows.
 */
package com.zaldara.ejb.bean.event;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** A risk source of an investigation report with its weight; deleted with its report. */
@Entity
@Table(name = "eve_risk_sor_relate_t")
public class EveRiskSorRelate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne
	@JoinColumn(name = "invest_report_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	private EventInvestReport eventInvestReport;

	/**
	 * A plain integer beside the report link, not a relation to Event, so it is not derived from
	 * the report and must be set on its own.
	 */
	private Integer eventid;

	/**
	 * Eager by JPA default, loaded with each row.
	 */
	@ManyToOne
	@JoinColumn(name = "risk_source_id")
	private RiskSource riskSource;

	private String weight;

	private String status;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opedate;

	/**
	 * Inverse side: lazy by default and filled from the reason rows' risk_sor_relate_id; adding to
	 * the set alone writes nothing.
	 */
	@OneToMany(mappedBy = "eveRiskSorRelate")
	private Set<EveRiskReasonRelate> eveRiskReasonRelates;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public EventInvestReport getEventInvestReport() {
		return eventInvestReport;
	}

	public void setEventInvestReport(EventInvestReport eventInvestReport) {
		this.eventInvestReport = eventInvestReport;
	}

	public Integer getEventid() {
		return eventid;
	}

	public void setEventid(Integer eventid) {
		this.eventid = eventid;
	}

	public RiskSource getRiskSource() {
		return riskSource;
	}

	public void setRiskSource(RiskSource riskSource) {
		this.riskSource = riskSource;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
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

	public Set<EveRiskReasonRelate> getEveRiskReasonRelates() {
		return eveRiskReasonRelates;
	}

	public void setEveRiskReasonRelates(Set<EveRiskReasonRelate> eveRiskReasonRelates) {
		this.eveRiskReasonRelates = eveRiskReasonRelates;
	}
}
