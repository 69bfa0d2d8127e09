/*
 * Inserts, merges, fetches and pages SafeEncouragement entities, with a count over the same where
 * string. All of it runs through one-line calls to GenericDAO helpers in a stateless bean.
 */
package com.zaldara.ejb.policy;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.policy.SafeEncouragement;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeEncouragementDAO")
public class SafeEncouragementDAO extends GenericDAO<SafeEncouragement> {

	public SafeEncouragementDAO() {
		super(SafeEncouragement.class);
	}

	public SafeEncouragement insertSafeEncouragement(SafeEncouragement entity) {
		return insert(entity);
	}

	public SafeEncouragement mergeSafeEncouragement(SafeEncouragement entity) {
		return merge(entity);
	}

	public SafeEncouragement getsafeEncouragementById(Integer id) {
		return find(id);
	}

	public List<SafeEncouragement> getPageList(int start, int rows, String where) {
		// Pass getCount the same where string used here so the page and its total match.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
