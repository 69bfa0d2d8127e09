/*
 * Exposes the workflow operations declared by WorkflowApplication as a Spring service by handing
 * each call to one WorkflowDAO. The DAO is fetched by name from an EJBFactory_FF when an instance
 * is constructed, and every method then shares it. No method adds logic, caching or error
 * handling: each makes exactly one DAO call and returns its result, so any exception the DAO
 * throws reaches the caller. Methods that receive a User reduce it to its staff number first,
 * while the rest pass their identifiers straight through. Beyond construction, no order of calls
 * is required.
 */
package com.zaldara.esms.process.impl;

import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.process.WorkflowApplication;
import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.bean.BusinessProcessInfo;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;
import com.zaldara.esms.workflow.bean.TempSummeryObject;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * With Spring's default singleton scope, an instance obtained through Spring is created once per
 * application context, so the DAO lookup below runs once there; an instance made with new performs
 * its own lookup.
 */
@Service
public class WorkflowApplicationImpl implements WorkflowApplication {
    /**
     * This must stay above workDao because Java runs field initializers from top to bottom; placed
     * below, it would still be null when the next line uses it, and construction would fail with a
     * NullPointerException. Being protected, it is also visible to subclasses.
     */
    protected EJBFactory_FF ejbfactory = new EJBFactory_FF();
    /**
     * The DAO comes from the factory by the name "WorkflowDAO" and is not injected by Spring, so
     * the wiring depends on that name. The cast throws ClassCastException during construction if
     * the factory returns another type. The field is package-private and not final.
     */
    WorkflowDAO workDao = (WorkflowDAO)ejbfactory.getBeanDAO("WorkflowDAO");
    
    @Override
    public Boolean startProcess(String processName, User user, BusinessInfo businessInfo, String approvalers, Map businessVars) {
        // Only the staff number of the User reaches the DAO, in its user position. A null user
        // throws NullPointerException here, before the DAO is called.
        return workDao.startProcess(processName, user.getStaffnum(), businessInfo, approvalers, businessVars);
    }
    
    @Override
    public Boolean startProcessWithAddComments(String processName, String userId, BusinessInfo businessInfo, String approvalers, Map processVars, String commentsWrite) {
        // Unlike startProcess, this takes the user id as a plain string and adds commentsWrite as
        // a last argument. A caller holding only a staff number can therefore start a process. The
        // map named processVars fills the slot the interface calls businessVars.
        return workDao.startProcessWithAddComments(processName, userId, businessInfo, approvalers, processVars, commentsWrite);
    }
    
    @Override
    public List<BusinessProcessInfo> getProcessInfo(String processName, String businessId) {
        // The two keys go to the DAO as processName then businessId. abortProcess below takes them
        // in the opposite order, and since both are strings a swap still compiles.
        return workDao.getProcessInfo(processName, businessId);
    }
    
    @Override
    public List<MyWorkItemInfo> getMyTodoWorkItems(User user) {
        // This is the unpaged form of the three-argument overload; the staff number is the only
        // key the DAO receives.
        return workDao.getMyTodoWorkItems(user.getStaffnum());
    }
    
    /**
     * The interface does not declare this method, so only callers typed as this class can reach
     * it. It returns a new ArrayList filled from the DAO's full to-do list, so edits to the
     * returned list leave the DAO's list untouched. ArrayList's copy constructor throws
     * NullPointerException if the DAO returns null.
     */
    public List<MyWorkItemInfo> getMyTodoWorkItemsByPage(User user, Integer curPage, Integer pageRows) {
        return new ArrayList<MyWorkItemInfo>(workDao.getMyTodoWorkItems(user.getStaffnum()));
    }
    
    @Override
    public List<MyWorkItemInfo> getMyHaveDoneWorkItems(User user) {
        return workDao.getMyHaveDoneWorkItems(user.getStaffnum());
    }
    
    @Override
    public Boolean claimWorkItem(String workItemId) {
        return workDao.claimWorkItem(workItemId);
    }
    
    @Override
    public String completeWorkItem(String workItemId, String approvalComm, Boolean approvalFlag, User user, Map processVars, String approvalers) {
        // approvalFlag is a boxed Boolean forwarded without a null check, so what a null means is
        // up to the DAO. The result is the DAO's String, not a Boolean like the other
        // state-changing calls.
        return workDao.completeWorkItem(workItemId, approvalComm, approvalFlag, user.getStaffnum(), processVars, approvalers);
    }
    
    @Override
    public String completeWorkItemWithBusVar(String workItemId, String approvalComm, Boolean approvalFlag, User user, Map processVars, Map businessVar, String approvalers) {
        // This works like completeWorkItem but inserts businessVar between processVars and
        // approvalers. Both maps are plain Maps, so swapping them would compile without complaint.
        return workDao.completeWorkItemWithBusVar(workItemId, approvalComm, approvalFlag, user.getStaffnum(), processVars, businessVar, approvalers);
    }
    
    @Override
    public Boolean abortProcess(String businessId, String processName) {
        // businessId comes first here, the reverse of getProcessInfo.
        return workDao.abortProcess(businessId, processName);
    }
    
    @Override
    public Boolean rejectWorkItem(String workItemId) {
        return workDao.rejectWorkItem(workItemId);
    }

	@Override
	public Boolean withdrawWorkItem(String workItemId) {
		// withdrawWorkItem works on one work item id, whereas withdrawWorkItemed works on a
		// process, user and business triple.
		return workDao.withdrawWorkItem(workItemId);
	}

	@Override
	public String getWorkItemId(String processName, String userId,
			String businessId) {
		// The argument order is processName, userId, businessId, the same as withdrawWorkItemed.
		// judgeDrawState instead puts businessId first.
		return workDao.getWorkItemId(processName, userId, businessId);
	}

	@Override
	public List<Integer> getEventAllList(String userId, String processName) {
		// This returns a List of Integer, while getEventAllIdNumberList takes the same two
		// arguments and returns a single String.
		return workDao.getEventAllList(userId,processName);
	}

	@Override
	public String getEventAllIdNumberList(String userId,
			String processName) {
		// Java picks between the two getEventAllIdNumberList overloads at compile time by the
		// static type of the second argument. A String selects this one.
		return workDao.getEventAllIdNumberList(userId, processName);
	}

	@Override
	public String getEventAllIdNumberList(String userId,
			List<String> processNames) {
		// A List of process names selects this overload, which covers one user across several
		// processes in a single DAO call.
		return workDao.getEventAllIdNumberList(userId, processNames);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#judgeDrawState(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public boolean judgeDrawState(String businessId, String processName,
			String userId) {
		// The argument order is businessId, processName, userId, unlike the withdrawWorkItemed and
		// getWorkItemId calls, even though all three are keyed by the same values.
		return workDao.judgeDrawState(businessId, processName, userId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#withdrawWorkItemed(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public boolean withdrawWorkItemed(String processName, String userId,
			String businessId) {
		return workDao.withdrawWorkItemed(processName, userId, businessId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getMyTodoWorkItems(com.zaldara.ejb.bean.sys.User, int, int)
	 */
	@Override
	public List<MyWorkItemInfo> getMyTodoWorkItems(User user, int curCount,
			int pageCount) {
		// curCount and pageCount go to the DAO unchanged; this layer does no page arithmetic. Per
		// the interface, they are an item position and a page size.
		return workDao.getMyTodoWorkItems(user.getStaffnum(), curCount, pageCount);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#SomebodyTodoWorkItemsTotalNumber(java.lang.String)
	 */
	@Override
	public int SomebodyTodoWorkItemsTotalNumber(String actorId) {
		// This calls getTodoWorkItemsTotalNumber, so the DAO method name differs from this one. It
		// takes an actor id rather than a User. To pair it with the paged list, a caller must pass
		// the same staff number that getMyTodoWorkItems extracts from the User.
		return workDao.getTodoWorkItemsTotalNumber(actorId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getMyHaveDoneWorkItems(com.zaldara.ejb.bean.sys.User, int, int)
	 */
	@Override
	public List<MyWorkItemInfo> getMyHaveDoneWorkItems(User user, int curCount,
			int pageCount) {
		return workDao.getMyHaveDoneWorkItems(user.getStaffnum(), curCount, pageCount);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#SomebodyHaveDoneWorkItemsTotalNumber(java.lang.String)
	 */
	@Override
	public int SomebodyHaveDoneWorkItemsTotalNumber(String actorId) {
		// This is the have-done counterpart of the count above and maps to
		// getHaveDoneWorkItemsTotalNumber.
		return workDao.getHaveDoneWorkItemsTotalNumber(actorId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getEventMyDepartAllIdNumberListBest(java.util.List, java.util.List)
	 */
	@Override
	public String getEventMyDepartAllIdNumberListBest(
			List<String> staffnumList, List<String> processNames) {
		// Both lists go to the DAO in one call. No per-user or per-process loop happens here.
		return workDao.getEventMyDepartAllIdNumberListBest(staffnumList, processNames);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getAllTodayRepandEvtIds(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String[] getAllTodayRepandEvtIds(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateType, String curLvlId) {
		// All six arguments are strings, so the order here must match the DAO's exactly: three
		// process names, then department id, related type and level id. The count, added and other
		// variants below use the same order.
		return workDao.getAllTodayRepandEvtIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getAllTodayRepandEvtIdsCount(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int getAllTodayRepandEvtIdsCount(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateType, String curLvlId) {
		// The count comes from a separate DAO call. It is not derived from the array that
		// getAllTodayRepandEvtIds returns, so the two values are computed independently.
		return workDao.getAllTodayRepandEvtIdsCount(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getAllAddedRepandEvtIds(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String[] getAllAddedRepandEvtIds(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateType, String curLvlId) {
		return workDao.getAllAddedRepandEvtIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getAllAddedRepandEvtIdsCount(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int getAllAddedRepandEvtIdsCount(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateType, String curLvlId) {
		return workDao.getAllAddedRepandEvtIdsCount(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getAllOtherRepandEvtIds(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String[] getAllOtherRepandEvtIds(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateType, String curLvlId) {
		return workDao.getAllOtherRepandEvtIds(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getAllOtherRepandEvtIdsCount(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int getAllOtherRepandEvtIdsCount(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateType, String curLvlId) {
		return workDao.getAllOtherRepandEvtIdsCount(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateType, curLvlId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getTodayNotSendDaliyRep_DeptNames(java.lang.String, java.lang.String, java.util.Date, java.lang.String)
	 */
	@Override
	public String getTodayNotSendDaliyRep_DeptNames(String userDeptId,
			String safeDailyProName, Date theDay, String infoProcessName) {
		// The Date is forwarded as given; this layer does not reduce it to a calendar day.
		return workDao.getTodayNotSendDaliyRep_DeptNames(userDeptId, safeDailyProName, theDay, infoProcessName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getTodayNotSendDaliyRep_DeptNames_twoLevel(java.lang.String, java.lang.String, java.util.Date)
	 */
	@Override
	public String getTodayNotSendDaliyRep_DeptNames_twoLevel(String userDeptId,
			String safeDailyProName, Date theDay) {
		// This is the same as the previous method without infoProcessName; the three arguments
		// keep the same order.
		return workDao.getTodayNotSendDaliyRep_DeptNames_twoLevel(userDeptId, safeDailyProName, theDay);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#getDeptReceiveDayRep(java.lang.String, java.util.Date, java.lang.String)
	 */
	@Override
	public String getDeptReceiveDayRep(String userDeptId, Date theDay,
			String safeDailyProName) {
		// Here the date comes before the process name, whereas the not-sent queries put the
		// process name before the date.
		return workDao.getDeptReceiveDayRep(userDeptId, theDay, safeDailyProName);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#getDeptReceiveDayRep_mainPage(java.lang.String, java.util.Date, java.lang.String)
	 */
	@Override
	public String getDeptReceiveDayRep_mainPage(String userDeptId,
			Date theDay, String safeDailyProName) {
		// This takes the same arguments in the same order as getDeptReceiveDayRep and calls the
		// separate DAO method with the _mainPage suffix.
		return workDao.getDeptReceiveDayRep_mainPage(userDeptId, theDay, safeDailyProName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getSafeDailyNextAllActors(java.lang.String, java.lang.String, int)
	 */
	@Override
	public String getSafeDailyNextAllActors(String businessId,
			String processName, int nextStepNumber) {
		// nextStepNumber is a primitive int, so a caller cannot pass null for it.
		return workDao.getSafeDailyNextAllActors(businessId, processName, nextStepNumber);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#judgeDeptCreateEvent(java.lang.String, java.lang.String)
	 */
	@Override
	public String judgeDeptCreateEvent(String eventId, String processName) {
		return workDao.judgeDeptCreateEvent(eventId, processName);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#batClaimWorkItem(java.util.List)
	 */
	@Override
	public String batClaimWorkItem(List<String> workItemIds) {
		// The whole list goes to the DAO in one call. The result is a single String, not a Boolean
		// per item as from claimWorkItem.
		return workDao.batClaimWorkItem(workItemIds);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getMyTodoWorkItemsForClass(java.lang.String, int, int, java.lang.String)
	 */
	@Override
	public List<MyWorkItemInfo> getMyTodoWorkItemsForClass(String userId,
			int curCount, int pageCount, String processName) {
		// The ForClass variants take a plain user id and filter by processName, which comes last,
		// after the two paging values.
		return workDao.getMyTodoWorkItemsForClass(userId, curCount, pageCount, processName);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#getMyTodoWorkItemsForClassNumber(java.lang.String, java.lang.String)
	 */
	@Override
	public int getMyTodoWorkItemsForClassNumber(String actorId,
			String processName) {
		return workDao.getMyTodoWorkItemsForClassNumber(actorId, processName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getMyHaveDoneWorkItemsForClass(java.lang.String, int, int, java.lang.String)
	 */
	@Override
	public List<MyWorkItemInfo> getMyHaveDoneWorkItemsForClass(String userId,
			int curCount, int pageCount, String processName) {
		return workDao.getMyHaveDoneWorkItemsForClass(userId, curCount, pageCount, processName);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#getMyHaveDoneWorkItemsForClassNumber(java.lang.String, java.lang.String)
	 */
	@Override
	public int getMyHaveDoneWorkItemsForClassNumber(String actorId,
			String processName) {
		// This is the count companion of getMyHaveDoneWorkItemsForClass; it gets its value from
		// its own DAO call.
		return workDao.getMyHaveDoneWorkItemsForClassNumber(actorId, processName);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#haveReadWork(java.lang.String)
	 */
	@Override
	public int haveReadWork(String workItemId) {
		return workDao.haveReadWork(workItemId);
	}

	/* (non-Javadoc)
	 * @see com.zaldara.esms.process.WorkflowApplication#haveReadWorks(java.lang.String)
	 */
	@Override
	public int haveReadWorks(String workItemIds) {
		// The interface calls this parameter propinsId, while this method names it workItemIds.
		// Either way, the same string goes to the DAO unchanged.
		return workDao.haveReadWorks(workItemIds);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#getMergerInfoActorIds(java.lang.String, java.lang.String)
	 */
	@Override
	public List<String> getMergerInfoActorIds(String businessId,
			String processName) {
		return workDao.getMergerInfoActorIds(businessId, processName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#mergerTerminalFlow(java.util.List, java.lang.String)
	 */
	@Override
	public int mergerTerminalFlow(List<String> busniessIdList,
			String processName) {
		// The business ids go to the DAO as one list together with a single process name.
		return workDao.mergerTerminalFlow(busniessIdList, processName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#changeBusinessName(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String changeBusinessName(String businessId, String processName,
			String newTitle) {
		return workDao.changeBusinessName(businessId, processName, newTitle);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#workItemStatus(java.lang.String)
	 */
	@Override
	public String workItemStatus(String workItemId) {
		// The status comes back as the DAO's String, with no mapping in this layer.
		return workDao.workItemStatus(workItemId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#compliteMyselfWorkItem(java.lang.String, java.lang.String)
	 */
	@Override
	public int compliteMyselfWorkItem(String workItemId,
			String businessInformation) {
		return workDao.compliteMyselfWorkItem(workItemId, businessInformation);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#compliteOthersWorkItem(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int compliteOthersWorkItem(String workItemId, String myselfStaffnum,
			String businessInformation) {
		// This differs from compliteMyselfWorkItem by an extra myselfStaffnum, placed between the
		// work item id and the business information.
		return workDao.compliteOthersWorkItem(workItemId, myselfStaffnum, businessInformation);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#startProcessFirstActorState(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int startProcessFirstActorState(String businessId,
			String processName, String commentsWrite) {
		// commentsWrite is the same kind of value that startProcessWithAddComments accepts; here
		// it is forwarded with the business id and process name.
		return workDao.startProcessFirstActorState(businessId, processName, commentsWrite);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#judgeWork(java.lang.String)
	 */
	@Override
	public int judgeWork(String workItemId) {
		// The interface names this parameter propinsId and this class names it workItemId; the
		// value goes to the DAO as received. checkSafeDailyRepWork, checkCommentsWorkItem and
		// checksWorkItem below are named the same way.
		return workDao.judgeWork(workItemId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#checkSafeDailyRepWork(java.lang.String)
	 */
	@Override
	public int checkSafeDailyRepWork(String workItemId) {
		return workDao.checkSafeDailyRepWork(workItemId);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#checkCommentsWorkItem(java.lang.String, java.lang.String)
	 */
	@Override
	public int checkCommentsWorkItem(String workItemId, String comments) {
		return workDao.checkCommentsWorkItem(workItemId, comments);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#checksWorkItem(java.lang.String, java.lang.String)
	 */
	@Override
	public String checksWorkItem(String workItemId, String approvalComm) {
		return workDao.checksWorkItem(workItemId, approvalComm);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#deletFlowForSafeDaily(java.lang.String, java.lang.String)
	 */
	@Override
	public int deletFlowForSafeDaily(String propinsId, String processName) {
		// The argument order is propinsId then processName, matching forNoProblemNextStep and
		// judgeWhetherCheckReportEnd.
		return workDao.deletFlowForSafeDaily(propinsId, processName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#judgeWhetherCheckReportEnd(java.util.List, java.lang.String)
	 */
	@Override
	public int judgeWhetherCheckReportEnd(List<String> propinsIdList,
			String processName) {
		// All ids in the list go to the DAO together with one process name.
		return workDao.judgeWhetherCheckReportEnd(propinsIdList, processName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#forNoProblemNextStep(java.lang.String, java.lang.String)
	 */
	@Override
	public int forNoProblemNextStep(String propinsId, String processName) {
		return workDao.forNoProblemNextStep(propinsId, processName);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#actorFirstAutoFinish(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String actorFirstAutoFinish(String propinsId, String processName,
			String userStaffNum) {
		// userStaffNum fills the position that the interface calls staffnum.
		return workDao.actorFirstAutoFinish(propinsId, processName, userStaffNum);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#deleteWorkItemForOne(java.lang.String, java.lang.String)
	 */
	@Override
	public int deleteWorkItemForOne(String workItemId, String staffnum) {
		// Both strings are forwarded in the order work item id, then staff number.
		return workDao.deleteWorkItemForOne(workItemId, staffnum);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#publishForSomeday(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date)
	 */
	@Override
	public String[] publishForSomeday(String infoRepProName,
			String eventProName, String safeDailyProName, String userDeptId,
			String safeDailyRelateTypeSplit, String curLvlId, Date someday) {
		
		// safeDailyRelateTypeSplit fills the safeDailyRelateType position. The first six strings
		// keep the same order as getAllTodayRepandEvtIds, and someday comes last.
		return workDao.publishForSomeday(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateTypeSplit, curLvlId, someday);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#continueReport(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public String continueReport(String oldBusinessId, String newBusinessId, String processName, String newTitle, String staffnum, boolean startOrNot) {
		
		// startOrNot is a primitive boolean and comes last, after five strings whose order must
		// match the DAO's.
		return workDao.continueReport(oldBusinessId, newBusinessId, processName, newTitle, staffnum, startOrNot);
	}

	/**
	 * @see com.zaldara.esms.process.WorkflowApplication#publishForSomedayForObjects(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date)
	 */
	@Override
	public List<TempSummeryObject> publishForSomedayForObjects(
			String infoRepProName, String eventProName,
			String safeDailyProName, String userDeptId,
			String safeDailyRelateTypeSplit, String curLvlId,
			Date someday) {
		// The arguments are identical to publishForSomeday, but the result is a List of
		// TempSummeryObject rather than a String array.
		return workDao.publishForSomedayForObjects(infoRepProName, eventProName, safeDailyProName, userDeptId, safeDailyRelateTypeSplit, curLvlId, someday);
	}

}
