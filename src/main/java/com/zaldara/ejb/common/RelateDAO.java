/*
 * Stateless EJB over Relate rows, which join a master id to a related id under a categary. Callers
 * fetch the relations of a master, optionally of one categary, or of a related id, each ordered by
 * id. They can also delete, count or list by a where text they write themselves.
 */
package com.zaldara.ejb.common;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.common.Relate;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "RelateDAO")
public class RelateDAO extends GenericDAO<Relate> {

	public RelateDAO() {
		super(Relate.class);
	}

	public Relate insertRelate(Relate entity) {
		return insert(entity);
	}

	public void deleteRelates(String where) {
		delete(where);
	}

	/**
	 * True when count finds at least one matching row; a count of 0 gives false.
	 */
	public boolean exist(String where) {
		return count(where) > 0;
	}

	public List<Relate> getListBySearch(String where) {
		return list(where);
	}

	public List<Relate> getRelateListByMasterID(Integer masterId) {
		return em.createQuery("select o from Relate o where o.master_id = :master order by o.id", Relate.class)
				.setParameter("master", masterId).getResultList();
	}

	public List<Relate> getRelateListByMasterIDAndType(Integer masterId, String categary) {
		return em.createQuery("select o from Relate o where o.master_id = :master and o.categary = :categary order by o.id",
				Relate.class).setParameter("master", masterId).setParameter("categary", categary).getResultList();
	}

	public List<Relate> getRelateListByRelatedID(int relatedId) {
		return em.createQuery("select o from Relate o where o.related_id = :related order by o.id", Relate.class)
				.setParameter("related", relatedId).getResultList();
	}
}
