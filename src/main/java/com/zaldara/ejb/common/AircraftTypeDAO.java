/*
 * Stateless EJB over AircraftType built on GenericDAO; its one query hands the inherited list only
 * an ordering by id, with no filter.
 */
package com.zaldara.ejb.common;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.common.AircraftType;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "AircraftTypeDAO")
public class AircraftTypeDAO extends GenericDAO<AircraftType> {

	public AircraftTypeDAO() {
		super(AircraftType.class);
	}

	public List<AircraftType> getAircraftTypeList() {
		return list("order by o.id");
	}
}
