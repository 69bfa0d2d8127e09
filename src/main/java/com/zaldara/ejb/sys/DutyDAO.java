/*
 * Creates, changes, deletes and finds Duty entities, and searches them whole, by page or by count.
 * Each method works through one inherited GenericDAO helper.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Duty;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "DutyDAO")
public class DutyDAO extends GenericDAO<Duty> {

	public DutyDAO() {
		super(Duty.class);
	}

	public Duty insertDuty(Duty entity) {
		return insert(entity);
	}

	public Duty mergeDuty(Duty entity) {
		return merge(entity);
	}

	public void deleteDuty(Integer id) {
		remove(id);
	}

	public Duty getDutyByID(Integer id) {
		return find(id);
	}

	public List<Duty> getDutyList() {
		return list("order by o.id");
	}

	public List<Duty> getListBySearch(String where) {
		return list(where);
	}

	public List<Duty> getPageList(int start, int rows, String where) {
		// start and rows pass to page unchanged and are not checked here; pair this call with
		// getCount on the same where string.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
