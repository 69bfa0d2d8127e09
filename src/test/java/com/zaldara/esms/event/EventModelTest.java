/*
 * Tests EventDAO, InfoReportDAO and ReportTypeDAO directly, without the application layer. The
 * first test shows that the type lists from ReportTypeDAO can be intersected, through equals, with
 * event and report lists fetched by separate queries. It also shows that getEventAndAAFByID loads
 * an event with its flights, crew and aircraft. The second test shows that the daily-report mark
 * and the batch delete each change only their own columns, leaving title and types as they were.
 */
package com.zaldara.esms.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventAircrew;
import com.zaldara.ejb.bean.event.EventFlight;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.event.EventAircrewDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventFlightDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.event.ReportTypeDAO;
import com.zaldara.esms.util.DateUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The rules of the event model that the event, report and daily-report parts rest on. */
public class EventModelTest {

	private static final EJBFactory ejb = new EJBFactory();

	/**
	 * The DAOs are fetched once and shared by both tests and the helper.
	 */
	private static final EventDAO events = (EventDAO) ejb.getBeanDAO("EventDAO");

	private static final InfoReportDAO reports = (InfoReportDAO) ejb.getBeanDAO("InfoReportDAO");

	private static final ReportTypeDAO types = (ReportTypeDAO) ejb.getBeanDAO("ReportTypeDAO");

	@Test
	public void typedListsIntersectWithListsReadApartAndAnEventLoadsItsFlightsAndCrew() {
		// Stored with type 3; a second event with the same title but type 5 follows.
		Event event = events.mergeEvent(event("t11 typed", 3));
		InfoReport report = new InfoReport();
		report.setReport_title("t11 typed");
		report.setReportTypes(Collections.singleton(types.getReportTypeByID(3)));
		report = reports.mergeInfoReport(report);
		events.mergeEvent(event("t11 typed", 5));

		List<Event> typed = events.getListBySearch("where o.event_title = 't11 typed'");
		// retainAll compares by equals, so an event read by one query must equal the same event
		// from another; only the type-3 event stays.
		typed.retainAll(types.getEventTypeList(" where o.id in (3) "));
		assertEquals(Collections.singletonList(event), typed);
		List<InfoReport> reported = reports.getInfoReportListBySearch("where o.report_title = 't11 typed'");
		// The same holds for reports: only the type-3 report remains.
		reported.retainAll(types.getReportTypeList(" where o.id in (3) "));
		assertEquals(Collections.singletonList(report), reported);

		EventFlight flight = new EventFlight();
		flight.setEvent(event);
		flight.setFlt_nr("t11");
		((EventFlightDAO) ejb.getBeanDAO("EventFlightDAO")).mergeEventFlight(flight);
		EventAircrew crew = new EventAircrew();
		crew.setEvent(event);
		((EventAircrewDAO) ejb.getBeanDAO("EventAircrewDAO")).mergeEventAircrew(crew);
		// Loads the flight and the crew; no aircraft was stored, so that set is expected empty
		// rather than null.
		Event loaded = events.getEventAndAAFByID(event.getId());
		assertEquals("t11", loaded.getEventFlights().iterator().next().getFlt_nr());
		assertEquals(1, loaded.getEventAircrews().size());
		assertEquals(0, loaded.getEventAircrafts().size());
		// An unknown id gives null.
		assertNull(events.getEventAndAAFByID(-1));
	}

	@Test
	public void dailyReportMarksAndBatchDeletesChangeOnlyTheirColumns() {
		Event stored = events.mergeEvent(event("t11 marked", 2));
		// The mark carries only the id, the level and the date.
		Event mark = new Event();
		mark.setId(stored.getId());
		mark.setUpreplel(2);
		mark.setUpreportdate(DateUtils.convertToSqlDate(new Date()));
		// Only those columns are written: the title and the single type are still there
		// afterwards.
		events.mergeEventUpreplel(mark);
		Event marked = events.getEventByID(stored.getId());
		assertEquals(Integer.valueOf(2), marked.getUpreplel());
		assertEquals("t11 marked", marked.getEvent_title());
		assertEquals(1, marked.getEventTypes().size());

		// The list starts with 0 and then the event's id; afterwards the event's level is expected
		// to read 0.
		events.mergeBatchEventUpreplel("0," + stored.getId());
		assertEquals(Integer.valueOf(0), events.getEventByID(stored.getId()).getUpreplel());
		// A trailing colon after the id is tolerated; the event is marked status 9 and its row
		// kept.
		events.deleteBatchEvent(stored.getId() + ":", null, DateUtils.convertToSqlDate(new Date()));
		assertEquals("9", events.getEventByID(stored.getId()).getStatus());
		assertEquals("t11 marked", events.getEventByID(stored.getId()).getEvent_title());
	}

	private static Event event(String title, int type) {
		Event event = new Event();
		event.setEvent_title(title);
		event.setStatus("2");
		// getReportTypeByID's result is cast because the event types are held as ReportType.
		event.setEventTypes(Collections.singleton((ReportType) types.getReportTypeByID(type)));
		return event;
	}
}
