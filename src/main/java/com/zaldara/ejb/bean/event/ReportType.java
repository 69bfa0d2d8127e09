package com.zaldara.ejb.bean.event;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** A type of events and reports; a top type is its own parent, risk-reason types have type_tp 'R'. */
@Entity
@Table(name = "report_type_t")
public class ReportType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer id;

	private String describ;

	private String parent_id;

	private String type_tp;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescrib() {
		return describ;
	}

	public void setDescrib(String describ) {
		this.describ = describ;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getType_tp() {
		return type_tp;
	}

	public void setType_tp(String type_tp) {
		this.type_tp = type_tp;
	}
}
