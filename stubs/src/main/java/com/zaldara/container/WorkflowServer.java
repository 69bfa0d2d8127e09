package com.zaldara.container;

import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.bean.BusinessProcessInfo;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;
import com.zaldara.esms.workflow.bean.TempSummeryObject;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Stand-in for the workflow server (a process engine on another machine, reached as the EJB
 * "WorkflowDAO"). It keeps process instances and their work items in memory and answers every call
 * from them. Starting a process for a business gives each approver a work item; an approver claims
 * it (the others' items close) and completes it to the next approvers, or to the end when there
 * are none; rejecting ends the flow; withdrawing hands it back to the one who sent it. Ids are 32
 * hex characters. An unknown work item, instance or business is answered with the failure value of
 * the method's type (false, 0, null, an empty list). Departments are the application's dept_t and
 * user_t rows; node levels are not kept, so curLvlId narrows nothing.
 */
@Stateless(name = "WorkflowDAO")
public class WorkflowServer implements WorkflowDAO {

	static final String TODO = "todo", CLAIMED = "claimed", DONE = "done", REJECTED = "rejected",
			WITHDRAWN = "withdrawn", CLOSED = "closed", ABORTED = "aborted";
	static final String RUNNING = "running", FINISHED = "finished", MERGED = "merged";

	/** One process instance: its business, starter, variables, history and work items. */
	static class Instance {
		final String id = newId();
		String processName, businessId, title, businessType, starter, status = RUNNING;
		final Date startDate = new Date();
		final Map<Object, Object> vars = new HashMap<Object, Object>();
		final List<BusinessProcessInfo> history = new ArrayList<BusinessProcessInfo>();
		final List<Item> items = new ArrayList<Item>();
		int step;
	}

	/** One work item: an actor's task at one step of an instance. */
	static class Item {
		final String id = newId();
		Instance instance;
		String actor, status = TODO;
		int step;
		boolean read;
	}

	private final Map<String, Instance> instances = new LinkedHashMap<String, Instance>();
	private final Map<String, Item> items = new LinkedHashMap<String, Item>();

	@PersistenceContext
	private EntityManager em;

	static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	// Start and end a process

	@Override
	public Boolean startProcess(String processName, String staffnum, BusinessInfo businessInfo, String approvalers, Map businessVars) {
		return startProcessWithAddComments(processName, staffnum, businessInfo, approvalers, businessVars, null);
	}

	@Override
	public Boolean startProcessWithAddComments(String processName, String userId, BusinessInfo businessInfo, String approvalers, Map processVars, String commentsWrite) {
		if (businessInfo == null) {
			return Boolean.FALSE;
		}
		Instance instance = new Instance();
		instance.processName = processName;
		instance.businessId = businessInfo.getBusinessId();
		instance.title = businessInfo.getTitle();
		instance.businessType = businessInfo.getBusinessType();
		instance.starter = userId;
		if (processVars != null) {
			instance.vars.putAll(processVars);
		}
		instances.put(instance.id, instance);
		record(instance, userId, commentsWrite, Boolean.TRUE);
		hand(instance, split(approvalers));
		return Boolean.TRUE;
	}

	@Override
	public int startProcessFirstActorState(String businessId, String processName, String commentsWrite) {
		List<Item> open = open(find(businessId, processName));
		if (open.isEmpty()) {
			return 0;
		}
		complete(open.get(0), commentsWrite, Boolean.TRUE, open.get(0).actor, null, null);
		return 1;
	}

	@Override
	public Boolean abortProcess(String businessId, String processName) {
		Instance instance = find(businessId, processName);
		if (instance == null || !RUNNING.equals(instance.status)) {
			return Boolean.FALSE;
		}
		end(instance, ABORTED, ABORTED);
		return Boolean.TRUE;
	}

	@Override
	public String changeBusinessName(String businessId, String processName, String newTitle) {
		Instance instance = find(businessId, processName);
		if (instance == null) {
			return null;
		}
		instance.title = newTitle;
		return newTitle;
	}

	@Override
	public List<BusinessProcessInfo> getProcessInfo(String processName, String businessId) {
		Instance instance = find(businessId, processName);
		return instance == null ? new ArrayList<BusinessProcessInfo>() : new ArrayList<BusinessProcessInfo>(instance.history);
	}

	// Work items

	@Override
	public Boolean claimWorkItem(String workItemId) {
		Item item = items.get(workItemId);
		if (item == null || !TODO.equals(item.status)) {
			return Boolean.FALSE;
		}
		item.status = CLAIMED;
		close(item, CLOSED);
		return Boolean.TRUE;
	}

	/** The ids of the items claimed, joined by commas. */
	@Override
	public String batClaimWorkItem(List<String> workItemIds) {
		List<String> claimed = new ArrayList<String>();
		for (String id : workItemIds) {
			if (claimWorkItem(id)) {
				claimed.add(id);
			}
		}
		return String.join(",", claimed);
	}

	/** The ids of the next approvers' items, joined by commas ("" when the flow ended). */
	@Override
	public String completeWorkItem(String workItemId, String approvalComm, Boolean approvalFlag, String staffnum, Map processVars, String approvalers) {
		Item item = openItem(workItemId);
		return item == null ? null : complete(item, approvalComm, approvalFlag, staffnum, processVars, approvalers);
	}

	@Override
	public String completeWorkItemWithBusVar(String workItemId, String approvalComm, Boolean approvalFlag, String staffnum, Map processVars, Map businessVar, String approvalers) {
		Item item = openItem(workItemId);
		if (item == null) {
			return null;
		}
		if (businessVar != null) {
			item.instance.vars.putAll(businessVar);
		}
		return complete(item, approvalComm, approvalFlag, staffnum, processVars, approvalers);
	}

	@Override
	public int compliteMyselfWorkItem(String workItemId, String businessInformation) {
		Item item = openItem(workItemId);
		return item == null ? 0 : compliteOthersWorkItem(workItemId, item.actor, businessInformation);
	}

	@Override
	public int compliteOthersWorkItem(String workItemId, String myselfStaffnum, String businessInformation) {
		Item item = openItem(workItemId);
		if (item == null) {
			return 0;
		}
		complete(item, businessInformation, Boolean.TRUE, myselfStaffnum, null, null);
		return 1;
	}

	@Override
	public Boolean rejectWorkItem(String workItemId) {
		Item item = openItem(workItemId);
		if (item == null) {
			return Boolean.FALSE;
		}
		record(item.instance, item.actor, null, Boolean.FALSE);
		item.status = REJECTED;
		end(item.instance, REJECTED, CLOSED);
		return Boolean.TRUE;
	}

	@Override
	public Boolean withdrawWorkItem(String workItemId) {
		Item item = openItem(workItemId);
		if (item == null) {
			return Boolean.FALSE;
		}
		withdraw(item.instance, sender(item.instance));
		return Boolean.TRUE;
	}

	/** Whether the user sent the flow on last and no one has claimed it since. */
	@Override
	public boolean judgeDrawState(String businessId, String processName, String userId) {
		Instance instance = find(businessId, processName);
		if (instance == null || !RUNNING.equals(instance.status) || !sender(instance).equals(userId)) {
			return false;
		}
		for (Item item : open(instance)) {
			if (CLAIMED.equals(item.status)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean withdrawWorkItemed(String processName, String userId, String businessId) {
		if (!judgeDrawState(businessId, processName, userId)) {
			return false;
		}
		withdraw(find(businessId, processName), userId);
		return true;
	}

	@Override
	public String getWorkItemId(String processName, String userId, String businessId) {
		for (Item item : open(find(businessId, processName))) {
			if (item.actor.equals(userId)) {
				return item.id;
			}
		}
		return null;
	}

	@Override
	public String workItemStatus(String workItemId) {
		Item item = items.get(workItemId);
		return item == null ? null : item.status;
	}

	@Override
	public int haveReadWork(String workItemId) {
		Item item = items.get(workItemId);
		if (item == null) {
			return 0;
		}
		item.read = true;
		return 1;
	}

	/** Marks the items whose ids are joined by commas; the number marked. */
	@Override
	public int haveReadWorks(String workItemIds) {
		int read = 0;
		for (String id : split(workItemIds)) {
			read += haveReadWork(id);
		}
		return read;
	}

	// To-do and done lists

	@Override
	public List<MyWorkItemInfo> getMyTodoWorkItems(String actorId) {
		return list(actorId, null, true);
	}

	@Override
	public List<MyWorkItemInfo> getMyTodoWorkItems(String actorId, int curCount, int pageCount) {
		return page(list(actorId, null, true), curCount, pageCount);
	}

	@Override
	public int getTodoWorkItemsTotalNumber(String actorId) {
		return list(actorId, null, true).size();
	}

	@Override
	public List<MyWorkItemInfo> getMyHaveDoneWorkItems(String actorId) {
		return list(actorId, null, false);
	}

	@Override
	public List<MyWorkItemInfo> getMyHaveDoneWorkItems(String actorId, int curCount, int pageCount) {
		return page(list(actorId, null, false), curCount, pageCount);
	}

	@Override
	public int getHaveDoneWorkItemsTotalNumber(String actorId) {
		return list(actorId, null, false).size();
	}

	@Override
	public List<MyWorkItemInfo> getMyTodoWorkItemsForClass(String userId, int curCount, int pageCount, String processName) {
		return page(list(userId, processName, true), curCount, pageCount);
	}

	@Override
	public int getMyTodoWorkItemsForClassNumber(String actorId, String processName) {
		return list(actorId, processName, true).size();
	}

	@Override
	public List<MyWorkItemInfo> getMyHaveDoneWorkItemsForClass(String userId, int curCount, int pageCount, String processName) {
		return page(list(userId, processName, false), curCount, pageCount);
	}

	@Override
	public int getMyHaveDoneWorkItemsForClassNumber(String actorId, String processName) {
		return list(actorId, processName, false).size();
	}

	/**
	 * The user's to-do items (flag 0) or done items (any other flag) whose title holds the given
	 * title, started by startUser, on startDate (yyyy-MM-dd), of the business type dailyType, by
	 * staff of the departments (ids) depts; a null or empty criterion narrows nothing.
	 */
	@Override
	public List<MyWorkItemInfo> getWorkItemBySearchHelper(int flag, String userId, String title, String startUser, String startDate, String dailyType, List<String> depts) {
		Set<String> staff = depts == null || depts.isEmpty() ? null : staffOf(depts);
		List<MyWorkItemInfo> found = new ArrayList<MyWorkItemInfo>();
		for (Item item : items(userId, null, flag == 0)) {
			Instance instance = item.instance;
			if ((empty(title) || instance.title != null && instance.title.contains(title))
					&& (empty(startUser) || startUser.equals(instance.starter))
					&& (empty(startDate) || day(instance.startDate).equals(startDate))
					&& (empty(dailyType) || dailyType.equals(instance.businessType))
					&& (staff == null || staff.contains(instance.starter))) {
				found.add(info(item));
			}
		}
		return found;
	}

	// Business ids that actors took part in

	@Override
	public List<Integer> getEventAllList(String userId, String processName) {
		List<Integer> ids = new ArrayList<Integer>();
		for (String id : businessIds(Collections.singletonList(userId), Collections.singletonList(processName))) {
			if (id.matches("\\d+")) {
				ids.add(Integer.valueOf(id));
			}
		}
		return ids;
	}

	@Override
	public String getEventAllIdNumberList(String userId, String processName) {
		return getEventAllIdNumberList(userId, Collections.singletonList(processName));
	}

	@Override
	public String getEventAllIdNumberList(String userId, List<String> processNames) {
		return String.join(",", businessIds(Collections.singletonList(userId), processNames));
	}

	@Override
	public String getEventMyDepartAllIdNumberListBest(List<String> staffnumList, List<String> processNames) {
		return String.join(",", businessIds(staffnumList, processNames));
	}

	/** The staff number of the one who started the business's flow. */
	@Override
	public String judgeDeptCreateEvent(String eventId, String processName) {
		Instance instance = find(eventId, processName);
		return instance == null ? null : instance.starter;
	}

	@Override
	public List<String> getMergerInfoActorIds(String businessId, String processName) {
		Instance instance = find(businessId, processName);
		Set<String> actors = new LinkedHashSet<String>();
		if (instance != null) {
			actors.add(instance.starter);
			for (Item item : instance.items) {
				if (!CLOSED.equals(item.status)) {
					actors.add(item.actor);
				}
			}
		}
		return new ArrayList<String>(actors);
	}

	/** Ends the running flows of the businesses; the number ended. */
	@Override
	public int mergerTerminalFlow(List<String> busniessIdList, String processName) {
		int ended = 0;
		for (String businessId : busniessIdList) {
			Instance instance = find(businessId, processName);
			if (instance != null && RUNNING.equals(instance.status)) {
				end(instance, MERGED, CLOSED);
				ended++;
			}
		}
		return ended;
	}

	// Daily reports: the instances of the daily-report process that a call names

	/** The open items of today's daily reports whose starter also filed an info report or event that day. */
	@Override
	public String[] getAllTodayRepandEvtIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId) {
		return openItemIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, Boolean.TRUE);
	}

	@Override
	public int getAllTodayRepandEvtIdsCount(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId) {
		return getAllTodayRepandEvtIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId).length;
	}

	/** The open items of today's daily reports without such records. */
	@Override
	public String[] getAllAddedRepandEvtIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId) {
		return openItemIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, Boolean.FALSE);
	}

	@Override
	public int getAllAddedRepandEvtIdsCount(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId) {
		return getAllAddedRepandEvtIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId).length;
	}

	/** The open items of all of today's daily reports. */
	@Override
	public String[] getAllOtherRepandEvtIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId) {
		return openItemIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, null);
	}

	@Override
	public int getAllOtherRepandEvtIdsCount(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId) {
		return getAllOtherRepandEvtIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId).length;
	}

	/** The departments under userDeptId whose staff filed neither a daily nor an info report that day. */
	@Override
	public String getTodayNotSendDaliyRep_DeptNames(String userDeptId, String safeDailyProName, Date theDay, String infoProcessName) {
		return notSent(under(Collections.singletonList(Integer.valueOf(userDeptId))), theDay, safeDailyProName, infoProcessName);
	}

	/** The departments two levels under userDeptId whose staff started no daily report that day. */
	@Override
	public String getTodayNotSendDaliyRep_DeptNames_twoLevel(String userDeptId, String safeDailyProName, Date theDay) {
		List<Integer> children = new ArrayList<Integer>();
		for (Dept dept : under(Collections.singletonList(Integer.valueOf(userDeptId)))) {
			children.add(dept.getId());
		}
		return notSent(under(children), theDay, safeDailyProName);
	}

	/** The businesses of that day's running daily reports that wait on staff of the department. */
	@Override
	public String getDeptReceiveDayRep(String userDeptId, Date theDay, String safeDailyProName) {
		return received(userDeptId, theDay, safeDailyProName, false);
	}

	/** The same, leaving out the flows that someone refused on the way. */
	@Override
	public String getDeptReceiveDayRep_mainPage(String userDeptId, Date theDay, String safeDailyProName) {
		return received(userDeptId, theDay, safeDailyProName, true);
	}

	/** The actors of step nextStepNumber who are not at the current step, joined by commas. */
	@Override
	public String getSafeDailyNextAllActors(String businessId, String processName, int nextStepNumber) {
		Instance instance = find(businessId, processName);
		if (instance == null) {
			return null;
		}
		Set<String> current = new LinkedHashSet<String>(), next = new LinkedHashSet<String>();
		for (Item item : open(instance)) {
			current.add(item.actor);
		}
		for (Item item : instance.items) {
			if (item.step == nextStepNumber && !current.contains(item.actor)) {
				next.add(item.actor);
			}
		}
		return String.join(",", next);
	}

	/** The number of the step that follows the open item's. */
	@Override
	public int judgeWork(String workItemId) {
		Item item = openItem(workItemId);
		return item == null ? 0 : item.step + 1;
	}

	@Override
	public int checkSafeDailyRepWork(String workItemId) {
		return checkCommentsWorkItem(workItemId, null);
	}

	@Override
	public int checkCommentsWorkItem(String workItemId, String comments) {
		return compliteMyselfWorkItem(workItemId, comments);
	}

	/** Records the actor's comment without moving the flow; the item's id. */
	@Override
	public String checksWorkItem(String workItemId, String approvalComm) {
		Item item = openItem(workItemId);
		if (item == null) {
			return null;
		}
		record(item.instance, item.actor, approvalComm, Boolean.TRUE);
		return item.id;
	}

	@Override
	public int deletFlowForSafeDaily(String propinsId, String processName) {
		Instance instance = instances.get(propinsId);
		if (instance == null || !RUNNING.equals(instance.status)) {
			return 0;
		}
		end(instance, FINISHED, CLOSED);
		return 1;
	}

	/** 1 when every one of the flows has ended, else 0. */
	@Override
	public int judgeWhetherCheckReportEnd(List<String> propinsIdList, String processName) {
		for (String id : propinsIdList) {
			Instance instance = instances.get(id);
			if (instance == null || RUNNING.equals(instance.status)) {
				return 0;
			}
		}
		return 1;
	}

	/** Records an approval without comment for each open item, without moving the flow. */
	@Override
	public int forNoProblemNextStep(String propinsId, String processName) {
		List<Item> open = open(instances.get(propinsId));
		for (Item item : open) {
			record(item.instance, item.actor, null, Boolean.TRUE);
		}
		return open.size();
	}

	/** Completes the staff member's open item to the end of the flow; the item's id. */
	@Override
	public String actorFirstAutoFinish(String propinsId, String processName, String staffnum) {
		for (Item item : open(instances.get(propinsId))) {
			if (item.actor.equals(staffnum)) {
				complete(item, null, Boolean.TRUE, staffnum, null, null);
				return item.id;
			}
		}
		return null;
	}

	/** Deletes the work item's flow with all its items. */
	@Override
	public int deleteWorkItemForOne(String workItemId, String staffnum) {
		Item item = items.get(workItemId);
		if (item == null) {
			return 0;
		}
		instances.remove(item.instance.id);
		for (Item each : item.instance.items) {
			items.remove(each.id);
		}
		return 1;
	}

	/** The businesses of publishForSomedayForObjects. */
	@Override
	public String[] publishForSomeday(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateTypeSplit, String curLvlId, Date someday) {
		List<String> ids = new ArrayList<String>();
		for (TempSummeryObject published : publishForSomedayForObjects(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateTypeSplit, curLvlId, someday)) {
			ids.add(published.getBusinessId());
		}
		return ids.toArray(new String[0]);
	}

	/**
	 * The day's daily reports of the types (joined by commas), with the info reports and event
	 * records that their starters filed that day.
	 */
	@Override
	public List<TempSummeryObject> publishForSomedayForObjects(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateTypeSplit, String curLvlId, Date someday) {
		List<Instance> published = daily(safeDailyProName, userDeptId, safeDailyRelateTypeSplit, someday);
		Set<String> starters = new LinkedHashSet<String>();
		for (Instance instance : published) {
			starters.add(instance.starter);
		}
		published.addAll(started(starters, someday, infoRepProName, eventProName));
		List<TempSummeryObject> objects = new ArrayList<TempSummeryObject>();
		for (Instance instance : published) {
			TempSummeryObject object = new TempSummeryObject();
			object.setBusinessId(instance.businessId);
			object.setProcessName(instance.processName);
			object.setTitle(instance.title);
			objects.add(object);
		}
		return objects;
	}

	/** Moves the old business's flow to the new business, process and title; the instance's id. */
	@Override
	public String continueReport(String oldBusinessId, String newBusinessId, String processName, String newTitle, String staffnum, boolean startOrNot) {
		Instance instance = find(oldBusinessId, null);
		if (instance == null) {
			return null;
		}
		instance.businessId = newBusinessId;
		instance.processName = processName;
		instance.title = newTitle;
		if (startOrNot) {
			record(instance, staffnum, null, Boolean.TRUE);
		}
		return instance.id;
	}

	// The engine

	/** The latest instance of the business in the process (in any process when it is null). */
	private Instance find(String businessId, String processName) {
		Instance found = null;
		for (Instance instance : instances.values()) {
			if (instance.businessId != null && instance.businessId.equals(businessId)
					&& (processName == null || processName.equals(instance.processName))) {
				found = instance;
			}
		}
		return found;
	}

	private static boolean isOpen(Item item) {
		return TODO.equals(item.status) || CLAIMED.equals(item.status);
	}

	private Item openItem(String workItemId) {
		Item item = items.get(workItemId);
		return item != null && isOpen(item) ? item : null;
	}

	private static List<Item> open(Instance instance) {
		List<Item> open = new ArrayList<Item>();
		if (instance != null) {
			for (Item item : instance.items) {
				if (isOpen(item)) {
					open.add(item);
				}
			}
		}
		return open;
	}

	/** The one who sent the flow to its current step. */
	private static String sender(Instance instance) {
		return instance.history.get(instance.history.size() - 1).getStaffnum();
	}

	private static void record(Instance instance, String staffnum, String comment, Boolean approval) {
		BusinessProcessInfo row = new BusinessProcessInfo();
		row.setStaffnum(staffnum);
		row.setTime(new Date());
		row.setApprovalComm(comment);
		row.setApprovalFlag(approval);
		instance.history.add(row);
	}

	/** Gives each actor an item at the next step; ends the flow when there are none. */
	private String hand(Instance instance, List<String> actors) {
		if (actors.isEmpty()) {
			instance.status = FINISHED;
			return "";
		}
		instance.step++;
		List<String> ids = new ArrayList<String>();
		for (String actor : actors) {
			Item item = new Item();
			item.instance = instance;
			item.actor = actor;
			item.step = instance.step;
			instance.items.add(item);
			items.put(item.id, item);
			ids.add(item.id);
		}
		return String.join(",", ids);
	}

	private String complete(Item item, String comment, Boolean approval, String staffnum, Map vars, String approvalers) {
		item.status = DONE;
		item.actor = staffnum;
		close(item, CLOSED);
		if (vars != null) {
			item.instance.vars.putAll(vars);
		}
		record(item.instance, staffnum, comment, approval);
		return hand(item.instance, split(approvalers));
	}

	/** Gives the other open items of the item's instance the status. */
	private static void close(Item item, String status) {
		for (Item other : open(item.instance)) {
			if (other != item) {
				other.status = status;
			}
		}
	}

	private static void end(Instance instance, String status, String itemStatus) {
		instance.status = status;
		for (Item item : open(instance)) {
			item.status = itemStatus;
		}
	}

	private void withdraw(Instance instance, String to) {
		for (Item item : open(instance)) {
			item.status = WITHDRAWN;
		}
		hand(instance, Collections.singletonList(to));
	}

	/** The parts of a list joined by commas. */
	private static List<String> split(String joined) {
		List<String> staff = new ArrayList<String>();
		for (String one : (joined == null ? "" : joined).split(",")) {
			if (!one.trim().isEmpty()) {
				staff.add(one.trim());
			}
		}
		return staff;
	}

	/** The actor's open items (todo) or the items the actor completed or rejected, oldest first. */
	private List<Item> items(String actor, String processName, boolean todo) {
		List<Item> list = new ArrayList<Item>();
		for (Item item : items.values()) {
			if (item.actor.equals(actor) && (processName == null || processName.equals(item.instance.processName))
					&& (todo ? isOpen(item) : DONE.equals(item.status) || REJECTED.equals(item.status))) {
				list.add(item);
			}
		}
		return list;
	}

	private List<MyWorkItemInfo> list(String actor, String processName, boolean todo) {
		List<MyWorkItemInfo> list = new ArrayList<MyWorkItemInfo>();
		for (Item item : items(actor, processName, todo)) {
			list.add(info(item));
		}
		return list;
	}

	private static List<MyWorkItemInfo> page(List<MyWorkItemInfo> list, int offset, int rows) {
		return new ArrayList<MyWorkItemInfo>(list.subList(Math.min(offset, list.size()), Math.min(offset + rows, list.size())));
	}

	private static MyWorkItemInfo info(Item item) {
		MyWorkItemInfo info = new MyWorkItemInfo();
		info.setWorkItemId(item.id);
		info.setPropinsId(item.instance.id);
		info.setProcessName(item.instance.processName);
		info.setBusinessId(item.instance.businessId);
		info.setTitle(item.instance.title);
		info.setStartUser(item.instance.starter);
		info.setStartDate(item.instance.startDate);
		info.setStatus(item.status);
		info.setHaveRead(item.read);
		return info;
	}

	private static boolean empty(String criterion) {
		return criterion == null || criterion.isEmpty();
	}

	private static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** The businesses of the processes that one of the actors started or has an item in. */
	private List<String> businessIds(Collection<String> actors, Collection<String> processNames) {
		Set<String> ids = new LinkedHashSet<String>();
		for (Instance instance : instances.values()) {
			if (processNames.contains(instance.processName) && tookPart(instance, actors)) {
				ids.add(instance.businessId);
			}
		}
		return new ArrayList<String>(ids);
	}

	private static boolean tookPart(Instance instance, Collection<String> actors) {
		if (actors.contains(instance.starter)) {
			return true;
		}
		for (Item item : instance.items) {
			if (!CLOSED.equals(item.status) && actors.contains(item.actor)) {
				return true;
			}
		}
		return false;
	}

	/** The departments directly under the given ones. */
	private List<Dept> under(List<Integer> deptIds) {
		if (deptIds.isEmpty()) {
			return new ArrayList<Dept>();
		}
		return em.createQuery("select o from Dept o where o.parentid in :ids order by o.id", Dept.class)
				.setParameter("ids", deptIds).getResultList();
	}

	/** The staff numbers of the users of the departments (ids). */
	private Set<String> staffOf(Collection<?> deptIds) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object id : deptIds) {
			ids.add(Integer.valueOf(id.toString()));
		}
		return new LinkedHashSet<String>(em.createQuery("select o.staffnum from User o where o.dept.id in :ids", String.class)
				.setParameter("ids", ids).getResultList());
	}

	/** The instances of the processes that one of the starters started on the day. */
	private List<Instance> started(Collection<String> starters, Date day, String... processNames) {
		List<Instance> started = new ArrayList<Instance>();
		for (Instance instance : instances.values()) {
			if (Arrays.asList(processNames).contains(instance.processName) && starters.contains(instance.starter)
					&& day(instance.startDate).equals(day(day))) {
				started.add(instance);
			}
		}
		return started;
	}

	/**
	 * The daily reports of the day, of the types (joined by commas) if given, started by staff of
	 * the department or of those under it.
	 */
	private List<Instance> daily(String safeDailyProName, String userDeptId, String types, Date day) {
		List<Instance> daily = new ArrayList<Instance>();
		Set<String> staff = null;
		if (userDeptId != null) {
			List<Integer> depts = new ArrayList<Integer>(Collections.singletonList(Integer.valueOf(userDeptId)));
			for (Dept dept : under(depts)) {
				depts.add(dept.getId());
			}
			staff = staffOf(depts);
		}
		for (Instance instance : instances.values()) {
			if (safeDailyProName.equals(instance.processName) && day(instance.startDate).equals(day(day))
					&& (empty(types) || split(types).contains(instance.businessType))
					&& (staff == null || staff.contains(instance.starter))) {
				daily.add(instance);
			}
		}
		return daily;
	}

	/** The open items of today's daily reports: with records (true), without (false) or all (null). */
	private String[] openItemIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String type, Boolean withRecords) {
		List<String> ids = new ArrayList<String>();
		Date today = new Date();
		for (Instance instance : daily(safeDailyProName, userDeptId, type, today)) {
			boolean records = !started(Collections.singletonList(instance.starter), today, infoRepProName, eventProName).isEmpty();
			if (withRecords == null || withRecords == records) {
				for (Item item : open(instance)) {
					ids.add(item.id);
				}
			}
		}
		return ids.toArray(new String[0]);
	}

	/** The names, joined by commas, of the departments whose staff started none of the processes that day. */
	private String notSent(List<Dept> depts, Date day, String... processNames) {
		List<String> names = new ArrayList<String>();
		for (Dept dept : depts) {
			if (started(staffOf(Collections.singletonList(dept.getId())), day, processNames).isEmpty()) {
				names.add(dept.getName());
			}
		}
		return String.join(",", names);
	}

	private String received(String userDeptId, Date theDay, String safeDailyProName, boolean formalOnly) {
		Set<String> staff = staffOf(Collections.singletonList(userDeptId));
		Set<String> ids = new LinkedHashSet<String>();
		for (Instance instance : instances.values()) {
			if (safeDailyProName.equals(instance.processName) && day(instance.startDate).equals(day(theDay))
					&& (!formalOnly || !refused(instance))) {
				for (Item item : open(instance)) {
					if (staff.contains(item.actor)) {
						ids.add(instance.businessId);
					}
				}
			}
		}
		return String.join(",", ids);
	}

	private static boolean refused(Instance instance) {
		for (BusinessProcessInfo row : instance.history) {
			if (Boolean.FALSE.equals(row.getApprovalFlag())) {
				return true;
			}
		}
		return false;
	}
}
