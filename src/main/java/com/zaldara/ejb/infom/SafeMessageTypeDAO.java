/*
 * Merges, fetches by id and lists in id order the SafeMessageType entities, each through a
 * GenericDAO helper in a stateless bean.
 */
package com.zaldara.ejb.infom;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.infom.SafeMessageType;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeMessageTypeDAO")
public class SafeMessageTypeDAO extends GenericDAO<SafeMessageType> {

	public SafeMessageTypeDAO() {
		super(SafeMessageType.class);
	}

	public SafeMessageType mergeSafeMessageType(SafeMessageType entity) {
		return merge(entity);
	}

	public SafeMessageType getSafeMessageTypeByID(Integer id) {
		return find(id);
	}

	public List<SafeMessageType> getSafeMessageTypeList() {
		// The list is ordered by id ascending, the default direction of order by.
		return list("order by o.id");
	}
}
