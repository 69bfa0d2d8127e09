/*
 * Checks PostGroupApplication: creating groups for a lead user, replacing their members, reading
 * member mails, searching and paging, and soft-deleting groups. The lead and member users come
 * from SafeRepApplicationTest's helpers, with members placed in the lead's department. One test
 * uses PostGroupApplicationImpl directly to confirm that groups and daily reports which cannot be
 * saved raise a RuntimeException, and another to page daily reports.
 */
package com.zaldara.esms.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.event.SafeRepApplication;
import com.zaldara.esms.event.SafeRepApplicationTest;
import com.zaldara.esms.system.impl.PostGroupApplicationImpl;

import java.sql.Date;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class PostGroupApplicationTest {

	/**
	 * Splits the semicolon-joined mail list, sorts it and rejoins it, so the service's member
	 * order does not matter.
	 */
	private static String sorted(String mails) {
		return Arrays.stream(mails.split(";")).sorted().collect(Collectors.joining(";"));
	}

	/**
	 * Keeps only ids equal to the given group's, so groups from other tests do not change the
	 * result. The given group must already have an id.
	 */
	private static List<Integer> ids(List<PostGroup> groups, PostGroup mine) {
		return groups.stream().map(PostGroup::getId).filter(mine.getId()::equals).collect(Collectors.toList());
	}

	/**
	 * Twelve empty link strings, passed wherever a daily report is created or updated.
	 */
	private static final String[] NO_LINKS = { "", "", "", "", "", "", "", "", "", "", "", "" };

	@Test
	public void aGroupsMembersGiveTheirMailsAreReplacedAndTheGroupIsSoftDeleted() {
		PostGroupApplication app = Contexts.service(PostGroupApplication.class);
		User lead = SafeRepApplicationTest.user("2");
		for (String staffnum : Arrays.asList("t15-p1", "t15-p2", "t15-p3")) {
			SafeRepApplicationTest.user(staffnum, lead.getDept());
		}
		PostGroup group = new PostGroup();
		group.setName("t15 approvers");
		group = app.createPostGroup(group, lead);
		String id = "" + group.getId();

		// The first member list is colon-separated and the second comma-separated. The fourth
		// argument drops t15-p1, leaving the mails of p2 and p3.
		app.updatePostGroupMembers(group, lead, "t15-p1:t15-p2", "");
		assertEquals("t15-p1@t15.example;t15-p2@t15.example", sorted(app.getPostGroupMembers(lead, id)));
		app.updatePostGroupMembers(group, lead, "t15-p1,t15-p2,t15-p3", "t15-p1");
		assertEquals("t15-p2@t15.example;t15-p3@t15.example", sorted(app.getPostGroupMembers(lead, id)));
		// SafeRepApplication's member lookup must report the same mails for the group.
		assertEquals("t15-p2@t15.example;t15-p3@t15.example", sorted(Contexts.service(SafeRepApplication.class).getPostGroupMembers(lead, id)));
		// An empty group id yields an empty string rather than an error.
		assertEquals("", app.getPostGroupMembers(lead, ""));
		PostGroup byName = new PostGroup();
		byName.setName("approvers");
		// The name filter "approvers" matches the group named "t15 approvers" as a substring.
		assertEquals(Arrays.asList(group.getId()), ids(app.getPageList(1, 10, byName, lead), group));
		assertEquals(Arrays.asList(group.getId()), ids(app.getAllPostGroups(), group));

		// The deleted group stays readable with status "D" and no longer appears among the lead's
		// groups.
		app.deleteBatchPostGroups(id, lead);
		assertEquals("D", app.getPostGroupById(group.getId()).getStatus());
		assertEquals(Collections.emptyList(), app.getPostGroups(lead));
	}

	@Test
	public void aBlankMemberListLeavesTheGroupsMembersAsTheyWere() {
		PostGroupApplication app = Contexts.service(PostGroupApplication.class);
		User lead = SafeRepApplicationTest.user("2");
		for (String staffnum : Arrays.asList("t21-p1", "t21-p2")) {
			SafeRepApplicationTest.user(staffnum, lead.getDept());
		}
		PostGroup one = new PostGroup(), two = new PostGroup();
		one = app.createPostGroup(one, lead);
		two = app.createPostGroup(two, lead);
		// Group two gets p2, then group one gets p1. A blank list sent to two must keep p2 and not
		// take in one's member.
		app.updatePostGroupMembers(two, lead, "t21-p2", "");
		app.updatePostGroupMembers(one, lead, "t21-p1", "");
		app.updatePostGroupMembers(two, lead, " ", "");
		assertEquals("t21-p2@t15.example", app.getPostGroupMembers(lead, "" + two.getId()));
	}

	@Test
	public void aGroupOrADailyReportThatIsNotSavedTellsTheCaller() {
		PostGroupApplicationImpl app = Contexts.service(PostGroupApplicationImpl.class);
		User lead = SafeRepApplicationTest.user("2");
		SafeRepApplicationTest.user("t95-p1", lead.getDept());
		// A lead that was never stored and a group that was never created must each make the call
		// throw.
		assertThrows(RuntimeException.class, () -> app.createPostGroup(new PostGroup(), new User()));
		assertThrows(RuntimeException.class, () -> app.updatePostGroupMembers(new PostGroup(), lead, "t95-p1", ""));
		SafeDayReport report = new SafeDayReport();
		report.setFor_date(Date.valueOf("2031-06-01"));
		User unsaved = new User();
		unsaved.setStaffnum("t95-unsaved");
		// The report's user was never stored, so the update must throw rather than pass silently.
		assertThrows(RuntimeException.class, () -> app.updateSafeRep(report, unsaved, NO_LINKS));
	}

	@Test
	public void aDailyReportPagePastTheLastIsEmpty() {
		PostGroupApplicationImpl app = Contexts.service(PostGroupApplicationImpl.class);
		User lead = SafeRepApplicationTest.user("2");
		SafeDayReport report = new SafeDayReport();
		report.setFor_date(Date.valueOf("2031-06-02"));
		report.setOperator(lead.getStaffnum());
		report = app.createSafeRep(report, lead, NO_LINKS);
		SafeDayReport any = new SafeDayReport();
		// At one report per page, page 1 holds the report just created and page 2 is empty.
		assertEquals(Arrays.asList(report.getId()), SafeRepApplicationTest.ids(app.getPageList(1, 1, any, null, null, lead)));
		assertEquals(Collections.emptyList(), app.getPageList(2, 1, any, null, null, lead));
	}
}
