/*
 * Checks DeptApplication's department tree: creating and updating departments, walking the tree,
 * scoping by level, and deleting. Each test builds its own tree at its own airport code. The ids
 * helper then filters results to that airport, so departments left by other tests do not disturb
 * the expected names. The dept and user helpers are package-visible so other tests can reuse them.
 */
package com.zaldara.esms.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.DeptApplication;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class DeptApplicationTest {

	/**
	 * Creates and stores a department with status "V". A parent id of -1 marks a root.
	 */
	static Dept dept(DeptApplication app, String name, String leve, String airport, int parentid) {
		Dept dept = new Dept();
		dept.setName(name);
		dept.setLeve(leve);
		dept.setAirport(airport);
		dept.setParentid(parentid);
		dept.setStatus("V");
		return app.createDept(dept);
	}

	/**
	 * Builds an unsaved user whose only content is its department, which is all the tree lookups
	 * here read.
	 */
	static User user(Dept dept) {
		User user = new User();
		user.setDept(dept);
		return user;
	}

	/**
	 * Despite its name, this returns the sorted names of the departments at the given airport, so
	 * the service's own ordering does not matter.
	 */
	private static String ids(List<Dept> depts, String airport) {
		return depts.stream().filter(d -> airport.equals(d.getAirport())).map(d -> d.getName()).sorted()
				.collect(Collectors.joining(","));
	}

	@Test
	public void departmentTreeIsStoredWalkedAndScopedByLevel() {
		DeptApplication app = Contexts.service(DeptApplication.class);
		Dept top = dept(app, "D4top", "2", "ZDA", -1);
		Dept a = dept(app, "D4a", "1", "ZDA", top.getId());
		Dept b = dept(app, "D4b", "1", "ZDA", top.getId());
		Dept c = dept(app, "D4c", "1", "ZDA", b.getId());
		dept(app, "D4other", "3", "ZDB", -1);

		// The expected walk is root first, then its children, then b's child c. Starting from any
		// member, a or c, must give the whole tree.
		String tree = top.getId() + "," + a.getId() + "," + b.getId() + "," + c.getId();
		assertEquals(tree, app.getAllDept(user(a)));
		assertEquals(tree, app.getAllDeptByDeptId(c));
		assertEquals(Arrays.asList(tree.split(",")), app.getAllDeptByDeptIdForList(b));
		assertEquals(0, app.getminParentid(user(a)));

		// The top department's user sees all four ZDA departments, while a user of leaf a sees
		// only a.
		assertEquals("D4a,D4b,D4c,D4top", ids(app.getDeptsByUserDeptInfo(user(top)), "ZDA"));
		assertEquals("D4a", ids(app.getDeptsByUserDeptInfo(user(a)), "ZDA"));
		assertEquals("D4a,D4b,D4c,D4top", ids(app.getDeptsByUserInfo(user(a)), "ZDA"));
		assertEquals("", ids(app.getDeptsByUserInfo(user(a)), "ZDB"));
		assertEquals("D4a,D4b,D4c,D4top", ids(app.searchDeptsByUserDeptInfo(user(a)), "ZDA"));
		// Only the top department (level "2") is expected from ZDA here.
		assertEquals("D4top", ids(app.getTwoPremissionDept(), "ZDA"));

		a.setName("D4a2");
		app.update(a);
		assertEquals("D4a2", app.getDept(a.getId()).getName());
		app.deleteDeptById(c.getId());
		// Deleting an id that does not exist is expected to pass without an exception.
		app.deleteDeptById(-5);
		assertNull(app.getDept(c.getId()));
		assertEquals("D4a2,D4b,D4top", ids(app.getDepts(), "ZDA"));
	}

	@Test
	public void theTreeHoldsTheSubDepartmentsOfEveryChildNotOnlyOfTheLast() {
		DeptApplication app = Contexts.service(DeptApplication.class);
		Dept top = dept(app, "D22top", "2", "ZDT", -1);
		Dept a = dept(app, "D22a", "1", "ZDT", top.getId());
		Dept b = dept(app, "D22b", "1", "ZDT", top.getId());
		Dept a1 = dept(app, "D22a1", "1", "ZDT", a.getId());

		// The order top, a, a1, b shows that a's child is listed before the next sibling b, so
		// every child's sub-departments are gathered.
		String tree = top.getId() + "," + a.getId() + "," + a1.getId() + "," + b.getId();
		assertEquals(tree, app.getAllDept(user(b)));
		assertEquals(tree, app.getAllDeptByDeptId(a1));
		assertEquals(Arrays.asList(tree.split(",")), app.getAllDeptByDeptIdForList(a));
	}
}
