/*
 * Carries three plain strings naming a business, its title and its type as a serializable bean.
 * The setters store whatever they get, null included, and the getters hand it back unchanged.
 */
package com.zaldara.esms.workflow.bean;

import java.io.Serializable;

/** The business that a process is started for: its id, title and type. */
public class BusinessInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessId;

	private String title;

	private String businessType;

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

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
}
