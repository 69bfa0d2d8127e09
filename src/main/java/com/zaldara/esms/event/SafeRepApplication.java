package com.zaldara.esms.event;

import com.zaldara.ejb.bean.event.EventDayReport;
import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.event.SafeDayReportOperation;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;

import java.util.Date;
import java.util.List;

/**
 * Safety daily reports: creating and updating them, paged queries, export, post groups and related
 * records.
 */
public interface SafeRepApplication {

	/**
	 * flyFlightEventRelateCaos is a String array; create returns the report, while update returns
	 * nothing.
	 */
	SafeDayReport createSafeRep(SafeDayReport safeDayReport,User user, String[] flyFlightEventRelateCaos);

	void updateSafeRep(SafeDayReport safeDayReport,User user, String[] flyFlightEventRelateCaos);


	List<SafeDayReport> getPageList(int aoage, int aopagesize, SafeDayReport dailyTemp, Date aostartTime, Date aoendTime, User user);

	int getCount(SafeDayReport dailyTemp, Date aostartTime, Date aoendTime,User user);

	int getPageCount(int aopagesize, SafeDayReport dailyTemp, Date aostartTime, Date aoendTime,User user);

	/**
	 * Returns a boxed Boolean, not a primitive.
	 */
	Boolean exportWord(Integer cxhzId, String url, String realPath);

	/**
	 * The id parameter is named valueOf.
	 */
	SafeDayReport getSafeDayReportById(Integer valueOf);

	List<EventDayReport> getEventDayReportRelates(Integer id);
	
	List<SafeDayReport> getReports(String id);

	/**
	 * The other batch delete below also takes the acting user; both take all ids in one String.
	 */
	void deleteBatch(String ids);

	void deleteBatchSafeDayReports(String ids, User user);

	void updateSafeRepStatus(int pId, String status);

	List<PostGroup> getPostGroups(User user);

	String getPostGroupMembers(User user,String postGroupIds);

	/**
	 * The three company report lookups each take a primitive int departmentid.
	 */
	List<SafeDayReport> getTwoCompanySafeReport(int departmentid);

	List<SafeDayReport> getThreeCompanySafeReport(int departmentid);

	List<SafeDayReport> baseCompanySafeReport(int departmentid);

	/**
	 * Removes a single relation by three int ids; deleteAllRelateInfo takes only the module id.
	 */
	void deleteRelateInfo(int id,int masterid,int releModuleId);

	void deleteAllRelateInfo(int releModuleId);

	List<SafeDayReport> getMorePageList(int aoage, int aopagesize, SafeDayReport dailyTemp, Date aostartTime,
			Date aoendTime, User loginUser);

	/**
	 * The More trio shares its filters; pass the same values to all three.
	 */
	int getMorePageCount(int aopagesize, SafeDayReport dailyTemp, Date aostartTime, Date aoendTime, User loginUser);

	int getMoreCount(SafeDayReport dailyTemp, Date aostartTime, Date aoendTime, User loginUser);

	SafeDayReport mergerSafeDayReport(SafeDayReport safeDayReport);

	void insertSafeDayReportOperation(SafeDayReportOperation op);

	List<SafeDayReportOperation> getPersonsOperation(int dailyid, int userid);

	/**
	 * @desc :获取签阅部门信息
	 * @param id
	 * @return
	 */
	String getSigningDept(int id);

	/**
	 * @desc :获取签阅 领导部门信息
	 * @return
	 */
	List<Dept> getSigningForHeadDept();

	/**
	 * @desc :根据日期获取 油单日报
	 * @param reportDate
	 * @return
	 */
	List<SafeDayReport> getSummaryDailyReport(Date reportDate);

	/**
	 * A paged lookup that has no matching count or page-count method.
	 */
	List<SafeDayReport> getPublishSafeDayReport(int aoage, int aopagesize, SafeDayReport dailyTemp, Date aostartTime,
			Date aoendTime, User loginUser);

	/**
	 * @desc :获取 头部管理日报
	 * @param reportDate
	 * @return
	 */
	SafeDayReport showHeadDailyReport(Date reportDate);

	/**
	 * @desc :获取个人日报
	 * @param reportDate
	 * @return
	 */
	SafeDayReport showOwnDailyReport(Date reportDate,User user);

	
}
