/*
 * Stateless EJB over Base: insert, a listing ordered by id and a lookup by the base code.
 */
package com.zaldara.ejb.common;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.common.Base;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "BaseDAO")
public class BaseDAO extends GenericDAO<Base> {

	public BaseDAO() {
		super(Base.class);
	}

	public Base insertBase(Base entity) {
		return insert(entity);
	}

	public List<Base> getBaseList() {
		return list("order by o.id");
	}

	/** The airport with that code, or null when there is none. */
	public Base getBaseByBase(String base) {
		// getResultList is used instead of getSingleResult so a missing code does not throw; if
		// several rows share the code, the first one returned is taken, and the query sets no
		// order.
		List<Base> bases = em.createQuery("select o from Base o where o.base = :base", Base.class)
				.setParameter("base", base).getResultList();
		return bases.isEmpty() ? null : bases.get(0);
	}
}
