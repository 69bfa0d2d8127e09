/*
 * Tests ReportApplication, taken from the context, against the live database. It covers creating
 * and updating info reports with their types, content and process status. It also covers the
 * department-scoped page, count and page-count methods, typed and daily lists, and lists extended
 * by workflow handling. Drafts, id lookup and paging through a query-parameter map are covered
 * too. The static user and report helpers are also used by RelateApplicationTest. The count field
 * numbers departments, users and colleagues, so each call in a run gets its own airport and staff
 * number.
 */
package com.zaldara.esms.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.sql.Date;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.SerializationUtils;
import org.junit.Test;

/** Info reports through ReportApplication as App builds it. */
public class ReportApplicationTest {

	private static final EJBFactory ejb = new EJBFactory();

	private final ReportApplication app = Contexts.service(ReportApplication.class);

	private static int count;

	/** A stored user in a department of its own at the level. */
	static User user(String level) {
		// Each user gets a new department with parent -1 at the given level, so list checks scoped
		// to a department see only that user's reports.
		Dept dept = new Dept();
		dept.setName("t14 dept");
		dept.setParentid(-1);
		dept.setLeve(level);
		// The airport and staff number share the counter value. The third call, for example, gives
		// airport "t14-3" and staff number "t14-3".
		dept.setAirport("t14-" + ++count);
		User user = new User();
		user.setStaffnum("t14-" + count);
		user.setStaffname("t14 staff");
		// The department is inserted first, so the merged user refers to a stored department.
		user.setDept(((DeptDAO) ejb.getBeanDAO("DeptDAO")).insertDept(dept));
		return ((UserDAO) ejb.getBeanDAO("UserDAO")).mergePerson(user);
	}

	/** A stored user in the department of the one given. */
	private static User colleague(User user) {
		// The colleague gets only a new staff number and the same department, so both users see
		// each other's departmental reports.
		User colleague = new User();
		colleague.setStaffnum("t14-" + ++count);
		colleague.setDept(user.getDept());
		return ((UserDAO) ejb.getBeanDAO("UserDAO")).mergePerson(colleague);
	}

	/** A submitted report (status 2) of the user, of the types, not on a daily report (upreplel 0). */
	static InfoReport report(ReportApplication app, User user, String title, String types) {
		// The types string is handed to createInfoReport as is, for example "2" or "2,3", with
		// null as its last argument.
		InfoReport report = new InfoReport();
		report.setReport_title(title);
		report.setStatus("2");
		report.setUpreplel(0);
		report.setOccur_date(new java.util.Date());
		report.setUser(user);
		return app.createInfoReport(report, types, null);
	}

	private static InfoReport filter(String title) {
		// An InfoReport used only as search criteria, with nothing set but the title.
		InfoReport filter = new InfoReport();
		filter.setReport_title(title);
		return filter;
	}

	private static List<String> titles(List<InfoReport> reports) {
		// A null list gives no titles rather than failing.
		return reports == null ? Collections.emptyList()
				: reports.stream().map(InfoReport::getReport_title).collect(Collectors.toList());
	}

	@Test
	public void twoReportsOfTwoTypesAreUpdatedAndListedCountedAndPagedForTheirDepartment() {
		// a and b get separate departments, so each user's list shows only his own report.
		User a = user("3"), b = user("3");
		InfoReport alpha = report(app, a, "t14 alpha", "2");
		report(app, b, "t14 beta", "4");
		alpha.setReport_title("t14 alpha updated");
		alpha.setOccur_date(Date.valueOf("2046-01-02"));
		// Updating with types "2,3" gives the report two types, which the read-back checks with
		// size 2.
		assertEquals("t14 alpha updated", app.update(alpha, "2,3").getReport_title());
		alpha.setReport_describ("t14 content");
		app.updateForContent(alpha, null);
		assertEquals("Y", app.updateProSatus(alpha.getId(), "Y").getProcessstatus());
		InfoReport read = app.getInfoReportById(alpha.getId());
		assertEquals(Arrays.asList("t14 content", "Y", 2), Arrays.asList(read.getReport_describ(), read.getProcessstatus(),
				read.getReportTypes().size()));

		// a's list shows only alpha and b's count only beta, although other "t14" reports exist.
		// With type "4", a counts nothing and b gets one page.
		assertEquals(Collections.singletonList("t14 alpha updated"), titles(app.getPageList(1, 10, filter("t14"), null, null, 1, a)));
		assertEquals(1, app.getCount(filter("t14"), null, null, 1, b));
		assertEquals(1, app.getPageCount(10, filter("t14"), null, null, 1, b));
		assertEquals(Collections.singletonList("t14 alpha updated"), titles(app.getTPageList(1, 10, filter("t14"), null, null, "2", 1, a)));
		assertEquals(0, app.getTCount(1, 10, filter("t14"), null, null, "4", 1, a));
		assertEquals(1, app.getTPageCount(1, 10, filter("t14"), null, null, "4", 1, b));
		assertEquals(Collections.singletonList("t14 beta"), titles(app.getDayTPageList(1, 10, filter("t14"), null, null, "", 1, b, 0)));
		assertEquals(1, app.getDayTCount(1, 10, filter("t14"), null, null, "", 1, b, 0));
	}

	@Test
	public void aUserSeesHisDepartmentsReportsOfTheDayAndThoseHisWorkflowHandled() {
		User a = user("3"), b = user("3");
		InfoReport alpha = report(app, a, "t14 seen", "2");
		InfoReport beta = report(app, b, "t14 seen", "4");
		// On its own, a's day list holds only the report of a's department.
		assertEquals(Collections.singletonList(alpha), app.getDayPageList(1, 10, filter("t14 seen"), null, null, 1, a));

		BusinessInfo business = new BusinessInfo();
		business.setBusinessId("" + alpha.getId());
		((WorkflowDAO) new EJBFactory_FF().getBeanDAO("WorkflowDAO")).startProcess("newInfoReportProcess", a.getStaffnum(),
				business, b.getStaffnum(), null);
		// After the workflow names b as handler of alpha, b's day list holds beta and then alpha.
		// Type "2" narrows it to alpha, and at one row per page there are two pages. a still sees
		// alpha alone.
		assertEquals(Arrays.asList(beta, alpha), app.getDayTPageList(1, 10, filter("t14 seen"), null, null, null, 1, b, 0));
		assertEquals(Collections.singletonList(alpha), app.getDayTPageList(1, 10, filter("t14 seen"), null, null, "2", 1, b, 0));
		assertEquals(2, app.getDayTPageCount(1, 1, filter("t14 seen"), null, null, null, 1, b, 0));
		assertEquals(Collections.singletonList(alpha), app.getDayTPageList(1, 10, filter("t14 seen"), null, null, null, 1, a, 0));
	}

	@Test
	public void aTypedListShowsTheSessionUserTheReportsOfHisDepartmentOnADailyReport() {
		User a = user("3"), colleague = colleague(a);
		InfoReport daily = report(app, colleague, "t14 daily", "2");
		daily.setUpreplel(2);
		// Upreplel 2 puts the colleague's report on a daily report.
		app.updateInfoReport(daily);
		// The session user is a serialized copy of a, equal in values but a different object, and
		// it must still find the report of its department.
		User session = (User) SerializationUtils.clone(a);
		assertEquals(Collections.singletonList(daily), app.getTPageList(1, 10, filter("t14 daily"), null, null, "2", 1, session));
	}

	@Test
	public void aUsersTypedDraftListPassesOverAColleaguesDraft() {
		User a = user("3"), colleague = colleague(a);
		List<InfoReport> drafts = Arrays.asList(report(app, a, "t14 draft", "2"), report(app, colleague, "t14 draft", "2"));
		for (InfoReport draft : drafts) {
			// Both reports become drafts (status "1", upreplel null). With the flag 0, a must get
			// only his own draft, not his colleague's.
			draft.setStatus("1");
			draft.setUpreplel(null);
			app.updateInfoReport(draft);
		}
		assertEquals(Collections.singletonList(drafts.get(0)), app.getTPageList(1, 10, filter("t14 draft"), null, null, "2", 0, a));
	}

	@Test
	public void noIdsGiveNoReportsAndAPagePastTheEndIsEmpty() {
		User a = user("3");
		InfoReport report = report(app, a, "t14 past", "2");
		assertEquals(Collections.singletonList(report), app.getInfoReports(new String[] { "" + report.getId() }));
		// A null id array gives an empty list rather than null.
		assertEquals(Collections.emptyList(), app.getInfoReports((String[]) null));

		Map<String, Object> params = new HashMap<String, Object>();
		// Page 2 at 10 rows per page starts at the eleventh row. With only one matching report
		// (totalrows 1), the report list comes back empty.
		params.put("subsign", 1);
		params.put("curPage", 2);
		params.put("pageRows", 10);
		Map<String, Object> found = app.getAllByQueryParams(filter("t14 past"), null, null, a, params);
		assertEquals(Arrays.asList(1, Collections.emptyList()), Arrays.asList(found.get("totalrows"), found.get("infoReports")));
	}

	@Test
	public void anEmptyIdListOrSearchFieldIsAnsweredAsTheCodeSays() {
		User a = user("3");
		report(app, a, "t14 empty", "2");
		// A blank id string gives null. A title of two spaces still counts a's single report, so
		// it does not restrict the search.
		assertNull(app.getReports(" "));
		assertEquals(1, app.getCount(filter("  "), null, null, 1, a));
		assertEquals(1, app.getTCount(1, 10, filter("  "), null, null, "2", 1, a));
	}
}
