/*
 * Checks paging and searching of events and information reports. Four events and four reports with
 * set dates and process states are stored, then the plain list, its totals and the searches are
 * compared by joined ids. Event searches keep rows in state D, while report searches drop them.
 */
package com.zaldara.esms.analysis;

import static org.junit.Assert.assertEquals;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.util.DateUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class EventReportApplicationTest {

	private static final EventReportApplication app = Contexts.service(EventReportApplication.class);

	private static final EJBFactory ejb = new EJBFactory();

	@Test
	public void eventsArePagedNewestFirstAndSearchedWhenDone() {
		EventDAO dao = (EventDAO) ejb.getBeanDAO("EventDAO");
		Dept dept = new Dept();
		dept.setName("t11-dept");
		dept.setParentid(-1);
		dept = ((DeptDAO) ejb.getBeanDAO("DeptDAO")).insertDept(dept);
		User user = new User();
		user.setStaffnum("t11u");
		user.setDept(dept);
		user = ((UserDAO) ejb.getBeanDAO("UserDAO")).mergePerson(user);
		Event a = dao.mergeEvent(event("2042-04-01", "D", null));
		Event b = dao.mergeEvent(event("2042-04-02", "D", null));
		Event c = dao.mergeEvent(event("2042-04-03", "N", null));
		Event d = dao.mergeEvent(event("2042-04-04", "D", user));

		// Pages are 1-based here: page 1 of size 2 holds d then c, and page 2 holds b then a.
		assertEquals(ids(d, c), ids(app.eventReportList(1, 2)));
		assertEquals(ids(b, a), ids(app.eventReportList(2, 2)));
		int total = dao.getListBySearch("").size();
		assertEquals(total, app.getTotalRows());
		// The page count rounds up: with 7 events and 3 per page, (7 + 2) / 3 = 3 pages.
		assertEquals((total + 2) / 3, app.getPageCount(3));

		Event search = new Event();
		search.setEvent_title("t11 list");
		// Between 1 and 3 April, c is dropped for its state N and d lies outside the dates,
		// leaving b then a.
		assertEquals(ids(b, a), ids(app.eventReportSearchList(1, 10, search, "2042-04-01", "2042-04-03", null, 0)));
		assertEquals(ids(a), ids(app.eventReportSearchList(2, 1, search, "2042-04-01", "2042-04-03", null, 0)));
		assertEquals(2, app.getSearchTotalRows(search, "2042-04-01", "2042-04-03", null, 0));
		// At one row per page, the two matches make two pages.
		assertEquals(2, app.getSearchPageCount(1, search, "2042-04-01", "2042-04-03", null, 0));
		// Class 2 keeps the user's department's events that no daily report took (upreplel 0).
		assertEquals(ids(d), ids(app.eventReportSearchList(1, 10, search, "", "", user, 2)));
		// Class 1 with the same user finds none of the four events.
		assertEquals(0, app.getSearchTotalRows(search, "", "", user, 1));
	}

	@Test
	public void reportsNotDoneAreSearchedAndPaged() {
		InfoReportDAO dao = (InfoReportDAO) ejb.getBeanDAO("InfoReportDAO");
		InfoReport a = dao.mergeInfoReport(report("2042-05-01", "N"));
		InfoReport b = dao.mergeInfoReport(report("2042-05-02", "M"));
		dao.mergeInfoReport(report("2042-05-03", "D"));
		dao.mergeInfoReport(report("2042-06-01", "N"));

		InfoReport search = new InfoReport();
		search.setReport_title("t11 rep");
		// Within May, a (state N) and b (state M) are kept, the D report is left out, and the June
		// report falls outside the dates.
		assertEquals(ids(b, a), ids(app.infoReportSearchList(1, 10, search, "2042-05-01", "2042-05-31", null, 0)));
		assertEquals(ids(a), ids(app.infoReportSearchList(2, 1, search, "2042-05-01", "2042-05-31", null, 0)));
		assertEquals(2, app.getSearchInfoRepTotalRows(search, "2042-05-01", "2042-05-31", null, 0));
		assertEquals(1, app.getSearchInfoRepPageCount(2, search, "2042-05-01", "2042-05-31", null, 0));
		// Empty dates set no date bound, so the June report joins a and b: three rows at one per
		// page make three pages.
		assertEquals(3, app.getSearchInfoRepPageCount(1, search, "", "", null, 0));
	}

	private static String ids(Object... rows) {
		return ids(Arrays.asList(rows));
	}

	private static String ids(List<?> rows) {
		// Anything other than an Event or an InfoReport would fail the cast with
		// ClassCastException.
		return rows.stream().map(r -> String.valueOf(r instanceof Event ? ((Event) r).getId() : ((InfoReport) r).getId()))
				.collect(Collectors.joining(","));
	}

	/** An event with no level, so that the statistics over 2041 and 2042 leave it out. */
	private static Event event(String date, String processstatus, User user) {
		Event event = new Event();
		event.setEvent_title("t11 list");
		event.setEvent_date(DateUtils.convertStrToDate(date, "yyyy-MM-dd"));
		event.setOper_date(event.getEvent_date());
		event.setProcessstatus(processstatus);
		event.setUser(user);
		event.setUpreplel(0);
		return event;
	}

	private static InfoReport report(String date, String processstatus) {
		InfoReport report = new InfoReport();
		report.setReport_title("t11 rep");
		report.setReport_date(DateUtils.convertStrToDate(date, "yyyy-MM-dd"));
		report.setProcessstatus(processstatus);
		return report;
	}
}
