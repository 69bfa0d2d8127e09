/*
 * Covers insert, merge, delete by id, lookup and searches for Consign entities. Each method is a
 * single GenericDAO call, and the list, paged and counted searches share the where-string form.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Consign;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "ConsignDAO")
public class ConsignDAO extends GenericDAO<Consign> {

	public ConsignDAO() {
		super(Consign.class);
	}

	public Consign insertConsign(Consign entity) {
		return insert(entity);
	}

	public Consign mergeConsign(Consign entity) {
		return merge(entity);
	}

	public void deleteConsign(Integer id) {
		remove(id);
	}

	public Consign getConsignByID(Integer id) {
		return find(id);
	}

	public List<Consign> getConsignList() {
		// The fixed clause on alias o sorts the full list by id ascending.
		return list("order by o.id");
	}

	public List<Consign> getListBySearch(String where) {
		return list(where);
	}

	public List<Consign> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
