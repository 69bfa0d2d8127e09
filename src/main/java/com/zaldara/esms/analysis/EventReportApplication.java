/*
 * Declares a paged listing of Event records and paged searches over Event and InfoReport records.
 * Each search is filtered by an example object, start and end date text, the requesting user and a
 * report class. Each search list has matching page-count and total-row methods that take the same
 * filters, so a caller pages through results with currentPage and pageSize.
 */
package com.zaldara.esms.analysis;

import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

/**
 * 事件分析报告
 */
public interface EventReportApplication {

	/**
	 * Paired with getPageCount and getTotalRows, which take no filters.
	 */
	public List<Event> eventReportList(int currentPage, int pageSize);

	public List<Event> eventReportSearchList(int currentPage, int pageSize,
			Event eventSearch, String eventdatesta, String eventdateend,
			User user, int reportClass);

	public int getPageCount(int pageSize);

	public int getTotalRows();

	public int getSearchPageCount(int pageSize, Event eventSearch,
			String eventdatesta, String eventdateend, User user, int reportClass);

	public int getSearchTotalRows(Event eventSearch, String eventdatesta,
			String eventdateend, User user, int reportClass);
	
	//信息报告
	public List<InfoReport> infoReportSearchList(int currentPage, int pageSize,
			InfoReport infoReport, String eventdatesta, String eventdateend,
			User user, int reportClass);
	
	public int getSearchInfoRepPageCount(int pageSize, InfoReport infoReport,
			String eventdatesta, String eventdateend, User user, int reportClass);

	public int getSearchInfoRepTotalRows(InfoReport infoReport,
			String eventdatesta, String eventdateend, User user, int reportClass);
	
}
