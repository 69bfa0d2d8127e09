/*
 * Stateless EJB over EventDayReport: insert, search and bulk delete by a caller-written where
 * text, and an existence test built on count.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventDayReport;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventDayReportDAO")
public class EventDayReportDAO extends GenericDAO<EventDayReport> {

	public EventDayReportDAO() {
		super(EventDayReport.class);
	}

	public EventDayReport insertEventDayReport(EventDayReport entity) {
		return insert(entity);
	}

	public List<EventDayReport> getListBySearch(String where) {
		return list(where);
	}

	public void deleteRelates(String where) {
		delete(where);
	}

	/**
	 * The boxed Boolean comes from a primitive comparison, so it is never null.
	 */
	public Boolean exist(String where) {
		return count(where) > 0;
	}
}
