/*
 * Maps one row of info_report_t with its texts, statuses and dates, a foreign key to an aircraft
 * type, another to the reporting user, and a many-to-many set of report types kept in
 * info_report_type_t. Unlike most entities in this package, its id uses AUTO, so the provider
 * picks how ids are made. Equality and hashing go by id, so two objects loaded separately for one
 * row match in sets and lists.
 */
package com.zaldara.ejb.bean.event;

import com.zaldara.ejb.bean.common.AircraftType;
import com.zaldara.ejb.bean.sys.User;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** An information report. */
@Entity
@Table(name = "info_report_t")
public class InfoReport implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer id;

	private String report_title;

	/**
	 * These three texts are sized to 4000 characters in the generated schema, and the setters do
	 * not check length.
	 */
	@Column(length = 4000)
	private String report_describ;

	@Column(length = 4000)
	private String report_describ2;

	@Column(length = 4000)
	private String report_note;

	/**
	 * Four separate status strings, and the entity does not tie their values to one another.
	 */
	private String report_status;

	private String status;

	private String processstatus;

	private String relatestatus;

	private Integer upreplel;

	/**
	 * All four dates are DATE columns, so any time of day is dropped on write.
	 */
	@Temporal(TemporalType.DATE)
	private Date upreportdate;

	@Temporal(TemporalType.DATE)
	private Date occur_date;

	@Temporal(TemporalType.DATE)
	private Date report_date;

	@Temporal(TemporalType.DATE)
	private Date oper_date;

	private String happen_base;

	@ManyToOne
	@JoinColumn(name = "aircraft_type_id")
	private AircraftType aircraft_type;

	@ManyToOne
	@JoinColumn(name = "staffnum")
	private User user;

	/**
	 * Owning side of the many-to-many, so changing this set rewrites rows of info_report_type_t on
	 * flush; the set is null on a new object.
	 */
	@ManyToMany
	@JoinTable(name = "info_report_type_t", joinColumns = @JoinColumn(name = "report_id"), inverseJoinColumns = @JoinColumn(name = "type_id"))
	private Set<ReportType> reportTypes;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getReport_title() {
		return report_title;
	}

	public void setReport_title(String report_title) {
		this.report_title = report_title;
	}

	public String getReport_describ() {
		return report_describ;
	}

	public void setReport_describ(String report_describ) {
		this.report_describ = report_describ;
	}

	public String getReport_describ2() {
		return report_describ2;
	}

	public void setReport_describ2(String report_describ2) {
		this.report_describ2 = report_describ2;
	}

	public String getReport_note() {
		return report_note;
	}

	public void setReport_note(String report_note) {
		this.report_note = report_note;
	}

	public String getReport_status() {
		return report_status;
	}

	public void setReport_status(String report_status) {
		this.report_status = report_status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProcessstatus() {
		return processstatus;
	}

	public void setProcessstatus(String processstatus) {
		this.processstatus = processstatus;
	}

	public String getRelatestatus() {
		return relatestatus;
	}

	public void setRelatestatus(String relatestatus) {
		this.relatestatus = relatestatus;
	}

	public Integer getUpreplel() {
		return upreplel;
	}

	public void setUpreplel(Integer upreplel) {
		this.upreplel = upreplel;
	}

	public Date getUpreportdate() {
		return upreportdate;
	}

	public void setUpreportdate(Date upreportdate) {
		this.upreportdate = upreportdate;
	}

	public Date getOccur_date() {
		return occur_date;
	}

	public void setOccur_date(Date occur_date) {
		this.occur_date = occur_date;
	}

	public Date getReport_date() {
		return report_date;
	}

	public void setReport_date(Date report_date) {
		this.report_date = report_date;
	}

	public Date getOper_date() {
		return oper_date;
	}

	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}

	public String getHappen_base() {
		return happen_base;
	}

	public void setHappen_base(String happen_base) {
		this.happen_base = happen_base;
	}

	public AircraftType getAircraft_type() {
		return aircraft_type;
	}

	public void setAircraft_type(AircraftType aircraft_type) {
		this.aircraft_type = aircraft_type;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Set<ReportType> getReportTypes() {
		return reportTypes;
	}

	public void setReportTypes(Set<ReportType> reportTypes) {
		this.reportTypes = reportTypes;
	}

	/** Equal by id, so that lists of the same rows read apart can be intersected. */
	@Override
	public boolean equals(Object other) {
		// Both ids must be set. With id 7 on each side the result is true, but two unsaved
		// reports, whose id is null, never compare equal. A subclass instance passes the
		// instanceof test, and its id is read through getId().
		return other instanceof InfoReport && id != null && id.equals(((InfoReport) other).getId());
	}

	/**
	 * Matches equals by returning 0 for an unsaved report and otherwise the Integer's hash, which
	 * for id 7 is 7. The id must not change while the report sits in a hash set, or the report
	 * will be looked for in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
