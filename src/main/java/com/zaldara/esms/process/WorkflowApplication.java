package com.zaldara.esms.process;

import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.workflow.bean.BusinessInfo;
import com.zaldara.esms.workflow.bean.BusinessProcessInfo;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;
import com.zaldara.esms.workflow.bean.TempSummeryObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface WorkflowApplication {
    /**发起流程
     * @param processName 流程定义名称
     * @param user 用户
     * @param businessInfo 业务信息
     * @param approvalers 多个审批者信息(工号以逗号拼接)
     * @param businessVars 业务信息流程变量
     * @return
     */
    public Boolean startProcess(String processName,User user,BusinessInfo businessInfo,String approvalers,Map businessVars);
    
    /**
     * 查询业务流程执行记录
     *
     * @param processName 流程定义名称
     * @param businessId 业务ID
     * @return
     */
    public List<BusinessProcessInfo> getProcessInfo(String processName, String businessId);
    
    /**得到我的待办事项列表
     * @param user
     * @return
     */
    public List<MyWorkItemInfo> getMyTodoWorkItems(User user);
    /**得到我的已办事项
     * @param user
     * @return
     */
    public List<MyWorkItemInfo> getMyHaveDoneWorkItems(User user);
    
    /**
     * 用户认领待办事项
     *
     * @param workItemId 工作项ID
     * @return
     */
    public Boolean claimWorkItem(String workItemId);
    
    /**完成待办工作项
     * @param workItemId 工作项ID
     * @param approvalComm 意见描述
     * @param user 处理人
     * @param approvalers 多个审批者信息(工号以逗号拼接)
     * @return
     */
    public String completeWorkItem(String workItemId, String approvalComm, Boolean approvalFlag, User user, Map processVars,String approvalers);
    
    /**完成待办工作项(以特殊格式的审批变量传递业务变量)
     * @param workItemId 工作项ID
     * @param approvalComm 意见描述
     * @param user 处理人
     * @param approvalers 多个审批者信息(工号以逗号拼接)
     * @param businessVar 业务变量(特殊格式)
     * @return
     */
    public String completeWorkItemWithBusVar(String workItemId, String approvalComm, Boolean approvalFlag, User user, Map processVars, Map businessVar, String approvalers);
    /**
     * 中止流程
     *
     * @param businessId 流业务ID
     * @param processName 流程定义名称
     * @return
     */
    public Boolean abortProcess(String businessId,String processName);
    
    /**
     * 判断用户是否能撤回流程
     *
     * @param processName 流程定义名称
     * @param userId 用户ID
     * @param businessId 业务ID
     * @return
     */
    public boolean judgeDrawState(String businessId ,String processName,String userId);
    
    /**
     * 撤回流程
     *
     * @param processName 流程定义名称
     * @param userId 用户ID
     * @param businessId 业务ID
     * @return
     */
    public boolean withdrawWorkItemed(String processName, String userId, String businessId);
    
    /**获取工作项ID
     * @param processName 流程定义名称
     * @param userId 用户ID
     * @param businessId 业务ID
     * @return
     */
    public String getWorkItemId(String processName, String userId, String businessId);
    
    /**拒绝流程
     * @param workItemId 工作项ID
     * @return
     */
    public Boolean rejectWorkItem(String workItemId);
    
    /**撤回流程
     * @param workItemId 工作项ID
     * @return
     */
    public Boolean withdrawWorkItem(String workItemId);
    
    /**获取曾经办理过的纪录
     * @param processName 流程定义名称
     * @param userId 用户ID
     * @return
     */
    public List<Integer> getEventAllList(String userId,String processName);
    
    /**从IBPM引擎中获取曾经经办过的事件
     * @param userId 用户ID
     * @param processName 流程定义名称
     * @return
     */
    public String getEventAllIdNumberList(String userId,String processName);
    
    /**从IBPM引擎中获取曾经经办过的事件数据（按多个流程id、一个用户id）
     * @param userId 用户ID
     * @param processNames 流程定义名称列表
     * @return
     */
    public String getEventAllIdNumberList(String userId,List<String> processNames);
    
    /**
     * 查询待办工作项
     * @param user 当前用户
     * @param curCount 当前条数
     * @param pageCount 每页条数
     * @return 待办工作项列表
     */
    public List<MyWorkItemInfo> getMyTodoWorkItems(User user, int curCount, int pageCount);
    
    /**
     * 得到此人总待办数量
     * @param actorId 当前用户id
     * @return 数量
     */
    public int SomebodyTodoWorkItemsTotalNumber(String actorId);
    
    /**
     * 已办工作项
     * @param user 当前用户
     * @param curCount 当前条数
     * @param pageCount 每页条数
     * @return 已办工作项列表
     */
    public List<MyWorkItemInfo> getMyHaveDoneWorkItems(User user, int curCount, int pageCount);
    
    /**
     * 得到此人总已办数量
     * @param actorId 当前用户id
     * @return 数量
     */
    public int SomebodyHaveDoneWorkItemsTotalNumber(String actorId);
    
    /**从IBPM引擎中获取该部门曾经经办过的事件id，根据输入的流程id、该部门所有用户id
     * @param staffnumList 该部门所有用户id
     * @param processNames 流程id
     * @return
     */
    public String getEventMyDepartAllIdNumberListBest(List<String> staffnumList,List<String> processNames);
    
    /**有  信息上报、事件处理记录 的所有的安全日报数据（当天，分 信息上报、事件处理记录）<br>
     * @param infoRepProName 信息上报 流程id
     * @param eventProName 事件处理记录 流程id
     * @param safeDailyProName 安全日报 流程id
     * @param userDeptId 此人的部门id
     * @param safeDailyRelateType 要看哪种类型的安全日报,如：[信息报送流程]
     * @param curLvlId 当前处于什么级别的节点，如：【安全调度】、【安全主管】、【安全经理】
     * @return 所以有数据的安全日报workItemId
     */
    public String[] getAllTodayRepandEvtIds(String infoRepProName,String eventProName,String safeDailyProName,
    		String userDeptId,String safeDailyRelateType,String curLvlId);
    
    /**有  信息上报、事件处理记录 的所有的安全日报数量（当天，分 信息上报、事件处理记录）<br>
     * @param infoRepProName 信息上报 流程id
     * @param eventProName 事件处理记录 流程id
     * @param safeDailyProName 安全日报 流程id
     * @param userDeptId 此人的部门id
     * @param safeDailyRelateType 要看哪种类型的安全日报,如：[信息报送流程]
     * @param curLvlId 当前处于什么级别的节点，如：【安全调度】、【安全主管】、【安全经理】
     * @return 所以有数据的安全日报数量
     */
    public int getAllTodayRepandEvtIdsCount(String infoRepProName,String eventProName,String safeDailyProName,
    		String userDeptId,String safeDailyRelateType,String curLvlId);
    
    /**其他所有没有  信息上报、事件处理记录 的到流程某节点的安全日报数据（当天）<br>
     * @param infoRepProName 信息上报 流程id
     * @param eventProName 事件处理记录 流程id
     * @param safeDailyProName 安全日报 流程id
     * @param userDeptId 此人的部门id
     * @param safeDailyRelateType 要看哪种类型的安全日报,如：[信息报送流程]
     * @param curLvlId 当前处于什么级别的节点，如：【安全调度】、【安全主管】、【安全经理】
     * @return 所以有数据的安全日报数据
     */
    public String[] getAllAddedRepandEvtIds(String infoRepProName,String eventProName,String safeDailyProName,
    		String userDeptId,String safeDailyRelateType,String curLvlId);
    
    /**其他所有没有  信息上报、事件处理记录 的到流程某节点的安全日报数据数量（当天）<br>
     * @param infoRepProName 信息上报 流程id
     * @param eventProName 事件处理记录 流程id
     * @param safeDailyProName 安全日报 流程id
     * @param userDeptId 此人的部门id
     * @param safeDailyRelateType 要看哪种类型的安全日报,如：[信息报送流程]
     * @param curLvlId 当前处于什么级别的节点，如：【安全调度】、【安全主管】、【安全经理】
     * @return 所以有数据的安全日报数据数量
     */
    public int getAllAddedRepandEvtIdsCount(String infoRepProName,String eventProName,String safeDailyProName,
    		String userDeptId,String safeDailyRelateType,String curLvlId);
    
    /**所有上过的安全日报（当天<br>
     * @param infoRepProName 信息上报 流程id
     * @param eventProName 事件处理记录 流程id
     * @param safeDailyProName 安全日报 流程id
     * @param userDeptId 此人的部门id
     * @param safeDailyRelateType 要看哪种类型的安全日报,如：[信息报送流程]
     * @param curLvlId 当前处于什么级别的节点，如：【安全调度】、【安全主管】、【安全经理】
     * @return 所有上过的安全日报
     */
    public String[] getAllOtherRepandEvtIds(String infoRepProName,String eventProName,String safeDailyProName,
    		String userDeptId,String safeDailyRelateType,String curLvlId);
    
    /**所有上过的安全日报数量（当天）<br>
     * @param infoRepProName 信息上报 流程id
     * @param eventProName 事件处理记录 流程id
     * @param safeDailyProName 安全日报 流程id
     * @param userDeptId 此人的部门id
     * @param safeDailyRelateType 要看哪种类型的安全日报,如：[信息报送流程]
     * @param curLvlId 当前处于什么级别的节点，如：【安全调度】、【安全经理】
     * @return 所以有数据的安全日报数据数量
     */
    public int getAllOtherRepandEvtIdsCount(String infoRepProName,String eventProName,String safeDailyProName,
    		String userDeptId,String safeDailyRelateType,String curLvlId);
    
    /**安全主管或经理，查询本部门今日有哪些部门未提交日报or今日未添加事件的部门（排除今日无事件，所以需要根据信息上表等主表信息查询）
     * @param userDeptId 此人的部门id
     * @param safeDailyProName 安全日报流程名称
     * @param theDay 某一天
     * @param infoProcessName 该部门如果不填安全日报，有可能填了信息上报（撞了），排除这种情况
     * @return 所以未上日报的部门
     */
    public String getTodayNotSendDaliyRep_DeptNames(String userDeptId,String safeDailyProName,Date theDay,String infoProcessName);
    
    /**安全主管，查询本部门今日有哪些部门未提交日报or今日未添加事件的部门（排除今日无事件，所以需要根据信息上表等二级主表信息查询）
     * @param userDeptId 此人的部门id
     * @param safeDailyProName 安全日报流程名称
     * @param theDay 某一天
     * @return 所以未上日报的部门
     */
    public String getTodayNotSendDaliyRep_DeptNames_twoLevel(String userDeptId,String safeDailyProName,Date theDay);
    
    /**查询本部门收到安全日报，必然不能为意见审批流程结束(-1)、非正式上报流程的(2、3、4、0、-1,只可以是-2-1拒绝的)<br>
     * @param userDeptId 此人的部门id
     * @param theDay 某一天
     * @param safeDailyProName 查哪个流程的日报，意见审批or安全日报流程名称
     * @return 该部门所有未处于最后一步的意见审批or安全日报
     */
    public String getDeptReceiveDayRep(String userDeptId,Date theDay,String safeDailyProName);
    
    /**和上一个方法的区别只在于必然为正式工作流,2、3、4、0、-1
     * @param userDeptId 此人的部门id
     * @param theDay 某一天
     * @param safeDailyProName 查哪个流程的日报，意见审批or安全日报流程名称
     * @return 该部门所有未处于最后一步的意见审批or安全日报(异常的除外)
     */
    public String getDeptReceiveDayRep_mainPage(String userDeptId,Date theDay,String safeDailyProName);
    
    /**得到未参加过当前节点的其他所有某人 的id
     * @param businessId 业务ID
     * @param processName 流程名称
     * @param nextStepNumber 下一个节点的排序号
     * @return 所有该流程的某一个业务中的某一个节点的所有人员id
     */
    public String getSafeDailyNextAllActors(String businessId,String processName,int nextStepNumber);
    
    /**本部门创建过事件
     * @param eventId 事件id
     * @param processName 流程名称
     * @return null or not
     */
    public String judgeDeptCreateEvent(String eventId,String processName);
    
    /**批量认领待办工作项
     *
     * @param workItemIds 工作项ID列表
     * @return
     */
    public String batClaimWorkItem(List<String> workItemIds);
    
    /**
     * @param userId 用户
     * @param processName 流程
     * @return List<WorkItemInfo>
     */
    public List<MyWorkItemInfo> getMyTodoWorkItemsForClass(String userId, int curCount, int pageCount, String processName);
    
    /**
     * @param actorId 用户
     * @param processName 流程
     * @return 待办数量
     */
    public int getMyTodoWorkItemsForClassNumber(String actorId, String processName);
    
    /**
     * @param userId 用户
     * @param processName 流程
     * @return List<WorkItemInfo>
     */
    public List<MyWorkItemInfo> getMyHaveDoneWorkItemsForClass(String userId, int curCount, int pageCount, String processName);
    
    /**
     * @param actorId 用户
     * @param processName 流程
     * @return 已办
     */
    public int getMyHaveDoneWorkItemsForClassNumber(String actorId, String processName);
    
    /**
     * Takes one id and returns an int straight from the DAO. It has the same shape as
     * haveReadWorks, one String in and one int out, so a call to the wrong one still compiles.
     * Only the method name tells them apart.
     */
    public int haveReadWork(String workItemId);
    
    /**
     * The single String is named propinsId here but workItemIds in WorkflowApplicationImpl. It is
     * handed to the DAO unchanged, so its format is whatever the DAO's haveReadWorks expects, not
     * anything checked at this layer.
     */
    public int haveReadWorks(String propinsId);
    
    /**获得合并的流程的相关人员
     * @param businessId
     * @param processName
     * @return 人员职工号
     */
    public List<String> getMergerInfoActorIds(String businessId, String processName);
    
    /**对三个过程处于“正式上报”的流程进行合并
     * @param busniessIdList
     * @param processName
     * @return
     */
    public int mergerTerminalFlow(List<String> busniessIdList, String processName);
    
    /**发起流程
     * @param processName 流程定义名称
     * @param userId 用户ID
     * @param businessInfo 业务信息
     * @param approvalers 多个审批者信息(工号以逗号拼接)
     * @param businessVars 业务信息流程变量
     * @return
     */
    public Boolean startProcessWithAddComments(String processName, String userId, BusinessInfo businessInfo, String approvalers, Map businessVars, String commentsWrite);
    
    /**修改流程中的title
     * @param businessId
     * @param processName
     * @param newTitle
     * @return
     */
    public String changeBusinessName(String businessId, String processName, String newTitle);
    
    /**
     * Status comes back as a plain String rather than a typed code. Callers therefore compare
     * text, and a change in the values the DAO returns would not show up at compile time.
     */
    public String workItemStatus(String workItemId);
    
    /**
     * Business data arrives here as one String, unlike completeWorkItem and
     * completeWorkItemWithBusVar, which take Maps of variables. The int result is passed through
     * from the DAO unchanged.
     */
    public int compliteMyselfWorkItem(String workItemId, String businessInformation);
    
    /**
     * Differs from compliteMyselfWorkItem only by the extra myselfStaffnum argument, a staff
     * number given apart from the work item. All three parameters are Strings, so a swapped order
     * still compiles.
     */
    public int compliteOthersWorkItem(String workItemId, String myselfStaffnum, String businessInformation);
    
    /**发起流程第一个参与人进行审批
     * @param businessId
     * @param processName
     * @return
     */
    public int startProcessFirstActorState(String businessId, String processName, String commentsWrite);
    
    /**综合部主任或值班负责人判断核查流程后，流程的下一步进行的流程
     * @param propinsId
     * @return
     */
    public int judgeWork(String propinsId);
    
    /**综合安全部通知总调度对日报进行核查，调度责任人和调度主任如何对日报进行不同的操作
     * @param propinsId
     * @return
     */
    public int checkSafeDailyRepWork(String propinsId);
    
    /**综合安全部值班负责人核查值班信息时，对意见进行综合，流程的下一步进行的流程
     * @param propinsId
     * @param comments
     * @return
     */
    public int checkCommentsWorkItem(String propinsId, String comments);
    
    /**综合安全部值班负责人核查值班信息时，备注当前责任人的审批意见
     * @param propinsId
     * @param approvalComm
     * @return
     */
    public String checksWorkItem(String propinsId, String approvalComm);
    
    /**延时自动结束安全日报业务
     * @param propinsId
     * @param processName
     * @return
     */
    public int deletFlowForSafeDaily(String propinsId, String processName);
    
    /**判断审批进行到哪一步，是否延时结束安全日报业务
     * @param propinsIdList 日期相同的安全日报的id
     * @param processName 流程名称
     * @return
     */
    public int judgeWhetherCheckReportEnd(List<String> propinsIdList, String processName);
    
    /**主管、经理没有问题时，新增无问题内容，不用扭转流程(正常每日）
     * @param propinsId
     * @param processName
     * @return
     */
    public int forNoProblemNextStep(String propinsId, String processName);
    
    /**主管未进行操作系统自动结束流程时，经理未提交、未进行不做操作的提交
     * @param propinsId
     * @param processName
     * @param staffnum
     * @return
     */
    public String actorFirstAutoFinish(String propinsId, String processName, String staffnum);
    
    /**删除正常每日日报工作项和流程
     * @param workItemId
     * @param staffnum
     * @return
     */
    public int deleteWorkItemForOne(String workItemId, String staffnum);
    
    /**把指定日期符合要求的值班情况和事件处理记录发布 <br>
     * @param infoRepProName 信息上报流程名称
     * @param eventProName 事件处理记录流程名称
     * @param safeDailyProName 正常安全日报流程名称
     * @param userDeptId 发起人部门id
     * @param safeDailyRelateType 发到哪一级(即，类型)
     * @param curLvlId 当前处于什么级别的节点
     * @param someday 某一天
     * @return
     */
    public String[] publishForSomeday(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId, Date someday);
    
    /**把【报告中转站】获得的数据扭转到处于第一个参与者节点的意见报告、安全日报中<br>
     * @param oldBusinessId 当前的旧的businessId
     * @param newBusinessId 扭到哪个id的工作项里
     * @param processName 扭到哪个流程的工作项里
     * @param newTitle 新标题
     * @param staffnum 员工工号
     * @param startOrNot 是否发起
     * @return
     */
    public String continueReport(String oldBusinessId, String newBusinessId, String processName, String newTitle, String staffnum, boolean startOrNot);
    
    /**把指定日期符合要求的值班情况和事件处理记录发布 <br>
     * @param infoRepProName 信息上报流程名称
     * @param eventProName 事件处理记录流程名称
     * @param safeDailyProName 正常安全日报流程名称
     * @param userDeptId 发起人部门id
     * @param safeDailyRelateType 发到哪一级(即，类型)
     * @param curLvlId 当前处于什么级别的节点
     * @param someday 某一天
     * @return
     */
    public List<TempSummeryObject> publishForSomedayForObjects(String infoRepProName, String eventProName, String safeDailyProName, String userDeptId, String safeDailyRelateType, String curLvlId, Date someday);
}
