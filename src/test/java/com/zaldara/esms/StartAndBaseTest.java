/*
 * Smoke-tests start-up and base data. App's main must print a greeting, and BaseApplication must
 * store airports and find them by code. OtherDataDAO must run a query with a bound parameter
 * against the database that the key esmsorc names. test.addTime must shift a date only in units it
 * knows.
 */
package com.zaldara.esms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.esms.commons.BaseApplication;
import com.zaldara.esms.event.impl.test;
import com.zaldara.esms.workflow.dao.OtherDataDAO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

import org.junit.Test;

public class StartAndBaseTest {

	@Test
	public void appStartsTheContextAndGreets() {
		// printedBy swaps System.out while main runs, so the greeting is caught as text instead of
		// reaching the console.
		assertTrue(Contexts.printedBy(() -> App.main(new String[0])).contains("Hello World!"));
	}

	@Test
	public void airportsAreStoredListedAndFoundByCode() {
		BaseApplication app = Contexts.service(BaseApplication.class);
		app.createBase(base("PEK", "Beijing"));
		app.createBase(base("SHA", "Shanghai"));
		List<Base> bases = app.getBases();
		assertTrue(bases.stream().anyMatch(b -> b.getBase().equals("PEK")));
		assertTrue(bases.stream().anyMatch(b -> b.getBase().equals("SHA")));
		assertEquals("Beijing", app.getBase("PEK").getBase_name());
		assertEquals("Shanghai", app.getBase("SHA").getBase_name());
		assertNull(app.getBase("XXX"));
		// An unknown code and a null base both come back as null rather than throwing.
		assertNull(app.createBase(null));
	}

	@Test
	public void otherDataReadsTheApplicationsDatabaseWithItsParameters() throws Exception {
		Contexts.service(BaseApplication.class).createBase(base("CAN", "Guangzhou"));
		OtherDataDAO dao = (OtherDataDAO) new EJBFactory_FF().getBeanDAO("OtherDataDAO");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("database", "esmsorc");
		RowSet rs = dao.executeQuery("select base, base_name from base_t where base = ?", map, "CAN");
		assertTrue(rs.next());
		// Rewinding and reading again works because the CachedRowSet keeps its rows after the
		// connection that filled it is closed.
		rs.beforeFirst();
		assertTrue(rs.next());
		assertEquals("Guangzhou", rs.getString("base_name"));
	}

	@Test
	public void eventTestMainRunsAndAddTimeMovesOnlyKnownParts() {
		test.main(new String[0]);
		// Date(0) is the epoch, and one minute back is -60 * 1000 = -60000 milliseconds.
		assertEquals(-60000L, test.addTime("mm", -1, new Date(0)).getTime());
		try {
			test.addTime("dd", 1, new Date(0));
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	private static Base base(String code, String name) {
		Base base = new Base();
		base.setBase(code);
		base.setBase_name(name);
		return base;
	}
}
