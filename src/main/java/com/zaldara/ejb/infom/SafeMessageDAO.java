/*
 * Handles SafeMessage entities through GenericDAO helpers. Besides merging, deleting, looking up,
 * listing, paging and counting, it has a status change that edits the found entity in place.
 */
package com.zaldara.ejb.infom;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.infom.SafeMessage;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeMessageDAO")
public class SafeMessageDAO extends GenericDAO<SafeMessage> {

	public SafeMessageDAO() {
		super(SafeMessage.class);
	}

	public SafeMessage mergeSafeMessage(SafeMessage entity) {
		return merge(entity);
	}

	public void deleteSafeMessage(Integer id) {
		remove(id);
	}

	public SafeMessage getSafeMessageByID(Integer id) {
		return find(id);
	}

	public void updateSafeMessageStatus(int id, String status) {
		// No merge follows, so the new status is saved only if the entity returned by find is
		// managed in the running transaction. If find returns null for an unknown id, this line
		// throws NullPointerException.
		find(id).setStatus(status);
	}

	public List<SafeMessage> getSafeMessageList() {
		return list("order by o.id");
	}

	public List<SafeMessage> getListBySearch(String where) {
		return list(where);
	}

	public List<SafeMessage> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
