/*
 * Runs EventApplication end to end against the application's data. Users a and b are created once,
 * in separate level-3 departments, and flight, aircraft and crew rows are written straight into
 * the socrt and socd databases before any test runs. Tests share this data and any rows they add,
 * so each test gives its events a title of its own and filters by title prefix to see only them.
 * Most tests create events through createEvent and read them back through the application, or
 * through a DAO taken from EJBFactory by bean name. Results are compared as strings built by the
 * titles, ids and crew helpers, so a mismatch shows every value at once.
 */
package com.zaldara.esms.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.event.AssessItem;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventAircraft;
import com.zaldara.ejb.bean.event.EventAircrew;
import com.zaldara.ejb.bean.event.EventDuty;
import com.zaldara.ejb.bean.event.EventFlight;
import com.zaldara.ejb.bean.event.EventLose;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.PhaseType;
import com.zaldara.ejb.bean.event.ReportLevel;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.process.WorkflowApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.workflow.bean.BusinessInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Safety events through the context that App loads, by the users t13-a and t13-b of two
 * departments of level 3, with flights of 2044 in the flight-operations stand-in.
 */
public class EventApplicationTest {

	/**
	 * Resolved once for the class, so every test and helper calls the same service instance.
	 */
	private static final EventApplication app = Contexts.service(EventApplication.class);

	/**
	 * Gives DAOs and the data source by bean name, for setup and for checks the application does
	 * not offer.
	 */
	private static final EJBFactory ejb = new EJBFactory();

	/**
	 * Set only in storeUsersAndFlights, so every test may use both users as already stored, each
	 * in a department of its own.
	 */
	private static User a, b;

	@BeforeClass
	public static void storeUsersAndFlights() throws Exception {
		// The two department names are read back later through a duty, "t13 B" first and then "t13
		// A".
		a = user("t13-a", dept("t13 A"));
		b = user("t13-b", dept("t13 B"));
		// Both socrt segments belong to flight T13801 on one day, with crew keys S13A/N13A and
		// S13B/N13B. The delay is expected in minutes between the first two timestamps: 08:00 to
		// 08:25 gives 25, and 18:00 to 19:30 gives 90. Only B-T131 gets a sch_acf_tail row. T13X
		// is the roster row marked Y, which the crew lists are expected to leave out.
		sql("socrt", "insert into duty_prd_seg_v values ('T13801', 'D1', 'F320', 'B-T131', 'PEK', 'SHA',"
				+ " timestamp '2044-03-01 08:00:00', timestamp '2044-03-01 08:25:00', timestamp '2044-03-01 08:00:00', 'S13A', 'N13A')",
				"insert into duty_prd_seg_v values ('T13801', 'D1', 'F320', 'B-T132', 'SHA', 'CAN',"
						+ " timestamp '2044-03-01 18:00:00', timestamp '2044-03-01 19:30:00', timestamp '2044-03-01 18:00:00', 'S13B', 'N13B')",
				"insert into sch_acf_tail values ('B-T131', 'PEK', 'A320', date '2044-01-01', date '2044-12-31')",
				"insert into roster_v values ('T13S', 'S/O', 'S13A', 'N13A', 'N')",
				"insert into roster_v values ('T13C', 'CAP', 'S13A', 'N13A', 'N')",
				"insert into roster_v values ('T13F', 'F/O', 'S13A', 'N13A', 'N')",
				"insert into roster_v values ('T13X', 'CAP', 'S13A', 'N13A', 'Y')",
				"insert into crew_chn_v values ('T13S', 't13 Zhao'), ('T13C', 't13 Wang'), ('T13F', 't13 Li'), ('T13X', 't13 Ma')",
				"insert into crew_v values ('T13S', 'M', 'S/O', 'Zhao'), ('T13C', 'M', 'CAP', 'Wang'),"
						+ " ('T13F', 'F', 'F/O', 'Li'), ('T13X', 'M', 'CAP', 'Ma')");
		// This flight exists only in socd, so finding it shows that getEventFlight also reads
		// socd.
		sql("socd", "insert into duty_prd_seg_v values ('T13902', 'D2', 'F330', 'B-T133', 'CAN', 'PEK',"
				+ " timestamp '2044-03-02 09:00:00', timestamp '2044-03-02 09:00:00', timestamp '2044-03-02 09:00:00', 'S13C', 'N13C')");
	}

	@Test
	public void eventsOfTwoDepartmentsAreCreatedUpdatedListedAndPagedAsBussiLogicLetsEachUserSee() {
		// The third argument holds phase type ids split by colons and the fourth holds event type
		// ids, as the reads below confirm: "1:2" comes back as phase types 1 and 2.
		Event ea = app.createEvent(event("t13 list a", a, "2"), new EventLose(), "1:2", "1");
		Event eb = app.createEvent(event("t13 list b", b, "2"), new EventLose(), "3", "4");
		// Status "1" with no upreplel and no EventLose; this draft is expected to stay out of
		// every list below, even though it has type 4.
		Event draft = event("t13 list draft", b, "1");
		draft.setUpreplel(null);
		app.createEvent(draft, null, null, "4");
		assertEquals("1,2", ids(app.getEventById(ea.getId()).getPhaseTypes(), PhaseType::getId));
		assertEquals("4", ids(app.getEventById(eb.getId()).getEventTypes(), t -> t.getId()));
		// The EventLose is keyed by its event's id, so ea's id finds it.
		assertEquals(ea.getId(), app.getEventLoseById(ea.getId()).getEvent_id());

		ea.setEvent_describ("t13 described");
		EventLose lose = app.getEventLoseById(ea.getId());
		// This form replaces the event types with the comma list and records the user's staffnum
		// as the loss's operator; the two-argument update that follows replaces only the phase
		// types.
		ea = app.update(ea, lose, a, "1,4");
		app.update(ea, "3");
		Event updated = app.getEventById(ea.getId());
		assertEquals("t13 described", updated.getEvent_describ());
		assertEquals("1,4", ids(updated.getEventTypes(), t -> t.getId()));
		assertEquals("3", ids(updated.getPhaseTypes(), PhaseType::getId));
		assertEquals("t13-a", app.getEventLoseById(ea.getId()).getOperator());

		// The prefix matches all three events of this test and no other test's.
		Event filter = filter("t13 list");
		// Plain and by type: each sees his department's submitted events; the other's draft of a type is no fault.
		assertEquals(titles(ea), titles(app.getTPageList(1, 10, filter, null, null, null, 1, a)));
		// b asks for types 1 or 4; eb has type 4 and b's draft is excluded, so eb alone is
		// expected.
		assertEquals(titles(eb), titles(app.getTPageList(1, 10, filter, null, null, "1,4", 1, b)));
		assertEquals(titles(ea), titles(app.getTPageList(1, 10, filter, null, null, "1,4", 1, a)));
		// Of a's events only ea, with types 1 and 4, matches type 4. getTCount counts rows, while
		// getTPageCount counts pages: one event on pages of 10 is one page.
		assertEquals(1, app.getTCount(1, 10, filter, null, null, "4", 1, a));
		assertEquals(1, app.getTPageCount(1, 10, filter, null, null, null, 1, b));
		// By day: the events that the workflow hands a user's department too.
		assertEquals(titles(ea), titles(app.getDayTPageList(1, 10, filter, null, null, null, 1, a, 3)));
		// Starting the process on eb names t13-a as the next handler, and that brings eb into a's
		// day list.
		BusinessInfo business = new BusinessInfo();
		business.setBusinessId(String.valueOf(eb.getId()));
		business.setTitle("t13 list b");
		Contexts.service(WorkflowApplication.class).startProcess("newUnsafeEventProcess", b, business, "t13-a", null);
		// a now sees both events, in this order; b still sees only his own.
		assertEquals(titles(eb, ea), titles(app.getDayTPageList(1, 10, filter, null, null, null, 1, a, 3)));
		assertEquals(titles(eb), titles(app.getDayTPageList(1, 10, filter, null, null, null, 1, b, 3)));
		assertEquals(2, app.getDayTCount(1, 10, filter, null, null, null, 1, a, 3));
		// Type 1 narrows a's two day events to ea, the only one that has it.
		assertEquals(1, app.getDayTCount(1, 10, filter, null, null, "1", 1, a, 3));
		// Even with one row per page, b's single type-4 event fills exactly one page.
		assertEquals(1, app.getDayTPageCount(1, 1, filter, null, null, "4", 1, b, 3));
		// With the last argument 4 instead of 3, nothing is expected for a.
		assertEquals(0, app.getDayTCount(1, 10, filter, null, null, null, 1, a, 4));
	}

	@Test
	public void anEventsDutyForADepartmentIsCreatedUpdatedAndDeleted() {
		// Null for the loss and for both type lists is accepted.
		Event event = app.createEvent(event("t13 duty", a, "2"), null, null, null);
		EventDuty given = new EventDuty();
		given.setEvent(event);
		given.setStatus("Y");
		// The department is given as its id in text.
		EventDuty duty = app.createEventDuty(given, String.valueOf(b.getDept().getId()));
		assertEquals("t13 B", app.getEventDutyById(duty.getId()).getEventDutyDept().getName());
		assertEquals(duty.getId(), app.getEventDutysByEventId(event.getId()).get(0).getId());
		// A duty of status Y is expected in getEventDutyBySearch(0).
		assertTrue(app.getEventDutyBySearch(0).stream().anyMatch(d -> d.getId().equals(duty.getId())));

		// The padded id is expected to be trimmed, which moves the duty to a's department.
		app.updateEventDuty(duty, " " + a.getDept().getId() + " ");
		assertEquals("t13 A", app.getEventDutyById(duty.getId()).getEventDutyDept().getName());
		// Status N takes the duty out of getEventDutyBySearch(0), while getEventDutys still lists
		// it.
		app.mergerEventDuty(app.getEventDutyById(duty.getId()), "N");
		assertFalse(app.getEventDutyBySearch(0).stream().anyMatch(d -> d.getId().equals(duty.getId())));
		assertTrue(app.getEventDutys().stream().anyMatch(d -> d.getId().equals(duty.getId())));

		// The non-numeric entry is expected not to stop the deletion of the valid id after it.
		app.deleteEventDutys(new String[] { "x", String.valueOf(duty.getId()) });
		assertNull(app.getEventDutyById(duty.getId()));
	}

	@Test
	public void flightOperationsGiveTheFlightsTheirAircraftAndCrewFallingBackOnSocd() {
		// Both segments of T13801 come back; they are sorted here by tail number only to give the
		// assertion a fixed order.
		List<EventFlight> flights = app.getEventFlight("2044-03-01", "T13801");
		assertEquals("B-T131 PEK-SHA 25, B-T132 SHA-CAN 90", flights.stream().sorted((x, y) -> x.getTail_nr().compareTo(y.getTail_nr()))
				.map(f -> f.getTail_nr() + " " + f.getDep_arp_cd() + "-" + f.getArv_arp_cd() + " " + f.getDelay())
				.collect(Collectors.joining(", ")));
		// The outer join keeps the aircraft that has no row in sch_acf_tail.
		assertEquals("B-T131 PEK A320, B-T132 null null", app.getEventAircraft("2044-03-01", "801").stream()
				.map(c -> c.getTail_nr() + " " + c.getBase() + " " + c.getAircraft_tp_cd()).sorted()
				.collect(Collectors.joining(", ")));
		// A partial tail number is expected to match B-T131.
		assertEquals("A320", app.getEventAircraftByTailNr("T131").get(0).getAircraft_tp_cd());
		// The crew comes from roster rows matching the first segment's keys, with names from
		// crew_chn_v and sex from crew_v; M and F come back as the characters asserted, and T13X,
		// marked Y, is left out.
		assertEquals("T13C CAP t13 Wang 男, T13F F/O t13 Li 女, T13S S/O t13 Zhao 男", crew(app.getEventAircrew("2044-03-01", "T13801")));
		// With no number, the name prefix and the rank, only Li, the F/O, matches.
		assertEquals("T13F F/O t13 Li 女", crew(app.getCrewList(null, "t13", "F/O")));
		assertEquals("T13C CAP t13 Wang 男", crew(app.getCrewList("T13C", null, null)));
		// Found only in socd.
		assertEquals("B-T133", app.getEventFlight("2044-03-02", "T13902").get(0).getTail_nr());
		// An unknown flight gives an empty list rather than null.
		assertTrue(app.getEventFlight("2044-03-01", "T13999").isEmpty());
	}

	@Test
	public void theEventsFlightAircraftAndCrewAreStoredReadBackAndDeleted() {
		Event event = app.createEvent(event("t13 flight", a, "2"), null, null, null);
		// Links T13801, B-T131 and the flight's crew to the event.
		storeFlightAircraftAndCrew(event);
		Event rich = app.getRichEventById(event.getId());
		assertEquals("T13801", rich.getEventFlights().iterator().next().getFlt_nr());
		assertEquals("B-T131", rich.getEventAircrafts().iterator().next().getTail_nr());
		// Three crew, because the roster row marked Y is not among them.
		assertEquals(3, rich.getEventAircrews().size());

		// Each delete takes the event id and removes only its own kind of row; the event itself
		// stays, since getRichEventById still loads it.
		app.deleteEventFlight(event.getId());
		app.deleteEventAircraft(event.getId());
		app.deleteEventAircrew(event.getId());
		rich = app.getRichEventById(event.getId());
		assertEquals(0, rich.getEventFlights().size() + rich.getEventAircrafts().size() + rich.getEventAircrews().size());
	}

	@Test
	public void processStatusAndDeletesSoftAndHardWithAnEmptyIdListAnsweredAsTheCodeSays() {
		Event soft = app.createEvent(event("t13 soft", a, "2"), null, null, null);
		Event hard = app.createEvent(event("t13 hard", a, "2"), new EventLose(), null, null);
		// event() leaves processstatus unset, and createEvent is expected to make it N.
		assertEquals("N", soft.getProcessstatus());
		app.updateProSatus(soft.getId(), "D");
		// The three-argument form also sets status, here to 1.
		app.updateProSatus(hard.getId(), "M", "1");
		assertEquals("D", app.getEventById(soft.getId()).getProcessstatus());
		assertEquals("M 1", app.getEventById(hard.getId()).getProcessstatus() + " " + app.getEventById(hard.getId()).getStatus());
		// getEvents takes ids split by commas; an empty string gives null, not an empty list.
		assertEquals(2, app.getEvents(hard.getId() + "," + soft.getId()).size());
		assertNull(app.getEvents(""));

		// An empty id list must not fail.
		app.deleteBatchEvents("", a);
		// The soft delete keeps the row and marks its status 9.
		app.deleteBatchEvents(String.valueOf(soft.getId()), a);
		assertEquals("9", app.getEventById(soft.getId()).getStatus());
		// The hard delete removes the event and its EventLose; the "x" entry is expected to be
		// passed over.
		app.deleteEvents(new String[] { "x", String.valueOf(hard.getId()) });
		assertNull(app.getEventById(hard.getId()));
		assertNull(app.getEventLoseById(hard.getId()));
	}

	@Test
	public void anEventIsDeletedWithItsDutiesFlightsAircraftAndCrew() {
		Event full = app.createEvent(event("t13 delete full", a, "2"), null, null, null);
		Event plain = app.createEvent(event("t13 delete plain", a, "2"), null, null, null);
		EventDuty duty = new EventDuty();
		duty.setEvent(full);
		// A duty for b's department, so the full event has children in all four child tables.
		app.createEventDuty(duty, String.valueOf(b.getDept().getId()));
		storeFlightAircraftAndCrew(full);

		// One call deletes an event with children and one without.
		app.deleteEvents(new String[] { String.valueOf(full.getId()), String.valueOf(plain.getId()) });
		assertNull(app.getEventById(full.getId()));
		assertNull(app.getEventById(plain.getId()));
		// One query adds up the full event's rows in the four child tables; the sum must be 0, and
		// the application offers no read of these rows once their event is gone.
		assertEquals(0, (int) new JdbcTemplate((DataSource) ejb.getBeanDAO("dataSource")).queryForObject("select"
				+ " (select count(*) from event_duty_t where event_id = ?) + (select count(*) from event_flight_t where event_id = ?)"
				+ " + (select count(*) from event_aircraft_t where event_id = ?) + (select count(*) from event_aircrew_t where event_id = ?)",
				Integer.class, full.getId(), full.getId(), full.getId(), full.getId()));
	}

	@Test
	public void anInfoReportsEventsTellWhoMayCreateAnotherAndWhoStartedItsFlow() {
		InfoReportDAO reports = (InfoReportDAO) ejb.getBeanDAO("InfoReportDAO");
		InfoReport info = new InfoReport();
		info.setReport_title("t13 report");
		// The merge returns the stored report with its id, which the events then point to through
		// inforepid.
		info = reports.mergeInfoReport(info);
		InfoReport bare = new InfoReport();
		bare.setReport_title("t13 bare");
		bare = reports.mergeInfoReport(bare);
		Event first = event("t13 from report", a, "2");
		first.setInforepid(info.getId());
		first = app.createEvent(first, null, null, null);
		// A second event from the same report, made by b in another department, as a draft.
		Event second = event("t13 from report", b, "1");
		second.setInforepid(info.getId());
		second = app.createEvent(second, null, null, null);

		// b already has an event from info, so he may not create another; from bare, which has
		// none, he may.
		assertFalse(app.currentUserCanCreateEvent(info, b));
		assertTrue(app.currentUserCanCreateEvent(bare, b));
		// For first, the event from the same report by the other department is second; an event
		// with no report gives null.
		assertEquals(second.getId(), app.getOtherDeptGanerateEvent(first.getId()).getId());
		assertNull(app.getOtherDeptGanerateEvent(app.createEvent(event("t13 alone", a, "2"), null, null, null).getId()));
		BusinessInfo business = new BusinessInfo();
		business.setBusinessId(String.valueOf(first.getId()));
		// a starts the flow on first and hands it to t13-b; searchForInfoEvent is expected to name
		// a, the starter.
		Contexts.service(WorkflowApplication.class).startProcess("newUnsafeEventProcess", a, business, "t13-b", null);
		assertEquals("t13-a", app.searchForInfoEvent(String.valueOf(info.getId())).getStaffnum());
		// No event was made from bare, so no flow is found.
		assertNull(app.searchForInfoEvent(String.valueOf(bare.getId())));
	}

	@Test
	public void todaysDraftsMergeCandidatesAndTheQueryParameterSearch() {
		// A third user in b's department, so the drafts this test finds are only its own.
		User drafter = user("t13-c", b.getDept());
		Event draft = event("t13 draft", drafter, "1");
		draft.setUpreplel(null);
		draft = app.createEvent(draft, null, null, "1");
		Event done = event("t13 processed", drafter, "2");
		// done gets relatestatus N and then processstatus M, and is expected among the merge
		// candidates; the draft has neither and is not.
		done.setRelatestatus("N");
		done = app.createEvent(done, null, null, "4");
		app.updateProSatus(done.getId(), "M");

		// With "other", the drafter's type-1 drafts are listed whatever their date.
		assertEquals(titles(draft), titles(app.getTodayListCaoEvent("1", drafter, "other")));
		assertEquals(1, app.getTodayListCaoEventNum("1", drafter, "other"));
		// The draft is dated 2044, neither today nor before.
		assertTrue(app.getTodayListCaoEvent("1", drafter, "today").isEmpty());
		assertTrue(app.getTodayListCaoEvent("1", drafter, "yesterday").isEmpty());
		List<Event> merge = app.getMergerEventList();
		// contains relies on Event equality between the created copy and the listed one.
		assertTrue(merge.contains(done));
		assertFalse(merge.contains(draft));

		// The keys give the filter event, the viewing user, type codes split by commas, subsign,
		// the department id as text, and paging; the result holds the events under "events" and
		// the number of pages under "pageCount".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("event", filter("t13 processed"));
		params.put("user", a);
		params.put("typeCds", "3,4");
		params.put("subsign", 1);
		// a finds done by naming b's department.
		params.put("signedUnitId", String.valueOf(b.getDept().getId()));
		params.put("curPage", 1);
		params.put("pageRows", 10);
		Map<String, Object> found = app.getAllByQueryParams(params);
		assertEquals(titles(done), titles((List<Event>) found.get("events")));
		assertEquals(1, found.get("pageCount"));
		// The user's own department, which has none.
		params.put("event", filter("t13 processed"));
		params.put("user", a);
		params.put("typeCds", "4");
		params.put("subsign", 1);
		params.put("signedUnitId", "0");
		params.put("curPage", 1);
		params.put("pageRows", 10);
		// When nothing matches, the result carries "Y" under "NODATA".
		assertEquals("Y", app.getAllByQueryParams(params).get("NODATA"));
	}

	@Test
	public void referenceListsPhaseTypesAttachmentsAndAssessItems() {
		// ids sorts the ids as text, so these lists read in order only because each id is a single
		// character; 10 would sort before 2.
		assertEquals("1,2,3,4,5,6,7,8", ids(app.getEventTypes(), t -> t.getId()));
		assertEquals("1,2,3,4", ids(app.getEventLevels(), ReportLevel::getLevel_cd));
		assertEquals("A320,A330,B737,B777", ids(app.getAircraftTypes(), t -> t.getAircraft_tp_cd()));
		Base base = new Base();
		base.setBase("T13");
		((BaseDAO) ejb.getBeanDAO("BaseDAO")).insertBase(base);
		assertTrue(app.getBases().stream().anyMatch(x -> "T13".equals(x.getBase())));
		PhaseType phase = new PhaseType();
		phase.setDescrib("t13 Taxi");
		phase = app.saveOrUpdatePhaseType(phase);
		// The new phase type is expected to get an id above 7.
		assertTrue(phase.getId() > 7);
		assertTrue(app.getPhaseTypes().stream().anyMatch(p -> "t13 Taxi".equals(p.getDescrib())));

		Attache attache = new Attache();
		attache.setDoc_name("t13 photo.jpg");
		// insertAttache is expected to store the attachment with use_type 1.
		app.insertAttache(attache);
		List<Attache> stored = ((AttacheDAO) ejb.getBeanDAO("AttacheDAO")).getListBySearch("where o.doc_name = 't13 photo.jpg'");
		assertEquals("1", stored.get(0).getUse_type());
		// Even an empty AssessItem is stored and given an id.
		assertNotNull(app.mergerAssessItem(new AssessItem()).getId());
	}

	@Test
	public void aCreateOrUpdateThatTheDatabaseRefusesFailsForItsCaller() {
		// 4 + 40 × 9 = 364 characters, expected to be too long for the title column.
		String tooLong = "t13 " + "too long ".repeat(40);
		// The database's refusal must reach the caller as a RuntimeException, from createEvent
		// here and from update below.
		assertThrows(RuntimeException.class, () -> app.createEvent(event(tooLong, a, "2"), new EventLose(), null, null));
		Event stored = app.createEvent(event("t13 lengthened", a, "2"), null, null, null);
		stored.setEvent_title(tooLong);
		assertThrows(RuntimeException.class, () -> app.update(stored, null, a, null));
	}

	@Test
	public void aTitleWithAnApostropheIsFoundByTheSearchesAndAPagePastTheLastIsEmpty() {
		InfoReport info = new InfoReport();
		// The report carries aircraft type A320, so the aircraftType search finds the event
		// through its report.
		info.setAircraft_type(app.getAircraftTypes().stream().filter(t -> "A320".equals(t.getAircraft_tp_cd())).findFirst().get());
		info = ((InfoReportDAO) ejb.getBeanDAO("InfoReportDAO")).mergeInfoReport(info);
		Event event = event("t13 the pilot's report", a, "2");
		event.setInforepid(info.getId());
		event = app.createEvent(event, null, null, null);
		// The apostrophe in the filter must not break either the day-list search or the parameter
		// search.
		assertEquals(titles(event), titles(app.getDayTPageList(1, 10, filter("t13 the pilot's"), null, null, null, 1, a, 3)));
		assertEquals(titles(event), titles((List<Event>) app.getAllByQueryParams(search("t13 the pilot's", "A320", 1)).get("events")));
		// Page 2 of 10 rows lies past the single match and gives an empty list.
		assertEquals(titles(), titles((List<Event>) app.getAllByQueryParams(search("t13 the pilot's", "A320", 2)).get("events")));
	}

	@Test
	public void aUserOfADepartmentOfAnotherLevelHasTheDayListsOfItsEvents() {
		Dept dept = dept("t13 D");
		// The department is raised to level 4 before the user joins it, while the day list is
		// still asked with 3.
		dept.setLeve("4");
		User user = user("t13-d", ((DeptDAO) ejb.getBeanDAO("DeptDAO")).updateDept(dept));
		Event event = app.createEvent(event("t13 level four", user, "2"), null, null, null);
		assertEquals(titles(event), titles(app.getDayTPageList(1, 10, filter("t13 level four"), null, null, null, 1, user, 3)));
		// RelateApplication's list of today's and yesterday's events, asked with an empty first
		// argument, is expected to include the event too.
		assertEquals(titles(event), titles(Contexts.service(RelateApplication.class).getTodayAndYesterdayEvents("", user)));
	}

	/** Stores flight T13801 of 2044-03-01, aircraft B-T131 and that flight's crew as the event's. */
	private static void storeFlightAircraftAndCrew(Event event) {
		// Relies on the rows stored in storeUsersAndFlights and takes the first flight found.
		EventFlight flight = app.getEventFlight("2044-03-01", "T13801").get(0);
		flight.setEvent(event);
		app.mergeEventFlight(flight);
		EventAircraft aircraft = app.getEventAircraftByTailNr("B-T131").get(0);
		aircraft.setEvent(event);
		app.mergeEventAircraft(aircraft);
		// Every crew member found for the flight, three of them, is linked.
		for (EventAircrew crew : app.getEventAircrew("2044-03-01", "T13801")) {
			crew.setEvent(event);
			app.mergeEventAircrew(crew);
		}
	}

	private static Dept dept(String name) {
		Dept dept = new Dept();
		dept.setName(name);
		// Every department made here has level 3, airport T13 and parent -1.
		dept.setLeve("3");
		dept.setAirport("T13");
		dept.setParentid(-1);
		return ((DeptDAO) ejb.getBeanDAO("DeptDAO")).insertDept(dept);
	}

	private static User user(String staffnum, Dept dept) {
		User user = new User();
		user.setStaffnum(staffnum);
		user.setDept(dept);
		// mergePerson returns the stored user with its id, which the tests then use.
		return ((UserDAO) ejb.getBeanDAO("UserDAO")).mergePerson(user);
	}

	private static Event event(String title, User user, String status) {
		Event event = new Event();
		event.setEvent_title(title);
		// Every event gets the same date, so no search here tells events apart by date, and the
		// draft lists for today and yesterday find none.
		event.setEvent_date(DateUtils.convertStrToDate("2044-02-01", "yyyy-MM-dd"));
		event.setStatus(status);
		// upreplel is 0 unless a test sets it to null for a draft.
		event.setUpreplel(0);
		event.setUser(user);
		// The submitter and the producer are the same user.
		event.setProduceruser(user);
		return event;
	}

	/** The search of all levels for titles that begin so. */
	private static Event filter(String title) {
		Event filter = new Event();
		// An empty ReportLevel asks for no level in particular.
		filter.setEventLevel(new ReportLevel());
		filter.setEvent_title(title);
		return filter;
	}

	/** The query parameters of user a's search of submitted events by title and aircraft type, on pages of 10. */
	private static Map<String, Object> search(String title, String aircraftType, int curPage) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("event", filter(title));
		params.put("user", a);
		params.put("subsign", 1);
		params.put("aircraftType", aircraftType);
		params.put("curPage", curPage);
		params.put("pageRows", 10);
		return params;
	}

	private static String titles(Event... events) {
		return titles(java.util.Arrays.asList(events));
	}

	private static String titles(List<Event> events) {
		// Each event shows as its title and id, and events are joined by ", "; a null list gives
		// an empty string, the same as no events.
		return events == null ? "" : events.stream().map(e -> e.getEvent_title() + " " + e.getId()).collect(Collectors.joining(", "));
	}

	private static <T> String ids(Collection<T> items, Function<T, Object> id) {
		// The ids become text and are sorted, so the collection's own order does not matter; they
		// are joined by commas without spaces.
		return items.stream().map(id).map(String::valueOf).sorted().collect(Collectors.joining(","));
	}

	private static String crew(List<EventAircrew> crew) {
		// Each crew member shows as number, rank, name and sex, in the order the list gives.
		return crew.stream().map(c -> c.getCrew_num() + " " + c.getCrew_rank() + " " + c.getCrew_name() + " " + c.getCrew_sex())
				.collect(Collectors.joining(", "));
	}

	/** Runs statements on a flight-operations stand-in database, as its setting names it. */
	private static void sql(String database, String... statements) throws Exception {
		Properties settings = new Properties();
		// The URL is read from esms.properties on the classpath, under otherdata.<database>.url.
		settings.load(EventApplicationTest.class.getResourceAsStream("/esms.properties"));
		// The connection closes when the statements are done or one fails; a failed insert stops
		// the class's setup.
		try (Connection connection = DriverManager.getConnection(settings.getProperty("otherdata." + database + ".url"), "sa", "")) {
			for (String statement : statements) {
				connection.createStatement().execute(statement);
			}
		}
	}
}
