/*
 * Declares only signatures, with no logic of its own. The methods are named for starting, aborting
 * and renaming process instances, for claiming, completing, rejecting, withdrawing and marking
 * work items read, and for listing an actor's items whole or a page at a time next to matching
 * totals. Further methods gather ids of reports and events per department and day. Results come
 * back as Boolean or boolean values, ints, Strings, string arrays and bean lists, so the method a
 * caller picks decides which of these it must handle.
 */
package com.zaldara.esms.workflow.dao;

import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.bean.BusinessProcessInfo;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;
import com.zaldara.esms.workflow.bean.TempSummeryObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The workflow server's session bean, looked up as "WorkflowDAO": process instances of named
 * processes for businesses, and the work items of their actors (staff numbers). curCount is a row
 * offset, pageCount the rows of a page; approvers are staff numbers joined by commas.
 */
public interface WorkflowDAO {

	/**
	 * businessVars is a raw Map, so the compiler checks neither its keys nor its values; the
	 * result is a Boolean that can be null as well as true or false.
	 */
	public Boolean startProcess(String processName, String staffnum, BusinessInfo businessInfo, String approvalers, Map businessVars);

	/**
	 * Unlike startProcess, the starter is named userId rather than staffnum and commentsWrite is
	 * added; processVars is again a raw Map.
	 */
	public Boolean startProcessWithAddComments(String processName, String userId, BusinessInfo businessInfo, String approvalers, Map processVars, String commentsWrite);

	public int startProcessFirstActorState(String businessId, String processName, String commentsWrite);

	public Boolean abortProcess(String businessId, String processName);

	public String changeBusinessName(String businessId, String processName, String newTitle);

	public List<BusinessProcessInfo> getProcessInfo(String processName, String businessId);

	public Boolean claimWorkItem(String workItemId);

	/**
	 * Takes the ids as a List and answers with one String, whereas claimWorkItem takes a single id
	 * and answers with a Boolean.
	 */
	public String batClaimWorkItem(List<String> workItemIds);

	public String completeWorkItem(String workItemId, String approvalComm, Boolean approvalFlag, String staffnum, Map processVars, String approvalers);

	/**
	 * Takes the same parameters as completeWorkItem plus one more raw Map, businessVar, placed
	 * before approvalers.
	 */
	public String completeWorkItemWithBusVar(String workItemId, String approvalComm, Boolean approvalFlag, String staffnum, Map processVars, Map businessVar, String approvalers);

	public int compliteMyselfWorkItem(String workItemId, String businessInformation);

	public int compliteOthersWorkItem(String workItemId, String myselfStaffnum, String businessInformation);

	public Boolean rejectWorkItem(String workItemId);

	public Boolean withdrawWorkItem(String workItemId);

	public boolean judgeDrawState(String businessId, String processName, String userId);

	public boolean withdrawWorkItemed(String processName, String userId, String businessId);

	public String getWorkItemId(String processName, String userId, String businessId);

	public String workItemStatus(String workItemId);

	public int haveReadWork(String workItemId);

	/**
	 * Takes many work item ids packed into one String, not a List as batClaimWorkItem does, and
	 * returns an int just as haveReadWork does.
	 */
	public int haveReadWorks(String workItemIds);

	public List<MyWorkItemInfo> getMyTodoWorkItems(String actorId);

	/**
	 * With curCount an offset, the third page of 10 rows is asked for as curCount 20 and pageCount
	 * 10.
	 */
	public List<MyWorkItemInfo> getMyTodoWorkItems(String actorId, int curCount, int pageCount);

	public int getTodoWorkItemsTotalNumber(String actorId);

	public List<MyWorkItemInfo> getMyHaveDoneWorkItems(String actorId);

	public List<MyWorkItemInfo> getMyHaveDoneWorkItems(String actorId, int curCount, int pageCount);

	public int getHaveDoneWorkItemsTotalNumber(String actorId);

	public List<MyWorkItemInfo> getMyTodoWorkItemsForClass(String userId, int curCount, int pageCount, String processName);

	public int getMyTodoWorkItemsForClassNumber(String actorId, String processName);

	public List<MyWorkItemInfo> getMyHaveDoneWorkItemsForClass(String userId, int curCount, int pageCount, String processName);

	public int getMyHaveDoneWorkItemsForClassNumber(String actorId, String processName);

	/**
	 * The start date travels as a String rather than a Date, and depts as a List of strings; flag
	 * is a plain int whose values the signature leaves open.
	 */
	public List<MyWorkItemInfo> getWorkItemBySearchHelper(int flag, String userId, String title, String startUser, String startDate, String dailyType, List<String> depts);

	public List<Integer> getEventAllList(String userId, String processName);

	public String getEventAllIdNumberList(String userId, String processName);

	/**
	 * Overloads the single-name form with a List of process names; both forms return one String.
	 */
	public String getEventAllIdNumberList(String userId, List<String> processNames);

	public String getEventMyDepartAllIdNumberListBest(List<String> staffnumList, List<String> processNames);

	public String judgeDeptCreateEvent(String eventId, String processName);

	public List<String> getMergerInfoActorIds(String businessId, String processName);

	public int mergerTerminalFlow(List<String> busniessIdList, String processName);

	/**
	 * The today, added and other lookups each come as an array form and a count form that take the
	 * same six Strings in the same order, so one set of arguments serves both.
	 */
	public String[] getAllTodayRepandEvtIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId);

	public int getAllTodayRepandEvtIdsCount(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId);

	public String[] getAllAddedRepandEvtIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId);

	public int getAllAddedRepandEvtIdsCount(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId);

	public String[] getAllOtherRepandEvtIds(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId);

	public int getAllOtherRepandEvtIdsCount(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId);

	public String getTodayNotSendDaliyRep_DeptNames(String userDeptId, String safeDailyProName, Date theDay, String infoProcessName);

	public String getTodayNotSendDaliyRep_DeptNames_twoLevel(String userDeptId, String safeDailyProName, Date theDay);

	public String getDeptReceiveDayRep(String userDeptId, Date theDay, String safeDailyProName);

	public String getDeptReceiveDayRep_mainPage(String userDeptId, Date theDay, String safeDailyProName);

	public String getSafeDailyNextAllActors(String businessId, String processName, int nextStepNumber);

	public int judgeWork(String workItemId);

	public int checkSafeDailyRepWork(String workItemId);

	public int checkCommentsWorkItem(String workItemId, String comments);

	public String checksWorkItem(String workItemId, String approvalComm);

	public int deletFlowForSafeDaily(String propinsId, String processName);

	public int judgeWhetherCheckReportEnd(List<String> propinsIdList, String processName);

	public int forNoProblemNextStep(String propinsId, String processName);

	public String actorFirstAutoFinish(String propinsId, String processName, String staffnum);

	public int deleteWorkItemForOne(String workItemId, String staffnum);

	public String[] publishForSomeday(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateTypeSplit, String curLvlId, Date someday);

	/**
	 * Takes the same seven arguments as publishForSomeday but returns TempSummeryObject beans,
	 * each with a business id, process name and title, instead of a String array.
	 */
	public List<TempSummeryObject> publishForSomedayForObjects(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateTypeSplit, String curLvlId, Date someday);

	/**
	 * startOrNot is a primitive boolean, so it must always be given, unlike the nullable Boolean
	 * results elsewhere.
	 */
	public String continueReport(String oldBusinessId, String newBusinessId, String processName, String newTitle, String staffnum, boolean startOrNot);
}
