/*
 * Provides insert, update, delete, lookup and search for SafeAim entities, with every method
 * forwarding to one GenericDAO helper inside a stateless session bean.
 */
package com.zaldara.ejb.policy;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.policy.SafeAim;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeAimDAO")
public class SafeAimDAO extends GenericDAO<SafeAim> {

	public SafeAimDAO() {
		super(SafeAim.class);
	}

	public SafeAim insertSafeAim(SafeAim entity) {
		return insert(entity);
	}

	public SafeAim updateSafeAim(SafeAim entity) {
		// Update is a plain merge; it returns merge's result, not the argument.
		return merge(entity);
	}

	public void deleteSafeAim(Integer id) {
		remove(id);
	}

	public SafeAim getSafeAimByID(Integer id) {
		return find(id);
	}

	public List<SafeAim> getSafeAimList() {
		return list("order by o.id");
	}

	public List<SafeAim> getListBySearch(String where) {
		return list(where);
	}

	public List<SafeAim> getPageList(int start, int rows, String where) {
		// start and rows reach page as given; to get the total, pass the same where string to
		// getCount.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
