/*
 * Drives SafeEncouragementApplication through save, search, paging, edit and delete over
 * departments created for each test. Records hang off a small department tree, so a search by the
 * top department also has to reach the record of its sub-department. The search adapter's filters
 * are tried one at a time: department id list, apply number, a date range, description and apply
 * status. Deletion is soft: a deleted record drops out of counts and lists, yet getById still
 * returns it with status "1".
 */
package com.zaldara.esms.safeencouragement;

import static org.junit.Assert.assertEquals;

import com.zaldara.ejb.bean.policy.SafeEncouragement;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.DeptApplication;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class SafeEncouragementTest {

	/**
	 * Creates and stores a department at airport T10E. The value -1 is passed as the parent id of
	 * a top department.
	 */
	private static Dept dept(String name, String leve, Integer parentid) {
		Dept dept = new Dept();
		dept.setName(name);
		dept.setLeve(leve);
		dept.setAirport("T10E");
		dept.setParentid(parentid);
		return Contexts.service(DeptApplication.class).createDept(dept);
	}

	/**
	 * The date text must be in yyyy-mm-dd form for java.sql.Date.valueOf. Status "0" marks a live
	 * record, and the description always ends in " brave" so a description search can match it.
	 */
	private static SafeEncouragement record(Dept dept, String number, String date, int applyStatus) {
		SafeEncouragement record = new SafeEncouragement();
		record.setDept(dept);
		record.setApply_number(number);
		record.setApply_date(Date.valueOf(date));
		record.setSafe_desc(number + " brave");
		record.setApply_status(applyStatus);
		record.setStatus("0");
		return Contexts.service(SafeEncouragementApplication.class).save(record);
	}

	/**
	 * The depot id carries a comma-joined list of department ids. Null or empty fields add no
	 * filter.
	 */
	private static SafeEncouragementAdapter search(String depotId, String number) {
		SafeEncouragementAdapter search = new SafeEncouragementAdapter();
		search.setDepot_id(depotId);
		search.setApply_number(number);
		return search;
	}

	private static String numbers(List<SafeEncouragement> records) {
		return records.stream().map(SafeEncouragement::getApply_number).collect(Collectors.joining(","));
	}

	@Test
	public void recordsOfADepartmentAndItsSubDepartmentAreFoundByThatDepartment() {
		SafeEncouragementApplication app = Contexts.service(SafeEncouragementApplication.class);
		Dept top = dept("t10 top", "2", -1);
		Dept sub = dept("t10 sub", "1", top.getId());
		SafeEncouragement one = record(top, "t10-1", "2040-04-01", 1);
		SafeEncouragement two = record(sub, "t10-2", "2040-04-02", 2);

		SafeEncouragementAdapter byDept = search("" + top.getId(), null);
		// The top department's id also returns the sub-department's record. The expected order
		// lists the record made second first.
		assertEquals("t10-2,t10-1", numbers(app.getPageList(1, 10, byDept)));
		assertEquals(2, (int) app.getCount(byDept));
		// Two records at one per page give two pages, and page 2 then holds the remaining t10-1.
		assertEquals(2, (int) app.getPageCount(1, byDept));
		assertEquals("t10-1", numbers(app.getPageList(2, 1, byDept)));
		// A sub id repeated in the list still yields its record once, and an empty apply number
		// filters nothing.
		assertEquals("t10-2", numbers(app.getPageList(1, 10, search(sub.getId() + "," + sub.getId(), ""))));
		assertEquals("t10-2", numbers(app.getPageList(1, 10, search("", "t10-2"))));
		// The start and end are both the first record's day, so the range includes that day and
		// keeps only t10-1.
		byDept.setStart_date(Date.valueOf("2040-04-01"));
		byDept.setEnd_date(Date.valueOf("2040-04-01"));
		assertEquals("t10-1", numbers(app.getPageList(1, 10, byDept)));
		byDept = search("" + top.getId(), null);
		// The search is rebuilt to drop the dates. "brave" matches both descriptions, and apply
		// status 2 narrows the result to t10-2.
		byDept.setSafe_desc("brave");
		byDept.setApply_status(2);
		assertEquals("t10-2", numbers(app.getPageList(1, 10, byDept)));

		SafeEncouragement edited = app.getById(one.getSafe_en_id());
		edited.setSafe_desc("t10 edited");
		app.update(edited);
		assertEquals("t10 edited", app.getById(one.getSafe_en_id()).getSafe_desc());
		app.delete(one.getSafe_en_id());
		app.delete(two.getSafe_en_id());
		// After both deletes the count is 0, yet the next line still finds the first record with
		// status "1".
		assertEquals(0, (int) app.getCount(search("" + top.getId(), null)));
		assertEquals("1", app.getById(one.getSafe_en_id()).getStatus());
	}

	@Test
	public void aRecordSavedAsAFormSendsItIsListedUntilItsSoftDelete() {
		SafeEncouragementApplication app = Contexts.service(SafeEncouragementApplication.class);
		// Records here carry only a department and a number, the way a form submission saves them.
		Dept dept = dept("t21 form", "2", -1);
		List<Integer> ids = new ArrayList<Integer>();
		for (String number : Arrays.asList("t21-1", "t21-2")) {
			SafeEncouragement form = new SafeEncouragement();
			form.setDept(dept);
			form.setApply_number(number);
			ids.add(app.save(form).getSafe_en_id());
		}
		app.delete(ids.get(0));
		// The soft-deleted first record drops out of the list while the second stays.
		assertEquals("t21-2", numbers(app.getPageList(1, 10, search("" + dept.getId(), null))));
	}
}
