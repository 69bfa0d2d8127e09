/*
 * Tests SafeRepApplication, taken from the context, end to end against the database. It covers
 * creating daily safety reports linked to info reports and events, and paging them in the own,
 * more and published views. It also covers index paging, recent lists by company level, a day's
 * head, own and summary reports, and soft and hard deletes. Signing departments, operation logging
 * and Word export round it out. Each user() call makes a fresh department whose airport is the
 * report base. report() passes link ids in a twelve-slot array, info ids in the first slot and
 * event ids in the seventh. Dates in 2045 and "t15" names keep these rows apart from other tests'
 * rows.
 */
package com.zaldara.esms.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.event.SafeDayReportOperation;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.event.impl.SafeRepApplicationImpl;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Daily safety reports through the context: links, views, recent lists, a day's reports, deletes, export. */
public class SafeRepApplicationTest {

	private static final EJBFactory ejb = new EJBFactory();

	/**
	 * One application instance from the context serves every test of the class.
	 */
	private static final SafeRepApplication app = Contexts.service(SafeRepApplication.class);

	private static final DeptDAO depts = (DeptDAO) ejb.getBeanDAO("DeptDAO");

	private static final InfoReportDAO infos = (InfoReportDAO) ejb.getBeanDAO("InfoReportDAO");

	private static final EventDAO events = (EventDAO) ejb.getBeanDAO("EventDAO");

	/**
	 * Numbers the departments made, giving each a distinct name and airport such as "T151".
	 */
	private static int made;

	/** A user of a new department of level leve whose base (airport) is its own. */
	public static User user(String leve) {
		Dept dept = new Dept();
		dept.setName("t15 dept " + ++made);
		dept.setAirport("T15" + made);
		dept.setLeve(leve);
		dept.setStatus("V");
		dept.setParentid(-1);
		dept = depts.insertDept(dept);
		// The staff number comes from the stored department's id, for example "t15-57" for
		// department 57, so it is unique per department.
		return user("t15-" + dept.getId(), dept);
	}

	public static User user(String staffnum, Dept dept) {
		User user = new User();
		user.setStaffnum(staffnum);
		user.setEmail(staffnum + "@t15.example");
		user.setDept(dept);
		return ((UserDAO) ejb.getBeanDAO("UserDAO")).mergePerson(user);
	}

	/** A user of the head company, department 1064, which is made with that id if no one made it. */
	private static User head() {
		// The head department is inserted with its fixed id by plain SQL. The identity is then
		// restarted past the highest id, so when that id is 1064, later inserts start at 1065
		// instead of colliding.
		if (depts.getDeptByID(1064) == null) {
			JdbcTemplate jdbc = new JdbcTemplate((DataSource) ejb.getBeanDAO("dataSource"));
			jdbc.update("insert into dept_t (id, name, parentid, leve, status) values (1064, 't15 head', -1, '1', 'V')");
			jdbc.execute("alter table dept_t alter column id restart with " + (jdbc.queryForObject("select max(id) from dept_t", Integer.class) + 1));
		}
		// Each call merges a user with the same staff number "t15-head" into department 1064.
		return user("t15-head", depts.getDeptByID(1064));
	}

	/** A report of the user for the day at its base, linked to the info reports and events of the ids. */
	public static SafeDayReport report(User user, String day, String infoIds, String eventIds) {
		SafeDayReport report = new SafeDayReport();
		report.setFor_date(Date.valueOf(day));
		report.setBase(user.getDept().getAirport());
		// Of the twelve link slots, only slot 0 (info ids) and slot 6 (event ids) are filled, and
		// the rest are empty strings.
		return app.createSafeRep(report, user, new String[] { infoIds, "", "", "", "", "", eventIds, "", "", "", "", "" });
	}

	public static List<Integer> ids(Collection<SafeDayReport> reports) {
		// Keeps the order of the given collection, so lists of ids can be compared for ordering.
		return reports.stream().map(SafeDayReport::getId).collect(Collectors.toList());
	}

	private static List<Integer> ids(Collection<SafeDayReport> reports, SafeDayReport... mine) {
		// Keeps only the given reports, in the order they have in the list, so rows of other tests
		// drop out while the ordering under test stays.
		return ids(reports.stream().filter(r -> ids(Arrays.asList(mine)).contains(r.getId())).collect(Collectors.toList()));
	}

	private static InfoReport info(String title) {
		// A bare info report holding only a title, merged straight through the DAO.
		InfoReport report = new InfoReport();
		report.setReport_title(title);
		return infos.mergeInfoReport(report);
	}

	private static Event event(String title) {
		Event event = new Event();
		event.setEvent_title(title);
		return events.mergeEvent(event);
	}

	@Test
	public void linkedItemsCarryTheReportersLevelAndDateUntilUnlinked() {
		User two = user("2");
		InfoReport first = info("t15 info 1");
		InfoReport second = info("t15 info 2");
		Event event = event("t15 event");
		// Info ids are ":"-separated. The second report, by a level "3" user, links the same event
		// with the mixed separators "id,:".
		SafeDayReport report = report(two, "2045-03-01", first.getId() + ":" + second.getId(), "" + event.getId());
		report(user("3"), "2045-03-02", "", event.getId() + ",:");

		// Three relations exist: the two info reports and the event.
		assertEquals(3, app.getEventDayReportRelates(report.getId()).size());
		// A linked item takes the reporter's level as upreplel (2 here) and today's date as
		// upreportdate. The event, linked last by the level "3" user, carries 3.
		assertEquals(Integer.valueOf(2), infos.getInfoReportByID(second.getId()).getUpreplel());
		assertEquals(new Date(System.currentTimeMillis()).toString(), infos.getInfoReportByID(second.getId()).getUpreportdate().toString());
		assertEquals(Integer.valueOf(3), events.getEventByID(event.getId()).getUpreplel());

		String both = first.getId() + ":" + second.getId();
		// Slot 1 holds ids to unlink. The second info report is dropped and reset to 0, the first
		// keeps 2, and the relations go from 3 to 2.
		app.updateSafeRep(report, two, new String[] { both, "" + second.getId(), "", "", "", "", "", "", "", "", "", "" });
		assertEquals(2, app.getEventDayReportRelates(report.getId()).size());
		assertEquals(Integer.valueOf(0), infos.getInfoReportByID(second.getId()).getUpreplel());
		assertEquals(Integer.valueOf(2), infos.getInfoReportByID(first.getId()).getUpreplel());
	}

	@Test
	public void reportsArePagedAndCountedInTheOwnTheMoreAndThePublishedView() {
		User two = user("2");
		User head = head();
		SafeDayReport first = report(two, "2045-03-03", "", "");
		SafeDayReport second = report(two, "2045-03-04", "", "");
		SafeDayReport other = report(user("2"), "2045-03-03", "", "");
		SafeDayReport published = report(head, "2045-03-03", "", "");
		// Status "J" puts the head's report in the published view.
		app.updateSafeRepStatus(published.getId(), "J");
		java.util.Date today = new java.util.Date();

		// The own view counts only the two reports of two's department. At one row per page that
		// gives two pages, the later-dated report comes first, and page 3 is empty.
		assertEquals(2, app.getCount(null, today, null, two));
		assertEquals(2, app.getPageCount(1, null, null, today, two));
		assertEquals(ids(Arrays.asList(second)), ids(app.getPageList(1, 1, null, today, today, two)));
		assertEquals(Collections.emptyList(), app.getPageList(3, 1, null, null, null, two));

		List<SafeDayReport> more = app.getMorePageList(1, 1000, null, null, null, two);
		// The more view holds the head's published report, then second, then first, and leaves out
		// the other department's report.
		assertEquals(ids(Arrays.asList(published, second, first)), ids(more, first, second, other, published));
		assertEquals(more.size(), app.getMoreCount(null, null, null, two));
		assertEquals(more.size(), app.getMorePageCount(1, null, null, null, two));
		// The published view holds the head's "J" report but not two's own unpublished one.
		assertEquals(ids(Arrays.asList(published)), ids(app.getPublishSafeDayReport(1, 1000, null, null, null, two), first, published));

		// Ids are ":"-separated, and the reports come back as first, then other, not in the order
		// asked. An empty id string gives null.
		assertEquals(ids(Arrays.asList(first, other)), ids(app.getReports(other.getId() + ":" + first.getId())));
		assertNull(app.getReports(""));
	}

	@Test
	public void theMoreAndThePublishedViewKeepTheWholeDaysOfTheirDates() {
		User two = user("2");
		SafeDayReport own = report(two, "2045-03-09", "", "");
		SafeDayReport published = report(head(), "2045-03-09", "", "");
		app.updateSafeRepStatus(published.getId(), "J");
		java.util.Date today = new java.util.Date();
		// Today serves as start only, as both bounds and as end only. Each time the day's rows
		// must still appear, so a bound of today covers that whole day.
		for (java.util.Date[] dates : new java.util.Date[][] { { today, null }, { today, today }, { null, today } }) {
			assertEquals(ids(Arrays.asList(own)), ids(app.getMorePageList(1, 1000, null, dates[0], dates[1], two), own));
			assertEquals(ids(Arrays.asList(published)), ids(app.getPublishSafeDayReport(1, 1000, null, dates[0], dates[1], two), published));
		}
	}

	@Test
	public void theIndexListIsPagedFromPageOne() {
		User three = user("3");
		List<Integer> made = ids(Arrays.asList(report(three, "2045-03-10", "", ""), report(three, "2045-03-11", "", "")));
		// The index list is reached through the implementation class. Pages 1 and 2 of one row
		// together must give both reports, and sorting leaves their order unchecked.
		SafeRepApplicationImpl index = (SafeRepApplicationImpl) app;
		List<Integer> paged = ids(index.getPublishRepForIndex(1, 1, three.getDept().getId()));
		paged.addAll(ids(index.getPublishRepForIndex(2, 1, three.getDept().getId())));
		assertEquals(made, paged.stream().sorted().collect(Collectors.toList()));
	}

	@Test
	public void anEditWhoseLinksFailIsNotTakenAsSaved() {
		User two = user("2");
		SafeDayReport report = report(two, "2045-03-12", "", "");
		// A null second slot makes linking fail, and the update must throw rather than return as
		// if saved.
		assertThrows(RuntimeException.class, () -> app.updateSafeRep(report, two,
				new String[] { "" + info("t15 edit").getId(), null, "", "", "", "", "", "", "", "", "", "" }));
	}

	@Test
	public void recentReportsOfSecondAndThirdLevelCompaniesAndBasesAreThoseInTheirWindow() {
		User two = user("2");
		User three = user("3");
		SafeDayReport published = report(two, "2045-03-05", "", "");
		SafeDayReport sent = report(two, "2045-03-05", "", "");
		SafeDayReport third = report(three, "2045-03-05", "", "");
		app.updateSafeRepStatus(published.getId(), "J");
		app.updateSafeRepStatus(sent.getId(), "6");

		// Only the published report of the level "2" department is recent for it. The level "3"
		// department's report needs no status change. With either flag, the base list keeps only
		// the status "6" report among these three.
		assertEquals(ids(Arrays.asList(published)), ids(app.getTwoCompanySafeReport(two.getDept().getId())));
		assertEquals(ids(Arrays.asList(third)), ids(app.getThreeCompanySafeReport(three.getDept().getId())));
		assertEquals(ids(Arrays.asList(sent)), ids(app.baseCompanySafeReport(1), published, sent, third));
		assertEquals(ids(Arrays.asList(sent)), ids(app.baseCompanySafeReport(0), published, sent, third));
	}

	@Test
	public void aDaysSummaryKeepsReportsWithoutLinksAndTheHeadAndOwnReportsAreFound() {
		User two = user("2");
		SafeDayReport headReport = report(head(), "2045-03-06", "", "");
		app.updateSafeRepStatus(headReport.getId(), "J");
		SafeDayReport own = report(two, "2045-03-06", "", "");
		app.updateSafeRepStatus(own.getId(), "6");
		SafeDayReport linked = report(two, "2045-03-06", "" + info("t15 summary").getId(), "");
		for (SafeDayReport report : Arrays.asList(own, linked)) {
			SafeDayReport stored = app.getSafeDayReportById(report.getId());
			// Both reports get 08:30 of their day as operation time. Of the two, the summary keeps
			// only the one without links.
			stored.setOper_date(Timestamp.valueOf("2045-03-06 08:30:00"));
			app.mergerSafeDayReport(stored);
		}

		assertEquals(headReport.getId(), app.showHeadDailyReport(Date.valueOf("2045-03-06")).getId());
		assertEquals(own.getId(), app.showOwnDailyReport(Date.valueOf("2045-03-06"), two).getId());
		assertEquals(ids(Arrays.asList(own)), ids(app.getSummaryDailyReport(Date.valueOf("2045-03-06"))));
	}

	@Test
	public void aHardDeleteTakesTheLinksAndResetsTheItemsASoftDeleteHidesTheReport() {
		User two = user("2");
		Event event = event("t15 deleted");
		SafeDayReport hard = report(two, "2045-03-07", "", "" + event.getId());
		SafeDayReport soft = report(two, "2045-03-07", "", "");

		// The soft delete only sets status "4" and hides the report from counts. The hard delete,
		// whose id carries a trailing comma, removes the report and resets the linked event's
		// upreplel to 0, leaving a count of 0.
		app.deleteBatchSafeDayReports("" + soft.getId(), two);
		assertEquals("4", app.getSafeDayReportById(soft.getId()).getStatus());
		app.deleteBatch(hard.getId() + ",");
		assertNull(app.getSafeDayReportById(hard.getId()));
		assertEquals(Integer.valueOf(0), events.getEventByID(event.getId()).getUpreplel());
		assertEquals(0, app.getCount(null, null, null, two));
	}

	@Test
	public void signingDepartmentsComeFromTheirRelatesTheHeadsByRankingAndOperationsAreLogged() {
		Dept first = user("2").getDept();
		Dept second = user("2").getDept();
		// second gets the lower ranking, so it must come first among the head's signing
		// departments.
		first.setRanking(2);
		second.setRanking(1);
		depts.updateDept(first);
		depts.updateDept(second);
		RelateDAO relates = (RelateDAO) ejb.getBeanDAO("RelateDAO");
		for (Dept dept : Arrays.asList(first, second)) {
			Relate signing = new Relate();
			// Category "36" ties each department as master to the shared id -15, and category "37"
			// ties the head department 1064 to it.
			signing.setCategary("36");
			signing.setMaster_id(dept.getId());
			signing.setRelated_id(-15);
			relates.insertRelate(signing);
			Relate head = new Relate();
			head.setCategary("37");
			head.setMaster_id(1064);
			head.setRelated_id(dept.getId());
			relates.insertRelate(head);
		}

		// Signing departments of -15 come back as a comma-joined id string in creation order.
		assertEquals(first.getId() + "," + second.getId(), app.getSigningDept(-15));
		assertEquals(Arrays.asList(second.getId(), first.getId()), app.getSigningForHeadDept().stream().map(Dept::getId)
				.filter(id -> id.equals(first.getId()) || id.equals(second.getId())).collect(Collectors.toList()));

		SafeDayReportOperation operation = new SafeDayReportOperation();
		operation.setBusinessid(first.getId());
		operation.setBusinesstype(15);
		app.insertSafeDayReportOperation(operation);
		// One operation stored for the business id and type 15 gives one logged row.
		assertEquals(1, app.getPersonsOperation(first.getId(), 15).size());
	}

	@Test
	public void aReportIsExportedAsAWordDocumentWithItsLinkedItems() throws Exception {
		User two = user("2");
		SafeDayReport report = report(two, "2045-03-08", "" + info("t15 exported info").getId(), "" + event("t15 exported event").getId());
		// The document is written under target, and its text must hold the department name, day
		// and airport on one line plus the titles of both linked items.
		File file = new File("target/t15-daily-report.docx");

		assertTrue(app.exportWord(report.getId(), file.getPath(), "docx"));
		try (XWPFWordExtractor word = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(file)))) {
			String text = word.getText();
			assertTrue(text, text.contains(two.getDept().getName() + " 2045-03-08 " + two.getDept().getAirport()));
			assertTrue(text, text.contains("t15 exported info") && text.contains("t15 exported event"));
		}
	}
}
