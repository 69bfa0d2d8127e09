/*
 * Declares the operations on an Event and the records hung off it: EventInvestSet groups and their
 * EventInvestSetObject entries, EventInvestReport records, an EventProNotify, and the risk source
 * and risk reason relation objects. Most lookups take an Integer eventId. Several writers also
 * take the acting User, and some take ids packed into a single String.
 */
package com.zaldara.esms.event;

import com.zaldara.ejb.bean.event.EveRiskReasonRelate;
import com.zaldara.ejb.bean.event.EveRiskSorRelate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventInvestReport;
import com.zaldara.ejb.bean.event.EventInvestSet;
import com.zaldara.ejb.bean.event.EventInvestSetObject;
import com.zaldara.ejb.bean.event.EventProNotify;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.event.RiskSource;
import com.zaldara.ejb.bean.sys.User;

import java.util.Date;
import java.util.List;

public interface EventProceApplication {
	
	Event getEventById(Integer eventId);
	
	EventInvestSet getEventInvestSetById(Integer investSetId);
	
	Event updateMeasure(Event event);
	
	
	/**
	 * Unlike the other lookups, this count filters by an Event and a date range rather than by an
	 * eventId, and no list method here takes the same filters.
	 */
	public int getCount(Event event, Date eventdatesta, Date eventdateend);
	
	/**
	 * Pages the investigation sets of one event; its filter is an eventId, not the Event and dates
	 * that getCount takes.
	 */
	List<EventInvestSet> getPageList(int showPage,int pageRows,Integer eventId);
	
	/**
	 * The update form has no eventId; the create form below takes one. The department ids and the
	 * department ids to drop are each passed as a single String.
	 */
	void updateInvestSetObjs(EventInvestSet investSet, String investdepts,
			String investdeptdels, User user);
	
	/**
	 * investdeptdels is taken on create as well as on update.
	 */
	void createInvestSetObjs(Integer eventId, EventInvestSet investSet,
			String investdepts, String investdeptdels, User user);
	
	void deleteInvestSets(String ids);
	
	void deleteInvestReports(String repids);

	/**
	 * risksources arrives as one String, as investdepts does.
	 */
	EventInvestReport createEventInvestReport(EventInvestReport eventInvestReport, String risksources, User user);

	/**
	 * The one-argument overload below takes no risksources and no user.
	 */
	EventInvestReport UpdateEventInvestReport(EventInvestReport eventInvestReport,
			String risksources, User user);
	
	EventInvestReport UpdateEventInvestReport(EventInvestReport eventInvestReport);

	List<EventInvestReport> getEventInvestReportByEventid(Integer eventId);
	
	List<EventInvestReport> getValidEventInvestReportByEventid(Integer eventId);
	
	/**
	 * usernums is one String, and getUsernumsByEventInvestSetObjectId also returns one String.
	 */
	List<EventInvestReport> getEventInvestReportByEventidAndUsers(Integer eventId,String usernums);

	EventInvestReport getEventInvestReportById(Integer eventReportId);
	
	EventInvestReport getInvestReportByEventidAndUser(Integer eventId,User user);
	
	EventInvestSetObject updateInvestSetObjectByEventidAndUser(
			EventInvestReport eventInvestReport, User user);
	
	/**
	 * eisoId is a primitive int here and in the next method, so it cannot be null, unlike the
	 * Integer ids elsewhere.
	 */
	EventInvestSetObject getEventInvestSetObjectById(int eisoId);
	
	String getUsernumsByEventInvestSetObjectId(int eisoId);
	
	/**
	 * ids is a single String.
	 */
	List<EventInvestSetObject> getEisoAndEirByIds(String ids);
	
	List<RiskSource> getRiskSourceList();
	
	List<ReportType> getRiskReasonList();
	
	EventProNotify updateEventProNotify(EventProNotify proNotify);

	/**
	 * 增加
	 */
	void createEventProNotify(EventProNotify eventProNotify);

	EventProNotify getEventProNotifyByEventid(Integer eventId);

	EventProNotify getEventProNotifyById(Integer id);

	EventInvestReport createEventProInvestAnalysis(EventInvestReport eventInvestReport,
			String risksources, User user);
	
	EventInvestReport getEventProInvestAnalysisByEventid(Integer eventId);
	
	/**
	 * 获取整改措施、跟踪反馈信息
	 * @param eventId
	 * @return
	 */
	EventInvestReport getEventMeasureAndFeedbackByEventid(Integer eventId);
	
	
	/**
	 * 获取整改措施、跟踪反馈信息,如何记录则初始化
	 * @param eventId
	 * @return
	 */
	EventInvestReport createOrUPdateEventMeasureOrFeedbackByEventid(
			Integer eventId, String content, User currentUser,int contentType);

	List<EventInvestReport> getEventProInvestAnalysisByEventidForList(
			Integer eventId);

	/**
	 * eventId is a primitive int here, while getPageList takes an Integer for it.
	 */
	public List<EventInvestSet> getEventInvestSetByEventId(int eventId);
	
	public List<String> getEventInvestInfo(Integer eventId, String relateCatelory);
	
	/**
	 * relateCatelory is passed here as it is to getEventInvestInfo, which returns the stored infos
	 * as a List of String.
	 */
	public int saveOrUpdateEventInvestInfo(Integer eventId, List<String> infos, String relateCatelory, User user);
	
	public EveRiskSorRelate saveOrUpdateEveRiskSorRelate(EveRiskSorRelate eveRiskSorRel);
	
	public EveRiskReasonRelate saveOrUpdateEveRiskReasonRelate(EveRiskReasonRelate eveRiskResRel);

	/**
	 * This overload of getEventProInvestAnalysisByEventid also takes a User, and
	 * getEventProInvestAnalysisByEventidForList returns a List instead of one report.
	 */
	EventInvestReport getEventProInvestAnalysisByEventid(Integer eventId,
			User user);
}
