/*
 * Holds search criteria through getters and setters only. No value is checked, defaulted or
 * combined here, so null comes back as null, and the Date getters return the same objects the
 * setters received. Changing one of those objects afterwards therefore changes the criteria.
 */
package com.zaldara.esms.safeencouragement;

import java.util.Date;

/**
 * The search of encouragement records: apply dates from start_date to end_date, apply number,
 * departments (depot_id, comma-separated ids), description and apply status.
 */
public class SafeEncouragementAdapter {

	private Date start_date;

	private Date end_date;

	private String apply_number;

	/**
	 * Kept as a single String; nothing here splits the comma-separated ids.
	 */
	private String depot_id;

	private String safe_desc;

	/**
	 * Integer rather than int, so the status can be left null.
	 */
	private Integer apply_status;

	public Date getStart_date() {
		return start_date;
	}

	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}

	public Date getEnd_date() {
		return end_date;
	}

	public void setEnd_date(Date end_date) {
		this.end_date = end_date;
	}

	public String getApply_number() {
		return apply_number;
	}

	public void setApply_number(String apply_number) {
		this.apply_number = apply_number;
	}

	public String getDepot_id() {
		return depot_id;
	}

	public void setDepot_id(String depot_id) {
		this.depot_id = depot_id;
	}

	public String getSafe_desc() {
		return safe_desc;
	}

	public void setSafe_desc(String safe_desc) {
		this.safe_desc = safe_desc;
	}

	public Integer getApply_status() {
		return apply_status;
	}

	public void setApply_status(Integer apply_status) {
		this.apply_status = apply_status;
	}
}
