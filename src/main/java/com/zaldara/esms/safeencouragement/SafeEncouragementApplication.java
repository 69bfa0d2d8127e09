package com.zaldara.esms.safeencouragement;

import com.zaldara.ejb.bean.policy.SafeEncouragement;

import java.util.List;

/**
 * Service for safety encouragement records. delete is a soft delete: it only sets status to "1".
 * getPageCount rounds up, so a partial last page still counts as a page.
 */
public interface SafeEncouragementApplication {

	/**
	 * 新增安全绩效
	 * 
	 * @param safeEncouragement
	 * @return
	 */
	SafeEncouragement save(SafeEncouragement safeEncouragement);

	/**
	 * 获得安全绩效数目
	 * 
	 * @param safeEncouragementAdapter
	 * @return
	 */
	Integer getCount(SafeEncouragementAdapter safeEncouragementAdapter);

	/**
	 * 分页获得安全绩效范围内的页数
	 * 
	 * @param pageRows
	 * @param safeEncouragementAdapter
	 * @return
	 */
	Integer getPageCount(Integer pageRows, SafeEncouragementAdapter safeEncouragementAdapter);

	/**
	 * 按查询条件获得查询的结果
	 * 
	 * @param curPage
	 * @param pageRows
	 * @param safeEncouragementAdapter
	 * @return
	 */
	List<SafeEncouragement> getPageList(Integer curPage, Integer pageRows, SafeEncouragementAdapter safeEncouragementAdapter);

	/**
	 * 根据ID获得安全绩效
	 * 
	 * @param safeEnId
	 * @return
	 */
	SafeEncouragement getById(Integer safeEnId);

	/**
	 * 更新安全绩效
	 * 
	 * @param safeEncouragement
	 */
	void update(SafeEncouragement safeEncouragement);

	/**
	 * 删除安全绩效（更新status=1）
	 * 
	 * @param id
	 */
	void delete(int id);

}
