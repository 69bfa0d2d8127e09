package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.ReportType;

import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.Stateless;

/** Types of events and reports; a top type is its own parent. */
@Stateless(name = "ReportTypeDAO")
public class ReportTypeDAO extends GenericDAO<ReportType> {

	public ReportTypeDAO() {
		super(ReportType.class);
	}

	public List<ReportType> getListBySearch(String where, Object... params) {
		return list(where, params);
	}

	public List<ReportType> getReportTypeList() {
		return list("order by o.id");
	}

	/** The types without the top types. */
	public List<ReportType> getOnlyReportTypeList() {
		return getReportTypeList().stream().filter(t -> !String.valueOf(t.getId()).equals(t.getParent_id()))
				.collect(Collectors.toList());
	}

	public ReportType getReportTypeByID(int id) {
		return find(id);
	}

	/** The events that have a type of the where string (JPQL on the type's alias o). */
	public List<Event> getEventTypeList(String where, Object... params) {
		return bind(em.createQuery("select distinct e from Event e join e.eventTypes o " + where, Event.class), params)
				.getResultList();
	}

	/** The info reports that have a type of the where string (JPQL on the type's alias o). */
	public List<InfoReport> getReportTypeList(String where) {
		return em.createQuery("select distinct r from InfoReport r join r.reportTypes o " + where, InfoReport.class)
				.getResultList();
	}

	/** The events with their types loaded for display. */
	public List<Event> getEventTypeDescrib(List<Event> events) {
		events.forEach(e -> size(e.getEventTypes()));
		return events;
	}

	/** The reports with their types loaded for display. */
	public List<InfoReport> getReportTypeDescrib(List<InfoReport> reports) {
		reports.forEach(r -> size(r.getReportTypes()));
		return reports;
	}

	private static int size(java.util.Collection<?> types) {
		return types == null ? 0 : types.size();
	}
}
