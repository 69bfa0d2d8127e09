/*
 * Checks that running the database loader a second time over an already loaded database neither
 * fails nor adds reference rows, and that phase ids keep growing afterwards. It stores a phase,
 * takes the row counts of the reference tables as one string, reruns the loader through the
 * context, and compares the counts before storing another phase.
 */
package com.zaldara.esms.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.PhaseType;
import com.zaldara.ejb.common.AircraftTypeDAO;
import com.zaldara.ejb.event.PhaseTypeDAO;
import com.zaldara.ejb.event.ReportLevelDAO;
import com.zaldara.ejb.event.ReportTypeDAO;
import com.zaldara.esms.Contexts;

import org.junit.Test;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

public class ReferenceDataTest {

	private static final EJBFactory ejb = new EJBFactory();

	private static final PhaseTypeDAO phases = (PhaseTypeDAO) ejb.getBeanDAO("PhaseTypeDAO");

	@Test
	public void aSecondLoadNeitherFailsNorDuplicatesAndNewPhasesTakeTheNextIds() throws Exception {
		PhaseType before = phases.insertPhaseType(phase("t11 phase one"));
		assertTrue(before.getId() > 7);
		String rows = rows();
		// The first five characters hold the level, report type and aircraft type counts, as in "4
		// 8 4 9", so the phase count is left out of this check.
		assertEquals("4 8 4", rows.substring(0, 5));
		// The loader that each start runs, run once more over the same database.
		Contexts.service(DataSourceInitializer.class).afterPropertiesSet();
		assertEquals(rows, rows());
		// A phase stored after the rerun must get a larger id than the one stored before it.
		assertTrue(phases.insertPhaseType(phase("t11 phase two")).getId() > before.getId());
	}

	/** Levels, types, aircraft types and phases, counted. */
	private static String rows() {
		// Joining the sizes with single spaces lets one string comparison cover all four tables.
		return ((ReportLevelDAO) ejb.getBeanDAO("ReportLevelDAO")).getReportLevelList().size() + " "
				+ ((ReportTypeDAO) ejb.getBeanDAO("ReportTypeDAO")).getReportTypeList().size() + " "
				+ ((AircraftTypeDAO) ejb.getBeanDAO("AircraftTypeDAO")).getAircraftTypeList().size() + " "
				+ phases.getPhaseTypeList().size();
	}

	private static PhaseType phase(String describ) {
		PhaseType phase = new PhaseType();
		phase.setDescrib(describ);
		return phase;
	}
}
