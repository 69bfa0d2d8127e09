/*
 * Stores, updates, searches, pages, counts and removes SafeDayReport entities. Most methods
 * forward to a GenericDAO helper, while the batch status change runs its own JPQL bulk update over
 * a list of ids.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeDayReportDAO")
public class SafeDayReportDAO extends GenericDAO<SafeDayReport> {

	public SafeDayReportDAO() {
		super(SafeDayReport.class);
	}

	public SafeDayReport insertReturnSafeDayReport(SafeDayReport entity) {
		return insert(entity);
	}

	public SafeDayReport mergeSafeDayReport(SafeDayReport entity) {
		return merge(entity);
	}

	public SafeDayReport getSafeDayReportByID(Integer id) {
		return find(id);
	}

	public List<SafeDayReport> getListBySearch(String where) {
		return list(where);
	}

	public List<SafeDayReport> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}

	/** Deletes the reports of a where string, their links with them. */
	public void deleteBatch(String where) {
		delete(where);
	}

	/** Marks the reports of the ids (separated by "," or ":") deleted: status 4. */
	public void deleteBatchSafeDayReport(String ids, User user, java.sql.Date date) {
		// A JPA bulk update runs in the database and leaves SafeDayReport instances already loaded
		// in this persistence context with their old status. The status written is the string "4",
		// not a number.
		em.createQuery("update SafeDayReport o set o.status = :status where o.id in :ids").setParameter("status", "4")
				.setParameter("ids", idList(ids)).executeUpdate();
	}
}
