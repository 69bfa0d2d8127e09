/*
 * Local persistence contract, generic over BaseEntity subclasses. It covers lookups and existence
 * checks by class and id, and saves and deletes for one entity or a collection. Its query methods
 * take a query string plus a params array and return a list, a page, a PageComponent, one entity
 * or a count. FlowLinkServiceImpl injects it and passes a query with one "?" marker and a
 * one-element params array.
 */
package com.zaldara.esms.risk.base;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 持久层服务的本地接口
 *
 */
public interface IBaseRepositoryServiceLocal {

	public <T extends BaseEntity> T get(Class<T> entityClass, Serializable id);

	public <T extends BaseEntity> T saveOrUpdate(T entity);

	public <T extends BaseEntity> void delete(Class<T> entityClass, Serializable id);

	public <T extends BaseEntity> boolean exists(Class<T> entityClass, Serializable id);

	public <T extends BaseEntity> List<T> queryAll(Class<T> entityClass);

	public <T extends BaseEntity> void saveOrUpdateAll(Collection<T> entities);

	public <T extends BaseEntity> void deleteAll(Collection<T> entities);
    /**
     * <b>功能描述：</b> 根据hql语句查询结果集
     *
     * @param hql
     * @param params
     * @return
     */
	public <T extends BaseEntity> List<T> queryResultList(String hql, Object[] params);
	
	/**
	 * Takes the name of a predefined query instead of query text, with the same params array form
	 * as the other queries.
	 */
	public <T extends BaseEntity> List<T> queryByNamed(String namedJpql, Object[] params);
    /**
     * <b>功能描述：</b> 根据hql分页查询结果集
     *
     * @param hql
     * @param params
     * @return
     */
    public <T extends BaseEntity> List<T> queryResultListByPage(String hql, Object[] params, int pageNum, int pageSize);
    /**
     * <b>功能描述：</b> 根据hql分页查询，返回分页组件
     *
     * @param hql
     * @param params
     * @return
     */
    public <T extends BaseEntity> PageComponent<T> queryResultListPageComponent(final String hql, Object[] params,
            int pageNo, int pageSize);
	public <T extends BaseEntity> T querySingleResult(final String hql, Object[] params);
	
	public <T extends BaseEntity> long getRecordsSize(Class<T> entityClass);

	public long getRecordsSize(String jpql, Object[] params);
}
