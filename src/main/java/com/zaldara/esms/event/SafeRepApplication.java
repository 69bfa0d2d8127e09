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
	 * addanddelids is a String array; create returns the report, while update returns
	 * nothing.
	 */
	SafeDayReport createSafeRep(SafeDayReport safeDayReport,User user, String[] addanddelids);

	void updateSafeRep(SafeDayReport safeDayReport,User user, String[] addanddelids);


	List<SafeDayReport> getPageList(int showPage, int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User user);

	int getCount(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend,User user);

	int getPageCount(int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend,User user);

	/**
	 * Returns a boxed Boolean, not a primitive.
	 */
	Boolean exportWord(Integer safeDayReportid, String filesavepath, String filetype);

	/**
	 * The id parameter is named safeDayReportId.
	 */
	SafeDayReport getSafeDayReportById(Integer safeDayReportId);

	List<EventDayReport> getEventDayReportRelates(Integer id);
	
	List<SafeDayReport> getReports(String ids);

	/**
	 * The other batch delete below also takes the acting user; both take all ids in one String.
	 */
	void deleteBatch(String ids);

	void deleteBatchSafeDayReports(String ids, User user);

	void updateSafeRepStatus(int safeDayReportId, String status);

	List<PostGroup> getPostGroups(User user);

	String getPostGroupMembers(User user,String postGroupIds);

	/**
	 * The three company report lookups each take a primitive int: departmentid, or day for
	 * baseCompanySafeReport.
	 */
	List<SafeDayReport> getTwoCompanySafeReport(int departmentid);

	List<SafeDayReport> getThreeCompanySafeReport(int departmentid);

	List<SafeDayReport> baseCompanySafeReport(int day);

	/**
	 * Removes a single relation by three ints; deleteAllRelateInfo takes only the report id.
	 */
	void deleteRelateInfo(int relateId,int infoType,int safeReId);

	void deleteAllRelateInfo(int safeReId);

	List<SafeDayReport> getMorePageList(int showPage, int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta,
			Date sayrepdateend, User loginUser);

	/**
	 * The More trio shares its filters; pass the same values to all three.
	 */
	int getMorePageCount(int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User loginUser);

	int getMoreCount(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User loginUser);

	SafeDayReport mergerSafeDayReport(SafeDayReport safeDayReport);

	void insertSafeDayReportOperation(SafeDayReportOperation op);

	List<SafeDayReportOperation> getPersonsOperation(int businessid, int businesstype);

	/**
	 * @desc :获取签阅部门信息
	 * @param relatedId
	 * @return
	 */
	String getSigningDept(int relatedId);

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
	List<SafeDayReport> getPublishSafeDayReport(int showPage, int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta,
			Date sayrepdateend, User loginUser);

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
