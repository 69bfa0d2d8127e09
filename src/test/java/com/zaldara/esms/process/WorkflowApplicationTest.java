/*
 * Exercises the workflow service end to end: starting processes, the to-do and done lists,
 * claiming, completing, rejecting and withdrawing items, event lists, row-offset paging and title
 * search. Every test first calls start, which builds a business carrying only an id and a title,
 * passes the approvers as one comma-joined string of staff numbers, and asserts that the start
 * succeeded. Later calls find the work items by process key, staff number and business id.
 */
package com.zaldara.esms.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.culture.impl.test.TestClass;
import com.zaldara.esms.personal.PersonalTransation;
import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.bean.BusinessProcessInfo;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The workflow through the context that App loads; each test has its own processes and staff. */
public class WorkflowApplicationTest {

	/**
	 * JUnit makes a new instance per test, so the service is looked up again for each one.
	 */
	private final WorkflowApplication flow = Contexts.service(WorkflowApplication.class);

	@Test
	public void aStartedProcessWaitsInEachApproversToDoList() {
		// Two comma-joined approvers each get the same single item in their to-do list.
		start("t9Approve1", "101", "t9 leave", "t9-a1", "t9-b1,t9-c1");
		for (String approver : new String[] { "t9-b1", "t9-c1" }) {
			List<MyWorkItemInfo> todo = flow.getMyTodoWorkItems(user(approver));
			assertEquals(1, todo.size());
			assertEquals("101", todo.get(0).getBusinessId());
			assertEquals("t9-a1", todo.get(0).getStartUser());
			assertEquals(1, flow.SomebodyTodoWorkItemsTotalNumber(approver));
		}
	}

	@Test
	public void aClaimedAndCompletedItemMovesToTheDoneListAndTheHistory() {
		start("t9Approve2", "101", "t9 leave", "t9-a2", "t9-b2,t9-c2");
		String item = flow.getMyTodoWorkItems(user("t9-b2")).get(0).getWorkItemId();
		assertTrue(flow.claimWorkItem(item));
		// Once one approver claims the item, it leaves the other approver's list.
		assertTrue(flow.getMyTodoWorkItems(user("t9-c2")).isEmpty());
		// An empty string is the success reply; true marks the item as approved.
		assertEquals("", flow.completeWorkItem(item, "agree", true, user("t9-b2"), null, null));
		assertTrue(flow.getMyTodoWorkItems(user("t9-b2")).isEmpty());
		assertEquals(item, flow.getMyHaveDoneWorkItems(user("t9-b2")).get(0).getWorkItemId());
		assertEquals(1, flow.SomebodyHaveDoneWorkItemsTotalNumber("t9-b2"));
		// The history lists the starter's entry first, then the approver's, carrying the comment
		// and the flag.
		List<BusinessProcessInfo> history = flow.getProcessInfo("t9Approve2", "101");
		assertEquals(2, history.size());
		assertEquals("t9-a2", history.get(0).getStaffnum());
		assertEquals("t9-b2", history.get(1).getStaffnum());
		assertEquals("agree", history.get(1).getApprovalComm());
		assertTrue(history.get(1).getApprovalFlag());
	}

	@Test
	public void rejectedAndWithdrawnItemsSaySoAndAWithdrawnFlowGoesBackToItsSender() {
		start("t9Approve3", "102", "t9 rejected", "t9-a3", "t9-b3");
		start("t9Approve3", "103", "t9 withdrawn", "t9-a3", "t9-b3");
		// Arguments are process key, approver and business id.
		String rejected = flow.getWorkItemId("t9Approve3", "t9-b3", "102");
		String withdrawn = flow.getWorkItemId("t9Approve3", "t9-b3", "103");
		assertTrue(flow.rejectWorkItem(rejected));
		assertTrue(flow.withdrawWorkItem(withdrawn));
		assertEquals("rejected", flow.workItemStatus(rejected));
		assertEquals("withdrawn", flow.workItemStatus(withdrawn));
		// A second reject of the same item returns false.
		assertFalse(flow.rejectWorkItem(rejected));
		assertEquals(0, flow.getMyTodoWorkItemsForClassNumber("t9-b3", "t9Approve3"));
		// The withdrawn item for business 103 shows up in the starter's to-do list, read at offset
		// 0 with 10 rows.
		assertEquals("103", flow.getMyTodoWorkItemsForClass("t9-a3", 0, 10, "t9Approve3").get(0).getBusinessId());
	}

	@Test
	public void theBusinessesAUserTookPartInAreIntegers() {
		start("t9Event4", "101", "t9 event", "t9-a4", "t9-b4");
		// Business ids come back as Integers, so a String "101" would not be found.
		assertTrue(flow.getEventAllList("t9-a4", "t9Event4").contains(Integer.valueOf(101)));
		assertTrue(flow.getEventAllList("t9-b4", "t9Event4").contains(Integer.valueOf(101)));
		// A user who never took part gets an empty list.
		assertTrue(flow.getEventAllList("t9-c4", "t9Event4").isEmpty());
	}

	@Test
	public void aDepartmentsBusinessesAreJoinedByCommas() {
		start("t9Event5", "104", "t9 event", "t9-a5", "t9-x5");
		start("t9Event5", "105", "t9 event", "t9-b5", "t9-y5");
		start("t9Event5", "106", "t9 event", "t9-c5", "t9-z5");
		// Only the listed starters count: their businesses 104 and 105 are joined, while 106 is
		// left out.
		assertEquals("104,105", flow.getEventMyDepartAllIdNumberListBest(Arrays.asList("t9-a5", "t9-b5"), Arrays.asList("t9Event5")));
	}

	@Test
	public void pagesStartAtARowOffset() {
		for (String business : new String[] { "107", "108", "109" }) {
			start("t9Page", business, "t9 page", "t9-a7", "t9-b7");
		}
		// The middle argument is a row offset, not a page number: offset 1 with 1 row gives the
		// second item, 108. Offset 1 with 5 rows leaves the other 2.
		List<MyWorkItemInfo> page = flow.getMyTodoWorkItems(user("t9-b7"), 1, 1);
		assertEquals(1, page.size());
		assertEquals("108", page.get(0).getBusinessId());
		assertEquals(2, flow.getMyTodoWorkItems(user("t9-b7"), 1, 5).size());
	}

	@Test
	public void theWorkItemSearchFindsAnItemByItsTitle() {
		start("t9Search", "110", "t9 runway incursion", "t9-a8", "t9-b8");
		start("t9Search", "111", "t9 bird strike", "t9-a8", "t9-b8");
		List<MyWorkItemInfo> found = Contexts.service(PersonalTransation.class)
				.getWorkItemBySearch(0, "t9-b8", "runway", null, null, null, null);
		assertEquals(1, found.size());
		assertEquals("110", found.get(0).getBusinessId());
	}

	@Test
	public void completingAnUnknownWorkItemIsAnsweredWithoutException() {
		// The console main runs first and must not leave an item under this id. Completing an
		// unknown item then returns 0, and its status is null.
		TestClass.main(new String[0]);
		assertEquals(0, flow.compliteMyselfWorkItem("8aec93fa312617780131261fc3f1000f", "agree"));
		assertNull(flow.workItemStatus("8aec93fa312617780131261fc3f1000f"));
	}

	private void start(String process, String businessId, String title, String starter, String approvers) {
		BusinessInfo business = new BusinessInfo();
		business.setBusinessId(businessId);
		business.setTitle(title);
		assertTrue(flow.startProcess(process, user(starter), business, approvers, null));
	}

	private static User user(String staffnum) {
		User user = new User();
		user.setStaffnum(staffnum);
		return user;
	}
}
