/*
 * Runs an event's investigation workflow on top of EJB DAOs looked up by name. It covers
 * investigation sets, the per-department set objects under each set, the reports filed against an
 * event or set object, and the weighted risk-source and risk-reason relations attached to reports.
 * It also handles process notifications and feedback, measure and reason texts linked to an event
 * through relate rows. Each method builds a query fragment on the alias o and passes it to a DAO
 * search, merge, insert or delete call. Caller input arrives as strings separated by colons,
 * semicolons, hyphens and hashes, which are parsed into ids and weights. Several list fields act
 * as shared scratch results. Most methods catch exceptions, print them and return whatever default
 * value they started with.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.EveRiskReasonRelate;
import com.zaldara.ejb.bean.event.EveRiskSorRelate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventInvestFeedback;
import com.zaldara.ejb.bean.event.EventInvestMeasure;
import com.zaldara.ejb.bean.event.EventInvestReason;
import com.zaldara.ejb.bean.event.EventInvestReport;
import com.zaldara.ejb.bean.event.EventInvestSet;
import com.zaldara.ejb.bean.event.EventInvestSetObject;
import com.zaldara.ejb.bean.event.EventProNotify;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.event.RiskSource;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.event.EveRiskReasonRelateDAO;
import com.zaldara.ejb.event.EveRiskSorRelateDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventInvestFeedbackDAO;
import com.zaldara.ejb.event.EventInvestMeasureDAO;
import com.zaldara.ejb.event.EventInvestReasonDAO;
import com.zaldara.ejb.event.EventInvestReportDAO;
import com.zaldara.ejb.event.EventInvestSetDAO;
import com.zaldara.ejb.event.EventInvestSetObjectDAO;
import com.zaldara.ejb.event.EventProNotifyDAO;
import com.zaldara.ejb.event.ReportTypeDAO;
import com.zaldara.ejb.event.RiskSourceDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.event.EventProceApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * @Title: EventProceApplicationImpl
 * @Package com.zaldara.esms.event.impl
 * @Description: 事件流程接口实现类
 */
@Service
@Scope("prototype")
public class EventProceApplicationImpl implements EventProceApplication
{

	private final static Logger logger = LoggerFactory.getLogger(EventProceApplicationImpl.class);
	
	/**
	 * Every DAO field below is fetched by name from this factory while the instance is built, so
	 * the factory has to be declared first, since field initializers run in declaration order.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	
	EventDAO eventDAO = (EventDAO)ejbfactory.getBeanDAO("EventDAO");
	
	DeptDAO deptDAO = (DeptDAO)ejbfactory.getBeanDAO("DeptDAO");
	
	EventInvestSetDAO eventInvestSetDAO = (EventInvestSetDAO)ejbfactory.getBeanDAO("EventInvestSetDAO");
	
	EventInvestSetObjectDAO eventInvestSetObjectDAO = (EventInvestSetObjectDAO)ejbfactory.getBeanDAO("EventInvestSetObjectDAO");
	
	EventInvestReportDAO eventInvestReportDAO = (EventInvestReportDAO)ejbfactory.getBeanDAO("EventInvestReportDAO");
	
	RiskSourceDAO riskSourceDAO = (RiskSourceDAO)ejbfactory.getBeanDAO("RiskSourceDAO");
	
	ReportTypeDAO reportTypeDAO = (ReportTypeDAO)ejbfactory.getBeanDAO("ReportTypeDAO");
	
	EveRiskSorRelateDAO eveRiskSorRelateDAO = (EveRiskSorRelateDAO)ejbfactory.getBeanDAO("EveRiskSorRelateDAO");
	
	EveRiskReasonRelateDAO eveRiskReasonRelateDAO = (EveRiskReasonRelateDAO)ejbfactory.getBeanDAO("EveRiskReasonRelateDAO");
	
	EventProNotifyDAO eventProNotifyDAO = (EventProNotifyDAO)ejbfactory.getBeanDAO("EventProNotifyDAO");
	
	UserDAO userdao = (UserDAO)ejbfactory.getBeanDAO("UserDAO");
	
	/**
	 * Shared result buffer that several methods reassign rather than clear. A list already handed
	 * to a caller therefore keeps its contents when a later call replaces the field.
	 */
	List<EventInvestSet> eventInvestSets = new ArrayList<EventInvestSet>();
	
	/**
	 * Reassigned by the report and set-object lookups. getEisoAndEirByIds returns it directly, so
	 * that method returns null whenever it skips the query.
	 */
	List<EventInvestSetObject> eventInvestSetObjects = new ArrayList<EventInvestSetObject>();
	
	/**
	 * Holds the last report list fetched by the lookup methods that search reports by event id.
	 */
	List<EventInvestReport> eventInvestReports = new ArrayList<EventInvestReport>();
	
	/**
	 * Holds the last list returned by getRiskSourceList.
	 */
	List<RiskSource> riskSources = new ArrayList<RiskSource>();
	
	/**
	 * Holds the last report-type list returned by getRiskReasonList.
	 */
	List<ReportType> reportTypes = new ArrayList<ReportType>();
	
	List<Dept> depts = new ArrayList<Dept>();

	/**
	 * Relate rows link an event (master_id) to feedback, measure or reason rows (related_id) under
	 * a category code; both getEventInvestInfo and saveOrUpdateEventInvestInfo go through it.
	 */
	RelateDAO relateDAO = (RelateDAO)ejbfactory.getBeanDAO("RelateDAO");

	EventInvestFeedbackDAO eventInvestFeedbackDAO = (EventInvestFeedbackDAO)ejbfactory.getBeanDAO("EventInvestFeedbackDAO");

	EventInvestReasonDAO eventInvestReasonDAO = (EventInvestReasonDAO)ejbfactory.getBeanDAO("EventInvestReasonDAO");

	EventInvestMeasureDAO eventInvestMeasureDAO = (EventInvestMeasureDAO)ejbfactory.getBeanDAO("EventInvestMeasureDAO");

	@Override
	public List<EventInvestSet> getEventInvestSetByEventId(int eventId)
	{
		// eventId is a primitive int, so the concatenation can only insert digits. Sets come back
		// newest first, by descending id.
		String sql = " where o.event_id = "+eventId+" order by o.id desc";
		return eventInvestSetDAO.getListBySearch(sql);
	}

	@Override
	public EventProNotify updateEventProNotify(EventProNotify eventProNotify)
	{
		// Every update restamps oper_date with today as an SQL date. The status falls back to "R"
		// only when the caller left it blank, so an explicit status passes through unchanged.
		eventProNotify.setOper_date(DateUtils.convertToSqlDate(new Date()));
		if(StringUtil.isNullOrBlank(eventProNotify.getStatus()))
			eventProNotify.setStatus("R");
		return eventProNotifyDAO.mergeEventProNotify(eventProNotify);
	}
	
	@Override
	public void createEventProNotify(EventProNotify eventProNotify)
	{
		eventProNotify.setOper_date(DateUtils.convertToSqlDate(new Date()));
		// Creation stamps the date the same way as an update but defaults a blank status to "N"
		// instead of "R".
		if(StringUtil.isNullOrBlank(eventProNotify.getStatus()))
			eventProNotify.setStatus("N");
		eventProNotifyDAO.insertEventProNotify(eventProNotify);
	}
	
	@Override
	public EventProNotify getEventProNotifyByEventid(Integer eventid)
	{
		EventProNotify epn = null;
		StringBuffer sb = new StringBuffer();
		// Sorting by descending id makes element 0 the most recent notification for the event; the
		// method returns null when the event has none.
		sb.append(" where o.eventid = ").append(eventid).append(" order by o.id desc");
		List<EventProNotify> epns = eventProNotifyDAO.getListBySearch(sb.toString());
		if(epns != null && epns.size() > 0){
			epn = epns.get(0);
		}
		return epn;
	}
	
	@Override
	public EventProNotify getEventProNotifyById(Integer id)
	{
		return eventProNotifyDAO.getEventProNotifyByID(id);
	}
	
	@Override
	public Event getEventById(Integer id)
	{
		return eventDAO.getEventByID(id);
	}
	
	public void deleteEventById(Integer id)
	{
		// An id with no stored event returns quietly, so deleteEvent is only called for an event
		// that exists.
		Event entity = eventDAO.getEventByID(id);
		if(entity == null){
			return;
		}
		eventDAO.deleteEvent(id);
	}
	
	/**
	 * Sets are ordered by parent_id and then id, so a parent_id of 1 groups the later sets
	 * together. showPage counts from 1; the class's own calls pass 0 for the first rows.
	 */
	@Override
	public List<EventInvestSet> getPageList(int showPage, int pageRows, Integer id)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" where o.event_id = ").append(id).append(" order by o.parent_id,o.id");
		// Example: showPage 3 with pageRows 10 gives start row 20. Both 0 and 1 give row 0, and
		// Math.max keeps a negative page from producing a negative offset.
		int startrow = Math.max(showPage - 1, 0) * pageRows;
		eventInvestSets = null;
		eventInvestSets = eventInvestSetDAO.getPageList(startrow, pageRows, sb.toString());
		return eventInvestSets;
	}
	
	@Override
	public void createInvestSetObjs(Integer eventid, EventInvestSet eventInvestSet, String investdepts, String investdeptdels, User user)
	{
		// investdepts is a colon-separated list of department ids and must not be null: split
		// would throw before the try block and the exception would reach the caller.
		String[] deptids = investdepts.split(":");
		String[] deptiddels = null;
		// Removals are parsed only when the delete list has text; otherwise every requested
		// department is kept.
		if(investdeptdels != null && !investdeptdels.equals("") && investdeptdels.length() > 0){
			deptiddels = investdeptdels.split(":");
		}
		
		List<String> deptidsList = new ArrayList<String>();
		for(String sigleStr : deptids){
			deptidsList.add(sigleStr);
		}
		
		List<String> deptiddelsList = new ArrayList<String>();
		if(deptiddels != null){
			for(String sigleDelStr : deptiddels){
				deptiddelsList.add(sigleDelStr);
			}
			
			// removeAll drops every occurrence of each removed id. For example, "3:5:7" minus "5"
			// leaves [3, 7].
			deptidsList.removeAll(deptiddelsList);
		}
		
		// Rejoins the remaining ids with colons and then strips the trailing colon, so [3, 7]
		// becomes "3:7".
		StringBuilder investDeptList = new StringBuilder();
		
		for(String singleDept : deptidsList){
			investDeptList.append(singleDept).append(":");
		}
		
		if(investDeptList != null && investDeptList.length() > 0){
			investDeptList.replace(investDeptList.lastIndexOf(":"), investDeptList.lastIndexOf(":")+1, "");
		}
		
		// When nothing is left (for example investdepts "" gives [""], which joins to ":" and is
		// then stripped to ""), deptids becomes an empty array and no set objects are created.
		String innerDeptIds = investDeptList.toString();
		if(investDeptList != null && !investDeptList.equals("") && investDeptList.length() > 0){
				deptids = innerDeptIds.split(":");
		}else{
				deptids = new String[0];
		}
		
		// The incoming set's id moves into parent_id and id is cleared, so the merge in
		// insertEventInvestSet stores a new set instead of overwriting the submitted one.
		eventInvestSet.setEvent_id(eventid);
		eventInvestSet.setUser(user);
		eventInvestSet.setParent_id(eventInvestSet.getId());
		eventInvestSet.setId(null);
		// todate is converted here and converted again inside insertEventInvestSet before the
		// merge.
		eventInvestSet.setTodate(DateUtils.convertToSqlDate(eventInvestSet.getTodate()));
		eventInvestSet.setOper_date(DateUtils.convertToSqlDate(new Date()));
		
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where o.event_id = ").append(eventid).append(" order by o.parent_id,o.id");
			eventInvestSets = null;
			eventInvestSets = eventInvestSetDAO.getListBySearch(sb.toString());
			// If the event already has sets, parent_id is overwritten with 1. The first set of an
			// event keeps the submitted set's id as its parent.
			if(eventInvestSets != null && eventInvestSets.size() > 0){
				eventInvestSet.setParent_id(1);
			}
			// The set is stored before its objects because each new object references the stored
			// set.
			EventInvestSet eis = insertEventInvestSet(eventInvestSet);
			if(eis != null){
				createEventInvestSetObject(deptids, eis, user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void updateInvestSetObjs(EventInvestSet eventInvestSet, String investdepts, String investdeptdels, User user)
	{
		// The ids to add are all requested departments minus the removed ones. For example, all
		// "2:4:6" with removals "4" gives addrids [2, 6]. Unlike createInvestSetObjs,
		// investdeptdels must be non-null here, because it is split without a check.
		List strAllList = new ArrayList();
		List strDelList = new ArrayList();
		List strAddList = new ArrayList();
	    String[] allrids = investdepts.split(":");
	    String[] delrids = investdeptdels.split(":");
	    CollectionUtils.addAll(strAllList, allrids);
	    CollectionUtils.addAll(strDelList, delrids);
	    strAllList.removeAll(strDelList);
	    strAddList.addAll(strAllList);
	    String[] addrids = (String[])strAddList.toArray(new String[strAddList.size()]);
		try {
			// The set is reloaded by id. Its removed departments' objects are deleted first, then
			// the remaining ones are created; createEventInvestSetObject skips departments that
			// already have an object, so resubmitting an existing department adds no duplicate.
			EventInvestSet eis = eventInvestSetDAO.getEventInvestSetByID(eventInvestSet.getId());
			if(eis != null){
				deleteEventInvestSetObjects(eis, investdeptdels);
				createEventInvestSetObject(addrids, eis, user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public EventInvestReport getInvestReportByEventidAndUser(Integer eventid, User user)
	{
		// Starts as an empty report, so callers get a non-null object when nothing matches. The
		// loop below can still replace it with null.
		EventInvestReport eventInvestReport = new EventInvestReport();
		StringBuffer sb = null;
		if(eventid > 0){
			try {
				eventInvestSets = null;
				// Loads up to 10000 sets for the event from the first row, then restricts the
				// object search to those set ids.
				eventInvestSets = getPageList(0, 10000, eventid);
				eventInvestSetObjects = null;
				String ids = getStringIds(eventInvestSets);
				if(!StringUtil.isNullOrBlank(ids)){
					sb = new StringBuffer();
					// Only objects assigned to the caller's own department match, so user and
					// user.getDept() must be non-null. Objects are ordered by ascending id.
					sb.append("where o.eventInvestSet.id in(").append(ids).append(") and o.invesSetExDept.id = ").append(user.getDept().getId()).append(" order by o.id");
					if(sb != null && !StringUtil.isNullOrBlank(sb.toString())){
						eventInvestSetObjects = null;
						eventInvestSetObjects = eventInvestSetObjectDAO.getListBySearch(sb.toString());
					}
				}
				// Only the first matching object, the one with the lowest id, is inspected for
				// reports.
				if(eventInvestSetObjects != null && eventInvestSetObjects.size() > 0){
					Set<EventInvestReport> eirs = eventInvestSetObjects.get(0).getEventInvestReports();
					if(eirs != null && eirs.size() > 0){
						Iterator its = eirs.iterator();
						// The result is whatever the last report yielded by the iterator leaves
						// behind. A report with a positive id is reloaded and kept only if its
						// author's staff number equals the caller's; otherwise it becomes null. A
						// report without a positive id is kept as it came.
						while(its.hasNext()){
							eventInvestReport = (EventInvestReport) its.next();
							if(eventInvestReport != null && eventInvestReport.getId() != null && eventInvestReport.getId() > 0){
								eventInvestReport = eventInvestReportDAO.getEventInvestReportByID(eventInvestReport.getId());
								if(!eventInvestReport.getUser().getStaffnum().equals(user.getStaffnum())){
									eventInvestReport = null;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReport;
	}
	
	@Override
	public EventInvestSetObject getEventInvestSetObjectById(int id)
	{
		EventInvestSetObject eventInvestSetObject = null;
		try {
			// Returns null both when no object has the id and when the lookup throws.
			eventInvestSetObject = eventInvestSetObjectDAO.getEventInvestSetObjectByID(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventInvestSetObject;
	}
	
	@Override
	public String getUsernumsByEventInvestSetObjectId(int id)
	{
		// Builds a comma list of quoted staff numbers for every user in the department that owns
		// the set object. For example, users A1 and B2 give "'A1','B2'". It stays "" when the
		// object, the department or its users are missing. toQuotedList accepts this form and
		// strips the quotes again before re-quoting.
		String usernums = "";
		Dept dept = null;
		try {
			EventInvestSetObject eventInvestSetObject = eventInvestSetObjectDAO.getEventInvestSetObjectByID(id);
			if(eventInvestSetObject != null){
				// The department is reloaded by id so its users are read from a freshly loaded
				// entity.
				dept = deptDAO.getDeptByID(eventInvestSetObject.getInvesSetExDept().getId());
				if(dept != null){
					Set<User> users = dept.getUsers();
					if(users != null && users.size() > 0){
						Iterator its = users.iterator();
						while(its.hasNext()){
							User user = (User) its.next();
						    if(StringUtil.isNullOrBlank(usernums)){
						    	usernums = "'"+user.getStaffnum()+"'";
						    }else{
						    	usernums = usernums +",'"+user.getStaffnum()+"'";
						    }
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return usernums;
	}
	
	/**
	 * The report is attached only when the first matching object has no report yet. An object
	 * with reports is left untouched, and the object is returned either way.
	 */
	@Override
	public EventInvestSetObject updateInvestSetObjectByEventidAndUser(EventInvestReport eir, User user)
	{
		EventInvestSetObject eventInvestSetObject = null;
		StringBuffer sb = null;
		if(eir.getEventid() > 0){
			try 
			{
				// Uses the same lookup as getInvestReportByEventidAndUser: every set of the
				// report's event, narrowed to objects of the caller's department.
				eventInvestSets = null;
				eventInvestSets = getPageList(0, 10000, eir.getEventid());
				eventInvestSetObjects = null;
				String ids = getStringIds(eventInvestSets);
				// If the event has no sets, sb stays null, no object query runs and the method
				// returns null.
				if(!StringUtil.isNullOrBlank(ids)){
					sb = new StringBuffer();
					sb.append("where o.eventInvestSet.id in(").append(ids).append(") and o.invesSetExDept.id = ").append(user.getDept().getId()).append(" order by o.id");
				}
				if(sb != null){
					eventInvestSetObjects = null;
					eventInvestSetObjects = eventInvestSetObjectDAO.getListBySearch(sb.toString());
				}
				if(eventInvestSetObjects != null && eventInvestSetObjects.size() > 0){
					eventInvestSetObject = eventInvestSetObjects.get(0);
					Set<EventInvestReport> eirs = eventInvestSetObject.getEventInvestReports();
					if(eirs == null || eirs.isEmpty()){
						// The new collection holds only eir. The object is merged first, and the
						// report is then pointed at the merged object and merged itself, so both
						// sides of the link refer to the stored object.
						Set<EventInvestReport> eirss = new HashSet<EventInvestReport>(); 
						eirss.add(eir);
						eventInvestSetObject.setEventInvestReports(eirss);
						eventInvestSetObject = eventInvestSetObjectDAO.mergeEventInvestSetObject(eventInvestSetObject);
						eir.setEventInvestSetObject(eventInvestSetObject);
						eventInvestReportDAO.mergeEventInvestReport(eir);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestSetObject;
	}
	
	@Override
	public List<EventInvestSetObject> getEisoAndEirByIds(String ids)
	{
		eventInvestSetObjects = null;
		try {
			StringBuffer sb = new StringBuffer();
			// A non-blank ids is a comma list parsed by toIdList, so "4, 9,,12" becomes "4,9,12".
			// A non-numeric id throws NumberFormatException, which is caught and leaves the result
			// null. A blank ids skips the query and also returns null.
			sb.append(" where o.id in (").append(StringUtil.isNullOrBlank(ids) ? ids : toIdList(ids, ",")).append(") order by o.id");
			if(!StringUtil.isNullOrBlank(ids)){
				eventInvestSetObjects = eventInvestSetObjectDAO.getListBySearch(sb.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventInvestSetObjects;
	}
	
	/**
	 * Joins the ids of the given sets with commas. For example, sets 3 and 8 give "3,8", and a
	 * null or empty list gives "". The first id is written without a leading comma because the
	 * buffer is still blank at that point.
	 */
	private String getStringIds(List<EventInvestSet> eventInvestSets)
	{
		StringBuffer sb = new StringBuffer();
		if(eventInvestSets != null && eventInvestSets.size() > 0){
			for(int i = 0;i < eventInvestSets.size();i++){
				EventInvestSet eventInvestSet = eventInvestSets.get(i);
				if(!StringUtil.isNullOrBlank(sb.toString())){
					sb.append(",").append(eventInvestSet.getId());
				}else{
					sb.append(eventInvestSet.getId());
				}
			}
		}
		return sb.toString();
	}
	
	@Override
	public void deleteInvestSets(String ids)
	{
		// ids holds colon-separated pairs of "setId;setObjectId". For example, "12;40:13;0"
		// deletes object 40 and then removes set 12 if it has no objects left; it removes set 13
		// only if it already has none. A pair whose set id is not positive is skipped.
		String[] eisids = ids.split(":");
		if(eisids != null && eisids.length > 0)
		{
			try {
				for(int i = 0;i < eisids.length;i++){
					String[] eisandeisoid = eisids[i].split(";");
					// Only NumberFormatException is caught, and it stops the remaining pairs. Any
					// other exception, such as a pair with no semicolon, reaches the caller.
					if(Integer.parseInt(eisandeisoid[0].trim()) > 0){
						if(Integer.parseInt(eisandeisoid[1].trim()) > 0){
							eventInvestSetObjectDAO.deleteEventInvestSetObject(Integer.parseInt(eisandeisoid[1].trim()));
						}
						EventInvestSet eventInvestSet = eventInvestSetDAO.getEventInvestSetByID(Integer.parseInt(eisandeisoid[0].trim()));
						// The set is deleted only when its object collection is null or empty
						// after the reload.
						if(eventInvestSet.getEventInvestSetObjects() == null){
							deleteInvestSet(eventInvestSet);
						}else if(eventInvestSet.getEventInvestSetObjects().size() == 0){
							deleteInvestSet(eventInvestSet);
						}
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	public void deleteInvestReports(String repids)
	{
		StringBuffer sb = new StringBuffer();
		try {
			// repids is colon-separated, so "5::7" becomes "5,7" and both reports are removed in
			// one bulk delete. A blank list deletes nothing.
			String erepids = toIdList(repids, ":");
			if(!StringUtil.isNullOrBlank(erepids)){
				sb.append(" where o.id in (").append(erepids).append(")");
				eventInvestReportDAO.deleteEventInvestReports(sb.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public List<RiskSource> getRiskSourceList()
	{
		riskSources = null;
		riskSources = riskSourceDAO.getRiskSourceList();
		return riskSources;
	}
	
	@Override
	public List<ReportType> getRiskReasonList()
	{
		reportTypes = null;
		// Reason types are the report types whose type_tp is 'R', in ascending id order.
		reportTypes = reportTypeDAO.getListBySearch(" where o.type_tp = 'R' order by o.id asc");
		return reportTypes;
	}
	
	@Override
	public EventInvestReport createEventProInvestAnalysis(EventInvestReport eventInvestReport, String risksources, User user)
	{
		try {
			// investsetid 0 and no set object mark the report as event-level. That is the form the
			// "investsetid = 0" lookups read back. Clearing the id makes the merge store a new
			// row.
			eventInvestReport.setOper_date(DateUtils.convertToSqlDate(new Date()));
			eventInvestReport.setUser(user);
			eventInvestReport.setInvestsetid(0);
			eventInvestReport.setEventInvestSetObject(null);
			eventInvestReport.setId(null);
			eventInvestReport = eventInvestReportDAO.mergeEventInvestReport(eventInvestReport);
			// Risk relations are built against the merged report so they reference its stored id.
			// Their return value is not used.
			getEveRiskSorRelateSets(eventInvestReport, risksources, user);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventInvestReport;
	}
	
	@Override
	public EventInvestReport createEventInvestReport(EventInvestReport eventInvestReport, String risksources, User user)
	{
		try {
			// Unlike createEventProInvestAnalysis, this keeps any set object the caller attached.
			// investsetid is still forced to 0 and the id is cleared, so a new row is stored.
			eventInvestReport.setOper_date(DateUtils.convertToSqlDate(new Date()));
			eventInvestReport.setUser(user);
			eventInvestReport.setInvestsetid(0);
			if(eventInvestReport.getEventInvestSetObject() == null){
				eventInvestReport.setEventInvestSetObject(null);
			}
			eventInvestReport.setId(null);
			eventInvestReport = eventInvestReportDAO.mergeEventInvestReport(eventInvestReport);
			getEveRiskSorRelateSets(eventInvestReport, risksources, user);
		} catch (Exception e) {
			e.printStackTrace();
		}
	  return eventInvestReport;
	}
	
	@Override
	public EventInvestReport UpdateEventInvestReport(EventInvestReport eventInvestReport)
	{
		  // Merges the report as given, with no date stamp and no change to its risk relations.
		  return eventInvestReportDAO.mergeEventInvestReport(eventInvestReport);
	}
	
	@Override
	public EventInvestReport UpdateEventInvestReport(EventInvestReport eventInvestReport, String risksources, User user)
	{
		EventInvestReport eir = null;
		try {
			// Only a report with a positive id is updated; otherwise the argument comes back
			// unchanged.
			if(eventInvestReport.getId() != null && eventInvestReport.getId() > 0){
				eir = eventInvestReportDAO.getEventInvestReportByID(eventInvestReport.getId());
				eir.setId(eventInvestReport.getId());
				eir.setEventid(eventInvestReport.getEventid());
				if(eventInvestReport.getInvestsetid() == null){
					eir.setInvestsetid(0);
				}else{
					eir.setInvestsetid(eventInvestReport.getInvestsetid());
				}
				// The set-object link is cleared when it is missing, has a null id or has id 0.
				// Any other id keeps the caller's object.
				if(eventInvestReport.getEventInvestSetObject() == null){
					eir.setEventInvestSetObject(null);
				}else if(eventInvestReport.getEventInvestSetObject().getId() == null){
					eir.setEventInvestSetObject(null);
				}else if(eventInvestReport.getEventInvestSetObject().getId() == 0){
					eir.setEventInvestSetObject(null);
				}else{
					eir.setEventInvestSetObject(eventInvestReport.getEventInvestSetObject());
				}
				eir.setReason(eventInvestReport.getReason());
				eir.setFeedback(eventInvestReport.getFeedback());
				eir.setMeasure(eventInvestReport.getMeasure());
				eir.setCourse(eventInvestReport.getCourse());
				eir.setStatus(eventInvestReport.getStatus());
				eir.setOper_date(DateUtils.convertToSqlDate(new Date()));
				// The stored relations are detached from the entity and deleted before the merge,
				// and new ones are then built from risksources, so the report's relations are
				// replaced rather than added to.
				eir.setEveRiskSorRelates(null);
				deleteEventInvestReportAllRelatesByID(eventInvestReport.getId());
				eventInvestReport = eventInvestReportDAO.mergeEventInvestReport(eir);
				getEveRiskSorRelateSets(eventInvestReport, risksources, user);
				// The report is reloaded so the returned entity reflects the relation rows just
				// written.
				eventInvestReport = eventInvestReportDAO.getEventInvestReportByID(eventInvestReport.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	  return eventInvestReport;
	}
	
	@Override
	public EventInvestReport getEventMeasureAndFeedbackByEventid(Integer eventid)
	{
		EventInvestReport eventInvestReport = new EventInvestReport();
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			// Picks the newest event-level report (investsetid 0) for the event, or an empty
			// report if there is none or the event id is not positive.
			sb.append(" where o.eventid = ").append(eventid).append(" and o.investsetid = 0 order by o.id desc");
			try {
				eventInvestReports = null;
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
				if(eventInvestReports != null && eventInvestReports.size() > 0){
					eventInvestReport = eventInvestReports.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReport;
	}
	
	@Override
	public EventInvestReport createOrUPdateEventMeasureOrFeedbackByEventid(Integer eventid, String measures, User user, int updatetype)
	{
		EventInvestReport eventInvestReport = new EventInvestReport();
		// tf records whether an existing event-level report was updated. If not, the branch below
		// fills in and stores a new report instead.
		boolean tf = false;
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.eventid = ").append(eventid).append(" and o.investsetid = 0 order by o.id desc");
			try {
				eventInvestReports = null;
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
				if(eventInvestReports != null && eventInvestReports.size() > 0){
					eventInvestReport = eventInvestReports.get(0);
					if(eventInvestReport != null && eventInvestReport.getId() > 0){
						tf = true;
						// updatetype 1 writes the text into measure and 2 writes it into feedback,
						// and a blank counterpart field becomes a single space. Any other value
						// leaves both fields as they are but still merges.
						if(updatetype == 1){
							eventInvestReport.setMeasure(measures);
							if(StringUtil.isNullOrBlank(eventInvestReport.getFeedback())){
								eventInvestReport.setFeedback(" ");
							}
						}else if(updatetype == 2){
							eventInvestReport.setFeedback(measures);
							if(StringUtil.isNullOrBlank(eventInvestReport.getMeasure())){
								eventInvestReport.setMeasure(" ");
							}
						}
						eventInvestReport = eventInvestReportDAO.mergeEventInvestReport(eventInvestReport);
					}
				}
				// The filled object is the empty report created above, unless a report was found
				// whose id was not positive. Course and reason are set to a single space, and the
				// id is cleared so a new row is stored.
				if(!tf){
					eventInvestReport.setOper_date(DateUtils.convertToSqlDate(new Date()));
					eventInvestReport.setUser(user);
					eventInvestReport.setInvestsetid(0);
					eventInvestReport.setEventInvestSetObject(null);
					eventInvestReport.setId(null);
					eventInvestReport.setCourse(" ");
					eventInvestReport.setReason(" ");
					if(updatetype == 1){
						eventInvestReport.setMeasure(measures);
						eventInvestReport.setFeedback(" ");
					}else if(updatetype == 2){
						eventInvestReport.setFeedback(measures);
						eventInvestReport.setMeasure(" ");
					}
					eventInvestReport.setEventid(eventid);
					eventInvestReport = eventInvestReportDAO.mergeEventInvestReport(eventInvestReport);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReport;
	}
	
	@Override
	public Event updateMeasure(Event event)
	{
		Event evt = null;
		try {
			// Only the reason field is copied, and only when it has text. The event is merged even
			// if nothing changed. When no event has the id, the resulting exception is caught and
			// null is returned.
			if(event != null && event.getId() != null && event.getId() > 0){
				evt = eventDAO.getEventByID(event.getId());
				if(!StringUtil.isNullOrBlank(event.getReason())){
					evt.setReason(event.getReason());
				}
			  evt = eventDAO.mergeEvents(evt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return evt;
	}
	
	/**
	 * Collects the ids of every source relation of the report and every reason relation under
	 * them, as comma lists.
	 */
	private void deleteEventInvestReportAllRelatesByID(int eirid)
	{
		try {
			EventInvestReport eir = eventInvestReportDAO.getEventInvestReportByID(eirid);
			String allriskSourceids = "";
			String allriskReasonids = "";
			if(eir != null && eir.getEveRiskSorRelates() != null){
				for(EveRiskSorRelate eveRiskSorRelate : eir.getEveRiskSorRelates()){
					if(eveRiskSorRelate != null){
						if(StringUtil.isNullOrBlank(allriskSourceids)){
							allriskSourceids = String.valueOf(eveRiskSorRelate.getId());
						}else{
							allriskSourceids = allriskSourceids+","+String.valueOf(eveRiskSorRelate.getId());
						}
						if(eveRiskSorRelate.getEveRiskReasonRelates() != null){
							for(EveRiskReasonRelate eveRiskReasonRelate : eveRiskSorRelate.getEveRiskReasonRelates()){
								if(eveRiskReasonRelate != null){
									if(StringUtil.isNullOrBlank(allriskReasonids)){
										allriskReasonids = String.valueOf(eveRiskReasonRelate.getId());
									}else{
										allriskReasonids = allriskReasonids+","+String.valueOf(eveRiskReasonRelate.getId());
									}
								}
							}
						}
					}
				}
			}
			// Reason relations go first because each one references a source relation, and the
			// source relations are deleted after them.
			if(!StringUtil.isNullOrBlank(allriskReasonids)){
				eveRiskReasonRelateDAO.deleteEveRiskReasonRelates(" where o.id in ("+allriskReasonids.trim()+")");
			}
			if(!StringUtil.isNullOrBlank(allriskSourceids)){
				eveRiskSorRelateDAO.deleteEveRiskSorRelates(" where o.id in ("+allriskSourceids.trim()+")");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * risksources has the form "sources;reasons". Sources are "id-weight" separated by colons, and
	 * reasons are "sourceId#reasonId-weight[-measure]" separated by colons. For example,
	 * "3-60:5-40;3#11-50:3#12-50-check" gives source weights {3:60, 5:40}, reason ids {3:"11,12",
	 * 5:""}, reason weights {"3:11":50, "3:12":50} and the measure {"3:12":"check"}.
	 */
	private Set<EveRiskSorRelate> getEveRiskSorRelateSets(EventInvestReport eventInvestReport, String risksources, User user)
	{
		Set<EveRiskSorRelate> set = null;
		String[] risksourceids = null;
		String[] riskreasonids = null;
		Map map = null;
		Map mapweight = null;
		Map mapreasonweight = null;
		Map<String, String> measureMap = null;
		// An empty string or a lone ";" creates no relations and returns null.
		if ((!StringUtils.isEmpty(risksources)) && (!risksources.equals(";"))) {
			map = new HashMap();
			mapweight = new HashMap();
			mapreasonweight = new HashMap();
			measureMap = new HashMap<String, String>();
			String[] idandsubids = risksources.split(";");
			// A blank source part leaves risksourceids null, so nothing is stored.
			if(!StringUtil.isNullOrBlank(idandsubids[0])){
				risksourceids = idandsubids[0].split(":"); //风险原因ids
				if((idandsubids.length == 2) && (!StringUtil.isNullOrBlank(idandsubids[1]))){
					riskreasonids = idandsubids[1].split(":");	//风险二级原因
				}
				for(int i = 0; i < risksourceids.length; i++) {
					String[] idandweight = risksourceids[i].split("-");
					if(!StringUtil.isNullOrBlank(idandweight[0])) {
						int risks = Integer.parseInt(idandweight[0].trim());
						String riskreason = "";
						if(riskreasonids != null){
							for(int j = 0; j < riskreasonids.length; j++) {
								String[] temparray = riskreasonids[j].split("#");
								if (risks == Integer.parseInt(temparray[0].trim())) {
									String[] resonweight = temparray[1].split("-");
									if(!StringUtil.isNullOrBlank(resonweight[0])) {
										// Only positive reason ids are added to the source's id
										// list and weight map. A measure is kept when the entry
										// has exactly three hyphen-separated parts.
										if (Integer.parseInt(resonweight[0].trim()) > 0) {
											if(!StringUtil.isNullOrBlank(riskreason)) {
												riskreason = riskreason + "," + resonweight[0].trim();
											} else {
												riskreason = resonweight[0].trim();
											}
											mapreasonweight.put(risks + ":" + Integer.parseInt(resonweight[0].trim()), resonweight[1].trim());
										}
										if(resonweight.length == 3){
											measureMap.put(risks + ":" + Integer.parseInt(resonweight[0].trim()), StringUtils.trimToEmpty(resonweight[2]));
										}
									}
								}
							}
						}
						// Every parsed source gets an entry, an empty string when it has no
						// reasons. Its weight is the text after the first hyphen, so each source
						// entry needs one.
						map.put(risks, riskreason);
						mapweight.put(risks, idandweight[1]);
					}
				}
			}
			
			if(risksourceids != null){
				set = new HashSet();
				for(int i = 0;i < risksourceids.length;i++){
					String[] idandweight = risksourceids[i].split("-");
					// Second pass: for each positive source id, load the RiskSource, store one
					// source relation, then load the report types named by its reason ids and
					// store one reason relation per type.
					if((!StringUtil.isNullOrBlank(idandweight[0])) && (Integer.parseInt(idandweight[0].trim()) > 0)) {
						RiskSource riskSource = riskSourceDAO.getRiskSourceByID(Integer.parseInt(idandweight[0].trim()));
						EveRiskSorRelate eveRiskSorRelate = mergeEveRiskSorRelate(eventInvestReport, riskSource, user.getStaffnum(), mapweight);
						if (map.containsKey(Integer.parseInt(idandweight[0].trim()))) {
							String riskresns = (String)map.get(Integer.parseInt(idandweight[0].trim()));
							if(!StringUtil.isNullOrBlank(riskresns)) {
								// riskresns is built only from parsed integers and commas, so the
								// in-list holds only numbers.
								List<ReportType> repts = reportTypeDAO.getListBySearch(" where o.id in(" + riskresns.trim() + ") order by o.id asc");
								if (repts != null){
									for(int j = 0; j < repts.size(); j++){
										ReportType rept = repts.get(j);
										if(rept != null){
											mergeEveRiskReasonRelate(eveRiskSorRelate, rept, riskSource, mapweight, mapreasonweight, measureMap, user.getStaffnum());
										}
									}
								}
							}
						}
					}
				}
			}
		}else{
			return null;
		}
		return set;
	}
	
	private EveRiskSorRelate mergeEveRiskSorRelate(EventInvestReport eventInvestReport, RiskSource riskSource, String oper, Map mapweight)
	{
		EveRiskSorRelate eveRiskSorRelate = null;
		try {
			eveRiskSorRelate = new EveRiskSorRelate();
			eveRiskSorRelate.setEventInvestReport(eventInvestReport);
			eveRiskSorRelate.setEventid(eventInvestReport.getEventid());
			eveRiskSorRelate.setOpedate(DateUtils.convertToSqlDate(new Date()));
			eveRiskSorRelate.setOperator(oper);
			eveRiskSorRelate.setStatus("1");
			// The weight map is keyed by the integer source id, matching the keys filled in
			// getEveRiskSorRelateSets. If the merge throws, the unsaved object is returned.
			eveRiskSorRelate.setWeight((String)mapweight.get(riskSource.getId()));
			eveRiskSorRelate.setRiskSource(riskSource);
			eveRiskSorRelate = eveRiskSorRelateDAO.mergeEveRiskSorRelate(eveRiskSorRelate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eveRiskSorRelate;
	}
	
	
	private EveRiskReasonRelate mergeEveRiskReasonRelate(EveRiskSorRelate eveRiskSorRelate, ReportType rept, RiskSource riskSource, Map mapweight, Map mapreasonweight, Map<String, String> measureMap, String oper)
	{
		EveRiskReasonRelate eveRiskReasonRelate = null;
		try {
			eveRiskReasonRelate = new EveRiskReasonRelate();
			eveRiskReasonRelate.setEveRiskSorRelate(eveRiskSorRelate);
			eveRiskReasonRelate.setReportType(rept);
			eveRiskReasonRelate.setStatus("1");
			// Keys take the form "sourceId:reasonId", the same form used when the reason weight
			// and measure maps were filled.
			String key = riskSource.getId() + ":" + rept.getId();
			eveRiskReasonRelate.setWeight((String)mapreasonweight.get(key));
			String masterweight = (String)mapweight.get(riskSource.getId());
			String subweight = (String)mapreasonweight.get(key);
			// The overall weight is source weight × reason weight × 0.01. For example, 60 × 50 ×
			// 0.01 = 30.0. A missing or non-numeric weight makes parseDouble throw; the exception
			// is caught, and this reason relation is not stored.
			Double inallweight = Double.parseDouble(masterweight) * Double.parseDouble(subweight) * 0.01D;
			eveRiskReasonRelate.setInallweight(StringUtil.convertDoubleToString(inallweight));
			eveRiskReasonRelate.setOpedate(DateUtils.convertToSqlDate(new Date()));
			eveRiskReasonRelate.setOperator(oper);
			eveRiskReasonRelate.setMeasure(measureMap.get(key));
			eveRiskReasonRelate = eveRiskReasonRelateDAO.mergeEveRiskReasonRelate(eveRiskReasonRelate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eveRiskReasonRelate;
	}
	
	
	@Override
	public List<EventInvestReport> getValidEventInvestReportByEventid(Integer eventid)
	{
		// Returns null when the event id is not positive or the event has no sets. Otherwise it
		// returns a list, possibly empty, of the reports of every set object of every set.
		List<EventInvestReport> eirs = null;
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.event_id = ").append(eventid).append(" order by o.id");
			try {
				if(eventInvestSets != null){
					eventInvestSets = new ArrayList<EventInvestSet>();
				}
				eventInvestSets = eventInvestSetDAO.getListBySearch(sb.toString());
				if(eventInvestSets != null && eventInvestSets.size() > 0){
					eirs = new ArrayList<EventInvestReport>();
					for(EventInvestSet eventInvestSet : eventInvestSets){
						// This local variable shadows the field of the same name; the field is not
						// changed here.
						Set<EventInvestSetObject> eventInvestSetObjects = eventInvestSet.getEventInvestSetObjects();
						Iterator<EventInvestSetObject> iterators = eventInvestSetObjects.iterator();
						while(iterators.hasNext()){
							EventInvestSetObject eventInvestSetObject = iterators.next();
							if(eventInvestSetObject != null && eventInvestSetObject.getEventInvestReports() != null){
								// Each object is reloaded by id before its reports are read, and
								// its reports are added in the order its set yields them.
								EventInvestSetObject innerEventInvestSetObject = eventInvestSetObjectDAO.getEventInvestSetObjectByID(eventInvestSetObject.getId());
								Set<EventInvestReport> innerEventInvestReport = innerEventInvestSetObject.getEventInvestReports();
								eirs.addAll(innerEventInvestReport);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eirs;
	}
	
	@Override
	public List<EventInvestReport> getEventInvestReportByEventid(Integer eventid)
	{
		eventInvestReports = null;
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.eventid = ").append(eventid).append(" order by o.id");
			try {
				eventInvestReports = null;
				// Returns every report of the event in ascending id order, both event-level and
				// set-linked; the result is null when the event id is not positive.
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReports;
	}
	
	@Override
	public List<EventInvestReport> getEventInvestReportByEventidAndUsers(Integer eventid, String usernums)
	{
		eventInvestReports = null;
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			if(!StringUtil.isNullOrBlank(usernums)){
			  // Only reports with status '2' by the listed staff numbers match. toQuotedList
			  // re-quotes and escapes each entry. A blank list is replaced by a single empty
			  // quoted value, because an empty in-list cannot be written.
			  sb.append(" where o.status = '2' and o.eventid = ").append(eventid).append(" and o.user.staffnum in (").append(toQuotedList(usernums.trim())).append(") order by o.id");
			}else{
			  sb.append(" where o.status = '2' and o.eventid = ").append(eventid).append(" and o.user.staffnum in ('')").append(" order by o.id");
			}
			try {
				eventInvestReports = null;
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReports;
	}
	
	@Override
	public EventInvestReport getEventProInvestAnalysisByEventid(Integer eventid)
	{
		EventInvestReport eventInvestReport = new EventInvestReport();
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			// Same query as getEventMeasureAndFeedbackByEventid: the newest event-level report, or
			// an empty one.
			sb.append(" where o.eventid = ").append(eventid).append(" and o.investsetid = 0 order by o.id desc");
			try {
				eventInvestReports = null;
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
				if(eventInvestReports != null && eventInvestReports.size() > 0){
					eventInvestReport = eventInvestReports.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReport;
	}
	
	@Override
	public List<EventInvestReport> getEventProInvestAnalysisByEventidForList(Integer eventid)
	{
		eventInvestReports = null;
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			// Adds a status 9 filter to the event-level query and returns every match, newest
			// first, instead of only the first.
			sb.append(" where o.eventid = ").append(eventid).append(" and o.investsetid = 0 and o.status = 9 order by o.id desc");
			try {
				eventInvestReports = null;
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReports;
	}
	
	@Override
	public EventInvestReport getEventInvestReportById(Integer id)
	{
		// An empty report is returned for ids that are not positive, and also when the lookup
		// throws.
		EventInvestReport eir = new EventInvestReport();
		if(id > 0){
			try {
				eir = eventInvestReportDAO.getEventInvestReportByID(id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eir;
	}
	
	
	private void deleteInvestSet(EventInvestSet eventInvestSet)
	{
		if(eventInvestSet.getId() != null && eventInvestSet.getId() > 0){
			int eventInvestSetid = eventInvestSet.getId();
			StringBuffer sb = new StringBuffer();
			// The set's objects are removed before the set itself, so no object is left pointing
			// at a removed set.
			sb.append(" where o.eventInvestSet.id = ").append(eventInvestSetid);
			try {
				eventInvestSetObjectDAO.deleteInvestSetObjects(sb.toString());
				eventInvestSetDAO.deleteEventInvestSet(eventInvestSetid);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	private void createEventInvestSetObject(String[] deptids, EventInvestSet eis, User user)
	{
		if((deptids != null) && (deptids.length > 0)){
			try {
				for(int i = 0;i < deptids.length;i++){
					// Department ids that are not positive are skipped. A non-numeric id throws
					// NumberFormatException, which is caught outside the loop, so objects inserted
					// before it stay in place and the later ids are not processed.
					if(Integer.parseInt(deptids[i]) > 0){
						StringBuffer sb = new StringBuffer();
						sb.append(" where o.eventInvestSet.id = ").append(eis.getId()).append(" and o.invesSetExDept.id = ").append(Integer.parseInt(deptids[i]));
						// The existence check keeps a set from getting a second object for the
						// same department.
						if(!eventInvestSetObjectDAO.exist(sb.toString())){
							EventInvestSetObject eiso = new EventInvestSetObject();
							eiso.setInvesSetExDept(deptDAO.getDeptByID(Integer.parseInt(deptids[i])));
							eiso.setEventInvestSet(eis);
							eiso.setOperator(user.getStaffnum());
							eiso.setOper_date(DateUtils.convertToSqlDate(new Date()));
							eiso.setEventInvestReports(null);
							eiso.setId(null);
							eventInvestSetObjectDAO.insertEventInvestSetObject(eiso);
						}
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void deleteEventInvestSetObjects(EventInvestSet eventInvestSet, String investdeptdels)
	{
		if(!StringUtil.isNullOrBlank(investdeptdels)){
			StringBuffer sb = new StringBuffer();
			try {
				// For example, removals "4:9" delete this set's objects for departments in (4,9).
				// A non-numeric id is caught and nothing is deleted.
				String deptids = toIdList(investdeptdels, ":");
				if(!StringUtil.isNullOrBlank(deptids)){
					sb.append(" where o.eventInvestSet.id = ").append(eventInvestSet.getId()).append(" and o.invesSetExDept.id in (").append(deptids).append(")");
					eventInvestSetObjectDAO.deleteInvestSetObjects(sb.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	public EventInvestSet getEventInvestSetById(Integer id)
	{
		// An empty set is returned when the id is not positive or the lookup throws.
		EventInvestSet eis = new EventInvestSet();
		if(id > 0){
			try {
				eis = eventInvestSetDAO.getEventInvestSetByID(id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eis;
	}
	
	
	public EventInvestSet insertEventInvestSet(EventInvestSet eventInvestSet)
	{
		eventInvestSet.setTodate(DateUtils.convertToSqlDate(eventInvestSet.getTodate()));
		eventInvestSet.setOper_date(DateUtils.convertToSqlDate(new Date()));
		EventInvestSet eis = new EventInvestSet();
		try {
			// Returns the merged set, or a fresh empty set when the merge throws.
			// createInvestSetObjs checks the result only for null.
			eis = eventInvestSetDAO.mergeEventInvestSet(eventInvestSet);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eis;
	}
	
	public int getPageCount(int pageRows, Event event, Date eventdatesta, Date eventdateend)
	{
		// Rounds the page count up. For example, 25 rows with pageRows 10 give n = 2 and a
		// remainder of 5, so 3 pages. The count query runs twice, and a pageRows of 0 throws
		// ArithmeticException.
		int n = eventDAO.getCount(getWhere(event, eventdatesta, eventdateend))/pageRows;
		return eventDAO.getCount(getWhere(event, eventdatesta, eventdateend))%pageRows == 0?n:n+1;
	}
		
	private String getWhere(Event event, Date eventdatesta, Date eventdateend)
	{
		StringBuffer sb=new StringBuffer();
		// With both dates the range includes both ends. A start date alone matches that exact
		// date, an end date alone means up to and including it, and no dates adds no date filter.
		if (eventdatesta != null) {
			if (eventdateend != null) {
				sb.append("where o.event_date >= to_Date('").append(DateUtils.convertToSqlDate(eventdatesta)).append("','yyyy-MM-dd')").append(" and o.event_date <= to_Date('").append(DateUtils.convertToSqlDate(eventdateend)).append("','yyyy-MM-dd')");
			} else {
				sb.append("where o.event_date=to_Date('").append(DateUtils.convertToSqlDate(eventdatesta)).append("','yyyy-MM-dd')");
			}
		} else {
			if (eventdateend != null) {
				sb.append("where o.event_date <= to_Date('").append(DateUtils.convertToSqlDate(eventdateend)).append("','yyyy-MM-dd')");
			}
		}
		// The level and city filters apply only when the value has text and is not "0". Each one
		// starts with "where" or "and" depending on whether the buffer already holds a clause, and
		// event.getEventLevel() must be non-null.
		if ((!StringUtil.isNullOrBlank(event.getEventLevel().getLevel_cd())) && (!event.getEventLevel().getLevel_cd().equals("0"))) {
			if(!StringUtil.isNullOrBlank(sb.toString())){
				sb.append(" and o.eventLevel.level_cd='").append(escapeLiteral(event.getEventLevel().getLevel_cd()));
			}else{
				sb.append("where o.eventLevel.level_cd='").append(escapeLiteral(event.getEventLevel().getLevel_cd()));
			}
			sb.append("'");
		}
		if((!StringUtil.isNullOrBlank(event.getCity())) && (!event.getCity().equals("0"))){
			if(!StringUtil.isNullOrBlank(sb.toString())){
				sb.append(" and o.city='").append(escapeLiteral(event.getCity()));
			}else{
				sb.append("where o.city='").append(escapeLiteral(event.getCity()));
			}
			sb.append("'");
		}
		// The ordering is always appended, so with no filters the clause is only " order by o.id
		// asc", and getCount receives it as well.
		sb.append(" order by o.id asc");
		System.out.println("-------------------------------------------------------------------"+sb.toString());
		return sb.toString();
	}
	
	@Override
	public int getCount(Event event, Date eventdatesta, Date eventdateend)
	{
		return eventDAO.getCount(getWhere(event, eventdatesta, eventdateend));
	}

	@Override
	public List<String> getEventInvestInfo(Integer eventid, String relateCatelory) {
		// The category picks the target table: "ERF" gives feedback, "ERM" gives measures and
		// "ERR" gives reasons, compared without regard to case. Any other category, or an event
		// with no relates, returns an empty list.
		List<String> result = new ArrayList<>();
		List<Relate> relates = relateDAO.getListBySearch("where o.categary='" + escapeLiteral(relateCatelory)
				+ "' " + "and o.master_id =" + eventid);
		if(relates!=null && !relates.isEmpty()){
			StringBuffer relateIds = new StringBuffer("(");
			for(Relate r : relates){
				relateIds.append(r.getRelated_id()).append(",");
			}
			// Removes the trailing comma left by the loop, so related ids 4 and 7 give "(4,7)".
			relateIds.deleteCharAt(relateIds.length()-1);
			relateIds.append(")");
			if("ERF".equalsIgnoreCase(relateCatelory)){
				List<EventInvestFeedback> list = eventInvestFeedbackDAO.getListBySearch("where o.feedbackId in" + relateIds);
				if(list!=null){
					for(EventInvestFeedback info : list){
						result.add(info.getFeedbackContent());
					}
				}
			}else if("ERM".equalsIgnoreCase(relateCatelory)){
				List<EventInvestMeasure> list = eventInvestMeasureDAO.getListBySearch("where o.measureId in" + relateIds);
				if(list!=null){
					for(EventInvestMeasure info : list){
						result.add(info.getMeasureContent());
					}
				}
			}else if("ERR".equalsIgnoreCase(relateCatelory)){
				List<EventInvestReason> list = eventInvestReasonDAO.getListBySearch("where o.reasonId in" + relateIds);
				if(list!=null){
					for(EventInvestReason info : list){
						result.add(info.getReasonContent());
					}
				}
			}

			return result;
		}else{
			return result;
		}
	}

	@Override
	public int saveOrUpdateEventInvestInfo(Integer eventid, List<String> infos, String relateCatelory, User user) {
		// Replaces the event's texts for one category. The old relates and their target rows are
		// deleted, then one text row and one relate are stored per string. A null or empty infos
		// list leaves the existing texts alone, and the method returns 0 either way.
		if(infos!=null && !infos.isEmpty()){
			String sqlParams = "where o.categary='" + escapeLiteral(relateCatelory)
					+ "' " + "and o.master_id =" + eventid;
			List<Relate> relates = relateDAO.getListBySearch(sqlParams);
			if(relates!=null&&relates.size()>0){
				// The relates are deleted in bulk first, and their target rows are then removed
				// using the ids from the list fetched just before.
				relateDAO.deleteRelates(sqlParams);
				for(Relate relate : relates){
					if("ERF".equalsIgnoreCase(relateCatelory)){
						eventInvestFeedbackDAO.deleteEventInvestFeedback(relate.getRelated_id());
					}else if("ERM".equalsIgnoreCase(relateCatelory)){
						eventInvestMeasureDAO.deleteEventInvestMeasure(relate.getRelated_id());
					}else if("ERR".equalsIgnoreCase(relateCatelory)){
						eventInvestReasonDAO.deleteEventInvestReason(relate.getRelated_id());
					}
				}
			}

			for(String content : infos){
				if("ERF".equalsIgnoreCase(relateCatelory)){
					EventInvestFeedback eventInvestFeedback = new EventInvestFeedback();
					eventInvestFeedback.setFeedbackContent(content);
					EventInvestFeedback feedback = eventInvestFeedbackDAO.mergerEventInvestFeedback(eventInvestFeedback);
					this.addRelate(relateCatelory,eventid,feedback.getFeedbackId(),user.getStaffname());
				}else if("ERM".equalsIgnoreCase(relateCatelory)){
					EventInvestMeasure eventInvestMeasure = new EventInvestMeasure();
					eventInvestMeasure.setMeasureContent(content);
					EventInvestMeasure measure = eventInvestMeasureDAO.mergerEventInvestMeasure(eventInvestMeasure);
					this.addRelate(relateCatelory,eventid,measure.getMeasureId(),user.getStaffname());
				}else if("ERR".equalsIgnoreCase(relateCatelory)){
					EventInvestReason eventInvestReason = new EventInvestReason();
					eventInvestReason.setReasonContent(content);
					EventInvestReason reason = eventInvestReasonDAO.mergerEventInvestReason(eventInvestReason);
					this.addRelate(relateCatelory,eventid,reason.getReasonId(),user.getStaffname());
				}
			}

			return 0;
		}else{
			return 0;
		}
	}

	private String escapeLiteral(String value){
		// Doubles each single quote so a value can sit inside a quoted literal, e.g. a'b becomes
		// a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Splits on the separator (a regex for split), skips blank entries and re-emits each entry as
	 * a parsed int, joined by commas. A non-numeric entry throws NumberFormatException.
	 */
	private String toIdList(String ids, String separator){
		StringBuilder sb = new StringBuilder();
		for(String id : ids.split(separator)){
			if(StringUtil.isNullOrBlank(id)){
				continue;
			}
			if(sb.length() > 0){
				sb.append(",");
			}
			sb.append(Integer.parseInt(id.trim()));
		}
		return sb.toString();
	}

	private String toQuotedList(String values){
		StringBuilder sb = new StringBuilder();
		for(String value : values.split(",")){
			String v = value.trim();
			// Strips one pair of surrounding quotes, then escapes and re-quotes each entry, so
			// "'A1', B2" becomes "'A1','B2'".
			if(v.length() >= 2 && v.startsWith("'") && v.endsWith("'")){
				v = v.substring(1, v.length() - 1);
			}
			if(sb.length() > 0){
				sb.append(",");
			}
			sb.append("'").append(escapeLiteral(v)).append("'");
		}
		return sb.toString();
	}

	/**
	 * Relates are stored with status "1" and today's date, and the operator is recorded as the
	 * user's staff name rather than the staff number.
	 */
	private void addRelate(String categary,Integer masterID,Integer relateId,String operator){
		Relate relate = new Relate();
		relate.setCategary(categary);
		relate.setMaster_id(masterID);
		relate.setOpedate(DateUtils.convertToSqlDate(new Date()));
		relate.setOperator(operator);
		relate.setRelated_id(relateId);
		relate.setStatus("1");

		relateDAO.insertRelate(relate);

	}

	@Override
	public EveRiskReasonRelate saveOrUpdateEveRiskReasonRelate(EveRiskReasonRelate errr) {

		// Passes straight through to the DAO merge, with no date or operator stamping.
		return eveRiskReasonRelateDAO.mergeEveRiskReasonRelate(errr);
	}

	@Override
	public EveRiskSorRelate saveOrUpdateEveRiskSorRelate(EveRiskSorRelate ers) {
		return eveRiskSorRelateDAO.mergeEveRiskSorRelate(ers);
	}

	@Override
	public EventInvestReport getEventProInvestAnalysisByEventid(Integer eventid, User user) {
		EventInvestReport eventInvestReport = new EventInvestReport();
		if(eventid > 0){
			StringBuffer sb = new StringBuffer();
			// Like the one-argument overload, but limited to reports filed under this user's staff
			// number, with quotes in it escaped.
			sb.append(" where o.eventid = ").append(eventid).append(" and o.user.staffnum = '").append(escapeLiteral(user.getStaffnum())).append("' and o.investsetid = 0 order by o.id desc");
			try {
				eventInvestReports = null;
				eventInvestReports = eventInvestReportDAO.getListBySearch(sb.toString());
				if(eventInvestReports != null && eventInvestReports.size() > 0){
					eventInvestReport = eventInvestReports.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return eventInvestReport;
	}

}
