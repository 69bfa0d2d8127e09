/*
 * Holds a business id, its process name and its title as a serializable bean of plain strings,
 * each stored and returned unchanged by its accessors, with null allowed.
 */
package com.zaldara.esms.workflow.bean;

import java.io.Serializable;

/** One business published for a day: its id, process and title. */
public class TempSummeryObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessId;

	private String processName;

	private String title;

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
