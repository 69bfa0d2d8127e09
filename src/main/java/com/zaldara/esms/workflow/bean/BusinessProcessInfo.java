/*
 * Records one acting step as a serializable bean holding a staff number, a time, a comment and an
 * approval flag, each set and read through plain accessors with no checks.
 */
package com.zaldara.esms.workflow.bean;

import java.io.Serializable;
import java.util.Date;

/** One step of a business's process: who acted, when, with what comment and approval. */
public class BusinessProcessInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String staffnum;

	private Date time;

	private String approvalComm;

	/**
	 * A Boolean rather than a boolean, so it may be null as well as true or false, and unboxing a
	 * null throws NullPointerException.
	 */
	private Boolean approvalFlag;

	public String getStaffnum() {
		return staffnum;
	}

	public void setStaffnum(String staffnum) {
		this.staffnum = staffnum;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getApprovalComm() {
		return approvalComm;
	}

	public void setApprovalComm(String approvalComm) {
		this.approvalComm = approvalComm;
	}

	public Boolean getApprovalFlag() {
		return approvalFlag;
	}

	public void setApprovalFlag(Boolean approvalFlag) {
		this.approvalFlag = approvalFlag;
	}
}
