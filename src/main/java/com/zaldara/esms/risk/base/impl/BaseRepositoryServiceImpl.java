/*
 * Provides generic JPA persistence for BaseEntity subclasses behind both a local and a remote EJB
 * view. It covers lookup, save-or-update, delete and existence checks, plus queries written with
 * bare ? placeholders. Each such query string is rewritten so its placeholders become ?1, ?2 and
 * so on, and the params array is then bound in order. Paged results pair a page query with a count
 * query derived from the same string.
 */
package com.zaldara.esms.risk.base.impl;

import com.zaldara.esms.risk.base.BaseEntity;
import com.zaldara.esms.risk.base.IBaseRepositoryServiceLocal;
import com.zaldara.esms.risk.base.IBaseRepositoryServiceRemote;
import com.zaldara.esms.risk.base.PageComponent;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * 持久层服务：本地与远程接口的实现，每个方法运行在容器管理的事务中。
 * hql 中的 ? 依次由 params 填充。
 */
@Stateless(name = "BaseRepositoryService")
@Local(IBaseRepositoryServiceLocal.class)
@Remote(IBaseRepositoryServiceRemote.class)
@SuppressWarnings("unchecked")
public class BaseRepositoryServiceImpl implements IBaseRepositoryServiceLocal, IBaseRepositoryServiceRemote {

	/**
	 * Matches a ? not followed by a digit, so a placeholder already written as ?1 stays as it is.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("\\?(?!\\d)");

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public <T extends BaseEntity> T get(Class<T> entityClass, Serializable id) {
		return entityManager.find(entityClass, id);
	}

	@Override
	public <T extends BaseEntity> T saveOrUpdate(T entity) {
		// isNew picks the call. persist makes the given instance managed and returns it, while
		// merge copies its state onto a managed instance and returns that copy.
		if (entity.isNew()) {
			entityManager.persist(entity);
			return entity;
		}
		return entityManager.merge(entity);
	}

	@Override
	public <T extends BaseEntity> void delete(Class<T> entityClass, Serializable id) {
		entityManager.remove(entityManager.find(entityClass, id));
	}

	@Override
	public <T extends BaseEntity> boolean exists(Class<T> entityClass, Serializable id) {
		return entityManager.find(entityClass, id) != null;
	}

	@Override
	public <T extends BaseEntity> List<T> queryAll(Class<T> entityClass) {
		return entityManager.createQuery("from " + entityClass.getName(), entityClass).getResultList();
	}

	@Override
	public <T extends BaseEntity> void saveOrUpdateAll(Collection<T> entities) {
		for (T entity : entities) {
			saveOrUpdate(entity);
		}
	}

	@Override
	public <T extends BaseEntity> void deleteAll(Collection<T> entities) {
		for (T entity : entities) {
			// Each entity is found again by its class and id before removal, so detached instances
			// can be passed in.
			delete(entity.getClass(), entity.getId());
		}
	}

	@Override
	public <T extends BaseEntity> List<T> queryResultList(String hql, Object[] params) {
		return query(hql, params).getResultList();
	}

	@Override
	public <T extends BaseEntity> List<T> queryByNamed(String namedJpql, Object[] params) {
		// Named queries skip the ? rewriting, so they must already use positional placeholders ?1,
		// ?2 to match the binding in withParams.
		return withParams(entityManager.createNamedQuery(namedJpql), params).getResultList();
	}

	@Override
	public <T extends BaseEntity> List<T> queryResultListByPage(String hql, Object[] params, int pageNum, int pageSize) {
		return query(hql, params).setFirstResult(PageComponent.getStartOfPage(pageNum, pageSize))
				.setMaxResults(pageSize).getResultList();
	}

	@Override
	public <T extends BaseEntity> PageComponent<T> queryResultListPageComponent(String hql, Object[] params,
			int pageNo, int pageSize) {
		// This runs two queries with the same hql and params: first this page, then the total from
		// getRecordsSize.
		List<T> page = queryResultListByPage(hql, params, pageNo, pageSize);
		return new PageComponent<T>(pageNo, getRecordsSize(hql, params), pageSize, page);
	}

	@Override
	public <T extends BaseEntity> T querySingleResult(String hql, Object[] params) {
		// getSingleResult throws when no row, or more than one row, matches.
		return (T) query(hql, params).getSingleResult();
	}

	@Override
	public <T extends BaseEntity> long getRecordsSize(Class<T> entityClass) {
		return (Long) entityManager.createQuery("select count(*) from " + entityClass.getName()).getSingleResult();
	}

	/**
	 * The count query keeps the text from the first "from" onward and drops a trailing order by.
	 * For example, "select o from Foo o where o.a = ? order by o.id" becomes "select count(*) from
	 * Foo o where o.a = ?". If the string contains no "from", substring(-1) throws.
	 */
	@Override
	public long getRecordsSize(String jpql, Object[] params) {
		// 计数时去掉 select 部分和 order by
		String from = jpql.substring(jpql.toLowerCase().indexOf("from")).replaceAll("(?is)\\s*order\\s+by.*$", "");
		return (Long) query("select count(*) " + from, params).getSingleResult();
	}

	/** 把 hql 中的 ? 依次改为 ?1、?2…，再按顺序设参数。 */
	private Query query(String hql, Object[] params) {
		Matcher placeholder = PLACEHOLDER.matcher(hql);
		StringBuffer jpql = new StringBuffer();
		for (int n = 1; placeholder.find(); n++) {
			// For example, "where a = ? and b = ?" becomes "where a = ?1 and b = ?2".
			placeholder.appendReplacement(jpql, "?" + n);
		}
		placeholder.appendTail(jpql);
		return withParams(entityManager.createQuery(jpql.toString()), params);
	}

	private Query withParams(Query query, Object[] params) {
		for (int i = 0; i < params.length; i++) {
			// JPA positional parameters start at 1, so params[0] binds ?1. params must not be
			// null.
			query.setParameter(i + 1, params[i]);
		}
		return query;
	}
}
