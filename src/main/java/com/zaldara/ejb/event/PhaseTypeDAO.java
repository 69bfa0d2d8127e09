/*
 * Reads PhaseType entities and adds new ones from a stateless bean, each method handing its
 * argument straight to one inherited GenericDAO helper.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.PhaseType;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "PhaseTypeDAO")
public class PhaseTypeDAO extends GenericDAO<PhaseType> {

	public PhaseTypeDAO() {
		super(PhaseType.class);
	}

	public PhaseType getPhaseTypeByID(int id) {
		return find(id);
	}

	public List<PhaseType> getPhaseTypeList() {
		// The fixed clause names alias o, so the full list comes back ordered by id ascending.
		return list("order by o.id");
	}

	public PhaseType insertPhaseType(PhaseType entity) {
		return insert(entity);
	}
}
