/*
 * Maps table QS_QAR_EVENT_SORT as an entity whose only column is a numeric id that the provider
 * generates.
 */
package com.zaldara.esms.risk.qualitysafety.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

//QAR事件分类
@Entity
@Table(name = "QS_QAR_EVENT_SORT")
public class QarEventSort implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * As a primitive long, the id reads 0, not null, until the provider assigns one.
	 */
	private long Id;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID", length = 30)
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
}
