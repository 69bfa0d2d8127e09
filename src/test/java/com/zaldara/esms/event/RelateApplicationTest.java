/*
 * Exercises RelateApplication, taken from the context, against the live database. The tests
 * create, read from both sides and delete relations between reports, events and departments, and
 * mark flow-out targets. They also read the home-page lists of the day and resolve the users of
 * investigation-set departments. Users and reports come from the static helpers of
 * ReportApplicationTest, while events and raw relations are written straight through DAOs. Titles
 * start with "t14", and mine() keeps only those rows, so rows that other tests leave in the shared
 * database do not break the equality checks.
 */
package com.zaldara.esms.event;

import static com.zaldara.esms.event.ReportApplicationTest.report;
import static com.zaldara.esms.event.ReportApplicationTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventInvestSetObject;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventInvestSetObjectDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Relations between reports, events, users and departments through RelateApplication as App builds it. */
public class RelateApplicationTest {

	private static final EJBFactory ejb = new EJBFactory();

	private final RelateApplication app = Contexts.service(RelateApplication.class);

	private final ReportApplication reports = Contexts.service(ReportApplication.class);

	/**
	 * Stores a submitted event (status "2", upreplel 0, dated now) owned by the user and returns
	 * the merged entity, whose id the tests relate to.
	 */
	private static Event event(User user, String title) {
		Event event = new Event();
		event.setEvent_title(title);
		event.setStatus("2");
		event.setUpreplel(0);
		event.setEvent_date(new Date());
		event.setOper_date(new Date());
		event.setUser(user);
		return ((EventDAO) ejb.getBeanDAO("EventDAO")).mergeEvent(event);
	}

	/**
	 * Writes a relation with status "1" straight through RelateDAO, bypassing RelateApplication,
	 * so the reading methods can be tried on chosen master and related ids.
	 */
	private static Relate relate(String categary, int master, int related) {
		Relate relate = new Relate();
		relate.setCategary(categary);
		relate.setMaster_id(master);
		relate.setRelated_id(related);
		relate.setStatus("1");
		return ((RelateDAO) ejb.getBeanDAO("RelateDAO")).insertRelate(relate);
	}

	/**
	 * A null list counts as empty, and only rows whose title starts with "t14" are kept, in their
	 * original order.
	 */
	private static <T> List<T> mine(List<T> list, java.util.function.Function<T, String> title) {
		return list == null ? Collections.emptyList() : list.stream().filter(t -> title.apply(t).startsWith("t14")).collect(Collectors.toList());
	}

	@Test
	public void aReportIsRelatedToAReportAndAnEventReadBothWaysAndOneRelationIsDeleted() {
		User a = user("3");
		InfoReport master = report(reports, a, "t14 master", "2"), other = report(reports, a, "t14 related", "2");
		Event event = event(a, "t14 related event");
		// Related ids travel as a string, and these tests use category "1" for reports related to
		// reports and "2" for events.
		app.createRelates(master.getId(), "1", "" + other.getId(), a.getStaffnum());
		app.createRelates(master.getId(), "2", "" + event.getId(), a.getStaffnum());

		assertEquals(Collections.singletonList(other), mine(app.getRelateInfoReports(master.getId(), "1"), InfoReport::getReport_title));
		// Reading the same relation through ReportApplication must give the same related report.
		assertEquals(Collections.singletonList(other), mine(reports.getRelateInfoReports(master), InfoReport::getReport_title));
		assertEquals(Collections.singletonList(event), mine(app.getRelateEvents(master.getId(), "2"), Event::getEvent_title));
		// Relating a report marks the related one with relatestatus "R".
		assertEquals("R", reports.getInfoReportById(other.getId()).getRelatestatus());
		// From the event's side, the report must appear exactly once among the masters of category
		// "2".
		assertEquals(Arrays.asList(master.getId()), app.getInvestMessMasters("2", event.getId()).stream()
				.map(Relate::getMaster_id).filter(master.getId()::equals).collect(Collectors.toList()));

		// An empty new id list together with the old id removes that relation. The related
		// report's mark is then cleared to null, and the category "2" relation stays.
		app.updateRelates(master.getId(), "1", "", "" + other.getId(), a.getStaffnum());
		assertEquals(Collections.emptyList(), mine(app.getRelateInfoReports(master.getId(), "1"), InfoReport::getReport_title));
		assertNull(reports.getInfoReportById(other.getId()).getRelatestatus());
		assertEquals(Collections.singletonList(event), mine(app.getRelateEvents(master.getId(), "2"), Event::getEvent_title));
	}

	@Test
	public void anEventAndAReportKeepTheirOwnRelations() throws Exception {
		User a = user("3");
		// ids[0] holds the event's id and ids[1] the report's. A category "1" relation made for
		// the report must not appear when the event's id is read, even if the two ids coincide.
		int[] ids = Contexts.meet(() -> event(a, "t14 own event").getId(), () -> report(reports, a, "t14 own master", "2").getId());
		app.createRelates(ids[1], "1", "" + report(reports, a, "t14 own related", "2").getId(), a.getStaffnum());
		assertEquals(Collections.emptyList(), mine(app.getRelateInfoReports(ids[0], "1"), InfoReport::getReport_title));
		assertEquals(1, mine(app.getRelateInfoReports(ids[1], "1"), InfoReport::getReport_title).size());
	}

	@Test
	public void theFlowOutFormMarksItsTargetAndEndsItsWorkflow() {
		User a = user("3"), b = user("3");
		InfoReport master = report(reports, a, "t14 flow master", "2"), target = report(reports, a, "t14 flow target", "2");
		BusinessInfo business = new BusinessInfo();
		business.setBusinessId("" + target.getId());
		WorkflowDAO workflow = (WorkflowDAO) new EJBFactory_FF().getBeanDAO("WorkflowDAO");
		workflow.startProcess("newInfoReportProcess", a.getStaffnum(), business, b.getStaffnum(), null);
		assertEquals(1, workflow.getMyTodoWorkItems(b.getStaffnum()).size());

		app.createRelatesForFlowOut(master.getId(), "1", "" + target.getId(), a.getStaffnum());
		assertEquals("R", reports.getInfoReportById(target.getId()).getRelatestatus());
		assertEquals(Collections.<MyWorkItemInfo>emptyList(), workflow.getMyTodoWorkItems(b.getStaffnum()));
	}

	@Test
	public void theHomePageListsTodaysReportAndEventOfTheDepartmentWithCountsThatAgree() {
		// The user belongs to a fresh level "1" department, so the day's lists hold only this
		// test's report and event, and each size method must agree with its list.
		User a = user("1");
		InfoReport report = report(reports, a, "t14 home", "2");
		Event event = event(a, "t14 home event");
		assertEquals(Collections.singletonList(report), app.getTodayAndYesterdayReps("", a));
		assertEquals(1, app.getTodayAndYesterdayRepsSize("", a));
		assertEquals(Collections.singletonList(event), app.getTodayAndYesterdayEvents("", a));
		assertEquals(1, app.getTodayAndYesterdayEventsSize("", a));
	}

	@Test
	public void theDepartmentsStoredAsMastersOfACategoryAreTheParents() {
		Dept x = user("2").getDept(), y = user("3").getDept();
		// The two departments are related both ways in a fresh category, so both are masters and
		// both come back as parents. Under x, only y is related.
		relate("t14 parents", x.getId(), y.getId());
		relate("t14 parents", y.getId(), x.getId());
		assertEquals(Arrays.asList(x.getId(), y.getId()), app.getParentDept("t14 parents").stream().map(Dept::getId)
				.sorted().collect(Collectors.toList()));
		assertEquals(Collections.singletonList(y.getId()), app.getDeptByCategoryAndMasterId("t14 parents", x.getId())
				.stream().map(Dept::getId).collect(Collectors.toList()));
	}

	@Test
	public void noRelationsGiveNoDepartmentsAndNoProfessionsNoReportTypes() {
		// An unknown category and an empty profession array give empty lists rather than null.
		assertEquals(Collections.emptyList(), app.getParentDept("t14 none"));
		assertEquals(Collections.emptyList(), app.getDeptByCategoryAndMasterId("t14 none", 1));
		assertEquals(Collections.emptyList(), app.getReportTypeByProfessRalete(new int[0]));
	}

	@Test
	public void aListOnceReturnedKeepsItsRowsWhenTheNextListIsRead() {
		User a = user("3");
		InfoReport master = report(reports, a, "t14 kept master", "2"), other = report(reports, a, "t14 kept related", "2");
		Event event = event(a, "t14 kept event");
		app.createRelates(master.getId(), "1", "" + other.getId(), a.getStaffnum());
		app.createRelates(master.getId(), "2", "" + event.getId(), a.getStaffnum());
		// Later reads through the same application must not change these earlier lists, which the
		// last two assertions check row by row.
		List<InfoReport> related = app.getRelateInfoReports(master.getId(), "1");
		List<Event> events = app.getRelateEvents(master.getId(), "2");
		app.getRelateEventInvestReports(master.getId(), "3");
		app.getRelateEvents(other.getId(), "2");
		assertEquals(Collections.singletonList(other), mine(related, InfoReport::getReport_title));
		assertEquals(Collections.singletonList(event), mine(events, Event::getEvent_title));
	}

	@Test
	public void twoCallersKeepTheirOwnUserLists() {
		User a = user("3");
		RelateApplication other = Contexts.service(RelateApplication.class);
		// The where clause picks exactly one user. The second instance, given an empty clause,
		// must get an empty list rather than what the first one just read.
		assertEquals(1, app.getRelateUsers("where o.staffnum='" + a.getStaffnum() + "'").size());
		assertEquals(Collections.emptyList(), other.getRelateUsers(""));
	}

	@Test
	public void theDepartmentsProvidingInvestigatorsAreNoneWithoutRelationsOrThoseRelatedToTheHead() {
		((RelateDAO) ejb.getBeanDAO("RelateDAO")).deleteRelates("where o.categary = '37'");
		// Every category "37" relation was deleted just before, so no department is provided.
		// Relating the head department 1064 to one department makes that department appear.
		assertEquals(Collections.emptyList(), app.getProvidedDepts());
		Dept provider = user("2").getDept();
		relate("37", 1064, provider.getId());
		assertEquals(Collections.singletonList(provider.getId()), app.getProvidedDepts().stream().map(Dept::getId)
				.filter(provider.getId()::equals).collect(Collectors.toList()));
	}

	@Test
	public void theUnsubmittedDepartmentsOfAnInvestigationSetGiveTheirUsers() {
		User a = user("3"), b = user("3");
		EventInvestSetObjectDAO objects = (EventInvestSetObjectDAO) ejb.getBeanDAO("EventInvestSetObjectDAO");
		// Each user's department gets its own investigation-set object, and the object ids are
		// joined with ":".
		String ids = Arrays.asList(a, b).stream().map(u -> {
			EventInvestSetObject object = new EventInvestSetObject();
			object.setInvesSetExDept(u.getDept());
			return "" + objects.insertEventInvestSetObject(object).getId();
		}).collect(Collectors.joining(":"));
		// The staff numbers of the unsubmitted departments come back ":"-joined in the order of
		// the ids.
		assertEquals(a.getStaffnum() + ":" + b.getStaffnum(), app.getAllUserByDeptIds(ids));
		// Marking the first object submitted (1) drops a's staff number. The batch call then marks
		// all of them, leaving "", as an empty id list also gives.
		assertEquals(Integer.valueOf(1), app.updateEisoSubmitSta(Integer.valueOf(ids.split(":")[0]), 1).getIsSubmitCAO());
		assertEquals(b.getStaffnum(), app.getAllUserByDeptIds(ids));
		app.updateBatchEisoForSubmitSta(ids);
		assertEquals("", app.getAllUserByDeptIds(ids));
		assertEquals("", app.getAllUserByDeptIds(""));
	}
}
