/*
 * Checks the statistics queries on six fixed events. Level 1 falls at T11A in January and August
 * 2041 and March 2042, and at T11B in February 2041. Level 2 falls at T11A in May 2041 and at T11B
 * in November 2042. figures flattens and sorts each query's rows, so only their content is
 * compared and never their order.
 */
package com.zaldara.esms.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.commons.AnalysisEntity;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.ReportLevel;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.util.DateUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

/** Event statistics over events of levels 1 and 2 at bases T11A and T11B in 2041 and 2042. */
public class AnalysisOracleApplicationTest {

	private static final AnalysisOracleApplication app = Contexts.service(AnalysisOracleApplication.class);

	@BeforeClass
	public static void storeEvents() {
		BaseDAO bases = (BaseDAO) new EJBFactory().getBeanDAO("BaseDAO");
		bases.insertBase(base("T11A", "t11-North"));
		bases.insertBase(base("T11B", "t11-South"));
		EventDAO events = (EventDAO) new EJBFactory().getBeanDAO("EventDAO");
		events.mergeEvent(event("2041-01-15", "1", "T11A"));
		events.mergeEvent(event("2041-02-10", "1", "T11B"));
		events.mergeEvent(event("2041-05-20", "2", "T11A"));
		events.mergeEvent(event("2041-08-05", "1", "T11A"));
		events.mergeEvent(event("2042-03-03", "1", "T11A"));
		events.mergeEvent(event("2042-11-30", "2", "T11B"));
	}

	@Test
	public void countsPerYearAndPerMonthRange() {
		// Level 1 per year: 2041 has January, February and August, giving 3, and 2042 has March,
		// giving 1; the description column just echoes "d".
		assertEquals("2041 d Accident 3, 2042 d Accident 1", figures(app.yearEventLevel("d", 2041, 2042, "1")));
		assertEquals("2041 d Accident 3, 2042 d Accident 1", figures(app.yearAnnulus("d", 2041, 2042, "1")));
		assertEquals("2042 d Serious incident 1", figures(app.singleYearEventLevel("d", 2042, "2")));
		// For months 01 to 03 at level 1, January and February 2041 give 2 and March 2042 gives 1.
		assertEquals("2041 d Accident 2, 2042 d Accident 1",
				figures(app.monthLevelEvent("d", 2041, 2042, "'01','02','03'", "1")));
		// The years come reversed and are swapped; each row is one month of the years asked for.
		assertEquals("204102 02 Accident 1, 204108 08 Accident 1, 204203 03 Accident 1",
				figures(app.monthAnnulus(2042, 2041, "1", "'204102','204108','204203'")));
	}

	@Test
	public void countsPerQuarterAndPerHalfYear() {
		// For quarters 1 and 3 at level 1, 2041 has January, February and August, giving 3, and
		// 2042 has March, giving 1.
		assertEquals("2041 d Accident 3, 2042 d Accident 1",
				figures(app.quarterEventLevel("d", 2041, 2042, "'1','3'", "1")));
		// Quarters 1 and 2 of 2041 count January and February at level 1; the May event is level 2
		// and is left out.
		assertEquals("2041 d Accident 2", figures(app.halfYearEntityLevel("d", "2041", "1", "'1','2'")));
		assertEquals("2041 d Accident 1", figures(app.halfYearEntityLevel("d", "2041", "1", "'3','4'")));
		// With the codes '20411' and '20421' a single row labelled 2041 totals 3, and its level
		// column shows the name passed in rather than the stored one.
		assertEquals("2041 d Accident 3",
				figures(app.quarterEntityLevel("d", "Accident", 2041, 2042, "1", "'20411','20421'")));
	}

	@Test
	public void countsPerLevelAndPerBaseInADateRange() {
		assertEquals("2041 d Accident 3, 2041 d Serious incident 1",
				figures(app.eventLevelType("2041", "d", "2041-01-01", "2041-12-31")));
		// The year argument only labels the rows. The date range reaches into 2042, so t11-North
		// also counts its March 2042 event for a total of 3, and each base shows by its name.
		assertEquals("2041 t11-North Accident 3, 2041 t11-South Accident 1",
				figures(app.baseEventLevel(2041, "1", "2041-01-01", "2042-12-31")));
	}

	@Test
	public void anApostropheInADescriptionOrLevelNameIsKept() {
		// The apostrophe in the description comes back intact in every row.
		assertEquals("2041 pilot's Accident 3, 2042 pilot's Accident 1",
				figures(app.yearEventLevel("pilot's", 2041, 2042, "1")));
		assertEquals("2041 d pilot's level 3",
				figures(app.quarterEntityLevel("d", "pilot's level", 2041, 2042, "1", "'20411','20421'")));
	}

	@Test
	public void levelsAreTheShippedOnes() {
		assertEquals("Accident", app.findLevel("1").getLevel_name());
		assertNull(app.findLevel("9"));
		// Only level codes 1 to 4 are listed, and the join keeps the order of the returned list.
		assertEquals("1 Accident, 2 Serious incident, 3 Incident, 4 Occurrence", app.levelList().stream()
				.map(l -> l.getLevel_cd() + " " + l.getLevel_name()).collect(Collectors.joining(", ")));
	}

	/** The rows as "year description level total", in text order. */
	private static String figures(List<AnalysisEntity> rows) {
		return rows.stream().map(r -> r.getYear() + " " + r.getDescription() + " " + r.getLevelname() + " " + r.getTotal())
				.sorted().collect(Collectors.joining(", "));
	}

	private static Base base(String code, String name) {
		Base base = new Base();
		base.setBase(code);
		base.setBase_name(name);
		return base;
	}

	private static Event event(String date, String level, String city) {
		Event event = new Event();
		event.setEvent_title("t11 event");
		event.setEvent_date(DateUtils.convertStrToDate(date, "yyyy-MM-dd"));
		event.setOper_date(event.getEvent_date());
		ReportLevel eventLevel = new ReportLevel();
		eventLevel.setLevel_cd(level);
		event.setEventLevel(eventLevel);
		// The base code goes into city, and this is how baseEventLevel ties these events to
		// t11-North and t11-South.
		event.setCity(city);
		return event;
	}
}
