package com.zaldara.ejb;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Base of the session-bean DAOs. A "where" string is JPQL on the alias o, for example
 * "where 1 = 1 and o.staffnum like '%x%' order by o.id desc"; its values may stand as parameters
 * ?1, ?2, ..., given in that order after it.
 */
public abstract class GenericDAO<T> {

	@PersistenceContext
	protected EntityManager em;

	private final Class<T> type;

	protected GenericDAO(Class<T> type) {
		this.type = type;
	}

	protected T insert(T entity) {
		em.persist(entity);
		return entity;
	}

	protected T merge(T entity) {
		return em.merge(entity);
	}

	protected T find(Object id) {
		return id == null ? null : em.find(type, id);
	}

	protected void remove(Object id) {
		T entity = find(id);
		if (entity != null) {
			em.remove(entity);
		}
	}

	protected List<T> list(String where, Object... params) {
		return bind(em.createQuery("select o from " + type.getSimpleName() + " o " + where, type), params)
				.getResultList();
	}

	protected List<T> page(int start, int rows, String where, Object... params) {
		return bind(em.createQuery("select o from " + type.getSimpleName() + " o " + where, type), params)
				.setFirstResult(start).setMaxResults(rows).getResultList();
	}

	/** Deletes the rows of a where string in one statement. */
	protected int delete(String where) {
		return em.createQuery("delete from " + type.getSimpleName() + " o " + where).executeUpdate();
	}

	/** The numbers of an id list separated by "," or ":". */
	public static List<Integer> idList(String ids) {
		return Arrays.stream(ids.split("[,:]")).map(String::trim).filter(id -> !id.isEmpty()).map(Integer::valueOf)
				.collect(Collectors.toList());
	}

	/** Counts the rows of a where string; its order by, if any, is left out. */
	protected int count(String where, Object... params) {
		String filter = where.replaceAll("(?is)\\s*order\\s+by.*$", "");
		return ((Number) bind(em.createQuery("select count(o) from " + type.getSimpleName() + " o " + filter), params)
				.getSingleResult()).intValue();
	}

	/** The query with the values bound to its parameters ?1, ?2, ... in order. */
	protected static <Q extends Query> Q bind(Q query, Object... params) {
		for (int i = 0; i < params.length; i++) {
			query.setParameter(i + 1, params[i]);
		}
		return query;
	}
}
