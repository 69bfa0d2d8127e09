/*
 * Runs the training services end to end through Contexts.service: types, courses, documents,
 * schemes, the departments and trainees a scheme is given to, and trainee conclusions. The static
 * helpers store rows through the same services and return the stored entities, so later calls can
 * use their ids. schemeForTwoDepartments builds a scheme given to two departments with two
 * trainees each, for the tests on departments, trainees, conclusions and cascaded deletion. Each
 * test names its rows with a t7 prefix, so that name searches can be asserted with exact counts.
 */
package com.zaldara.esms.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.bean.train.TrainConclusionStaff;
import com.zaldara.ejb.bean.train.TrainConclusionTeach;
import com.zaldara.ejb.bean.train.TrainCourse;
import com.zaldara.ejb.bean.train.TrainDoc;
import com.zaldara.ejb.bean.train.TrainScheme;
import com.zaldara.ejb.bean.train.TrainSchemeDept;
import com.zaldara.ejb.bean.train.TrainSchemeUser;
import com.zaldara.ejb.bean.train.TrainType;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.DeptApplication;
import com.zaldara.esms.system.UserApplication;
import com.zaldara.esms.train.impl.TrainSchemeApplicationImpl;
import com.zaldara.esms.util.DateUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class TrainApplicationsTest {

	private static TrainType type(String name) {
		TrainType type = new TrainType();
		type.setTypename(name);
		return Contexts.service(TrainTypeApplication.class).createTrainType(type);
	}

	/**
	 * The result of createTrainCourse is not used. The stored course, with its id, is read back by
	 * searching with the same object and taking the first hit.
	 */
	private static TrainCourse course(String name, TrainType type) {
		TrainCourse course = new TrainCourse();
		course.setName(name);
		course.setTraintype(type);
		TrainCourseApplication app = Contexts.service(TrainCourseApplication.class);
		app.createTrainCourse(course);
		return app.searchTrainCourses(course).get(0);
	}

	private static TrainScheme scheme(TrainCourse course, String teacher, String day) {
		TrainScheme scheme = new TrainScheme();
		scheme.setTraincourse(course);
		scheme.setTeacher(teacher);
		scheme.setStartdate(DateUtils.convertStrToDate(day, "yyyy-MM-dd"));
		// The status B is what getTrainSchemeByStatus lists: in
		// schemesAreSearchedPagedByTeacherByIdsAndStatusAndDeleted a scheme moved to N drops out
		// while one left at B stays.
		scheme.setStatus("B");
		return Contexts.service(TrainSchemeApplication.class).createTrainScheme(scheme);
	}

	private static User staff(String staffnum, Dept dept) {
		User user = new User();
		user.setStaffnum(staffnum);
		user.setDept(dept);
		return Contexts.service(UserApplication.class).createUser(user);
	}

	/** A scheme of the course mark given to departments mark-d1, mark-d2 with trainees mark-u11, u12, u21, u22. */
	private static TrainScheme schemeForTwoDepartments(String mark) {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		TrainScheme scheme = scheme(course(mark, type(mark)), mark, "2037-06-01");
		for (int d = 1; d <= 2; d++) {
			Dept dept = new Dept();
			dept.setName(mark + "-d" + d);
			dept.setParentid(-1);
			dept = Contexts.service(DeptApplication.class).createDept(dept);
			TrainSchemeDept given = new TrainSchemeDept();
			given.setDept(dept);
			given.setTrainscheme(scheme);
			given.setStatus("1");
			app.mergeTrainSchemeDept(given);
		}
		// The departments are read back from the service rather than kept from the loop, so each
		// trainee is attached to a stored TrainSchemeDept that has an id.
		for (TrainSchemeDept given : app.getTrainSchemeDept(scheme)) {
			for (int u = 1; u <= 2; u++) {
				TrainSchemeUser trainee = new TrainSchemeUser();
				// The staff number comes from the department name: for mark t7d, department t7d-d1
				// becomes t7d-u1 and then t7d-u11 and t7d-u12.
				trainee.setUser(staff(given.getDept().getName().replace("-d", "-u") + u, given.getDept()));
				trainee.setTrainSchemeDept(given);
				trainee.setStatus("1");
				app.createTrainSchemeUser(trainee);
			}
		}
		return scheme;
	}

	/**
	 * Turns ids into the strings that the delete methods take, for example ids(5, 9) gives {"5",
	 * "9"}.
	 */
	private static String[] ids(Integer... ids) {
		return Arrays.stream(ids).map(String::valueOf).toArray(String[]::new);
	}

	@Test
	public void typesAreCreatedSearchedPagedUpdatedAndDeleted() {
		TrainTypeApplication app = Contexts.service(TrainTypeApplication.class);
		TrainType a = type("t7-type-a");
		TrainType b = type("t7-type-b");
		TrainType search = new TrainType();
		search.setTypename("t7-type-");
		// Both types match the name t7-type-, so a page size of 1 gives two pages, and page 2
		// holds b, the one created second.
		assertEquals(2, app.getCount(search));
		assertEquals(2, app.getPageCount(1, search));
		assertEquals(b.getId(), app.getPageList(2, 1, search).get(0).getId());
		a.setTypename("t7-type-c");
		app.update(a);
		// The update fills in the operation date, which the new type did not carry.
		assertNotNull(app.getTrainTypeById(a.getId()).getOpedate());
		search.setTypename("t7-type-c");
		assertEquals(a.getId(), app.searchTrainTypes(search).get(0).getId());
		// An empty name narrows nothing, so the count takes in at least both types.
		search.setTypename("");
		assertTrue(app.getCount(search) >= 2);
		// The "x" between the two ids is passed in as well, and both real ids are still expected
		// to be deleted.
		app.deleteTrainTypes(new String[] { String.valueOf(a.getId()), "x", String.valueOf(b.getId()) });
		assertNull(app.getTrainTypeById(a.getId()));
		assertNull(app.getTrainTypeById(b.getId()));
	}

	@Test
	public void coursesAreSearchedByTypePagedUpdatedAndDeleted() {
		TrainCourseApplication app = Contexts.service(TrainCourseApplication.class);
		TrainType[] types = { type("t7-ctype-0"), type("t7-ctype-1") };
		for (int t = 0; t < 2; t++) {
			course("t7-course-" + t + "0", types[t]);
			course("t7-course-" + t + "1", types[t]);
		}
		TrainCourse search = new TrainCourse();
		search.setName("t7-course-");
		search.setTraintype(types[1]);
		// The type filter keeps only the two courses of types[1]. With a page size of 2 that is
		// one page; with a page size of 1, page 2 holds t7-course-11 and page 3 is empty.
		assertEquals(2, app.getCount(search));
		assertEquals(1, app.getPageCount(2, search));
		List<TrainCourse> page = app.getPageList(2, 1, search);
		assertEquals("t7-course-11", page.get(0).getName());
		assertEquals(0, app.getPageList(3, 1, search).size());
		TrainCourse moved = page.get(0);
		moved.setTraintype(types[0]);
		app.update(moved);
		assertEquals(types[0].getId(), app.getTrainCourseById(moved.getId()).getTraintype().getId());
		// Clearing the type widens the search to all four courses with the name prefix, including
		// the one just moved.
		search.setTraintype(null);
		List<TrainCourse> all = app.searchTrainCourses(search);
		assertEquals(4, all.size());
		app.deleteTrainCourses(all.stream().map(c -> String.valueOf(c.getId())).toArray(String[]::new));
		assertEquals(0, app.getCount(search));
	}

	@Test
	public void trainingDocumentsAreSearchedByOperatorPagedUpdatedAndDeleted() {
		TrainDocApplication app = Contexts.service(TrainDocApplication.class);
		TrainType type = type("t7-dtype");
		TrainDoc[] docs = new TrainDoc[2];
		for (int i = 0; i < 2; i++) {
			TrainDoc doc = new TrainDoc();
			doc.setTitle("t7-doc-" + i);
			doc.setOperator("t7-op");
			doc.setTraintype(type);
			doc.setOpedate(DateUtils.convertStrToDate("2037-01-0" + (i + 1), "yyyy-MM-dd"));
			docs[i] = app.mergeTrainDoc(doc);
		}
		TrainDoc search = new TrainDoc();
		search.setOperator("t7-op");
		search.setTraintype(type);
		// Both documents match the operator and type under the flag "true". Page 1 of size 1 holds
		// docs[1], the later-dated one, created second.
		assertEquals(2, app.getCount(search, "true"));
		assertEquals(2, app.getPageCount(1, search, "true"));
		assertEquals(docs[1].getId(), app.getPageList(1, 1, search, "true").get(0).getId());
		docs[0].setDescription("t7 moved");
		app.update(docs[0]);
		// The changed description alone picks docs[0] out under the flag "false".
		search.setDescription("t7 moved");
		assertEquals(docs[0].getId(), app.getPageList(1, 5, search, "false").get(0).getId());
		// With no search object, both flag values give the same count.
		assertEquals(app.getCount(null, "false"), app.getCount(null, "true"));
		app.deleteTrainDoc(ids(docs[0].getId(), docs[1].getId()));
		assertNull(app.getTrainDocById(docs[0].getId()));
		assertNull(app.getTrainDocById(docs[1].getId()));
	}

	@Test
	public void schemesAreSearchedPagedByTeacherByIdsAndStatusAndDeleted() {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		TrainCourse course = course("t7-scheme-course", type("t7-stype"));
		TrainScheme a = scheme(course, "t7 Teacher", "2037-03-01");
		TrainScheme b = scheme(course, "t7 Teacher", "2037-03-02");
		TrainScheme search = new TrainScheme();
		search.setTraincourse(new TrainCourse());
		search.getTraincourse().setName("t7-scheme-course");
		assertEquals(2, app.getCount(search));
		// With the course name only, page 2 of size 1 holds a. With the teacher added, page 1 of
		// size 1 holds b, so the two lookups page in different orders.
		assertEquals(a.getId(), app.getPageList(2, 1, search).get(0).getId());
		User teacher = new User();
		teacher.setStaffname("t7 Teacher");
		assertEquals(2, app.getCount(search, teacher));
		assertEquals(b.getId(), app.getPageList(1, 1, search, teacher).get(0).getId());
		// Adding a's start date narrows the search to a alone.
		search.setStartdate(a.getStartdate());
		assertEquals(Arrays.asList(a.getId()), app.searchTrainSchemes(search).stream().map(TrainScheme::getId).collect(Collectors.toList()));
		// A space before an id still finds the scheme, while an id that is not a number finds
		// nothing.
		assertEquals(2, app.getTrainschemes(new String[] { " " + a.getId(), String.valueOf(b.getId()) }).size());
		assertEquals(0, app.getTrainschemes(new String[] { "x" }).size());
		a.setStatus("N");
		app.update(a);
		List<Integer> begun = app.getTrainSchemeByStatus().stream().map(TrainScheme::getId).collect(Collectors.toList());
		assertTrue(begun.contains(b.getId()) && !begun.contains(a.getId()));
		app.deleteTrainSchemes(new String[] { "x", String.valueOf(a.getId()), String.valueOf(b.getId()) });
		assertNull(app.getTrainSchemeById(a.getId()));
		assertNull(app.getTrainSchemeById(b.getId()));
	}

	@Test
	public void aTeachersPagesHoldOnlyTheirLiveSchemesAndEndEmpty() {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		TrainCourse course = course("t7-own-course", type("t7-otype"));
		TrainScheme gone = scheme(course, "t7 Own", "2037-05-01");
		TrainScheme live = scheme(course, "t7 Own", "2037-05-02");
		// A scheme moved to status D drops out of the teacher's pages. One live scheme fits on
		// page 1 of size 10, and page 2 comes back empty.
		gone.setStatus("D");
		app.update(gone);
		TrainScheme search = new TrainScheme();
		search.setTraincourse(new TrainCourse());
		search.getTraincourse().setName("t7-own-course");
		User teacher = new User();
		teacher.setStaffname("t7 Own");
		assertEquals(Arrays.asList(live.getId()), app.getPageList(1, 10, search, teacher).stream().map(TrainScheme::getId).collect(Collectors.toList()));
		assertEquals(0, app.getPageList(2, 10, search, teacher).size());
	}

	@Test
	public void relatedSchemesAreCreatedUpdatedAndListed() {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		TrainCourse course = course("t7-rel-course", type("t7-rtype"));
		TrainScheme master = scheme(course, "t7-rel", "2037-04-01");
		TrainScheme b = scheme(course, "t7-rel", "2037-04-02");
		TrainScheme c = scheme(course, "t7-rel", "2037-04-03");
		// The related ids are passed as a string joined by a colon; the same id given twice is
		// listed once.
		app.createTrainSchemeRelates(master, "t7", b.getId() + ":" + b.getId(), "t7-op");
		assertEquals(Arrays.asList(b.getId()), related(app, master));
		// The update passes b:c as the new list and b as the id to drop, after which c alone is
		// related.
		app.updateTrainSchemeRelates(master, "t7", b.getId() + ":" + c.getId(), String.valueOf(b.getId()), "t7-op");
		assertEquals(Arrays.asList(c.getId()), related(app, master));
		// The list read for master still holds c after the lookup for c that follows.
		List<TrainScheme> held = app.getRelateTrainschemes(master);
		app.getRelateTrainschemes(c);
		assertTrue(held.stream().anyMatch(s -> s != null && c.getId().equals(s.getId())));
	}

	/**
	 * Null entries are skipped, and only schemes whose teacher is t7-rel are kept, so rows from
	 * other tests do not count.
	 */
	private static List<Integer> related(TrainSchemeApplication app, TrainScheme master) {
		return app.getRelateTrainschemes(master).stream().filter(s -> s != null && "t7-rel".equals(s.getTeacher()))
				.map(TrainScheme::getId).collect(Collectors.toList());
	}

	@Test
	public void schemeDepartmentsAndTheirTraineesAreListedPagedAndDeleted() {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		TrainScheme scheme = schemeForTwoDepartments("t7d");
		// Two departments were given the scheme, each with two trainees.
		List<TrainSchemeDept> given = app.getTrainSchemeDeptByAId(scheme);
		assertEquals(2, given.size());
		TrainSchemeDept first = app.getTrainSchemeDeptById(given.get(0).getId());
		assertEquals(2, app.getTrainSchemeUserByDept(first).size());
		User trainee = new User();
		// Rebuilds the first trainee of the first department, t7d-u11, which is enough to find
		// that trainee's scheme department.
		trainee.setStaffnum(first.getDept().getName().replace("-d", "-u") + "1");
		trainee.setDept(first.getDept());
		assertEquals(first.getId(), app.searchTrainByState(trainee).get(0).getTrainSchemeDept().getId());
		assertEquals(first.getId(), app.getTrainSchemeDeptByTId(trainee, scheme).get(0).getId());
		TrainSchemeDept byDept = new TrainSchemeDept();
		byDept.setDept(first.getDept());
		byDept.setStatus("0");
		byDept.setTrainscheme(scheme);
		assertEquals(1, app.getTrainSchemeByDeptCount(byDept));
		assertEquals(1, app.getTrainSchemeByDeptPageCount(10, byDept));
		assertEquals(first.getId(), app.getTrainSchemeByDept(1, 1, byDept).get(0).getId());
		// A page past the end comes back as null here, not as an empty list.
		assertNull(app.getTrainSchemeByDept(2, 1, byDept));
		// Trainees are deleted department by department before the departments themselves.
		// Afterwards, neither list for the scheme holds anything.
		for (TrainSchemeDept dept : given) {
			app.deleteTrainSchemeUser(dept);
		}
		app.deleteTrainSchemeDept(scheme);
		assertEquals(0, app.getTrainSchemeDept(scheme).size());
		assertEquals(0, app.getTrainSchemeUserByDept(first).size());
	}

	@Test
	public void traineeSchemesAndConclusionsAreReadBack() {
		TrainUserConApplication app = Contexts.service(TrainUserConApplication.class);
		TrainScheme scheme = schemeForTwoDepartments("t7c");
		User trainee = new User();
		// t7c-u21 is the first trainee of the second department. One scheme gives one page of size
		// 1, and page 2 is empty.
		trainee.setStaffnum("t7c-u21");
		assertEquals(1, app.getCount(trainee));
		assertEquals(1, app.getPageCount(1, trainee));
		assertEquals(0, app.getPageList(2, 1, trainee).size());
		// The status change made through updateUserCon shows on that trainee's page, while the
		// other trainee of the same department keeps status 1.
		TrainSchemeUser mine = app.getUserConSingle(trainee, scheme.getId());
		mine.setStatus("2");
		app.updateUserCon(mine);
		assertEquals("2", app.getPageList(1, 1, trainee).get(0).getStatus());
		trainee.setStaffnum("t7c-u22");
		assertEquals("1", app.getUserConSingle(trainee, scheme.getId()).getStatus());
		// An unknown scheme id of -1 gives back an object with status "-1" rather than null.
		assertEquals("-1", app.getUserConSingle(trainee, -1).getStatus());

		TrainConclusionStaff staff = new TrainConclusionStaff();
		staff.setTrainscheme(scheme);
		// The merge methods return the stored conclusions, whose ids the lookups below compare
		// against.
		staff = app.merginTrainConclusionStaff(staff);
		TrainConclusionTeach teach = new TrainConclusionTeach();
		teach.setTrainscheme(scheme);
		teach = app.merginTrainConclusionTeach(teach);
		assertEquals(staff.getId(), app.getConclusionStaffSingle(scheme.getId()).get(0).getId());
		assertEquals(teach.getId(), app.getConclusionTeachSingle(scheme.getId()).get(0).getId());
		assertEquals(scheme.getId(), app.getSingleTrainConclusionStaff(staff.getId()).getTrainscheme().getId());
		assertEquals(scheme.getId(), app.getSingleTrainConclusionTeach(teach.getId()).getTrainscheme().getId());
		assertTrue(app.list().stream().anyMatch(s -> s.getId().equals(scheme.getId())));
	}

	@Test
	public void aSchemeIsDeletedWithItsDepartmentsTraineesAndConclusions() {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		TrainUserConApplication conclusions = Contexts.service(TrainUserConApplication.class);
		TrainScheme full = schemeForTwoDepartments("t7x");
		// plain has no departments, trainees or conclusions; a single delete call takes it
		// together with full.
		TrainScheme plain = scheme(course("t7x-plain", type("t7x-plain")), "t7x", "2037-06-02");
		TrainConclusionStaff staff = new TrainConclusionStaff();
		staff.setTrainscheme(full);
		conclusions.merginTrainConclusionStaff(staff);
		TrainConclusionTeach teach = new TrainConclusionTeach();
		teach.setTrainscheme(full);
		conclusions.merginTrainConclusionTeach(teach);
		TrainSchemeDept first = app.getTrainSchemeDept(full).get(0);

		app.deleteTrainSchemes(ids(full.getId(), plain.getId()));
		assertNull(app.getTrainSchemeById(full.getId()));
		assertNull(app.getTrainSchemeById(plain.getId()));
		// Adding the sizes together asserts that all four lists are empty at once.
		assertEquals(0, app.getTrainSchemeDept(full).size() + app.getTrainSchemeUserByDept(first).size());
		assertEquals(0, conclusions.getConclusionStaffSingle(full.getId()).size() + conclusions.getConclusionTeachSingle(full.getId()).size());
	}

	@Test
	public void mainMergesASampleScheme() {
		TrainSchemeApplication app = Contexts.service(TrainSchemeApplication.class);
		// Counts the schemes whose intention is "test" before and after
		// TrainSchemeApplicationImpl.main, which must add exactly one.
		long before = app.getTrainschemes().stream().filter(s -> "test".equals(s.getIntention())).count();
		TrainSchemeApplicationImpl.main(new String[0]);
		assertEquals(before + 1, app.getTrainschemes().stream().filter(s -> "test".equals(s.getIntention())).count());
	}
}
