/*
 * Builds query condition strings (a where clause plus an order by) and hands them to the event DAO
 * and the info-report DAO to get paged lists, row counts and page counts. It has three condition
 * builders: getWhere for all events, searchCon for events whose processstatus is 'D', and
 * infoSearchCon for info reports whose processstatus is anything but 'D'. Each list method first
 * turns a 1-based page number into a start row. Each page-count method rounds the row count up to
 * whole pages, and its list method and total-rows method use the same condition, so the three
 * results agree.
 */
package com.zaldara.esms.analysisImpl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.esms.analysis.EventReportApplication;
import com.zaldara.esms.util.DateUtils;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class EventReportApplicationImpl implements EventReportApplication {
	
	/**
	 * Field initialisers run in declaration order, so the factory must be declared before the two
	 * DAO fields that are looked up by name from it when the instance is built.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	EventDAO dao = (EventDAO) ejbfactory.getBeanDAO("EventDAO");
	InfoReportDAO infoDao = (InfoReportDAO) ejbfactory.getBeanDAO("InfoReportDAO"); 
	
	
	/**
	 * 或停電氣象統計list	
	 */
	@Override
	public List<Event> eventReportList(int curPage,int pageRow){
		
		// Pages are 1-based: page 3 with 10 rows per page starts at row 20, and page 1 starts at
		// 0.
		int startrow = (curPage-1)*pageRow;
		return dao.getPageList(startrow, pageRow, getWhere());
	}
	
	/**
	 * Has no filter and sorts newest id first; eventReportList, getPageCount and getTotalRows all
	 * use it.
	 */
	public String getWhere(){
		StringBuffer str= new StringBuffer();
		str.append(" where 1=1");
		str.append(" order by id desc");
		return str.toString();
		
	}
	@Override
	public int getPageCount(int pageRow) {
		// Integer division, plus one for a partial page: 25 rows at 10 per page gives n=2 with
		// remainder 5, so 3 pages, while 20 rows gives exactly 2. A pageRow of 0 throws
		// ArithmeticException.
		int n=dao.getCount(getWhere())/pageRow;
		return dao.getCount(getWhere()) % pageRow==0?n:(n+1);
	}
	@Override
	public int getTotalRows() {
		return dao.getCount(getWhere());
	}
	/**
	 * 列表查詢
	 */
	@Override
	public List<Event> eventReportSearchList(int curPage, int pageRow,
			Event event,String eventdatesta,String eventdateend,User user,int reportClass) {
		int startrow = (curPage-1)*pageRow;
		return dao.getPageList(startrow, pageRow, searchCon(event, eventdatesta, eventdateend, user,reportClass));
	}
	
	/**
	 * Each optional filter is appended only when its value is non-null and non-empty, so a null
	 * event or blank strings leave just the status condition and the ordering.
	 */
	public String searchCon(Event event,String eventdatesta,String eventdateend,User user,int reportClass){
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(" where processstatus = 'D'");
		if(event != null){
			if(event.getCity() != null && !event.getCity().equals("")){
				// Single quotes are doubled before the value is put inside a SQL literal, so it's
				// becomes it''s and the literal stays closed.
				strBuffer.append(" and city='"+event.getCity().replace("'", "''")+"' ");
			}
			if(event.getEvent_title() != null && !event.getEvent_title().equals("")){
				// The title is matched as a substring through like '%...%'.
				strBuffer.append(" and event_title like '%"+event.getEvent_title().replace("'", "''")+"%' ");
			}
		}
		// The text is parsed with the pattern yyyy-MM-dd, then converted and wrapped in to_Date,
		// so both date bounds are inclusive and each applies only when given.
		if(eventdatesta != null && !eventdatesta.equals("")){
			strBuffer.append(" and oper_date >= to_Date('"+DateUtils.convertToSqlDate(DateUtils.convertStrToDate(eventdatesta, "yyyy-MM-dd"))+"','yyyy-MM-dd')");
		}
		if(eventdateend != null && !eventdateend.equals("")){
			strBuffer.append(" and oper_date <= to_Date('"+DateUtils.convertToSqlDate(DateUtils.convertStrToDate(eventdateend, "yyyy-MM-dd"))+"','yyyy-MM-dd')");
		}
		// reportClass 1 limits rows to the user's department with upreplel not 0, and 2 limits
		// them to upreplel equal to 0. Any other value adds no department filter and never reads
		// user, whereas for 1 or 2 the user and its dept must be non-null.
		if(reportClass == 1){
			strBuffer.append(" and o.user.dept.id=").append(user.getDept().getId()).append("");
			strBuffer.append(" and o.upreplel!=0");
		}else if(reportClass == 2){
			strBuffer.append(" and o.user.dept.id=").append(user.getDept().getId()).append("");
			strBuffer.append(" and o.upreplel=0");
		}
		// The ordering goes last so that it follows every appended condition.
		strBuffer.append(" order by event_date desc");
		return strBuffer.toString();
	}
	
	@Override
	public int getSearchPageCount(int pageRow,Event event,String eventdatesta,String eventdateend,User user,int reportClass) {
		// Uses the same rounding as getPageCount, on the filtered count.
		int n=dao.getCount(searchCon(event, eventdatesta, eventdateend,user,reportClass))/pageRow;
		return dao.getCount(searchCon(event, eventdatesta, eventdateend,user,reportClass)) % pageRow==0?n:(n+1);
	}
	@Override
	public int getSearchTotalRows(Event event,String eventdatesta,String eventdateend,User user,int reportClass) {
		return dao.getCount(searchCon(event, eventdatesta, eventdateend,user,reportClass));
	}
	/**
	 * 或停電信息查詢
	 */
	@Override
	public List<InfoReport> infoReportSearchList(int curPage, int pageRows,
			InfoReport infoRep, String eventdatesta, String eventdateend,User user,int reportClass) {
		int startrow = (curPage-1)*pageRows;
		return infoDao.getPageList(startrow, pageRows, infoSearchCon(infoRep, eventdatesta, eventdateend,user,reportClass));
	}
	
	/**
	 * The reverse of searchCon on processstatus. Only the title filter exists here, and the date
	 * bounds apply to report_date instead of oper_date.
	 */
	public String infoSearchCon(InfoReport infoRep, String eventdatesta, String eventdateend,User user,int reportClass){
		StringBuffer infoStr = new StringBuffer();
		infoStr.append(" where processstatus!='D' ");
		if(infoRep != null){
			if(infoRep.getReport_title() != null && !infoRep.getReport_title().equals("")){
				infoStr.append(" and report_title like '%"+infoRep.getReport_title().replace("'", "''")+"%'");
			}
		}
		if(eventdatesta != null && !eventdatesta.equals("")){
			infoStr.append(" and report_date >= to_Date('"+DateUtils.convertToSqlDate(DateUtils.convertStrToDate(eventdatesta, "yyyy-MM-dd"))+"','yyyy-MM-dd')");
		}
		if(eventdateend != null && !eventdateend.equals("")){
			infoStr.append(" and report_date <= to_Date('"+DateUtils.convertToSqlDate(DateUtils.convertStrToDate(eventdateend, "yyyy-MM-dd"))+"','yyyy-MM-dd')");
		}
		// Follows the same reportClass rule as searchCon, and user must be non-null only for
		// values 1 and 2.
		if(reportClass == 1){
			infoStr.append(" and o.user.dept.id=").append(user.getDept().getId()).append("");
			infoStr.append(" and o.upreplel!=0");
		}else if(reportClass == 2){
			infoStr.append(" and o.user.dept.id=").append(user.getDept().getId()).append("");
			infoStr.append(" and o.upreplel=0");
		}
		infoStr.append(" order by report_date desc ");
		return infoStr.toString();
	}
	
	@Override
	public int getSearchInfoRepPageCount(int pageRow,InfoReport infoRep,String eventdatesta,String eventdateend,User user,int reportClass) {
		// Counts with the same condition that infoReportSearchList pages through, so the page
		// count matches the list.
		int n=infoDao.getCount(infoSearchCon(infoRep, eventdatesta, eventdateend,user,reportClass))/pageRow;
		return infoDao.getCount(infoSearchCon(infoRep, eventdatesta, eventdateend,user,reportClass)) % pageRow==0?n:(n+1);
	}
	
	@Override
	public int getSearchInfoRepTotalRows(InfoReport infoRep,String eventdatesta,String eventdateend,User user,int reportClass) {
		return infoDao.getCount(infoSearchCon(infoRep, eventdatesta, eventdateend,user,reportClass));
	}
}
