/*
 * Maps one row of item_t: a name, a description and a status string, plus who entered it and on
 * which day. An Item holds no links to other entities, so any row that refers to it must do so by
 * its id.
 */
package com.zaldara.ejb.bean.sys;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** An item (物品). */
@Entity
@Table(name = "item_t")
public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns id on insert, so it is null on a new Item until the save is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String itemname;

	private String describ;

	/**
	 * A free-text code; the mapping accepts any value.
	 */
	private String status;

	private String operator;

	@Temporal(TemporalType.DATE)
	private Date opeDate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getItemname() {
		return itemname;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public String getDescrib() {
		return describ;
	}

	public void setDescrib(String describ) {
		this.describ = describ;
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

	public Date getOpeDate() {
		return opeDate;
	}

	public void setOpeDate(Date opeDate) {
		this.opeDate = opeDate;
	}
}
