package com.zaldara.esms.event;

import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.bean.sys.User;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Info report operations: creating, updating, changing status, deleting, relating reports and
 * paged queries.
 */
public interface ReportApplication {
	/**
	 * 创建签报
	 * @param report
	 * @return	
	 */
	InfoReport createInfoReport(InfoReport report, String typeCds, User user);
	
	/**
	 * 获取所有签报
	 * @return
	 */
	List<InfoReport> getInfoReports();
	
	/**
	 * 根据签报获取关联签报
	 * @param infoReport
	 * @return
	 */
	List<InfoReport> getRelateInfoReports(InfoReport infoReport);
	
	/**
	 * 根据签报id集合获取签报列表
	 * @param reportIds
	 * @return
	 */
	List<InfoReport> getInfoReports(String[] reportIds);
	
	/**
	 * 获取签报类型
	 * @return
	 */
	List<ReportType> getReportTypes();
	
	/**
	 * 获取签报类型(不包含总类型)
	 * @return
	 */
	List<ReportType> getOnlyReportTypes();
	
	/**
	 * @description
	 *	根据id查询签报
	 * @param reportId
	 * @return
	 */
	InfoReport getInfoReportById(Integer reportId);
	/**
	 * @desc :通过id删除签报
	 * @param repId
	 */
	void deleteInfoReportById(Integer repId);
	
	/**
	 * 批量删除签报，将签派事件状态变为 “已删除” 状态
	 * @param ids
	 */
	void deleteInfoReports(String[] ids);
	
	/**
	 * @description
	 *	根据id获取一个事件分类
	 * @param reportTypeId
	 * @return
	 */
	ReportType getReportTypeById(int reportTypeId);
	
	/**
	 * 修改签报
	 */
	InfoReport update(InfoReport report, String typeCds);
	
	/**
	 * 修改签报时间处理状态
	 * @param id
	 * @param status
	 * @return
	 */
	InfoReport updateProSatus(Integer id, String status);
	/**
	 * 更新签报状态，并添加一条当前签报状态变更记录
	 * @param infoId
	 * @param status
	 * @param recordstatus
	 * @return
	 */
	InfoReport updateProSatus(Integer infoId, String status, String recordstatus);
	
	/**
	 * 获取签派数据 (公司签派)
	 * @param ids
	 * @return
	 */
	List<InfoReport> getReports(String ids);
	/**
	 * @desc :条件查询部门签报
	 * @param infoReport 查询条件
	 * @param startDate 时间查询条件
	 * @param endDate 时间查询条件
	 * @return
	 */
	List<InfoReport> searchInfoReports(InfoReport infoReport,Date startDate, Date endDate,int subsign, User user);
	
	/**
	 * Paged query without typeCds; it pairs with the getCount and getPageCount versions below that
	 * also lack typeCds.
	 */
	List<InfoReport> getPageList(int showPage, int pageRows, InfoReport infoReport, Date eventdatesta,
								 Date eventdateend,int subsign, User user);

	/**
	 * The T variants take typeCds and the same filters; use the same values for the count, the
	 * page count and the list.
	 */
	int getTCount(int showPage, int pageRows, InfoReport infoReport, Date eventdatesta, Date eventdateend,
			String typeCds, int subsign, User user);

	int getTPageCount(int showPage, int pageRows, InfoReport infoReport, Date eventdatesta,
			Date eventdateend, String typeCds, int subsign, User user);

	List<InfoReport> getTPageList(int showPage, int pageRows, InfoReport infoReport,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user);


	/**
	 * The Day variants add a trailing int pagesign.
	 */
	int getDayTCount (int showPage, int pageRows, InfoReport infoReport,
		Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user, int pagesign);

	int getDayTPageCount(int showPage, int pageRows, InfoReport infoReport,
		Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user, int pagesign);

	List<InfoReport> getDayTPageList(int showPage, int pageRows, InfoReport infoReport,
		Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user, int pagesign);

	/**
	 * Unlike the other Day methods, this one takes no typeCds and no pagesign.
	 */
	List<InfoReport> getDayPageList(int showPage, int pageRows, InfoReport infoReport,
		Date eventdatesta, Date eventdateend, int subsign, User user);

	/**
	 * 获取符合条件签报的总数
	 */
	int getCount(InfoReport infoReport, Date eventdatesta, Date eventdateend,
				 int subsign, User user);

	/**
	 * Here only the page size pageRows is passed; the page number is not passed.
	 */
	int getPageCount(int pageRows, InfoReport infoReport, Date eventdatesta, Date eventdateend,
					 int subsign, User user);

	/**
	 * The typeCds overloads of getCount and getPageCount also take showPage and pageRows.
	 */
	List<InfoReport> getPageList(int showPage, int pageRows,
								 InfoReport infoReport,Date eventdatesta, Date eventdateend,String typeCds, int subsign, User user);

	int getCount(int showPage, int pageRows, InfoReport infoReport,
				 Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user);

	int getPageCount(int showPage, int pageRows, InfoReport infoReport,
					 Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user);

	/**
	 * The second parameter is named type, as in the same position in updateInfoReportRelates.
	 */
	void createInfoReportRelates(InfoReport infoReport, String type,
								 String relatedids, String oper);
	
	/**
	 * Ids to add and ids to delete are passed as separate Strings.
	 */
	void updateInfoReportRelates(InfoReport infoReport, String type,
								 String addrelatedids, String delrelatedids, String oper);



	/**
	 * 批量删除签报数据
	 * @param ids
	 */
	void deleteBatchInfoReports(String ids, User user);
	
	/**
	 * Besides update, there are three other update paths: updateForContent, updateInfoReport and
	 * updateInfoReportProcessStatus. They differ in whether typeCds is passed and whether
	 * anything is returned.
	 */
	InfoReport updateForContent(InfoReport infoReport, String typeCds);

	void updateInfoReport(InfoReport infoReport);

	InfoReport updateInfoReportProcessStatus(Integer reportId, String procestatus, String recordstatus);

	/**
	 * 后台定时器查询草稿签报，将现有签报进行全部复制
	 * @param repStatus
	 * @param user
	 * @param controlstatus
	 * @return
	 */
	public List<InfoReport> getTodayListCaoRep(String repStatus,User user,String controlstatus);

	/**
	 * 后台定时器查询草稿签报，将现有签报进行全部复制
	 * @param repStatus
	 * @param user
	 * @param controlstatus
	 * @return
	 */
	public int getTodayListCaoRepNum(String repStatus,User user,String controlstatus);

	/**
	 * @description
	 * 某一特征的签报列表
	 * @param infoReport
	 * @param startTime
	 * @param endTime
	 * @param user
	 * @param queryParams
	 * @return
	 */
	Map<String, Object> getAllByQueryParams(InfoReport infoReport, Date startTime,
			Date endTime, User user, Map<String, Object> queryParams);

	/**
	 * Takes no arguments.
	 */
	List<InfoReport> getMergerInfoReps();

	/**
	 * @description
	 * 获取一级专业分类
	 * @return
	 */
	List<Subject> getProfessList();

	/**
	 * 通过参数类型获取所有包括子类型（难获取少量）
	 * @param parentReportTypeId
	 * @return
	 */
	public List<ReportType> getAllChildReportTypes(String parentReportTypeId);


	/**
	 * 获取所有老版本的上报信息
	 * @return
     */
	List<InfoReport> getOldInfoReps();

}
