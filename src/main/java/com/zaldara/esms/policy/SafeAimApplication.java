/*
 * Declares operations on SafeAim records: create, lookup by id, update, and single or bulk delete.
 * Several filtered searches are grouped by the filter they share, each with a full list, a page of
 * rows, a row count and a page count. Other methods return current-year aims, or a Base looked up
 * by id.
 */
package com.zaldara.esms.policy;

import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.policy.SafeAim;

import java.util.List;

public interface SafeAimApplication {
	SafeAim createSafeAim(SafeAim entity);
	List<SafeAim> getSafeAims();
	SafeAim getSafeAim(Integer id);
	void deleteSafeAimById(Integer id);
	void update(SafeAim safeAim);
	SafeAim getSafeAimById(Integer id);
	void deleteSafeAims(String[] ids);
	List<SafeAim> searchSafeAims(SafeAim vo);
	public List<SafeAim> getPageList(int showPage, int pageRows, SafeAim vo);
	int getCount(SafeAim vo);
	int getPageCount(int pageRows, SafeAim vo);
	List<SafeAim> safeAimSearch(SafeAim vo);
	public List<SafeAim> getMotherCoAim();
	Base getBaseNameById(String baseId);
	List<SafeAim> getBaseSafeAimSearch(SafeAim vo);
	List<SafeAim> getBasePageList(int showPage, int pageRows, SafeAim vo);
	int getBaseCount(SafeAim vo);
	int getBasePageCount(int pageRows, SafeAim vo);
	List<SafeAim> searchAims(int showPage, int pageRows, SafeAim vo);
	int getSearchPageCount(int pageRows, SafeAim vo);
	int getSearchCount(SafeAim vo);
	List<SafeAim> searchBaseAims(SafeAim vo);
}
