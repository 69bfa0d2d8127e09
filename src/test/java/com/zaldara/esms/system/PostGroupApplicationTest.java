package com.zaldara.esms.system;

import static org.junit.Assert.assertEquals;

import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.event.SafeRepApplication;
import com.zaldara.esms.event.SafeRepApplicationTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class PostGroupApplicationTest {

	private static String sorted(String mails) {
		return Arrays.stream(mails.split(";")).sorted().collect(Collectors.joining(";"));
	}

	private static List<Integer> ids(List<PostGroup> groups, PostGroup mine) {
		return groups.stream().map(PostGroup::getId).filter(mine.getId()::equals).collect(Collectors.toList());
	}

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

		app.updatePostGroupMembers(group, lead, "t15-p1:t15-p2", "");
		assertEquals("t15-p1@t15.example;t15-p2@t15.example", sorted(app.getPostGroupMembers(lead, id)));
		app.updatePostGroupMembers(group, lead, "t15-p1,t15-p2,t15-p3", "t15-p1");
		assertEquals("t15-p2@t15.example;t15-p3@t15.example", sorted(app.getPostGroupMembers(lead, id)));
		assertEquals("t15-p2@t15.example;t15-p3@t15.example", sorted(Contexts.service(SafeRepApplication.class).getPostGroupMembers(lead, id)));
		assertEquals("", app.getPostGroupMembers(lead, ""));
		PostGroup byName = new PostGroup();
		byName.setName("approvers");
		assertEquals(Arrays.asList(group.getId()), ids(app.getPageList(1, 10, byName, lead), group));
		assertEquals(Arrays.asList(group.getId()), ids(app.getAllPostGroups(), group));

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
		app.updatePostGroupMembers(two, lead, "t21-p2", "");
		app.updatePostGroupMembers(one, lead, "t21-p1", "");
		app.updatePostGroupMembers(two, lead, " ", "");
		assertEquals("t21-p2@t15.example", app.getPostGroupMembers(lead, "" + two.getId()));
	}
}
