/*
 * Service logic for information reports: it creates, edits, deletes, lists and counts InfoReport
 * records, attaches report types and relate links, and builds the where strings (alias o) that the
 * DAOs run. Plain searches go to the DAO's list, page and count calls through getWhere or
 * getDayWhere. Type-filtered searches load every matching row, intersect it with a type-based list
 * narrowed by getSunmitSignList, and slice the result in memory with getCurrentlist. The fields
 * infoReports, reportTypes and relates are scratch state that many methods overwrite. Because the
 * bean is prototype-scoped, each injection point gets its own instance of that state.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.event.ReportTypeDAO;
import com.zaldara.ejb.infom.SafeMessageTypeDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.SubjectDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.commons.DeptApplication;
import com.zaldara.esms.event.ReportApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.EsmsConst;
import com.zaldara.esms.util.StringUtil;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 信息报告接口实现类
 *
 */
@Service
@Scope("prototype")
public class ReportApplicationImpl implements ReportApplication {
	private static final Logger logger = LoggerFactory.getLogger(ReportApplicationImpl.class);
	/**
	 * Every DAO below is looked up by name in a field initializer, so each new instance resolves
	 * its own DAOs when it is constructed.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	protected EJBFactory_FF ejbfactoryw=new EJBFactory_FF();
	InfoReportDAO dao=(InfoReportDAO)ejbfactory.getBeanDAO("InfoReportDAO");
	ReportTypeDAO reportTypeDao=(ReportTypeDAO)ejbfactory.getBeanDAO("ReportTypeDAO");
	DeptDAO deptDao=(DeptDAO)ejbfactory.getBeanDAO("DeptDAO");
	RelateDAO relateDao=(RelateDAO)ejbfactory.getBeanDAO("RelateDAO");
	UserDAO userDao = (UserDAO)ejbfactory.getBeanDAO("UserDAO");
	/**
	 * The workflow DAO comes from the second factory, not from ejbfactory like the others.
	 */
	WorkflowDAO workDao=(WorkflowDAO)ejbfactoryw.getBeanDAO("WorkflowDAO");
	/**
	 * These lists are reassigned by most query methods and then returned. A caller holding an
	 * earlier result keeps the old list, but the field itself then points at the newest one.
	 */
	List<InfoReport> infoReports=new ArrayList<InfoReport>();
	List<ReportType> reportTypes=new ArrayList<ReportType>();
	List<Relate> relates=new ArrayList<Relate>();
	SafeMessageTypeDAO safeMessageTypeDao=(SafeMessageTypeDAO)ejbfactory.getBeanDAO("SafeMessageTypeDAO");
	SafeInvestigationTopicDAO safeInvestigationTopicDao = (SafeInvestigationTopicDAO) ejbfactory.getBeanDAO("SafeInvestigationTopicDAO");
	EventDAO eventDAO = (EventDAO) ejbfactory.getBeanDAO("EventDAO");
	SubjectDAO subjectDAO = (SubjectDAO) ejbfactory.getBeanDAO("SubjectDAO");
	
	/**
	 * Used only by getAllByQueryParams, to expand a signed unit into the id list of its
	 * departments.
	 */
	@Autowired
	private DeptApplication deptApplication;
	
	/**
	 * Looks up a user by staff number. If the DAO throws, the stack trace is printed and null is
	 * returned.
	 */
	public User getUserByStaffnum(String staffnum){
		User user = null;
		try {
			user = userDao.getPersonByStuffnum(staffnum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}
	
	/**
	 * A null entity is returned unchanged. Otherwise the report is stamped with today's report and
	 * operation dates, given status and process status "N", linked to the set of types named in
	 * typeCds, and handed to mergeInfoReport, whose result is returned.
	 */
	@Override
	public InfoReport createInfoReport(InfoReport entity,String typeCds,User user) {
		if(entity !=null){
			entity.setReport_date(DateUtils.convertToSqlDate(new Date()));
			entity.setOccur_date(DateUtils.convertToSqlDate(entity.getOccur_date()));
			// A blank note is stored as a single space. A non-blank note is written back as it is.
			if (StringUtil.isNullOrBlank(entity.getReport_note())) {
				entity.setReport_note(" ");
			} else {
				entity.setReport_note(entity.getReport_note() );
			}
			// The incoming user must be non-null, because only its staff number is read. It is
			// then replaced by the user loaded from the DAO, which is null if that lookup failed.
			entity.setUser(getUserByStaffnum(entity.getUser().getStaffnum()));
			entity.setReport_status("N");
			entity.setProcessstatus("N");
			entity.setOper_date(DateUtils.convertToSqlDate(new Date()));
			// With a blank typeCds the report is saved with an empty type set.
			Set<ReportType> typeSet=new HashSet<ReportType>();
			if(!StringUtil.isNullOrBlank(typeCds)){
				StringBuffer sb=new StringBuffer();
				// toIdList reduces the comma list to numbers only. For example, "3, 7,,9" gives "
				// where o.id in (3,7,9)".
				sb.append(" where o.id in (").append(toIdList(typeCds)).append(")");
				typeSet.addAll(reportTypeDao.getListBySearch(sb.toString()));
			}
			entity.setReportTypes(typeSet);
			entity=dao.mergeInfoReport(entity);
		}
		return entity;
	}
	
	
	/**
	 * 获取发布信息时更新关联信息表
	 */
	@Override
	public void updateInfoReportRelates(InfoReport inforeport,String type,String addrelatedids,String delrelatedids,String oper){
		// addrelatedids is the full colon-separated set of ids after editing, and delrelatedids
		// lists the ids to drop. The ids to add are the full set minus the dropped ones. For
		// example, "1:2:3" and "2" delete 2 and add 1 and 3.
		List<String> strAllList=new ArrayList<String>();/* 总数 */
		List<String> strDelList=new ArrayList<String>();/* 移除数 */
		List<String> strAddList=new ArrayList<String>();/* 增加数 */
		// An empty string splits into one empty element. In the delete list, parsing that element
		// fails inside deleteRelates, the failure is caught, and nothing is deleted.
		String[] allrids=addrelatedids.split(":");
		String[] delrids=delrelatedids.split(":");
		CollectionUtils.addAll(strAllList, allrids);
		CollectionUtils.addAll(strDelList, delrids);
		strAllList.removeAll(strDelList);
		strAddList.addAll(strAllList);
		String[] addrids=strAddList.toArray(new String[strAddList.size()]);
		try {
			// Deletions run before additions. Each helper catches its own parse failures, and
			// anything else thrown here is printed and swallowed.
			deleteRelates(delrids,inforeport,type); /* delete选中Relates表 */
			addRelates(addrids,inforeport,type,oper); /* add选中Relates表 */
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成信息报告时增加关联信息表
	 */
	@Override
	public void createInfoReportRelates(InfoReport inforeport,String type,String relatedids,String oper){	
		// Adds a relate row for each colon-separated id. addRelates skips any id that already has
		// an active row for this report and category.
		String[] rids=relatedids.split(":");
		try {
			addRelates(rids,inforeport,type, oper); /* add选中Relates表 */
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public InfoReport updateProSatus(Integer reportid,String statu){
		// Delegates the process-status change for the report to the DAO.
		return dao.updateInfoReportProcessStatus(reportid, statu);//更新处理状态
	}
	
	
	@Override
	public InfoReport updateProSatus(Integer reportid,String procestatus,String recordstatus){
		return dao.updateInfoReportProcessStatus(reportid, procestatus,recordstatus);//更新处理状态
	}
	
	@Override
	public List<ReportType> getReportTypes() {
		// Refreshes the shared reportTypes field before returning it. getOnlyReportTypes does the
		// same with the DAO's other list.
		reportTypes=reportTypeDao.getReportTypeList();
		return reportTypes;
	}

	@Override
	public List<ReportType> getOnlyReportTypes() {
		reportTypes=reportTypeDao.getOnlyReportTypeList();
		return reportTypes;
	}

	@Override
	public List<InfoReport> getInfoReports() {
		infoReports=dao.getInfoReportList();
		return infoReports;
	}
    /**
     * Reloads the stored report, so the id must match an existing one: rt is used without a null
     * check. Oper date, user, occur date, description, title and note are always copied, even when
     * null. Describ2, status and process status are copied only when non-blank.
     */
    @Override
	public InfoReport update(InfoReport infoReport,String typeCds){
    	InfoReport rt=dao.getInfoReportByID(infoReport.getId());
    	
    	rt.setOper_date(infoReport.getOper_date());
    	rt.setUser(infoReport.getUser());
    	rt.setOccur_date(DateUtils.convertToSqlDate(infoReport.getOccur_date()));
    	rt.setReport_describ(infoReport.getReport_describ());
    	rt.setReport_title(infoReport.getReport_title());
    	rt.setReport_note(infoReport.getReport_note());
    	if(!StringUtil.isNullOrBlank(infoReport.getReport_describ2())){
    		rt.setReport_describ2(infoReport.getReport_describ2());
    	}
    	if(!StringUtil.isNullOrBlank(infoReport.getStatus())){
    		rt.setStatus(infoReport.getStatus());
    	}
    	if(!StringUtil.isNullOrBlank(infoReport.getProcessstatus())){
    		rt.setProcessstatus(infoReport.getProcessstatus());
    	}
    	// Unlike createInfoReport, a blank typeCds keeps the report's current types instead of
    	// clearing them.
    	if(!StringUtil.isNullOrBlank(typeCds)){
			Set<ReportType> typeSet=new HashSet<ReportType>();
			StringBuffer sb=new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(typeCds)).append(")");
			typeSet.addAll(reportTypeDao.getListBySearch(sb.toString()));
			rt.setReportTypes(typeSet);
		}
    	
    	return dao.mergeInfoReport(rt);
	}
	
    /**
     * Same as update, except that oper date, user and describ2 are left as stored.
     */
    @Override
	public InfoReport updateForContent(InfoReport infoReport,String typeCds){
		InfoReport rt=dao.getInfoReportByID(infoReport.getId());
		
    	rt.setOccur_date(DateUtils.convertToSqlDate(infoReport.getOccur_date()));
    	rt.setReport_describ(infoReport.getReport_describ());
    	rt.setReport_title(infoReport.getReport_title());
    	rt.setReport_note(infoReport.getReport_note());
    	if(!StringUtil.isNullOrBlank(infoReport.getStatus())){
    		rt.setStatus(infoReport.getStatus());
    	}
    	if(!StringUtil.isNullOrBlank(infoReport.getProcessstatus())){
    		rt.setProcessstatus(infoReport.getProcessstatus());
    	}
    	if(!StringUtil.isNullOrBlank(typeCds)){
			Set<ReportType> typeSet=new HashSet<ReportType>();
			StringBuffer sb=new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(typeCds)).append(")");
			typeSet.addAll(reportTypeDao.getListBySearch(sb.toString()));
			rt.setReportTypes(typeSet);
		}
    	return dao.mergeInfoReport(rt);
	}
	
	public Dept getDeptById(Integer id){
		return deptDao.getDeptByID(id);
	}

	/**
	 * Splits on commas, trims each part, skips empty parts, and re-emits each part as a parsed
	 * long. For example, " 12, ,5" becomes "12,5". Any non-numeric part throws
	 * NumberFormatException, so only digits reach the query text.
	 */
	private static String toIdList(String ids) {
		StringBuilder sb = new StringBuilder();
		for (String part : ids.split(",")) {
			String id = part.trim();
			if (id.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(Long.parseLong(id));
		}
		return sb.toString();
	}

	@Override
	public List<InfoReport> getReports(String ids) {
		// Returns null, not an empty list, when ids is blank.
		infoReports=null;
		if(!StringUtil.isNullOrBlank(ids)){
			StringBuffer sb=new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(ids)).append(")");
			infoReports=dao.getInfoReportListBySearch(sb.toString());
		}
		return infoReports;
	}

	/**
	 * The raw id string, the user and today's date go straight to the DAO. A blank string does
	 * nothing, and DAO exceptions are printed and swallowed.
	 */
	@Override
	public void deleteBatchInfoReports(String ids, User user) {
		if(!StringUtil.isNullOrBlank(ids)){
			try {
				dao.deleteBatchInfoReport(ids, user, DateUtils.convertToSqlDate(new Date()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void deleteInfoReportById(Integer id) {
		// An id with no stored report is a no-op.
		InfoReport entity = dao.getInfoReportByID(id);
		if(entity==null) return;
		dao.deleteInfoReport(id);
	}

	@Override
	public InfoReport getInfoReportById(Integer id) {
		return dao.getInfoReportByID(id);
	}

	/**
	 * Reads the relate rows whose master is this report, keeps only category "1", and loads each
	 * related report by its related id. The list is rebuilt on each call.
	 */
	@Override
	public List<InfoReport> getRelateInfoReports(InfoReport infoReport) {
		relates=relateDao.getRelateListByMasterID(infoReport.getId());
		Relate relate=null;
		infoReports=new ArrayList<InfoReport>();
		if(relates!=null &&relates.size()>0){
			for(int i=0;i<relates.size();i++){
				relate=relates.get(i);
				if("1".equals(relate.getCategary())){
					infoReports.add(dao.getInfoReportByID(relate.getRelated_id().intValue()));
				}
			}
		}
		return infoReports;
	}
		
	/**
	 * Builds "where o.id in (a,b,...) order by o.id asc" and fetches one page, at offset
	 * EsmsConst.constZero with EsmsConst.pageRows5 rows. A null or empty array, or an id that
	 * fails to parse, leaves the list empty, because parsing happens before the DAO call.
	 */
	@Override
	public List<InfoReport> getInfoReports(String[] ids) {
		StringBuffer sb = new StringBuffer();
		infoReports=new ArrayList<InfoReport>();
		if(ids!=null && ids.length > 0){
			try {
				sb.append("where o.id in (");
				for (int i=0; i<ids.length;i++){
					if ( i == 0){
						sb.append(Long.parseLong(ids[i].trim()));
					} else {
						sb.append(",").append(Long.parseLong(ids[i].trim()));
					}
				}
				sb.append(") order by o.id asc");
				infoReports = dao.getPageList(EsmsConst.constZero, EsmsConst.pageRows5, sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}  
		} 
		return infoReports;
	}

	/**
	 * Each id is parsed on its own. An unparsable id is logged and skipped, and the remaining ids
	 * are still deleted.
	 */
	@Override
	public void deleteInfoReports(String[] ids) {
		if(ids!=null){
			for(int i=0; i<ids.length; i++){
				try {
					deleteInfoReportById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<InfoReport> searchInfoReports(InfoReport infoReport,
			Date eventdatesta, Date eventdateend,int subsign,User user) {
		// Unpaged search with the same filters and department restriction as getPageList.
		infoReports=dao.getInfoReportListBySearch(getWhere(infoReport,eventdatesta,eventdateend,subsign,user));
		return infoReports;
	}

	/**
	 * Uses the type-filtered paging path when typeCds is non-blank. A non-empty page is replaced
	 * by the list that getReportTypeDescrib returns for it.
	 */
	@Override
	public List<InfoReport> getTPageList(int showPage, 
				int pageRows,InfoReport infoReport,Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user) {
		infoReports = null;
		if (!StringUtil.isNullOrBlank(typeCds)){
			infoReports = getPageList(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user);
		}else {
			infoReports = getPageList(showPage, pageRows,infoReport,eventdatesta,eventdateend,subsign,user);
		}
		if(infoReports!=null&&infoReports.size()>0){
			infoReports = reportTypeDao.getReportTypeDescrib(infoReports);
		}
		return infoReports;
	}
	
	/**
	 * Daily counterpart of getTPageList. pagesign is passed through to getDayWhere to choose the
	 * occur-date bound.
	 */
	@Override
	public List<InfoReport> getDayTPageList(int showPage, 
			int pageRows,InfoReport infoReport,Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user,int pagesign) {
infoReports = null;
if (!StringUtil.isNullOrBlank(typeCds)){
	infoReports = getDayPageList(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user,pagesign);
}else {
	infoReports = getDayPageList(showPage, pageRows,infoReport,eventdatesta,eventdateend,subsign,user,pagesign);
}
if(infoReports!=null&&infoReports.size()>0){
	infoReports = reportTypeDao.getReportTypeDescrib(infoReports);
}
return infoReports;
}
	
	
	
	/**
	 * Walks up the parent chain, prefixing each parent's description with "->", until it reaches a
	 * type whose parent_id equals its own id. For example, if curId 7 has parent 3 and type 3's
	 * parent_id is "3", then "X" becomes "<describ of 3>->X" and the walk stops.
	 */
	public String getParentReportType(int curId,String desc){
		int parentId=Integer.parseInt(reportTypeDao.getReportTypeByID(curId).getParent_id());
		ReportType parent=reportTypeDao.getReportTypeByID(parentId);

		desc=parent.getDescrib()+"->"+desc;
		if(!parent.getParent_id().equalsIgnoreCase(String.valueOf(parentId))){
			desc=getParentReportType(parentId,desc);
		}
		return desc;
	}

	@Override
	public List<InfoReport> getDayPageList(int showPage, int pageRows,
			InfoReport infoReport, Date eventdatesta, Date eventdateend,
			int subsign, User user) {
		// Page numbers start at 1: page 3 with 10 rows starts at row 20. Passing pagesign 0 to
		// getDayWhere adds no occur-date bound relative to yesterday.
		int startrow=(showPage-1)*pageRows;
		infoReports=null;
		infoReports=dao.getPageList(startrow, pageRows, getDayWhere(infoReport,eventdatesta,eventdateend,subsign,user,0));
		
		return infoReports;
	}
	
	@Override
	public List<InfoReport> getPageList(int showPage, int pageRows,
			InfoReport infoReport, Date eventdatesta, Date eventdateend,
			int subsign, User user) {
		// Offset paging done in the database, using the filters and department clause from
		// getWhere.
		int startrow=(showPage-1)*pageRows;
		infoReports=null;
		infoReports=dao.getPageList(startrow, pageRows, getWhere(infoReport,eventdatesta,eventdateend,subsign,user));
		return infoReports;
	}
	
	public List<InfoReport> getDayPageList(int showPage, int pageRows,
			InfoReport infoReport, Date eventdatesta,
Date eventdateend, int subsign, User user,int pagesign) {
     // Same as the 7-argument day variant, but pagesign decides whether occur_date is on or after
     // yesterday (3), before it (4), or unbounded.
     int startrow=(showPage-1)*pageRows;
     infoReports=null;
     infoReports=dao.getPageList(startrow, pageRows,
     getDayWhere(infoReport,eventdatesta,eventdateend,subsign,user,pagesign));

     return infoReports;
}

	/**
	 * Loads up to 10,000,000 rows matching getWhere. It then loads the report-type-based list for
	 * the given type ids, filtered by getSunmitSignList, and keeps the rows present in both
	 * (retainAll, which relies on InfoReport equality). The result is sliced in memory.
	 */
	@Override
	public List<InfoReport> getPageList(int showPage, int pageRows,
			InfoReport infoReport, Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user){
		int startrow=(showPage-1)*pageRows;
		List<InfoReport> lireptypes=new ArrayList<InfoReport>();
		List<InfoReport> lirepnotypes=new ArrayList<InfoReport>();
		infoReports=new ArrayList<InfoReport>();
		List<InfoReport> templist= dao.getPageList(0, 10000000, getWhere(infoReport,eventdatesta,eventdateend,subsign,user));
		if(templist!=null){
			lirepnotypes.addAll(templist);
		}
		if(!StringUtil.isNullOrBlank(typeCds)){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(typeCds)).append(") ");	
			List<InfoReport> templistcon=getSunmitSignList(reportTypeDao.getReportTypeList(sb.toString()),subsign,user);
			if(templistcon!=null){
				lireptypes.addAll(templistcon);
			}
			// If either list is empty, infoReports stays empty and getCurrentlist returns null for
			// it.
			if(lirepnotypes.size()>0&&lireptypes.size()>0){
				lirepnotypes.retainAll(lireptypes);
				infoReports.addAll(lirepnotypes);
				return getCurrentlist(infoReports,startrow,pageRows);
			}else{
				return getCurrentlist(infoReports,startrow,pageRows);
			}
		}else{
			infoReports.addAll(lirepnotypes);
			return getCurrentlist(infoReports,startrow,pageRows);
		}
	}
	
	/**
	 * Daily counterpart of the typed getPageList: the same intersection and slicing, but with
	 * getDayWhere instead of getWhere.
	 */
	public List<InfoReport> getDayPageList(int showPage, int pageRows,
			InfoReport infoReport, Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user,int pagesign){
		int startrow=(showPage-1)*pageRows;
		List<InfoReport> lireptypes=new ArrayList<InfoReport>();
		List<InfoReport> lirepnotypes=new ArrayList<InfoReport>();
		infoReports=new ArrayList<InfoReport>();
		List<InfoReport> templist= dao.getPageList(0, 10000000, getDayWhere(infoReport,eventdatesta,eventdateend,subsign,user,pagesign));
		if(templist!=null){
			lirepnotypes.addAll(templist);
		}
		if(!StringUtil.isNullOrBlank(typeCds)){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(typeCds)).append(") ");	
			List<InfoReport> templistcon=getSunmitSignList(reportTypeDao.getReportTypeList(sb.toString()),subsign,user);
			if(templistcon!=null){
				lireptypes.addAll(templistcon);
			}
			if(lirepnotypes.size()>0&&lireptypes.size()>0){
				lirepnotypes.retainAll(lireptypes);
				infoReports.addAll(lirepnotypes);
				return getCurrentlist(infoReports,startrow,pageRows);
			}else{
				return getCurrentlist(infoReports,startrow,pageRows);
			}
		}else{
			infoReports.addAll(lirepnotypes);
			return getCurrentlist(infoReports,startrow,pageRows);
		}
	}
	
	/**
	 * 筛选当前用户可见且符合提交状态的信息报告
	 * @param lists
	 * @param subsign
	 * @param user
	 * @return
	 */
	private List<InfoReport> getSunmitSignList(List<InfoReport> lists,int subsign,User user){
		// These are workflow id lists for the user's staff number in the two named processes.
		// Either may be null, and the branches below test each case.
		List listpassids=new ArrayList();
		List listsubmids=new ArrayList();
		listpassids=workDao.getEventAllList(user.getStaffnum(), "infoTransferProcess");
		listsubmids=workDao.getEventAllList(user.getStaffnum(), "newInfoReportProcess");

		
		if(lists!=null){
			if(lists.size()>0){
				List<InfoReport> listtemp=new ArrayList<InfoReport>();
				for(int i=0;i<lists.size();i++){
					InfoReport eve=lists.get(i);
					boolean tf=false;
					// A report passes if the user created it, its id appears in a non-null
					// workflow list, its upreplel is 3, or its upreplel is 2 and its creator is in
					// the user's department. The branches differ only in which workflow lists are
					// consulted.
					if(null!=listpassids&&null!=listsubmids){
						tf=eve.getUser().getStaffnum().equals(user.getStaffnum())
						||listpassids.contains(eve.getId())||listsubmids.contains(eve.getId())
						||Objects.equals(eve.getUpreplel(), 3)
						||(Objects.equals(eve.getUpreplel(), 2) && eve.getUser().getDept().getId().equals(user.getDept().getId()));
					} else if(null!=listsubmids){
						tf=eve.getUser().getStaffnum().equals(user.getStaffnum())
						||listsubmids.contains(eve.getId()) 
						||Objects.equals(eve.getUpreplel(), 3)
						||(Objects.equals(eve.getUpreplel(), 2) && eve.getUser().getDept().getId().equals(user.getDept().getId()));
					} else if(null!=listpassids){
						tf=eve.getUser().getStaffnum().equals(user.getStaffnum())
						||listpassids.contains(eve.getId()) 
						||Objects.equals(eve.getUpreplel(), 3)
						||(Objects.equals(eve.getUpreplel(), 2) && eve.getUser().getDept().getId().equals(user.getDept().getId()));
					} else{
						tf=eve.getUser().getStaffnum().equals(user.getStaffnum()) 
						||Objects.equals(eve.getUpreplel(), 3)
						||(Objects.equals(eve.getUpreplel(), 2) && eve.getUser().getDept().getId().equals(user.getDept().getId()));
					}
					// subsign 0 keeps status "1" and subsign 1 keeps status "2". Any other subsign
					// keeps nothing, even for visible reports.
					if(tf){//列表仅显示   --me用户  or  自己提交或者是审批过的单据
						if(subsign==0){
							if(eve.getStatus().equals("1")){
								listtemp.add(eve);
							}
						}else if(subsign==1){
							if(eve.getStatus().equals("2")){
								listtemp.add(eve);
							}
						}
					}
				}
				return listtemp;
			}else{
				// Null or empty input gives null rather than an empty list.
				return null;
			}
		}else{
			return null;	
		}
	}
	
	/**
	 * Slices one page from an in-memory list. With 25 rows and startrow 20, pageRows 10, it
	 * returns rows 20–24. If startrow is past the end, as with 30, it returns the last 10 rows, or
	 * the whole list when it holds fewer than pageRows. Null or empty input gives null. The slice
	 * is a subList view of the given list.
	 */
	private List<InfoReport> getCurrentlist(List<InfoReport> lists,int startrow,int pageRows){
		if(lists!=null){
			if(lists.size()>0){
				if(lists.size()>=startrow){
					if(lists.size()>=startrow+pageRows){
						return lists.subList(startrow, startrow+pageRows);
					}else{
						return lists.subList(startrow, lists.size());
					}
				}else{
					if(lists.size()>=pageRows){
						return lists.subList(lists.size()-pageRows, lists.size());
					}else{
						return lists;
					}
				}
			}else{
				return null;
			}
		}else{
			return null;	
		}
	}
	
	/**
	 * Uses the in-memory typed count when typeCds is non-blank; otherwise it uses a database
	 * count.
	 */
	@Override
	public int getTPageCount(int showPage, int pageRows,InfoReport infoReport,Date eventdatesta,Date eventdateend,String typeCds,int subsign,User user) {
		if(!StringUtil.isNullOrBlank(typeCds)){
			return getPageCount(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user);
		}else{
			return getPageCount(pageRows,infoReport,eventdatesta,eventdateend,subsign,user);
		}
	}
	
	@Override
	public int getDayTPageCount(int showPage, int pageRows,InfoReport infoReport,Date eventdatesta,Date eventdateend,String typeCds,int subsign,User user,int pagesign) {
		if(!StringUtil.isNullOrBlank(typeCds)){
			return getDayPageCount(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user,pagesign);
		}else{
			return getDayPageCount(pageRows,infoReport,eventdatesta,eventdateend,subsign,user,pagesign);
		}
	}

	@Override
	public int getPageCount(int pageRows,InfoReport infoReport,Date eventdatesta,Date eventdateend,int subsign,User user) {
		// Ceiling division: 23 rows at 10 per page gives 2 remainder 3, so 3 pages. pageRows must
		// be positive, since zero throws ArithmeticException.
		int renum=dao.getCount(getWhere(infoReport,eventdatesta,eventdateend,subsign,user));
		int n=renum/pageRows;
		return ((renum%pageRows)==0)?n:n+1;
	}
	
	public int getDayPageCount(int pageRows,InfoReport infoReport,Date eventdatesta,Date eventdateend,int subsign,User user,int pagesign) {
	// Same ceiling division, over the daily where string.
	int renum=dao.getCount(getDayWhere(infoReport,eventdatesta,eventdateend,subsign,user,pagesign));
	int n=renum/pageRows;
	return ((renum%pageRows)==0)?n:n+1;
}
	
	@Override
	public int getPageCount(int showPage, int pageRows,InfoReport infoReport,Date eventdatesta,Date eventdateend,String typeCds,int subsign,User user) {
		// Counts through the typed in-memory intersection, then divides it into pages the same
		// way.
		int rownum= getCount(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user);
		int n=rownum/pageRows;
		return ((rownum%pageRows)==0)?n:n+1;
	}
	
	public int getDayPageCount(int showPage, int pageRows,InfoReport infoReport,Date eventdatesta,Date eventdateend,String typeCds,int subsign,User user,int pagesign) {
		int rownum= getDayCount(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user,pagesign);
		int n=rownum/pageRows;
		return ((rownum%pageRows)==0)?n:n+1;
}
	
	//查询第一页的当天和昨天的所有单据
	private String getDayWhere(InfoReport infoReport,Date eventdatesta, Date eventdateend,
			int subsign,User user,int pagesign){
		// The daily where string starts with upreplel 0 or 9 and an oper_date on or after the
		// start of yesterday, as formatted by DateUtils.
		StringBuffer sb=new StringBuffer();
		sb.append("where (1=1 and (o.upreplel = 0 or o.upreplel = 9) and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')");
		// pagesign 3 limits occur_date to yesterday onward, and 4 limits it to before yesterday.
		// Any other value adds no such bound.
		if(pagesign==3){
			sb.append("and o.occur_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')");
		}else if(pagesign==4){
			sb.append("and o.occur_date < to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')");
		}
		// Both dates give an inclusive range, only a start date gives an exact day, and only an
		// end date gives an upper bound.
		if(eventdatesta!=null){
			if(eventdateend!=null){
				sb.append("and o.occur_date >= to_Date('").append(DateUtils.convertToSqlDate(eventdatesta)).append("','yyyy-MM-dd')")
				  .append(" and o.occur_date <= to_Date('").append(DateUtils.convertToSqlDate(eventdateend)).append("','yyyy-MM-dd')");
			}else{
				sb.append("and o.occur_date=to_Date('").append(DateUtils.convertToSqlDate(eventdatesta)).append("','yyyy-MM-dd')");
			}
		}else{
			if(eventdateend!=null){
				sb.append("and o.occur_date <= to_Date('").append(DateUtils.convertToSqlDate(eventdateend)).append("','yyyy-MM-dd')");
			}
		}
		// subsign 0 selects status '1' and subsign 1 selects status '2'. Other values add no
		// status filter.
		if(subsign==0){
			sb.append(" and o.status='1' ");
		}else if(subsign==1){
			sb.append(" and o.status='2' ");
		}
		if(infoReport!=null){
			if(!StringUtil.isNullOrBlank(infoReport.getReport_title())){
				// Doubling single quotes keeps the user's text inside the SQL literal. The %
				// wildcards on both sides make it a substring match.
				sb.append(" and o.report_title like '%").append(infoReport.getReport_title().trim().replace("'", "''"));
				sb.append("%'");
			}
			if(!StringUtil.isNullOrBlank(infoReport.getReport_describ())){
				sb.append(" and o.report_describ like '%").append(infoReport.getReport_describ().trim().replace("'", "''"));
				sb.append("%'");
			}
		}
		
		List<String> list = new ArrayList<String>();
		list.add("newInfoReportProcess");
		list.add("infoTransferProcess");
		List<String> useridlist = new ArrayList<String>();
		
		// The department is reloaded by id so that its users collection can be read. user and its
		// dept must therefore be non-null.
		Dept dept = deptDao.getDeptByID(user.getDept().getId());
		
		if(dept.getUsers()!=null&&dept.getUsers().size()>0){
			for (User deptUser : dept.getUsers()) {
				useridlist.add(deptUser.getStaffnum());
			}
		}
		
		
		// Gets one id string for the events that all staff of the department have in the two named
		// processes. BussiLogic turns it into the visibility clause appended below.
		String subAndPassIds = workDao.getEventMyDepartAllIdNumberListBest(useridlist,list);
				
		
		BussiLogic bs = new BussiLogic();
		sb.append(bs.getNewDayRightWhereAll(user,subAndPassIds));
		// Newest reports first, which is the order the typed paths slice in getCurrentlist.
		sb.append(" order by o.id desc");
		return sb.toString();
	}
	
	private String getWhere(InfoReport infoReport,Date eventdatesta, Date eventdateend,
			int subsign,User user){
		StringBuffer sb=new StringBuffer();
		// "1=1" lets every filter start with "and". getAllByQueryParams also replaces this exact
		// text to insert a staff-number restriction.
		sb.append("where 1=1 ");
		if(eventdatesta!=null){
			if(eventdateend!=null){
				sb.append("and o.occur_date >= to_Date('").append(DateUtils.convertToSqlDate(eventdatesta)).append("','yyyy-MM-dd')")
				  .append(" and o.occur_date <= to_Date('").append(DateUtils.convertToSqlDate(eventdateend)).append("','yyyy-MM-dd')");
			}else{
				sb.append("and o.occur_date=to_Date('").append(DateUtils.convertToSqlDate(eventdatesta)).append("','yyyy-MM-dd')");
			}
		}else{
			if(eventdateend!=null){
				sb.append("and o.occur_date <= to_Date('").append(DateUtils.convertToSqlDate(eventdateend)).append("','yyyy-MM-dd')");
			}
		}
		if(subsign==0){
			sb.append(" and o.status='1' ");
		}else if(subsign==1){
			sb.append(" and o.status='2' ");
		}
		if(infoReport!=null){
			if(!StringUtil.isNullOrBlank(infoReport.getReport_title())){
				sb.append(" and o.report_title like '%").append(infoReport.getReport_title().trim().replace("'", "''"));
				sb.append("%'");
			}
			if(!StringUtil.isNullOrBlank(infoReport.getReport_describ())){
				sb.append(" and o.report_describ like '%").append(infoReport.getReport_describ().trim().replace("'", "''"));
				sb.append("%'");
			}
			// The aircraft filter applies only when a type object is present and its code is
			// non-blank. It uses exact equality, not like.
			if(infoReport.getAircraft_type()!=null&&!StringUtil.isNullOrBlank(infoReport.getAircraft_type().getAircraft_tp_cd())){
				sb.append(" and o.aircraft_type.aircraft_tp_cd = '").append(infoReport.getAircraft_type().getAircraft_tp_cd().replace("'", "''"));
				sb.append("'");
			}
			if(!StringUtil.isNullOrBlank(infoReport.getHappen_base())){
				sb.append(" and o.happen_base = '").append(infoReport.getHappen_base().replace("'", "''"));
				sb.append("'");
			}
		}
		String submids="";
        String passids="";
		// Adds the department restriction from getRightWhere, which is empty when user is null.
		sb.append(getRightWhere(user,submids,passids));
		sb.append(" order by o.id desc");
		return sb.toString();
	}
	
	/**
	 * 获得管理员业务权限 末尾-组装where语句
	 * @param user
	 * @param passids
	 * @param submitids
	 * @return
	 */
	private String getRightWhere(User user,String passids,String submitids){
		// For a user with a non-blank staff number this yields " and ( o.user.dept.id = '<id>')".
		// Otherwise the bare " and ()" is detected and replaced by "", so the search is not
		// restricted by department.
		StringBuffer sb=new StringBuffer();
		sb.append(" and (");
		if(user!=null && !StringUtil.isNullOrBlank(user.getStaffnum())){
			sb.append(" o.user.dept.id = '").append(user.getDept().getId()).append("'");
		}
		sb.append(")");
		if (!sb.toString().equals(" and ()")) {
			return sb.toString();
		}else{
			return "";	
		}
	}
	
	/**
	 * 获得管理员业务权限 首页权限控制使用
	 * @param user
	 * @param passids
	 * @param submitids
	 * @return
	 */
	
	private String getDayRightWhere(User user,String passids,String submitids){
		// Builds an OR clause: the user's own reports, ids in passids and/or submitids, upreplel
		// 3, or upreplel 2 from the user's department. A null user gives "".
		StringBuffer sb=new StringBuffer();
		sb.append(" and (");
		if(user!=null){
			if(!StringUtil.isNullOrBlank(user.getStaffnum())){
				sb.append(" o.user.staffnum = '").append(user.getStaffnum()).append("'");
			}
			
			// When both id strings are present they are joined with a comma into a single in-list.
			if(!StringUtil.isNullOrBlank(passids)&&!StringUtil.isNullOrBlank(submitids)){
				sb.append(" or o.id in (").append(passids).append(",").append(submitids).append(")");
			}else if(!StringUtil.isNullOrBlank(passids)){
				sb.append(" or o.id in (").append(passids).append(")");
			}else if(!StringUtil.isNullOrBlank(submitids)){
				sb.append(" or o.id in (").append(submitids).append(")");
			}
			sb.append(" or o.upreplel = 3");
			if(user.getDept()!=null && user.getDept().getId()!=null){
				sb.append(" or (o.upreplel = 2 and o.user.dept.id =").append(user.getDept().getId()).append(")");
			}
		}
		sb.append(")");
		
		if (!sb.toString().equals(" and ()")) {
			return sb.toString();
		}else{
			return "";	
		}
	}
	
	/**
	 * Same shape as getDayRightWhere, but it takes one already combined id string.
	 */
	private String getNewDayRightWhere(User user,String subAndPassIds){
		StringBuffer sb=new StringBuffer();
		sb.append(" and (");
		if(user!=null){
			if(!StringUtil.isNullOrBlank(user.getStaffnum())){
				sb.append(" o.user.staffnum = '").append(user.getStaffnum()).append("'");
			}
			
			if(!StringUtil.isNullOrBlank(subAndPassIds)){
				sb.append(" or o.id in (").append(subAndPassIds).append(")");
			}
		
			sb.append(" or o.upreplel = 3");
			if(user.getDept()!=null && user.getDept().getId()!=null){
				sb.append(" or (o.upreplel = 2 and o.user.dept.id =").append(user.getDept().getId()).append(")");
			}
		}
		sb.append(")");
		
		if (!sb.toString().equals(" and ()")) {
			return sb.toString();
		}else{
			return "";	
		}
	}
	

	/**
	 * Total row count. A non-blank typeCds uses the in-memory intersection; otherwise a database
	 * count is used.
	 */
	@Override
	public int getTCount(int showPage, int pageRows,InfoReport infoReport,Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user) {
		if(!StringUtil.isNullOrBlank(typeCds)){
			return getCount(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user);
		}else{
			return getCount(infoReport,eventdatesta,eventdateend,subsign,user);
		}
	}
	
	@Override
	public int getDayTCount(int showPage, int pageRows,InfoReport infoReport,Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user,int pagesign) {
		if(!StringUtil.isNullOrBlank(typeCds)){
			return getDayCount(showPage, pageRows,infoReport,eventdatesta,eventdateend,typeCds,subsign,user,pagesign);
		}else{
			return getDayCount(infoReport,eventdatesta,eventdateend,subsign,user,pagesign);
		}
	}

	@Override
	public int getCount(InfoReport infoReport,Date eventdatesta,
			Date eventdateend,int subsign,User user) {
		// Database count over the same where string used by getPageList and searchInfoReports.
		return dao.getCount(getWhere(infoReport,eventdatesta,eventdateend,subsign,user));
	}
	
	public int getDayCount(InfoReport infoReport,Date eventdatesta,
			Date eventdateend,int subsign,User user,int pagesign) {
		return dao.getCount(getDayWhere(infoReport,eventdatesta,eventdateend,subsign,user,pagesign));
}
	/**
	 * Repeats the intersection in getDayPageList without slicing and returns its size, or 0 when
	 * nothing matched.
	 */
	public int getDayCount(int showPage, int pageRows,InfoReport 
			infoReport,
			Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user,int pagesign) {
		List<InfoReport> lireptypes=new ArrayList<InfoReport>();
		List<InfoReport> lirepnotypes=new ArrayList<InfoReport>();
		infoReports=new ArrayList<InfoReport>();
		List<InfoReport> templist= dao.getPageList(0, 10000000, getDayWhere(infoReport,eventdatesta,eventdateend,subsign,user,pagesign));
		if(templist!=null){
			lirepnotypes.addAll(templist);
		}
		if(!StringUtil.isNullOrBlank(typeCds)){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(typeCds)).append(") ");	
			List<InfoReport> templistcon=getSunmitSignList(reportTypeDao.getReportTypeList(sb.toString()),subsign,user);
			if(templistcon!=null){
				lireptypes.addAll(templistcon);
			}
			if(lirepnotypes.size()>0&&lireptypes.size()>0){
				lirepnotypes.retainAll(lireptypes);
				infoReports.addAll(lirepnotypes);
			}
		}else{
			infoReports.addAll(lirepnotypes);
		}
		if(infoReports.isEmpty()){
			return 0;
			}else{
			return infoReports.size();
		}
		
	}
	
	/**
	 * Repeats the intersection in the typed getPageList without slicing and returns its size. The
	 * count therefore agrees with what the typed page methods slice from.
	 */
	@Override
	public int getCount(int showPage, int pageRows,InfoReport infoReport,
			Date eventdatesta, Date eventdateend,String typeCds,int subsign,User user) {
		List<InfoReport> lireptypes=new ArrayList<InfoReport>();
		List<InfoReport> lirepnotypes=new ArrayList<InfoReport>();
		infoReports=new ArrayList<InfoReport>();
		List<InfoReport> templist= dao.getPageList(0, 10000000, getWhere(infoReport,eventdatesta,eventdateend,subsign,user));
		if(templist!=null){
			lirepnotypes.addAll(templist);
		}
		if(!StringUtil.isNullOrBlank(typeCds)){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (").append(toIdList(typeCds)).append(") ");	
			List<InfoReport> templistcon=getSunmitSignList(reportTypeDao.getReportTypeList(sb.toString()),subsign,user);
			if(templistcon!=null){
				lireptypes.addAll(templistcon);
			}
			if(lirepnotypes.size()>0&&lireptypes.size()>0){
				lirepnotypes.retainAll(lireptypes);
				infoReports.addAll(lirepnotypes);
			}
		}else{
			infoReports.addAll(lirepnotypes);
		}
		if(infoReports.isEmpty()){
    		return 0;
    	}else{
    		return infoReports.size();
    	}
	}

    /**
     * Issues one delete per id, limited to this master report, the given category and status '1'.
     * A non-numeric id throws at parseInt and ends the loop there; deletes already issued stay
     * done.
     */
    private void deleteRelates(String[] delrids,InfoReport inforeport,String type){
		if(delrids!=null&&delrids.length>0){
			try {
				for(int i=0;i<delrids.length;i++){
					StringBuffer sb=new StringBuffer();
					sb.append("where o.master_id=").append(inforeport.getId());
					sb.append(" and o.categary='").append(type).append("'");
					sb.append(" and o.status='1' and o.related_id=");
					sb.append(Integer.parseInt(delrids[i]));
	    			relateDao.deleteRelates(sb.toString());
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
    
    /**
     * For each id it checks for an active relate row with the same master, category and related
     * id, and inserts one only if none exists, so repeated ids add nothing. The untrimmed parse
     * runs first, so ids must be plain digits.
     */
    private void addRelates(String[] rids,InfoReport inforeport,String type,String oper){
    	Relate relate=null;
		if(rids!=null&&rids.length>0){
			try {
				for(int i=0;i<rids.length;i++){
					StringBuffer sb=new StringBuffer();
					sb.append("where o.master_id=").append(inforeport.getId());
					sb.append(" and o.categary='").append(type).append("'");
					sb.append(" and o.status='1' and o.related_id=");
					// The where string is completed and passed to exist in one expression. The
					// same string is not reused for the insert.
					if(!relateDao.exist(sb.append(Integer.parseInt(rids[i])).toString())){
						relate=new Relate();
						relate.setCategary(type);
						relate.setMaster_id(inforeport.getId());
						relate.setOpedate(DateUtils.convertToSqlDate(new Date()));
						relate.setOperator(oper);
						relate.setRelated_id(Integer.parseInt(rids[i].trim()));
						relate.setStatus("1");
						relateDao.insertRelate(relate);
					}
				}	
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public ReportType getReportTypeById(int id) {
		return reportTypeDao.getReportTypeByID(id);
	}

	@Override
	public void updateInfoReport(InfoReport infoRep) {
		dao.updateInfoReport(infoRep);
		
	}
	
	/**
	 * The department level must parse as an integer. The query window ends at midnight tomorrow.
	 * It starts today for levels below 3 after 09:00, and yesterday for those levels between 00:00
	 * and 09:00 or for any level 3 or higher.
	 */
	@Override
	public List<InfoReport> getTodayListCaoRep(String repStatus,User user,String controlstatus){
		//取得当前用户部门级别
		String deptLevel=user.getDept().getLeve();
		SimpleDateFormat dformat=new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal=Calendar.getInstance();
		//判断用户级别：级别小于3时，9点之前查询前一天起的报告，9点之后查询当天的报告
		if(Integer.valueOf(deptLevel)<3){
			try {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Today's midnight and 09:00 are rebuilt by formatting the date and parsing it
				// back with a time. Both boundaries count as before 9.
				Date date1 = df.parse(dformat.format(cal.getTime())+" 00:00:00");
				Date date2 = df.parse(dformat.format(cal.getTime())+" 09:00:00");
				// Example: level 2 at 08:30 on day D gives a window from D-1 to D+1; at 10:00 it
				// gives D to D+1.
				if(date1.getTime() <= cal.getTime().getTime() && cal.getTime().getTime() <= date2.getTime()){//凌晨到9点以内
					cal.add(Calendar.DATE,-1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{//其余级别不进行时间控制，始终从前一天起查询
			cal.add(Calendar.DATE,-1);
		}
		
		
		
		String queryDate=""+dformat.format(cal.getTime());

		Calendar cal2=Calendar.getInstance();
		cal2.add(Calendar.DATE,1);
		/**
		 * 明天的
		 */
		String queryDate2=""+dformat.format(cal2.getTime());
		
		// "today" needs both occur and report dates in the window. "yesterday" needs occur before
		// the window and the report within it. "other" checks only the report date. controlstatus
		// must be non-null, and any other value leaves the string empty.
		String searchSql="";
		if(controlstatus.equals("today")){
			searchSql=" where o.status='"+repStatus+"' and o.user.staffnum='"+user.getStaffnum()+"' "
			+"and o.occur_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and o.report_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null and (relatestatus!='R' or relatestatus is null)";
		}else if(controlstatus.equals("yesterday")){
			searchSql=" where o.status='"+repStatus+"' and o.user.staffnum='"+user.getStaffnum()+"' "
			+"and o.occur_date < to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and o.report_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null and (relatestatus!='R' or relatestatus is null)";
		}else if(controlstatus.equals("other")){
			searchSql=" where o.status='"+repStatus+"' and o.user.staffnum='"+user.getStaffnum()+"' "
			+"and o.report_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null and (relatestatus!='R' or relatestatus is null)";
		}
		
		return dao.getInfoReportListBySearch(searchSql);
	}
	
	/**
	 * Uses the same window rules as getTodayListCaoRep and returns the row count, or 0 when the
	 * DAO returns null. These queries have no relatestatus condition, so they can count rows that
	 * the list method leaves out.
	 */
	@Override
	public int getTodayListCaoRepNum(String repStatus,User user,String controlstatus){
		int todayNum=0;
		//取得当前用户部门级别
		String deptLevel=user.getDept().getLeve();
		SimpleDateFormat dformat=new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal=Calendar.getInstance();
		//判断用户级别：级别小于3时，9点之前查询前一天起的报告，9点之后查询当天的报告
		if(Integer.valueOf(deptLevel)<3){
			try {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date1 = df.parse(dformat.format(cal.getTime())+" 00:00:00");
				Date date2 = df.parse(dformat.format(cal.getTime())+" 09:00:00");
				if(date1.getTime() <= cal.getTime().getTime() && cal.getTime().getTime() <= date2.getTime()){//凌晨到9点以内
					cal.add(Calendar.DATE,-1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{//其余级别不进行时间控制，始终从前一天起查询
			cal.add(Calendar.DATE,-1);
		}
		
		
		
		String queryDate=""+dformat.format(cal.getTime());

		Calendar cal2=Calendar.getInstance();
		cal2.add(Calendar.DATE,1);
		/**
		 * 明天的
		 */
		String queryDate2=""+dformat.format(cal2.getTime());
		
		String searchSql="";
		if(controlstatus.equals("today")){
			searchSql=" where o.status='"+repStatus+"' and o.user.staffnum='"+user.getStaffnum()+"' "
			+"and o.occur_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and o.report_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null";
		}else if(controlstatus.equals("yesterday")){
			searchSql=" where o.status='"+repStatus+"' and o.user.staffnum='"+user.getStaffnum()+"' "
			+"and o.occur_date < to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and o.report_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null";
		}else if(controlstatus.equals("other")){
			searchSql=" where o.status='"+repStatus+"' and o.user.staffnum='"+user.getStaffnum()+"' "
			+"and o.report_date between to_date('"+queryDate+" 00:00:00','YYYY-MM-DD hh24:mi:ss') "
			+"and to_date('"+queryDate2+" 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null";
		}
		
		List<InfoReport> list =  dao.getInfoReportListBySearch(searchSql);
		if(list!=null){
			todayNum = list.size();
		}
		return todayNum;
	}
 

	@Override
	public InfoReport updateInfoReportProcessStatus(Integer reportid,
			String procestatus, String recordstatus) {
		return dao.updateInfoReportProcessStatus(reportid, procestatus,recordstatus);
	}

	@Override
	public Map<String,Object> getAllByQueryParams(InfoReport example, Date eventdatesta,
			Date eventdateend, User user, Map<String,Object> paramsMap) {
		// subsign, curPage and pageRows must be present as Integers, because unboxing a missing
		// value throws.
		String typeCds = (String)paramsMap.get("typeCds");
		int subsign = (Integer)paramsMap.get("subsign");
		String processingFlag = (String)paramsMap.get("processingFlag");
		String signedUnitId = (String)paramsMap.get("signedUnitId");
		int curPage = (Integer)paramsMap.get("curPage");
		int pageRows = (Integer)paramsMap.get("pageRows");
		
		// The same map is cleared and then reused to carry results: totalrows, pageCount and
		// infoReports, or NODATA.
		paramsMap.clear();
		
		String where = null;
		
		// For a chosen unit the where string is built with a null user, so no department clause is
		// added. "1=1" is then replaced by a staff-number in-list covering every user in the
		// unit's departments, e.g. "where o.user.staffnum in('A1','B2') and ...". If the unit has
		// no users, no person filter is applied.
		if(StringUtils.isNotEmpty(signedUnitId) && !"0".equals(signedUnitId)){
			where = getWhere(example,eventdatesta,eventdateend,subsign,null);
			Dept parentDept = deptDao.getDeptByID(Integer.parseInt(signedUnitId));
			String deptIds = deptApplication.getAllDeptByDeptId(parentDept);
			List<User> usersInDept = userDao.getListBySearch("where o.dept.id in("+deptIds+")");
			
			if(usersInDept != null && usersInDept.size() > 0){
				StringBuffer buff = new StringBuffer("o.user.staffnum in(");
				for(User u : usersInDept){
					buff.append("'").append(u.getStaffnum()).append("',");
				}
				// Removes the trailing comma left by the loop.
				buff.deleteCharAt(buff.length()-1);
				buff.append(")");
				
				where = where.replace("1=1", buff);
			}
			
		} else {
			where=getWhere(example,eventdatesta,eventdateend,subsign,user);
		}
		
		// The whole result set is loaded, then type and process filters run in memory, so paging
		// happens after filtering.
		List<InfoReport> list = dao.getInfoReportListBySearch(where);
		
		if(list != null && !list.isEmpty() ){
			
			//过滤报告类别
			if(StringUtils.isNotEmpty(typeCds)){
				for(int i = 0;i<list.size();i++){
					boolean match = false;
					InfoReport tempBean = list.get(i);
					Set<ReportType> tempBeanTypes = tempBean.getReportTypes();
					for (ReportType reportType : tempBeanTypes) {
						// Wrapping both sides in commas matches whole ids: ",1,12," contains
						// ",12," but not ",2,".
						match = ("," + typeCds + ",").contains("," + reportType.getId() + ",");
						if(match) break;
					}
					
					if(!match){
						// Stepping i back after a removal re-checks the element that shifted into
						// this index.
						list.remove(i);
						--i;
					}
				}
			}
			
			//信息报告是否进入流程
			if(StringUtils.isNotEmpty(processingFlag)){
				// "Y" keeps only reports with at least one Event whose inforepid is the report id.
				// Any other non-empty flag keeps only reports without one. Each report costs one
				// event query.
				boolean processIsTrue = "Y".equals(processingFlag);
				for(int i = 0;i<list.size();i++){
					List<Event> eventList = eventDAO.getListBySearch("where o.inforepid="+list.get(i).getId());
					if(processIsTrue && (eventList == null || eventList.isEmpty())){
						list.remove(i);
						--i;
					}
					
					if(!processIsTrue && (eventList != null && !eventList.isEmpty())){
						list.remove(i);
						--i;
					}
				}
			}
			int totalrows = list.size();
			paramsMap.put("totalrows", totalrows);
			
			// Ceiling division, for example 23 rows at 10 per page gives 3 pages.
			int n=totalrows/pageRows;
			int pageCount = ((totalrows%pageRows)==0)?n:n+1;
			paramsMap.put("pageCount", pageCount);
			
			// Both ends are clamped to totalrows. With 23 rows and 10 per page, page 3 gives 20–23
			// and page 5 gives an empty slice. curPage must be at least 1.
			int startIndex = Math.min((curPage - 1) *pageRows, totalrows);
			int endIndex = (curPage*pageRows) > totalrows ? totalrows : (curPage*pageRows);

			paramsMap.put("infoReports", list.subList(startIndex,endIndex));
			
		} else {
			// NODATA is set only when the database returns nothing. If the in-memory filters
			// remove every row, totals of 0 and an empty page are returned instead.
			paramsMap.put("NODATA", "Y");
		}
		
		return paramsMap;
	}
	
	@Override
	public List<InfoReport> getMergerInfoReps(){
		// The window covers report dates from seven days ago through today. Under SQL comparison
		// rules, rows with a null relatestatus do not satisfy != 'R'.
		Date queryDate=DateUtils.convertToSqlDate(new Date());
		Date queryDate2=DateUtils.convertToSqlDate(DateUtils.addDate("dd", -7, new Date()));
		String searchSql=" where o.relatestatus!='R' and o.processstatus!='N' and "+
		 "o.report_date between to_date('"+queryDate2+"','YYYY-MM-DD') and to_date('"+queryDate+"','YYYY-MM-DD')";
		
		return dao.getInfoReportListBySearch(searchSql);
	}
	
	@Override
	public List<InfoReport> getOldInfoReps(){
		// Five-day window, limited to reports whose relatestatus is still null and whose process
		// status is not 'N'.
		Date queryDate=DateUtils.convertToSqlDate(new Date());
		Date queryDate2=DateUtils.convertToSqlDate(DateUtils.addDate("dd", -5, new Date()));
		String searchSql=" where o.relatestatus is null and o.processstatus!='N' and "+
		 "o.report_date between to_date('"+queryDate2+"','YYYY-MM-DD') and to_date('"+queryDate+"','YYYY-MM-DD')";
		
		return dao.getInfoReportListBySearch(searchSql);
	}
	
	@Override
	public List<ReportType> getAllChildReportTypes(String parentId){
		// Quotes in parentId are doubled so the value stays inside the literal. Matching is exact
		// on the stored parent_id string.
		return reportTypeDao.getListBySearch("where o.parent_id='"+parentId.replace("'", "''")+"'");
	}
	
	@Override
	public List<Subject> getProfessList(){
		return subjectDAO.getSubjectList();
	}

}
