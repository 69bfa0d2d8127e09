/*
 * Checks which reports are found for one day, 9 March 2045. One user reports on that day and
 * another only on the 10th. The lookups by airport, by department name, by a "2" or "3" argument
 * and by report id must find the first user's report alone.
 */
package com.zaldara.esms.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.event.SafeRepApplicationTest;

import java.sql.Date;
import java.util.Arrays;

import org.junit.Test;

public class DailyReportApplicationTest {

	@Test
	public void theBaseAndTheDepartmentThatHaveNotSentTheDaysReportGetNone() {
		DailyReportApplication app = Contexts.service(DailyReportApplication.class);
		User sent = SafeRepApplicationTest.user("2");
		User silent = SafeRepApplicationTest.user("2");
		SafeDayReport report = SafeRepApplicationTest.report(sent, "2045-03-09", "", "");
		SafeRepApplicationTest.report(silent, "2045-03-10", "", "");
		SafeDayReport day = new SafeDayReport();
		day.setFor_date(Date.valueOf("2045-03-09"));
		// The report id as decimal text, the form getDeptReceiveDailyRep takes; an empty string
		// instead gives null.
		String mine = "" + report.getId();

		assertEquals(Arrays.asList(report.getId()), SafeRepApplicationTest.ids(app.judgeBaseRep(sent.getDept().getAirport(), day)));
		assertEquals(0, app.judgeBaseRep(silent.getDept().getAirport(), day).size());
		assertEquals(1, app.judgeDeptRep(sent.getDept().getName(), day).size());
		assertEquals(0, app.judgeDeptRep(silent.getDept().getName(), day).size());
		assertEquals(1, app.judgeDeptRepAll(sent.getDept().getName(), "2", day).size());
		// "3" differs from the "2" both users were made with, and nothing comes back.
		assertEquals(0, app.judgeDeptRepAll(sent.getDept().getName(), "3", day).size());
		assertEquals(Arrays.asList(report.getId()), SafeRepApplicationTest.ids(app.getDeptReceiveDailyRep(mine)));
		assertNull(app.getDeptReceiveDailyRep(""));
	}
}
