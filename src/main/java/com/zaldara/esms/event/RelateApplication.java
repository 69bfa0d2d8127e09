package com.zaldara.esms.event;

import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.EveRiskSorRelate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventInvestReport;
import com.zaldara.ejb.bean.event.EventInvestSetObject;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;

import java.io.File;
import java.util.List;

/**
 * @Description: 关联
 */
public interface RelateApplication {
	/**
	 * type chooses the kind of target; targetIds is a single String.
	 */
	void createRelates(Integer sourceId, String type, String targetIds,
			String remark);

	/**
	 * Both the new and the previous target ids are passed, each as a single String.
	 */
	void updateRelates(Integer sourceId, String type, String targetIds,
			String oldTargetIds, String remark);

	List<Relate> getUserRelates(Integer relateId);

	List<User> getRelateUsers(String deptIds);

	/**
	 * An overload of getRelateUsers that selects by source and type instead of by department ids.
	 */
	List<User> getRelateUsers(Integer sourceId, String type);

	String getAllUserByDeptIds(String deptIds);

	List<InfoReport> getRelateInfoReports(Integer sourceId, String type);

	List<EventInvestReport> getRelateEventInvestReports(Integer sourceId,
			String type);

	List<Event> getRelateEvents(Integer sourceId, String type);

	/**
	 * files, contentType and fileNames are three separate lists; the result is a String.
	 */
	String fileUpload(Integer sourceId, String type, String path,
			List<File> files, List<String> contentType,
			List<String> fileNames);

	List<InfoReport> getRelateTodayAndYesterdayInfoReports(String type,
			User user);

	List<InfoReport> getRelateBeforeYesterdayInfoReports(String deptIds,
			User user);

	List<InfoReport> getTodayAndYesterdayReps(String deptIds, User tempUser);

	List<InfoReport> getBeforeYesterdayReps(String deptIds, User tempUser);

	List<Event> getTodayAndYesterdayEvents(String deptIds, User tempUser);

	List<Event> getBeforeYesterdayEvents(String deptIds, User tempUser);

	List<Dept> getRelateNotifyDepts(Integer sourceId, String direction);

	String getUseridsByDeptids(String relateDeptIds, String notifyDept);

	void modyfylog(Integer sourceId, String type, String remark);

	/**
	 * isSubmitCAO is an int, not a boolean.
	 */
	EventInvestSetObject updateEisoSubmitSta(Integer eisoId,
			int isSubmitCAO);
	
	/**
	 * Returns a boxed Boolean, not a primitive.
	 */
	Boolean updateBatchEisoForSubmitSta(String ids);
	
	/**
	 * Each Size method returns an int count that pairs with the list method of the same name
	 * above.
	 */
	int getTodayAndYesterdayRepsSize(String deptIds, User tempUser);
	
	int getTodayAndYesterdayEventsSize(String deptIds, User tempUser);
	
	int getBeforeYesterdayRepsSize(String deptIds, User tempUser);

	int getBeforeYesterdayEventsSize(String deptIds, User tempUser);

	List<InfoReport> getTodayInfoCon(String deptIds);
	
	List<Event> getTodayEventCon(String deptIds);

	/**
	 * sourceId is a primitive int here, while most methods in this interface take an Integer.
	 */
	EveRiskSorRelate getEveRiskSor(int sourceId);
	
	/**
	 * @description
	 *  获取二级分类对应的部门
	 * @param secondType
	 *           二级分类的爱人：父节点二级分类/子节点三级分类
     * @param firstTypeId
	 *              对应的一级分类的id
	 * @return
	 */
	public List<Dept> getDeptByCategoryAndMasterId(String secondType, int firstTypeId);
	
	/**
	 * 获取所有提供信息的部门
	 * @return
	 */
	public List<Dept> getProvidedDepts();
	
	/**
	 * <p>非第一次生成事件，关联签报、调查报告、事件</p>
	 * @param sourceId
	 *           关联的事件的id
	 * @param type
	 *           一个对象的代表
	 * @param targetIds
	 *           被关联对象的id集合，多个用','分隔
	 * @param remark
	 */
	public void createRelatesForFlowOut(Integer sourceId, String type, String targetIds,
			String remark);

	/**
	 * @description
	 *   查询关联的事件的关联关系集合
	 * @param targetId
	 * @return
	 */
	public List<Relate> getRelateListByRelatedID(int targetId);
	/**
	 * @desc
	 * 根据主键id查询master字段为指定id的Relate对象
	 * @param sourceId
	 * @return
	 */
	public List<Relate> getRelateListByMasterID(int sourceId);
	/**
	 * 根据指定主键id和类型查询某个事件对某些类型对象的关联关系集合
	 * @param sourceId
	 *           事件id
	 * @param type
	 *           关联对象类型
	 * @return
	 */
	public List<Relate> getRelateList(int sourceId, String... type);

	/**
	 * Compared with createRelates, this method also takes mergeBefDeptId.
	 */
	public void delMergerRecord(Integer sourceId, String type, String targetIds,String mergeBefDeptId,
			String remark);

	/**
	 * @description
	 * 获取子类二级分类，根据一级分类和专业，
	 * @param professIds
	 *          专业的id集合
	 * @return
	 */
	public List<ReportType> getReportTypeByProfessRalete(
			int[] professIds);

	/**
	 * @desc :获取部门的父目录
	 * @param deptIds
	 * @return
	 */
	public List<Dept> getParentDept(String deptIds);
	/**
	 * @description
	 *   根据检查项的id和状态查询关联的事件或者签派调查的关联关系
	 * @param eisoId
	 * @param status
	 * @return
	 */
	public List<Relate> getInvestMessRelates(String eisoId,int status);

	/**
	 * Takes the same parameters as getInvestMessRelates above.
	 */
	public List<Relate> getInvestMessMasters(String eisoId,int status);
}
