/*
 * Exercises the Item, Duty, Consign and Subject services through one shared pattern. Each test
 * creates a few rows under a test-only prefix, searches by that prefix, checks count, page count
 * and single-row pages, then updates one row and deletes rows again. The batch deletes receive
 * string id arrays that include a non-numeric "x", and the listed rows must still be gone
 * afterwards. The duty and consign joins need a matching user, which the staff helper stores.
 */
package com.zaldara.esms.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.commons.ConsignWithUser;
import com.zaldara.commons.DutyWithItem;
import com.zaldara.ejb.bean.sys.Consign;
import com.zaldara.ejb.bean.sys.Duty;
import com.zaldara.ejb.bean.sys.Item;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class DutyItemConsignSubjectTest {

	/**
	 * Parses a yyyy-MM-dd string into a Date.
	 */
	private static Date day(String text) {
		return DateUtils.convertStrToDate(text, "yyyy-MM-dd");
	}

	/**
	 * Stores a user only so the duty and consign joins have a staff name to return.
	 */
	private static void staff(String staffnum, String name) {
		User user = new User();
		user.setStaffnum(staffnum);
		user.setStaffname(name);
		Contexts.service(UserApplication.class).createUser(user);
	}

	private static Item item(ItemApplication app, String name) {
		Item item = new Item();
		item.setItemname(name);
		return app.createItem(item);
	}

	@Test
	public void itemsAreCreatedSearchedPagedUpdatedAndDeleted() {
		ItemApplication app = Contexts.service(ItemApplication.class);
		Item a = item(app, "I4-a");
		Item b = item(app, "I4-b");
		Item search = new Item();
		search.setItemname("I4-");
		// Both items match the name prefix "I4-". At one per page that makes two pages, with b on
		// page 2 and page 3 empty.
		assertEquals(2, app.getCount(search));
		assertEquals(2, app.getPageCount(1, search));
		assertEquals(b.getId(), app.getPageList(2, 1, search).get(0).getId());
		assertEquals(0, app.getPageList(3, 1, search).size());
		b.setDescrib("second");
		b.setStatus("V");
		app.update(b);
		// The status "V" set on b alone is added to the filter, so the first match is b with its
		// new description.
		search.setStatus("V");
		assertEquals("second", app.searchItems(search).get(0).getDescrib());
		app.deleteItems(new String[] { String.valueOf(a.getId()), "x", String.valueOf(b.getId()) });
		assertNull(app.getItemById(a.getId()));
		assertNull(app.getItemById(b.getId()));
	}

	@Test
	public void dutiesAreSearchedByDayAndPagedWithTheirItemsAndUsers() {
		DutyApplication app = Contexts.service(DutyApplication.class);
		Item item = item(Contexts.service(ItemApplication.class), "D4-item");
		staff("d4s1", "Duty One");
		Duty first = null;
		for (String staffnum : new String[] { "d4s1", "d4s2" }) {
			Duty duty = new Duty();
			duty.setStaffnum(staffnum);
			duty.setItemid(item.getId());
			// The fourth character of the staff number is '1' or '2', so the duties start on days
			// 1 and 2 of the month and both end on day 9.
			duty.setDutydatestart(day("2031-04-0" + staffnum.charAt(3)));
			duty.setDutydateend(day("2031-04-09"));
			duty = app.createDuty(duty);
			// Keeps the first duty created so it can be found, updated and deleted later.
			first = first == null ? duty : first;
		}
		Duty search = new Duty();
		search.setStaffnum("d4s");
		assertEquals(2, app.getCount(search));
		List<Duty> last = app.getPageList(2, 1, search);
		// Page 2 of size 1 holds the first duty created, so the listing puts d4s2 ahead of it.
		assertEquals(first.getId(), last.get(0).getId());
		assertEquals(0, app.getPageList(5, 1, search).size());
		List<DutyWithItem> rows = app.searchDutyWithItems(1, 10, search);
		// Row 1 is d4s1's duty, the only one whose staff number has a stored user, so it carries
		// both the item and "Duty One".
		assertEquals("D4-item", rows.get(1).getItem().getItemname());
		assertEquals("Duty One", rows.get(1).getUserD().getStaffname());
		// With the search day set to day 2, the first row must be d4s2, the duty that starts on
		// that day.
		search.setDutydatestart(day("2031-04-02"));
		assertEquals("d4s2", app.searchDutys(search).get(0).getStaffnum());

		first.setStaffnum("d4s3");
		app.update(first);
		assertEquals("d4s3", app.getDutyById(first.getId()).getStaffnum());
		app.deleteDutys(new String[] { "x", String.valueOf(first.getId()) });
		assertNull(app.getDutyById(first.getId()));
	}

	@Test
	public void consignsAreSearchedByADayInsideTheirSpanWithTheirUsers() {
		ConsignApplication app = Contexts.service(ConsignApplication.class);
		staff("c4s1", "Consign One");
		Consign[] made = new Consign[2];
		for (int i = 0; i < 2; i++) {
			Consign consign = new Consign();
			consign.setStaffnum("c4s" + (i + 1));
			consign.setStartdate(day("2031-05-0" + (i + 1)));
			// The two spans run from day 1 to day 3 and from day 2 to day 4 of the month.
			consign.setFinishdate(day("2031-05-0" + (i + 3)));
			made[i] = app.createConsign(consign);
		}
		Consign search = new Consign();
		search.setStaffnum("c4s");
		assertEquals(2, app.getCount(search));
		// Two consigns at two per page make a single page. At one per page, page 2 holds made[0].
		assertEquals(1, app.getPageCount(2, search));
		assertEquals(made[0].getId(), app.getPageList(2, 1, search).get(0).getId());
		List<ConsignWithUser> rows = app.searchConsignWithUsers(1, 10, search);
		assertEquals("Consign One", rows.get(1).getUserC().getStaffname());
		// Day 4 lies only inside the second span, since the first ends on day 3, so exactly one
		// consign matches.
		search.setStartdate(day("2031-05-04"));
		assertEquals("c4s2", app.searchConsigns(search).get(0).getStaffnum());
		assertEquals(1, app.searchConsigns(search).size());

		made[1].setDescrib("moved");
		app.update(made[1]);
		assertEquals("moved", app.getConsignById(made[1].getId()).getDescrib());
		// Both delete paths are covered, the batch one skipping the stray "x" and the single one
		// by id.
		app.deleteConsigns(new String[] { String.valueOf(made[0].getId()), "x" });
		app.deleteConsignById(made[1].getId());
		assertNull(app.getConsignById(made[0].getId()));
		assertNull(app.getConsignById(made[1].getId()));
	}

	@Test
	public void subjectsAreCreatedSearchedPagedUpdatedAndDeleted() {
		SubjectApplication app = Contexts.service(SubjectApplication.class);
		Subject[] made = new Subject[2];
		for (int i = 0; i < 2; i++) {
			Subject subject = new Subject();
			subject.setCode("S4-" + i);
			subject.setName("Subject " + i);
			made[i] = app.createSubject(subject);
		}
		Subject search = new Subject();
		search.setCode("S4-");
		assertEquals(2, app.getCount(search));
		assertEquals(2, app.getPageCount(1, search));
		// Page 2 of size 1 holds S4-1, so subjects list in creation order here.
		assertEquals("S4-1", app.getPageList(2, 1, search).get(0).getCode());
		made[0].setName("Renamed");
		app.update(made[0]);
		// The name filter is added to the code prefix and finds only the renamed S4-0.
		search.setName("Renamed");
		assertEquals("S4-0", app.searchSubjects(search).get(0).getCode());
		app.deleteSubjects(new String[] { "x", String.valueOf(made[0].getId()), String.valueOf(made[1].getId()) });
		assertNull(app.getSubjectById(made[0].getId()));
		assertNull(app.getSubjectById(made[1].getId()));
	}
}
