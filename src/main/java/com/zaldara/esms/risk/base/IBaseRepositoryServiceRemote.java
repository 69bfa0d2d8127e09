/*
 * Declares the same methods, with the same signatures, as IBaseRepositoryServiceLocal: get, save,
 * delete and existence checks by class and id, collection save and delete, and query methods
 * taking a query string with a params array.
 */
package com.zaldara.esms.risk.base;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface IBaseRepositoryServiceRemote {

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
	/**
	 * Returns one entity whose type T is inferred from the caller's assignment, since no Class
	 * argument is passed.
	 */
	public <T extends BaseEntity> T querySingleResult(final String hql, Object[] params);
	
	/**
	 * Count overloads return long: this one needs only the entity class, the next takes a query
	 * string and its params.
	 */
	public <T extends BaseEntity> long getRecordsSize(Class<T> entityClass);

	public long getRecordsSize(String jpql, Object[] params);
}
