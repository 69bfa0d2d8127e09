/*
 * Tests EventProceApplication, which handles the investigation of an event. That covers sets
 * asking departments for reports, each department's report with weighted risk sources and reasons,
 * the analysis, measure and feedback, notifications and stored text lists. Events are stored
 * straight through EventDAO, and each user() call makes a new user in a new department, so every
 * test works on departments of its own. A set is created for an event and its departments, and its
 * objects (one per department) are read back as a map from department id to object id. Reports are
 * then attached to those objects.
 */
package com.zaldara.esms.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.EveRiskReasonRelate;
import com.zaldara.ejb.bean.event.EveRiskSorRelate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventInvestReport;
import com.zaldara.ejb.bean.event.EventInvestSet;
import com.zaldara.ejb.bean.event.EventInvestSetObject;
import com.zaldara.ejb.bean.event.EventProNotify;
import com.zaldara.ejb.bean.event.ReportLevel;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventInvestSetObjectDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.Contexts;

import java.sql.Date;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;

/** Event investigation through EventProceApplication as App builds it. */
public class EventProceApplicationTest {

	private static final EJBFactory ejb = new EJBFactory();

	/**
	 * An instance field, so each test instance resolves the service.
	 */
	private final EventProceApplication app = Contexts.service(EventProceApplication.class);

	/**
	 * Static, so staffnums run t12-1, t12-2 and so on across all tests and never repeat.
	 */
	private static int count;

	private static Event event(String city, String date) {
		Event event = new Event();
		event.setEvent_title("t12 event");
		event.setCity(city);
		event.setEvent_date(Date.valueOf(date));
		// Reason "1", which the measure test later replaces through updateMeasure.
		event.setReason("1");
		return ((EventDAO) ejb.getBeanDAO("EventDAO")).mergeEvent(event);
	}

	/** A stored user in a department of its own. */
	private static User user() {
		Dept dept = new Dept();
		dept.setName("t12 dept");
		dept.setParentid(-1);
		User user = new User();
		user.setStaffnum("t12-" + ++count);
		user.setStaffname("t12 staff");
		user.setDept(((DeptDAO) ejb.getBeanDAO("DeptDAO")).insertDept(dept));
		return ((UserDAO) ejb.getBeanDAO("UserDAO")).mergePerson(user);
	}

	/** A stored event with an investigation set asking the departments of the users. */
	private EventInvestSet investSet(Event event, User... users) {
		// Department ids joined by colons form the list that createInvestSetObjs takes.
		String depts = Arrays.stream(users).map(u -> "" + u.getDept().getId()).collect(Collectors.joining(":"));
		EventInvestSet set = new EventInvestSet();
		set.setTodate(Date.valueOf("2043-02-01"));
		// The fourth argument lists departments to leave out; it is empty here, so every one is
		// asked, and the first user is recorded as the set's user.
		app.createInvestSetObjs(event.getId(), set, depts, "", users[0]);
		// Returns the first set listed for the event.
		return app.getEventInvestSetByEventId(event.getId()).get(0);
	}

	private static Map<Integer, Integer> objectDepts(EventInvestSet set) {
		// Keyed by department id in a TreeMap, so keys come out ascending; if a department
		// repeated, its first object would be kept.
		return set.getEventInvestSetObjects().stream()
				.collect(Collectors.toMap(o -> o.getInvesSetExDept().getId(), EventInvestSetObject::getId, (a, b) -> a, TreeMap::new));
	}

	private static List<String> weights(EventInvestReport report) {
		// Weights are strings, so they are sorted as text.
		return report.getEveRiskSorRelates().stream().map(EveRiskSorRelate::getWeight).sorted().collect(Collectors.toList());
	}

	@Test
	public void investigationSetAsksTwoDepartmentsAndIsPagedForItsEvent() {
		Event event = event("t12", "2043-01-01");
		User a = user(), b = user();
		EventInvestSet set = investSet(event, a, b);
		// The departments of a and b, created in that order, are expected in ascending order.
		assertEquals(Arrays.asList(a.getDept().getId(), b.getDept().getId()),
				objectDepts(app.getEventInvestSetById(set.getId())).keySet().stream().collect(Collectors.toList()));
		assertEquals(a.getStaffnum(), set.getUser().getStaffnum());
		// The one set fits on the first page of ten.
		assertEquals(1, app.getPageList(0, 10, event.getId()).size());
	}

	@Test
	public void eachDepartmentsReportKeepsItsWeightedRiskSourcesAndReasonAndIsReplacedAndDeleted() {
		Event event = event("t12", "2043-01-02");
		User a = user(), b = user();
		Map<Integer, Integer> objects = objectDepts(investSet(event, a, b));
		// The first two risk sources and the first reason from the reference lists.
		int source1 = app.getRiskSourceList().get(0).getId(), source2 = app.getRiskSourceList().get(1).getId();
		int reason = app.getRiskReasonList().get(0).getId();
		for (User user : Arrays.asList(a, b)) {
			EventInvestReport report = new EventInvestReport();
			report.setEventid(event.getId());
			report.setReason("t12 reason " + user.getStaffnum());
			report.setStatus("2");
			report.setEventInvestSetObject(app.getEventInvestSetObjectById(objects.get(user.getDept().getId())));
			// Before ";" come the risk sources with their weights, split by ":"; after it come
			// reasons as source#reason-weight-measure. Here source1 weighs 40 and source2 60, and
			// source1 gets the reason with weight 50 and measure "t12 fix".
			app.createEventInvestReport(report, source1 + "-40:" + source2 + "-60;" + source1 + "#" + reason + "-50-t12 fix", user);
		}

		// b's report, the one on b's department's object.
		EventInvestReport read = app.getInvestReportByEventidAndUser(event.getId(), b);
		assertEquals("t12 reason " + b.getStaffnum(), read.getReason());
		assertEquals(Arrays.asList("40", "60"), weights(read));
		EveRiskReasonRelate reasonRelate = read.getEveRiskSorRelates().stream().filter(s -> s.getWeight().equals("40"))
				.findFirst().get().getEveRiskReasonRelates().iterator().next();
		// The whole-weight is the reason's share of its source: 50 percent of source1's 40 gives
		// 20.0.
		assertEquals(Arrays.asList(reason, "50", "20.0", "t12 fix"), Arrays.asList(reasonRelate.getReportType().getId(),
				reasonRelate.getWeight(), reasonRelate.getInallweight(), reasonRelate.getMeasure()));
		// Both reports, of status 2, count as valid.
		assertEquals(2, app.getValidEventInvestReportByEventid(event.getId()).size());
		// Users are given as quoted staffnums, ready to go into a SQL list.
		assertEquals(Collections.singletonList(read.getId()), app.getEventInvestReportByEventidAndUsers(event.getId(),
				"'" + b.getStaffnum() + "'").stream().map(EventInvestReport::getId).collect(Collectors.toList()));

		read.setReason("t12 replaced");
		// The new string replaces the risk sources, so only source2 at 100 remains.
		EventInvestReport updated = app.UpdateEventInvestReport(read, source2 + "-100;", b);
		assertEquals("t12 replaced", app.getEventInvestReportById(updated.getId()).getReason());
		assertEquals(Collections.singletonList("100"), weights(app.getEventInvestReportById(updated.getId())));

		// Report ids are joined by colons for the delete.
		String ids = app.getEventInvestReportByEventid(event.getId()).stream().map(r -> "" + r.getId()).collect(Collectors.joining(":"));
		app.deleteInvestReports(ids);
		assertEquals(0, app.getEventInvestReportByEventid(event.getId()).size());
	}

	@Test
	public void oneDepartmentSubmitsAndTheOtherIsLeftUnsubmitted() {
		User a = user(), b = user();
		Map<Integer, Integer> objects = objectDepts(investSet(event("t12", "2043-01-03"), a, b));
		EventInvestSetObjectDAO dao = (EventInvestSetObjectDAO) ejb.getBeanDAO("EventInvestSetObjectDAO");
		// Marks a's object as submitted with 1.
		dao.updateEisoProSta(objects.get(a.getDept().getId()), 1);
		assertEquals(Integer.valueOf(1), app.getEventInvestSetObjectById(objects.get(a.getDept().getId())).getIsSubmitCAO());
		// Object ids are given split by commas; the departments whose objects are unsubmitted come
		// back as text, here only b's.
		assertEquals("" + b.getDept().getId(), dao.getUnsubmitSetDeptIds(objects.values().stream().map(String::valueOf)
				.collect(Collectors.joining(","))));
		// The staffnums of the object's department come back quoted.
		assertEquals("'" + b.getStaffnum() + "'", app.getUsernumsByEventInvestSetObjectId(objects.get(b.getDept().getId())));
	}

	@Test
	public void updatingTheSetDropsOneDepartmentAndAddsAnother() {
		User a = user(), b = user(), c = user();
		EventInvestSet set = investSet(event("t12", "2043-01-04"), a, b);
		// The new list b:c, with a dropped: a's object goes, c's is added and b's is kept.
		app.updateInvestSetObjs(set, b.getDept().getId() + ":" + c.getDept().getId(), "" + a.getDept().getId(), a);
		assertEquals(Arrays.asList(b.getDept().getId(), c.getDept().getId()),
				objectDepts(app.getEventInvestSetById(set.getId())).keySet().stream().collect(Collectors.toList()));
	}

	@Test
	public void deletingTheSetObjectByObjectRemovesTheObjectsAndThenTheSet() {
		Event event = event("t12", "2043-01-05");
		EventInvestSet set = investSet(event, user(), user());
		String objects = objectDepts(set).values().stream().map(String::valueOf).collect(Collectors.joining(","));
		// Each object is named as setId;objectId and the pairs are joined by colons: for set 7
		// with objects 11 and 12 the string is "7;11:7;12".
		app.deleteInvestSets(set.getId() + ";" + objects.replace(",", ":" + set.getId() + ";"));
		assertEquals(0, app.getEventInvestSetByEventId(event.getId()).size());
		// For a non-empty id list, the result is an empty list rather than null.
		assertEquals(0, app.getEisoAndEirByIds(objects).size());
	}

	@Test
	public void aSetObjectIsDeletedWithItsDepartmentsReport() {
		Event event = event("t12", "2043-01-06");
		User a = user(), b = user();
		EventInvestSet set = investSet(event, a, b);
		Map<Integer, Integer> objects = objectDepts(set);
		EventInvestReport report = new EventInvestReport();
		report.setEventid(event.getId());
		report.setEventInvestSetObject(app.getEventInvestSetObjectById(objects.get(a.getDept().getId())));
		// A report on a's object, with one risk source at 100.
		app.createEventInvestReport(report, app.getRiskSourceList().get(0).getId() + "-100;", a);

		// Built the same way; removing the objects also removes a's report, and then the set.
		app.deleteInvestSets(objects.values().stream().map(o -> set.getId() + ";" + o).collect(Collectors.joining(":")));
		assertEquals(0, app.getEventInvestSetByEventId(event.getId()).size());
		assertEquals(0, app.getEventInvestReportByEventid(event.getId()).size());
	}

	@Test
	public void theSetsOfAnEventArePagedFromPageOne() {
		Event event = event("t12", "2043-01-07");
		User a = user();
		investSet(event, a);
		investSet(event, a);
		// Page 0 of ten rows returns both sets.
		List<Integer> sets = app.getPageList(0, 10, event.getId()).stream().map(EventInvestSet::getId).collect(Collectors.toList());
		assertEquals(2, sets.size());
		// Pages count from 1: page 1 of one row is the first set, and page 2 is the second.
		assertEquals(sets.get(0), app.getPageList(1, 1, event.getId()).get(0).getId());
		assertEquals(sets.get(1), app.getPageList(2, 1, event.getId()).get(0).getId());
	}

	@Test
	public void aReportIsAttachedToItsDepartmentsObjectWhileThatHasNone() {
		Event event = event("t12", "2043-01-08");
		User a = user(), b = user();
		Map<Integer, Integer> objects = objectDepts(investSet(event, a, b));
		for (String reason : Arrays.asList("t12 first", "t12 second")) {
			EventInvestReport report = new EventInvestReport();
			report.setEventid(event.getId());
			report.setReason(reason);
			// createEventProInvestAnalysis stores the report and returns it;
			// updateInvestSetObjectByEventidAndUser then attaches it to a's department's object.
			app.updateInvestSetObjectByEventidAndUser(app.createEventProInvestAnalysis(report, "", a), a);
		}
		// Only the first report is attached, because the object already holds one when the second
		// comes.
		assertEquals(Collections.singletonList("t12 first"), app.getEventInvestSetObjectById(objects.get(a.getDept().getId()))
				.getEventInvestReports().stream().map(EventInvestReport::getReason).collect(Collectors.toList()));
		assertEquals(0, app.getEventInvestSetObjectById(objects.get(b.getDept().getId())).getEventInvestReports().size());
	}

	@Test
	public void anEventWithoutSetsOrAnIdOfZeroFindsNothingOfTheEventBefore() {
		Event event = event("t12", "2043-01-09"), bare = event("t12", "2043-01-10");
		User a = user();
		Integer object = objectDepts(investSet(event, a)).get(a.getDept().getId());
		// Asked before any report exists, the call must not fail.
		app.getInvestReportByEventidAndUser(event.getId(), a);
		EventInvestReport other = new EventInvestReport();
		other.setEventid(bare.getId());
		// bare has no set, so there is no object to attach to and null comes back.
		assertNull(app.updateInvestSetObjectByEventidAndUser(app.createEventProInvestAnalysis(other, "", a), a));
		assertEquals(0, app.getEventInvestSetObjectById(object).getEventInvestReports().size());

		EventInvestReport report = new EventInvestReport();
		report.setEventid(event.getId());
		report.setEventInvestSetObject(app.getEventInvestSetObjectById(object));
		report = app.createEventInvestReport(report, "", a);
		assertEquals(report.getId(), app.getInvestReportByEventidAndUser(event.getId(), a).getId());
		// For an event with no report, an empty report with a null id comes back, not null.
		assertNull(app.getInvestReportByEventidAndUser(bare.getId(), a).getId());
		assertEquals(1, app.getEventInvestReportByEventid(event.getId()).size());
		// Id 0 gives null, not an empty list.
		assertNull(app.getEventInvestReportByEventid(0));
	}

	@Test
	public void aSetWhoseDepartmentsAreAllDroppedAsksNoneAndAListHeldIsKept() {
		Event event = event("t12", "2043-01-11");
		User a = user(), b = user();
		String depts = a.getDept().getId() + ":" + b.getDept().getId();
		EventInvestSet set = new EventInvestSet();
		set.setTodate(Date.valueOf("2043-02-01"));
		// Every listed department is also in the leave-out list, so the set is stored asking none.
		app.createInvestSetObjs(event.getId(), set, depts, depts, a);
		List<EventInvestSet> held = app.getPageList(1, 10, event.getId());
		assertEquals(0, held.get(0).getEventInvestSetObjects().size());
		// Called between the read and the check, to show that the held list still has its one set.
		app.getValidEventInvestReportByEventid(event.getId());
		assertEquals(1, held.size());
	}

	@Test
	public void analysisMeasureAndFeedbackAreStoredListedAndTheMeasureWritesTheEventsReason() {
		Event event = event("t12", "2043-01-06");
		User user = user();
		EventInvestReport analysis = new EventInvestReport();
		analysis.setEventid(event.getId());
		analysis.setCourse("t12 course");
		analysis.setStatus("9");
		app.createEventProInvestAnalysis(analysis, "", user);
		// The last argument 1 writes the measure and 2 the feedback, both onto the analysis
		// record, so the list below has a single entry.
		app.createOrUPdateEventMeasureOrFeedbackByEventid(event.getId(), "t12 measure", user, 1);
		app.createOrUPdateEventMeasureOrFeedbackByEventid(event.getId(), "t12 feedback", user, 2);

		List<EventInvestReport> listed = app.getEventProInvestAnalysisByEventidForList(event.getId());
		assertEquals(1, listed.size());
		assertEquals(Arrays.asList("t12 course", "t12 measure", "t12 feedback"),
				Arrays.asList(listed.get(0).getCourse(), listed.get(0).getMeasure(), listed.get(0).getFeedback()));
		assertEquals(listed.get(0).getId(), app.getEventProInvestAnalysisByEventid(event.getId(), user).getId());

		Event reason = new Event();
		reason.setId(event.getId());
		reason.setReason("3");
		// updateMeasure copies the given reason onto the stored event, replacing "1".
		app.updateMeasure(reason);
		assertEquals("3", app.getEventById(event.getId()).getReason());
	}

	@Test
	public void notificationIsCreatedNewAndUpdatedRead() {
		Event event = event("t12", "2043-01-07");
		EventProNotify notify = new EventProNotify();
		notify.setEventid(event.getId());
		// A new notification is expected to get status N.
		app.createEventProNotify(notify);
		EventProNotify created = app.getEventProNotifyByEventid(event.getId());
		assertEquals("N", created.getStatus());
		// Updating with no status is expected to mark it R.
		created.setStatus(null);
		app.updateEventProNotify(created);
		assertEquals("R", app.getEventProNotifyById(created.getId()).getStatus());
	}

	@Test
	public void feedbackTextIsSavedReplacedAndReadBack() {
		Event event = event("t12", "2043-01-08");
		User user = user();
		// Texts are stored under the key ERF; saving again replaces the whole list, and another
		// key gives an empty list.
		app.saveOrUpdateEventInvestInfo(event.getId(), Arrays.asList("t12 one", "t12 two"), "ERF", user);
		assertEquals(Arrays.asList("t12 one", "t12 two"), app.getEventInvestInfo(event.getId(), "ERF"));
		app.saveOrUpdateEventInvestInfo(event.getId(), Collections.singletonList("t12 three"), "ERF", user);
		assertEquals(Collections.singletonList("t12 three"), app.getEventInvestInfo(event.getId(), "ERF"));
		assertEquals(0, app.getEventInvestInfo(event.getId(), "ERM").size());
	}

	@Test
	public void eventCountFiltersByDatesAndCity() {
		event("t12c", "2043-03-01");
		event("t12c", "2043-03-02");
		event("t12c", "2043-04-01");
		Event filter = new Event();
		filter.setCity("t12c");
		ReportLevel all = new ReportLevel();
		// Level code "0" is taken as every level.
		all.setLevel_cd("0");
		filter.setEventLevel(all);
		// Of the three events in city t12c, the first two fall inside the range and the third, a
		// month later, does not.
		assertEquals(2, app.getCount(filter, Date.valueOf("2043-03-01"), Date.valueOf("2043-03-31")));
		// With no end date, one is expected, not the two events from the start onward.
		assertEquals(1, app.getCount(filter, Date.valueOf("2043-03-02"), null));
	}

	@Test
	public void anEventIdOfZeroOrAnEmptyIdListIsAnsweredWithAnEmptyResult() {
		// Id 0 is answered with empty objects whose ids are null.
		assertNull(app.getEventMeasureAndFeedbackByEventid(0).getId());
		assertNull(app.getEventInvestSetById(0).getId());
		assertNull(app.getEventProInvestAnalysisByEventid(0).getId());
		// An empty id list gives null, and deleteInvestReports("") must not fail.
		assertNull(app.getEisoAndEirByIds(""));
		app.deleteInvestReports("");
	}
}
