/*
 * Checks UserApplication for creating users, checking staff numbers, searching, paging, department
 * scoping, updating and soft deletion, and role and subject lookups. All tests share one static
 * service handle. Departments come from DeptApplicationTest's helper, and the role and subject
 * tests build their links through the Module, Role and Subject services.
 */
package com.zaldara.esms.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Modules;
import com.zaldara.ejb.bean.sys.Role;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.DeptApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class UserApplicationTest {

	private static final UserApplication app = Contexts.service(UserApplication.class);

	/**
	 * Creates and stores a user in the given department and returns the stored user.
	 */
	private static User user(String staffnum, String name, Dept dept) {
		User user = new User();
		user.setStaffnum(staffnum);
		user.setStaffname(name);
		user.setDept(dept);
		return app.createUser(user);
	}

	/**
	 * Sorts the staff numbers before joining them so the assertions do not depend on service
	 * order.
	 */
	private static String nums(List<User> users) {
		return users.stream().map(User::getStaffnum).sorted().collect(Collectors.joining(","));
	}

	@Test
	public void usersAreCreatedSearchedPagedAndSoftDeleted() {
		DeptApplication depts = Contexts.service(DeptApplication.class);
		Dept dept = DeptApplicationTest.dept(depts, "U4dept", "1", "ZUA", -1);
		Dept other = DeptApplicationTest.dept(depts, "U4other", "1", "ZUA", -1);
		user("u4a", "Ann", dept);
		user("u4b", "Bob", dept);
		user("u4c", "Cid", dept);
		user("u4d", "Dan", other);
		assertEquals("Ann", app.getUserByStaffnum("u4a").getStaffname());
		// A new user is stored with status "N". CheckNum answers "no" for a taken staff number and
		// "ok" for a free one.
		assertEquals("N", app.getUserByStaffnum("u4a").getStatus());
		assertEquals("no", app.CheckNum("u4a"));
		assertEquals("ok", app.CheckNum("u4z"));

		User search = new User();
		search.setStaffnum("u4");
		search.setStaffname("");
		// An empty staff name adds no filter, so the prefix "u4" matches all four users.
		assertEquals("u4a,u4b,u4c,u4d", nums(app.searchUsers(search)));
		assertEquals(4, app.getCount(search));
		// Four users at three per page make 2 pages. The paged lists below run as three, one and
		// then empty.
		assertEquals(2, app.getPageCount(3, search));
		User login = app.getUserByStaffnum("u4a");
		assertEquals("u4a,u4b,u4c", nums(app.getPageList(1, 3, login)));
		assertEquals("u4d", nums(app.getPageList(2, 3, login)));
		assertEquals("", nums(app.getPageList(3, 3, login)));
		assertEquals(2, app.getPageListCount(2, login, "x"));
		assertEquals("u4a,u4b,u4c", nums(app.getUsersByDeptId(dept.getId())));
		assertEquals("U4dept", app.getDeptsByUserLevel(login).get(0).getName());
		Dept byName = new Dept();
		byName.setName("U4");
		byName.setAirport("ZUA");
		assertEquals(1, app.getSearchDepts(byName, login).size());
		byName.setAirport(null);
		assertEquals(1, app.getSearchDepts(byName, login).size());
		search.setStaffnum("");
		search.setStaffname("o");
		search.setDept(dept);
		// The name filter "o" within U4dept matches only Bob, because Dan is in the other
		// department.
		assertEquals("u4b", nums(app.getSearchUsersList(1, 10, search, "U4dept")));
		assertEquals(1, app.getSearchCount(search, "")); 

		User bob = app.getUserByStaffnum("u4b");
		bob.setEmail("bob@example.org");
		app.update(bob);
		assertEquals("bob@example.org", app.getUserByStaffnum("u4b").getEmail());
		// A user with no fields set cannot be updated and must throw.
		assertThrows(RuntimeException.class, () -> app.update(new User()));
		app.deleteUserByStaffnum("u4a");
		// An unknown staff number is deleted without an exception.
		app.deleteUserByStaffnum("nobody4");
		app.deleteUsers(new String[] { "u4b", "u4c" });
		// Deletion is soft: the user is kept with status "D", and u4a's staff number counts as
		// free again.
		assertEquals("D", app.getUserByStaffnum("u4c").getStatus());
		assertEquals("ok", app.CheckNum("u4a"));
		assertEquals("", nums(app.getUsersByDeptId(dept.getId()).stream()
				.filter(u -> !"D".equals(u.getStatus())).collect(Collectors.toList())));
	}

	@Test
	public void usersRoleGivesTheModulePathsOfTheUsersRolesAndSubjectsAreFound() {
		ModuleApplication modules = Contexts.service(ModuleApplication.class);
		Modules a = new Modules();
		a.setActionpath("/u4/b.action");
		modules.insert(a);
		Modules b = new Modules();
		b.setActionpath("/u4/a.action");
		modules.insert(b);
		Role role = new Role();
		role.setName("U4role");
		role.setModules(new HashSet<Modules>(Arrays.asList(a, b)));
		role = Contexts.service(RoleApplication.class).insert(role);
		User user = new User();
		user.setStaffnum("r4u");
		user.setRoles(Collections.singleton(role));
		app.createUser(user);
		// The paths come back sorted, though the module with b.action was inserted first.
		assertEquals(Arrays.asList("/u4/a.action", "/u4/b.action"), app.usersRole("r4u"));
		// An unknown staff number gives an empty path list, an empty subject list and a null user.
		assertEquals(Collections.emptyList(), app.usersRole("r4none"));

		Subject subject = new Subject();
		subject.setCode("U4S");
		subject.setUsers(Collections.singleton(app.getUserByStaffnum("r4u")));
		Contexts.service(SubjectApplication.class).createSubject(subject);
		assertEquals("U4S", app.getUserSubject("r4u").get(0).getCode());
		assertEquals(0, app.getUserSubject("r4none").size());
		assertNull(app.getUserByStaffnum("r4none"));
	}
}
