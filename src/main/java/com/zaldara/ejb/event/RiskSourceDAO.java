/*
 * Lists RiskSource entities in id order and fetches one by int id, both by delegation to
 * GenericDAO from a stateless bean.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.RiskSource;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "RiskSourceDAO")
public class RiskSourceDAO extends GenericDAO<RiskSource> {

	public RiskSourceDAO() {
		super(RiskSource.class);
	}

	public List<RiskSource> getRiskSourceList() {
		return list("order by o.id");
	}

	public RiskSource getRiskSourceByID(int id) {
		return find(id);
	}
}
