/*
 * Stateless EJB over InfoReport, built like EventDAO: save through merge, lookup by id, an
 * id-ordered listing, searches with params, paging and counts by where text. Status and
 * processstatus change on a loaded instance, while the deletion mark and the daily-report fields
 * upreplel and upreportdate are set by JPQL bulk updates.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "InfoReportDAO")
public class InfoReportDAO extends GenericDAO<InfoReport> {

	public InfoReportDAO() {
		super(InfoReport.class);
	}

	public InfoReport mergeInfoReport(InfoReport entity) {
		return merge(entity);
	}

	public InfoReport updateInfoReport(InfoReport entity) {
		return merge(entity);
	}

	public InfoReport getInfoReportByID(Integer id) {
		return find(id);
	}

	public List<InfoReport> getInfoReportList() {
		return list("order by o.id");
	}

	public List<InfoReport> getInfoReportListBySearch(String where, Object... params) {
		return list(where, params);
	}

	public List<InfoReport> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}

	public InfoReport updateInfoReportProcessStatus(Integer id, String processstatus) {
		// The change rests on find returning a managed instance, since no merge follows.
		InfoReport report = find(id);
		report.setProcessstatus(processstatus);
		return report;
	}

	public InfoReport updateInfoReportProcessStatus(Integer id, String processstatus, String status) {
		// The two-argument form runs first, so both fields are set on one instance.
		InfoReport report = updateInfoReportProcessStatus(id, processstatus);
		report.setStatus(status);
		return report;
	}

	public void deleteInfoReport(Integer id) {
		remove(id);
	}

	/** Marks the reports of the ids (separated by "," or ":") deleted: status 9. */
	public void deleteBatchInfoReport(String ids, User user, java.sql.Date date) {
		// The bulk update skips the persistence context, so loaded InfoReport instances keep their
		// old status; it needs an active transaction.
		em.createQuery("update InfoReport o set o.status = :status where o.id in :ids").setParameter("status", "9")
				.setParameter("ids", idList(ids)).executeUpdate();
	}

	/** Takes the reports of the ids (separated by ",") off the daily reports: upreplel 0. */
	public void mergeBatchEventUpreplel(String ids) {
		em.createQuery("update InfoReport o set o.upreplel = 0 where o.id in :ids")
				.setParameter("ids", idList(ids)).executeUpdate();
	}

	/** Updates the report's upreplel and upreportdate alone. */
	public void mergeInfoReportUpreplel(InfoReport report) {
		// Writes only these two columns; other fields changed on the passed report stay unsaved.
		em.createQuery("update InfoReport o set o.upreplel = :upreplel, o.upreportdate = :date where o.id = :id")
				.setParameter("upreplel", report.getUpreplel()).setParameter("date", report.getUpreportdate())
				.setParameter("id", report.getId()).executeUpdate();
	}
}
