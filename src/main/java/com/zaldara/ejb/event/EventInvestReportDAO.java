/*
 * Stateless EJB over EventInvestReport: lookup by id, search by a caller-written where text, save
 * through merge, and bulk delete of the rows such a text selects.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventInvestReport;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventInvestReportDAO")
public class EventInvestReportDAO extends GenericDAO<EventInvestReport> {

	public EventInvestReportDAO() {
		super(EventInvestReport.class);
	}

	public EventInvestReport getEventInvestReportByID(Integer id) {
		return find(id);
	}

	public List<EventInvestReport> getListBySearch(String where) {
		return list(where);
	}

	public EventInvestReport mergeEventInvestReport(EventInvestReport entity) {
		return merge(entity);
	}

	public void deleteEventInvestReports(String where) {
		delete(where);
	}
}
