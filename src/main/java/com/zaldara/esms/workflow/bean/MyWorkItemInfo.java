/*
 * Gathers in one serializable bean the ids of a work item, its process instance and its business,
 * along with the process name, title, starter, start date, status and a read flag. Every accessor
 * stores or returns its field as given, with no checks.
 */
package com.zaldara.esms.workflow.bean;

import java.io.Serializable;
import java.util.Date;

/** A work item: its process instance and business, the starter, the status and the read flag. */
public class MyWorkItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String workItemId;

	private String propinsId;

	private String processName;

	private String businessId;

	private String title;

	private String startUser;

	private Date startDate;

	private String status;

	/**
	 * A primitive boolean, so a new bean reads as not yet read until setHaveRead(true) is called.
	 */
	private boolean haveRead;

	public String getWorkItemId() {
		return workItemId;
	}

	public void setWorkItemId(String workItemId) {
		this.workItemId = workItemId;
	}

	public String getPropinsId() {
		return propinsId;
	}

	public void setPropinsId(String propinsId) {
		this.propinsId = propinsId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStartUser() {
		return startUser;
	}

	public void setStartUser(String startUser) {
		this.startUser = startUser;
	}

	/**
	 * Hands out the stored Date object itself, so a caller that changes it also changes this bean;
	 * the setter keeps the caller's object in the same way.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isHaveRead() {
		return haveRead;
	}

	public void setHaveRead(boolean haveRead) {
		this.haveRead = haveRead;
	}
}
