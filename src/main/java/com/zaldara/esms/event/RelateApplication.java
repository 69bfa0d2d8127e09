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
	 * type chooses the kind of target; relatedids is a single String.
	 */
	void createRelates(Integer sourceId, String type, String relatedids,
			String oper);

	/**
	 * Both addrelatedids and delrelatedids are passed, each as a single String.
	 */
	void updateRelates(Integer sourceId, String type, String addrelatedids,
			String delrelatedids, String oper);

	List<Relate> getUserRelates(Integer sourceId);

	List<User> getRelateUsers(String hqwhere);

	/**
	 * An overload of getRelateUsers that selects by source and type instead of by a where clause.
	 */
	List<User> getRelateUsers(Integer sourceId, String type);

	String getAllUserByDeptIds(String investsetobjids);

	List<InfoReport> getRelateInfoReports(Integer sourceId, String type);

	List<EventInvestReport> getRelateEventInvestReports(Integer sourceId,
			String type);

	List<Event> getRelateEvents(Integer sourceId, String type);

	/**
	 * files, fileNames and contentType are three separate lists; the result is a String.
	 */
	String fileUpload(Integer sourceId, String type, String oper,
			List<File> files, List<String> fileNames,
			List<String> contentType);

	List<InfoReport> getRelateTodayAndYesterdayInfoReports(String type,
			User user);

	List<InfoReport> getRelateBeforeYesterdayInfoReports(String type,
			User user);

	List<InfoReport> getTodayAndYesterdayReps(String type, User user);

	List<InfoReport> getBeforeYesterdayReps(String type, User user);

	List<Event> getTodayAndYesterdayEvents(String type, User user);

	List<Event> getBeforeYesterdayEvents(String type, User user);

	List<Dept> getRelateNotifyDepts(Integer sourceId, String type);

	String getUseridsByDeptids(String addrelatedids, String delrelatedids);

	void modyfylog(Integer sourceId, String type, String oper);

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
	int getTodayAndYesterdayRepsSize(String type, User user);
	
	int getTodayAndYesterdayEventsSize(String type, User user);
	
	int getBeforeYesterdayRepsSize(String type, User user);

	int getBeforeYesterdayEventsSize(String type, User user);

	List<InfoReport> getTodayInfoCon(String ids);
	
	List<Event> getTodayEventCon(String ids);

	/**
	 * sorId is a primitive int here, while most methods in this interface take an Integer.
	 */
	EveRiskSorRelate getEveRiskSor(int sorId);
	
	/**
	 * @description
	 *  获取二级分类对应的部门
	 * @param category
	 *           二级分类的爱人：父节点二级分类/子节点三级分类
     * @param masterId
	 *              对应的一级分类的id
	 * @return
	 */
	public List<Dept> getDeptByCategoryAndMasterId(String category, int masterId);
	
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
	 * @param relatedids
	 *           被关联对象的id集合，多个用':'分隔
	 * @param oper
	 */
	public void createRelatesForFlowOut(Integer sourceId, String type, String relatedids,
			String oper);

	/**
	 * @description
	 *   查询关联的事件的关联关系集合
	 * @param relateId
	 * @return
	 */
	public List<Relate> getRelateListByRelatedID(int relateId);
	/**
	 * @desc
	 * 根据主键id查询master字段为指定id的Relate对象
	 * @param masterId
	 * @return
	 */
	public List<Relate> getRelateListByMasterID(int masterId);
	/**
	 * 根据指定主键id和类型查询某个事件对某些类型对象的关联关系集合
	 * @param masterId
	 *           事件id
	 * @param category
	 *           关联对象类型
	 * @return
	 */
	public List<Relate> getRelateList(int masterId, String... category);

	/**
	 * Compared with createRelates, this method also takes delrelatedids.
	 */
	public void delMergerRecord(Integer sourceId, String type, String addrelatedids,String delrelatedids,
			String oper);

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
	 * @param category
	 * @return
	 */
	public List<Dept> getParentDept(String category);
	/**
	 * @description
	 *   根据检查项的id和状态查询关联的事件或者签派调查的关联关系
	 * @param category
	 * @param masterId
	 * @return
	 */
	public List<Relate> getInvestMessRelates(String category,int masterId);

	/**
	 * Takes the same category as getInvestMessRelates above, with relateId in place of masterId.
	 */
	public List<Relate> getInvestMessMasters(String category,int relateId);
}
