/*
 * Creates, updates and deletes events together with their losses, duties, phases, types, relate
 * rows and attachments, and answers paged and counted event searches. DAOs are looked up from EJB
 * factories. Each search builds a where string from a filter Event, a date range, a submission
 * sign and the user's access rules, with positional values collected in a list. When report types
 * are selected, the search loads every match, intersects it with the type-filtered set and cuts
 * the page in memory. Flight, aircraft and crew lookups send raw SQL to an external source chosen
 * by a map key, and retry on a second source when the first returns no rows.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.common.AircraftType;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.AssessItem;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventAircraft;
import com.zaldara.ejb.bean.event.EventAircrew;
import com.zaldara.ejb.bean.event.EventDuty;
import com.zaldara.ejb.bean.event.EventFlight;
import com.zaldara.ejb.bean.event.EventLose;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.PhaseType;
import com.zaldara.ejb.bean.event.ReportLevel;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AircraftTypeDAO;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.ejb.event.AssessItemDAO;
import com.zaldara.ejb.event.EventAircraftDAO;
import com.zaldara.ejb.event.EventAircrewDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventDutyDAO;
import com.zaldara.ejb.event.EventFlightDAO;
import com.zaldara.ejb.event.EventLoseDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.event.PhaseTypeDAO;
import com.zaldara.ejb.event.ReportLevelDAO;
import com.zaldara.ejb.event.ReportTypeDAO;
import com.zaldara.ejb.infom.SafeMessageTypeDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.commons.DeptApplication;
import com.zaldara.esms.event.EventApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;
import com.zaldara.esms.workflow.dao.OtherDataDAO;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.sql.RowSet;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Spring's prototype scope gives every injection point its own instance. Each instance therefore
 * does its own DAO lookups and has its own copies of the list fields that the search methods
 * overwrite.
 */
@Service
@Scope("prototype")
public class EventApplicationImpl implements EventApplication {

	private static final Logger logger = LoggerFactory
			.getLogger(EventApplicationImpl.class);

	/**
	 * ejbfactory supplies most DAOs and ejbfactoryw supplies WorkflowDAO. All of these lookups run
	 * as field initializers, in declaration order, each time an instance is created.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	protected EJBFactory_FF ejbfactoryw = new EJBFactory_FF();

	EventDAO dao = (EventDAO) ejbfactory.getBeanDAO("EventDAO");
	ReportTypeDAO reportTypeDao = (ReportTypeDAO) ejbfactory.getBeanDAO("ReportTypeDAO");
	DeptDAO deptDao = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
	RelateDAO relateDao = (RelateDAO) ejbfactory.getBeanDAO("RelateDAO");
	ReportLevelDAO reportLevelDao = (ReportLevelDAO) ejbfactory.getBeanDAO("ReportLevelDAO");
	EventLoseDAO eventLoseDao = (EventLoseDAO) ejbfactory.getBeanDAO("EventLoseDAO");
	BaseDAO baseDao = (BaseDAO) ejbfactory.getBeanDAO("BaseDAO");
	PhaseTypeDAO phaseTypeDao = (PhaseTypeDAO) ejbfactory.getBeanDAO("PhaseTypeDAO");
	EventDutyDAO eventDutyDao = (EventDutyDAO) ejbfactory.getBeanDAO("EventDutyDAO");
	UserDAO userDao = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
	AssessItemDAO assessDao = (AssessItemDAO) ejbfactory.getBeanDAO("AssessItemDAO");
	AttacheDAO attacheDao = (AttacheDAO) ejbfactory.getBeanDAO("AttacheDAO");
	/**
	 * Workflow data drives visibility: getSunmitSignList reads per-user id lists from it, and
	 * getDayWhere reads a department-wide id string.
	 */
	WorkflowDAO workDao = (WorkflowDAO) ejbfactoryw.getBeanDAO("WorkflowDAO");

	EventFlightDAO flightDao = (EventFlightDAO) ejbfactory.getBeanDAO("EventFlightDAO");
	EventAircraftDAO aircraftDao = (EventAircraftDAO) ejbfactory.getBeanDAO("EventAircraftDAO");
	EventAircrewDAO aircrewDao = (EventAircrewDAO) ejbfactory.getBeanDAO("EventAircrewDAO");
	AircraftTypeDAO aircraftTypeDao = (AircraftTypeDAO) ejbfactory.getBeanDAO("AircraftTypeDAO");

	/**
	 * These fields hold results. The events field is rewritten by getEvents, the paging methods
	 * and the typed counts, so after any of them it holds only that call's result.
	 */
	List<Event> events = new ArrayList<Event>();
	List<InfoReport> infoReports = new ArrayList<InfoReport>();
	List<ReportType> eventTypes = new ArrayList<ReportType>();
	List<ReportLevel> eventLevels = new ArrayList<ReportLevel>();
	List<Relate> relates = new ArrayList<Relate>();
	List<PhaseType> phaseTypes = new ArrayList<PhaseType>();

	protected EJBFactory_FF ejb4otherData = new EJBFactory_FF();
	/**
	 * Runs the raw SQL strings of the flight, aircraft and crew lookups against the source named
	 * by the database key of the map passed with each query.
	 */
	OtherDataDAO otherDataDao = (OtherDataDAO) ejb4otherData
			.getBeanDAO("OtherDataDAO");

	InfoReportDAO infoReportDAO = (InfoReportDAO) ejbfactory.getBeanDAO("InfoReportDAO");
	SafeMessageTypeDAO safeMessageTypeDao = (SafeMessageTypeDAO) ejbfactory.getBeanDAO("SafeMessageTypeDAO");
	SafeInvestigationTopicDAO safeInvestigationTopicDao = (SafeInvestigationTopicDAO) ejbfactory.getBeanDAO("SafeInvestigationTopicDAO");

	/**
	 * One map is shared by getSocrtHm and getSocdHm. Each call overwrites its database key, so a
	 * map obtained earlier shows whichever getter ran last.
	 */
	HashMap<String, String> socrtHm = new HashMap<String, String>();

	/**
	 * Used only by getAllByQueryParams, to expand a department into the ids of its
	 * sub-departments.
	 */
	@Autowired
	private DeptApplication deptApplication;

	/**
	 * Points the external lookups at socrt and returns the shared field itself, not a new map.
	 */
	public HashMap<String, String> getSocrtHm() {
		socrtHm.put("database", "socrt");
		return socrtHm;
	}

	/**
	 * The fallback source for a lookup whose socrt query returned no rows. It rewrites the key of
	 * the same map instance.
	 */
	public HashMap<String, String> getSocdHm() {
		socrtHm.put("database", "socd");
		return socrtHm;
	}

	/**
	 * Stamps the attachment with use type 1 and today's date before the insert. Any failure is
	 * printed and swallowed, so the caller cannot tell whether the row was stored.
	 */
	@Override
	public void insertAttache(Attache attache) {
		attache.setUse_type("1");
		attache.setOper_date(DateUtils.convertToSqlDate(new Date()));
		try {
			attacheDao.insertAttache(attache);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null event skips all work and returns null. Every failure, including a non-numeric phase
	 * id, is rethrown wrapped in RuntimeException, and nothing is written if it happens before the
	 * merge.
	 */
	@Override
	public Event createEvent(Event event, EventLose eventLose,
			String eventphases, String typeCds) {
		if (event != null) {
			try {
				event.setOper_date(DateUtils.convertToSqlDate(new Date()));
				event.setEvent_date(DateUtils.convertToSqlDate(event
						.getEvent_date()));
				// A new event always starts with process status N, whatever the caller set.
				event.setProcessstatus("N");
				// 添加事件阶段关联
				if (!StringUtil.isNullOrBlank(eventphases)) {
					// getSetPhases runs twice here, so each phase id is looked up twice. Phases
					// are assigned only when the colon list produced at least one entry.
					if (getSetPhases(eventphases).size() > 0) {
						event.setPhaseTypes(getSetPhases(eventphases));
					}
				}
				// 添加事件结果类型或事件性质关联
				Set<ReportType> typeSet = new HashSet<ReportType>();
				if (!StringUtil.isNullOrBlank(typeCds)) {
					StringBuffer sb = new StringBuffer();
					// GenericDAO.idList turns the comma list into the value bound to ?1. If no
					// type matches, the event keeps whatever types the caller set.
					sb.append(" where o.id in (?1)");
					typeSet.addAll(reportTypeDao.getListBySearch(sb.toString(), GenericDAO.idList(typeCds)));
				}
				if (typeSet.size() > 0) {
					event.setEventTypes(typeSet);
				}
				// Only the incoming level's level_cd is used. The ReportLevel stored on the event
				// is the one reloaded by that code.
				if (event.getEventLevel() != null) {
					ReportLevel eventLevel = reportLevelDao.getReportLevelByLevelCd((event
							.getEventLevel().getLevel_cd()));
					event.setEventLevel(eventLevel);
				}
				// A blank reason defaults to 1.
				if (StringUtil.isNullOrBlank(event.getReason())) {
					event.setReason("1");
				}
				// The merged copy replaces the local reference, so the loss row below gets the id
				// assigned by the merge.
				event = dao.mergeEvent(event);
				if (eventLose != null) {
					eventLose.setEvent_id(event.getId());
					eventLose
							.setOper_date(DateUtils.convertToSqlDate(new Date()));
					eventLoseDao.insertEventLose(eventLose);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return event;
	}

	/**
	 * Splits on colons and trims each part, so "3: 5:7" fetches phase ids 3, 5 and 7 one by one.
	 * An empty part, as in "3::5", makes parseInt throw NumberFormatException: createEvent wraps
	 * it, while update(Event, String) lets it propagate.
	 */
	private Set<PhaseType> getSetPhases(String eventphases) {
		Set<PhaseType> sets = new HashSet<PhaseType>();
		if (!StringUtil.isNullOrBlank(eventphases)) {
			String[] phaseids = eventphases.split(":");
			if (phaseids != null && phaseids.length > 0) {
				for (int i = 0; i < phaseids.length; i++) {
					sets.add(phaseTypeDao.getPhaseTypeByID(Integer
							.parseInt(phaseids[i].trim())));
				}
			}
		}
		return sets;
	}

	/**
	 * Returns null for a blank id string; otherwise it returns the events whose ids are in the
	 * comma list bound as ?1. Either way, the result is also stored in the events field.
	 */
	@Override
	public List<Event> getEvents(String ids) {
		events = null;
		if (!StringUtil.isNullOrBlank(ids)) {
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (?1)");
			events = dao.getListBySearch(sb.toString(), GenericDAO.idList(ids));
		}
		return events;
	}

	@Override
	public Event updateProSatus(Integer eventid, String statu) {
		return dao.updateEventProcessStatus(eventid, statu);
	}

	@Override
	public Event updateProSatus(Integer eventid, String procestatus,
			String recordstatus) {
		return dao.updateEventProcessStatus(eventid, procestatus,
				recordstatus);
	}

	/**
	 * This getter and the two after it reload from their DAO on every call and also store the list
	 * in the matching field.
	 */
	@Override
	public List<ReportType> getEventTypes() {
		eventTypes = reportTypeDao.getReportTypeList();
		return eventTypes;
	}

	@Override
	public List<ReportLevel> getEventLevels() {
		eventLevels = reportLevelDao.getReportLevelList();
		return eventLevels;
	}

	@Override
	public List<PhaseType> getPhaseTypes() {
		phaseTypes = phaseTypeDao.getPhaseTypeList();
		return phaseTypes;
	}

	@Override
	public List<Base> getBases() {
		return baseDao.getBaseList();
	}

	/**
	 * Merges the event exactly as given, without any of the defaults, reloads or type handling
	 * done by the four-argument update.
	 */
	@Override
	public void update(Event event) {
		dao.mergeEvent(event);
	}

	/**
	 * Prepares the edited event before merging. A blank reason becomes 1, a blank process status
	 * becomes M, user and oper_date are stamped, and the level is reloaded by its code. user must
	 * be non-null when a loss is passed, because its staff number is read there. All failures come
	 * back wrapped in RuntimeException.
	 */
	@Override
	public Event update(Event event, EventLose eventlose, User user,
			String typeCds) {
		try {
			// 事件本身修改操作
			if (StringUtil.isNullOrBlank(event.getReason())) {
				event.setReason("1");
			}
			event.setUser(user);
			event.setOper_date(DateUtils.convertToSqlDate(new Date()));
			if (StringUtil.isNullOrBlank(event.getProcessstatus())) {
				event.setProcessstatus("M");
			}
			event.setEvent_date(DateUtils.convertToSqlDate(event
					.getEvent_date()));
			// With no producer, the editing user becomes the producer; otherwise the producer is
			// reloaded by staff number, so only the staffnum sent with the form matters.
			if (event.getProduceruser() == null) {
				event.setProduceruser(user);
			} else {
				event.setProduceruser(userDao.getPersonByStuffnum(event
						.getProduceruser().getStaffnum()));
			}
			if (event.getEventLevel() != null) {
				ReportLevel eventLevel = reportLevelDao.getReportLevelByLevelCd((event
						.getEventLevel().getLevel_cd()));
				event.setEventLevel(eventLevel);
			}
			// 添加事件结果类型或事件性质关联
			if (!StringUtil.isNullOrBlank(typeCds)) {
				// Types are replaced only when typeCds matches at least one stored type. A blank
				// list, or one with no matches, copies the types from the stored copy of the
				// event, so this method never clears every type. The stored event must exist, or
				// reading its types throws.
				Set<ReportType> typeSet = new HashSet<ReportType>();
				StringBuffer sb = new StringBuffer();
				sb.append(" where o.id in (?1)");
				typeSet.addAll(reportTypeDao.getListBySearch(sb.toString(), GenericDAO.idList(typeCds)));
				if (typeSet.size() > 0) {
					event.setEventTypes(typeSet);
				} else {
					Event evt = dao.getEventByID(event.getId());
					event.setEventTypes(evt.getEventTypes());
				}
			} else {
				Event evt = dao.getEventByID(event.getId());
				event.setEventTypes(evt.getEventTypes());
			}
			event = dao.mergeEvent(event);
			// 操作事件损失信息，按单条记录默认对应
			if (eventlose != null) {
				// The loss is updated here, never inserted. It is tied to the merged event's id,
				// and its operator is the editing user.
				eventlose.setOper_date(DateUtils.convertToSqlDate(new Date()));
				eventlose.setOperator(user.getStaffnum());
				eventlose.setEvent_id(event.getId());
				eventLoseDao.updateEventLose(eventlose);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return event;
	}

	/**
	 * Runs the same steps, in the same order, as update(Event, EventLose, User, String), but is
	 * not declared as an interface override. Keep both in step when changing either.
	 */
	public Event updates(Event event, EventLose eventlose, User user,
			String typeCds) {
			try {
				// 事件本身修改操作
				if (StringUtil.isNullOrBlank(event.getReason())) {
					event.setReason("1");
				}
				event.setUser(user);
				event.setOper_date(DateUtils.convertToSqlDate(new Date()));
				if (StringUtil.isNullOrBlank(event.getProcessstatus())) {
					event.setProcessstatus("M");
				}
				event.setEvent_date(DateUtils.convertToSqlDate(event
						.getEvent_date()));
				if (event.getProduceruser() == null) {
					event.setProduceruser(user);
				} else {
					event.setProduceruser(userDao.getPersonByStuffnum(event
							.getProduceruser().getStaffnum()));
				}
				if (event.getEventLevel() != null) {
					ReportLevel eventLevel = reportLevelDao.getReportLevelByLevelCd((event
							.getEventLevel().getLevel_cd()));
					event.setEventLevel(eventLevel);
				}
				// 添加事件结果类型或事件性质关联
				if (!StringUtil.isNullOrBlank(typeCds)) {
					Set<ReportType> typeSet = new HashSet<ReportType>();
					StringBuffer sb = new StringBuffer();
					sb.append(" where o.id in (?1)");
					typeSet.addAll(reportTypeDao.getListBySearch(sb.toString(), GenericDAO.idList(typeCds)));
					if (typeSet.size() > 0) {
						event.setEventTypes(typeSet);
					} else {
						Event evt = dao.getEventByID(event.getId());
						event.setEventTypes(evt.getEventTypes());
					}
				} else {
					Event evt = dao.getEventByID(event.getId());
					event.setEventTypes(evt.getEventTypes());
				}
				event = dao.mergeEvent(event);
				// 操作事件损失信息，按单条记录默认对应
				if (eventlose != null) {
					eventlose.setOper_date(DateUtils.convertToSqlDate(new Date()));
					eventlose.setOperator(user.getStaffnum());
					eventlose.setEvent_id(event.getId());
					eventLoseDao.updateEventLose(eventlose);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return event;
	}

	@Override
	public Event getEventById(Integer id) {
		return dao.getEventByID(id);
	}

	@Override
	public Event getRichEventById(Integer id) {
		return dao.getEventAndAAFByID(id);
	}

	@Override
	public EventLose getEventLoseById(Integer id) {
		return eventLoseDao.getEventLoseByID(id);
	}

	public Dept getDeptById(Integer id) {
		return deptDao.getDeptByID(id);
	}

	/**
	 * Looks the event up first, so a missing id returns quietly and deleteEvent is never called
	 * for it.
	 */
	public void deleteEventById(Integer id) {
		Event entity = dao.getEventByID(id);
		if (entity == null) {
			return;
		}
		dao.deleteEvent(id);
	}

	public void deleteEventLoseById(Integer id) {
		EventLose entity = eventLoseDao.getEventLoseByID(id);
		if (entity == null) {
			return;
		}
		eventLoseDao.deleteEventLose(id);
	}

	/**
	 * Hands the whole comma list, the acting user and today's date to the DAO in one call. A blank
	 * list does nothing, and failures are printed rather than thrown.
	 */
	@Override
	public void deleteBatchEvents(String ids, User user) {
		if (!StringUtil.isNullOrBlank(ids)) {
			try {
				dao.deleteBatchEvent(ids, user,
						DateUtils.convertToSqlDate(new Date()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each entry is used both as an event id and as an EventLose id, so the loss removed is the
	 * one whose own key equals that number. A non-numeric entry is logged and skipped while the
	 * loop continues, and a null array does nothing.
	 */
	@Override
	public void deleteEvents(String[] ids) {
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteEventById(Integer.parseInt(ids[i]));
					deleteEventLoseById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	/**
	 * Deletes each duty that exists. Ids with no duty are skipped without a message; non-numeric
	 * ids are logged and the loop moves on.
	 */
	@Override
	public void deleteEventDutys(String[] ids) {
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				try {
					EventDuty entity = eventDutyDao.getEventDutyByID(Integer
							.parseInt(ids[i]));
					if (entity != null) {
						eventDutyDao.deleteEventDuty(Integer.parseInt(ids[i]));
					}
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	/**
	 * Sets the duty's department from the trimmed deptid, replaces its event with a freshly loaded
	 * copy and resets investreport_id to 0 before merging. Any failure, such as a null or
	 * non-numeric deptid or a duty with no event, is printed and null is returned.
	 */
	@Override
	public EventDuty createEventDuty(EventDuty eventDuty, String deptid) {
		EventDuty createEventDuty = null;
		try {
			Dept dept = deptDao.getDeptByID(Integer.parseInt(deptid.trim()));
			eventDuty.setEventDutyDept(dept);
			eventDuty.setEvent(dao.getEventByID(eventDuty.getEvent().getId()));
			eventDuty.setInvestreport_id(0);
			eventDuty.setAssessItem(eventDuty.getAssessItem());
			createEventDuty = eventDutyDao.mergeEventDuty(eventDuty);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return createEventDuty;
	}

	@Override
	public EventDuty getEventDutyById(Integer id) {
		return eventDutyDao.getEventDutyByID(id);
	}

	/**
	 * investId is joined into the clause as text, and only duties with status Y are kept.
	 */
	@Override
	public List<EventDuty> getEventDutyBySearch(Integer investId) {
		String sql = " where investreport_id=" + investId + " and status='Y'";
		return eventDutyDao.getListBySearch(sql);
	}

	/**
	 * Copies the event's duty collection into a new list. A null id or a missing event throws
	 * inside the try, which prints the error and returns an empty list.
	 */
	@Override
	public List<EventDuty> getEventDutysByEventId(Integer id) {
		List<EventDuty> eventDutys = new ArrayList<EventDuty>();
		try {
			eventDutys
					.addAll(dao.getEventByID(id.intValue()).getEventDutys());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventDutys;
	}

	/**
	 * Reloads department and event like createEventDuty but keeps the duty's investreport_id.
	 * Failures are printed and not thrown.
	 */
	@Override
	public void updateEventDuty(EventDuty eventduty, String deptid) {
		try {
			Dept dept = deptDao.getDeptByID(Integer.parseInt(deptid.trim()));
			eventduty.setEventDutyDept(dept);
			eventduty.setEvent(dao.getEventByID(eventduty.getEvent().getId()));
			eventDutyDao.mergeEventDuty(eventduty);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only status really changes here; the other three setters write each field's current value
	 * back before the merge.
	 */
	@Override
	public void mergerEventDuty(EventDuty eventduty, String changeStatus) {
		eventduty.setStatus(changeStatus);
		eventduty.setProcess(eventduty.getProcess());
		eventduty.setInvestreport_id(eventduty.getInvestreport_id());
		eventduty.setNote(eventduty.getNote());
		eventDutyDao.mergeEventDuty(eventduty);
	}

	/**
	 * Returns an empty list only when the DAO throws; otherwise it returns whatever the DAO gives.
	 */
	@Override
	public List<EventDuty> getEventDutys() {
		List<EventDuty> eventDutys = new ArrayList<EventDuty>();
		try {
			eventDutys = eventDutyDao.getEventDutyList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventDutys;
	}

	/**
	 * Takes the typed path when typeCds is non-blank. A non-empty result is passed through
	 * getEventTypeDescrib so its types are formatted for display, and the final list replaces the
	 * events field.
	 */
	@Override
	public List<Event> getTPageList(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user) {
		events = null;
		if (!StringUtil.isNullOrBlank(typeCds)) {
			events = getPageList(showPage, pageRows, event, eventdatesta,
					eventdateend, typeCds, subsign,user);
		} else {
			events = getPageList(showPage, pageRows, event, eventdatesta,
					eventdateend, subsign,user);
		}
		if (events != null && events.size() > 0) {
			// 格式化在页面显示的事件性质
			events = reportTypeDao.getEventTypeDescrib(events);
		}
		return events;
	}
	
	/**
	 * Same dispatch and formatting as getTPageList, but over the day filter of getDayWhere, with
	 * pagesign choosing the event-date window.
	 */
	@Override
	public List<Event> getDayTPageList(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user,int pagesign) {
		events = null;
		if (!StringUtil.isNullOrBlank(typeCds)) {
			events = getDayPageList(showPage, pageRows, event, eventdatesta,
					eventdateend, typeCds, subsign,user,pagesign);
		} else {
			events = getDayPageList(showPage, pageRows, event, eventdatesta,
					eventdateend, subsign,user,pagesign);
		}
		if (events != null && events.size() > 0) {
			// 格式化在页面显示的事件性质
			events = reportTypeDao.getEventTypeDescrib(events);
		}
		return events;
	}

	/* 递归循环追述父目录描述 */
	public String getParentReportType(int curId, String desc) {
		// Climbs the report type tree, putting each ancestor's description and -> in front of
		// desc, and stops at the ancestor whose parent_id equals its own id. Example: C (id 3)
		// under B (2) under A (1), with A.parent_id "1". Calling with 3 and "C" gives "B->C",
		// recursion with 2 gives "A->B->C", and the check on A ends it. parent_id must be a
		// numeric string.
		int parentId = Integer.parseInt(reportTypeDao.getReportTypeByID(curId)
				.getParent_id());
		ReportType parent = reportTypeDao.getReportTypeByID(parentId);
		desc = parent.getDescrib() + "->" + desc;
		if (!parent.getParent_id().equalsIgnoreCase(String.valueOf(parentId))) {
			desc = getParentReportType(parentId, desc);
		}
		return desc;
	}

	/**
	 * Turns a 1-based page into a row offset, so page 3 at 20 rows starts at row 40. It passes
	 * pagesign 0, so getDayWhere adds neither event-date window.
	 */
	@Override
	public List<Event> getDayPageList(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, int subsign, User user) {
		int startrow = (showPage - 1) * pageRows;
		events = null;
		List<Object> params = new ArrayList<Object>();
		// Java evaluates arguments left to right, so getDayWhere fills params before toArray
		// copies them, and the numbered placeholders line up with the values.
		events = dao.getPageList(startrow, pageRows, getDayWhere(event,
				eventdatesta, eventdateend, subsign,user,0, params), params.toArray());
		return events;
	}
	
	/**
	 * Same as the seven-argument form, except that pagesign is passed on to getDayWhere.
	 */
	public List<Event> getDayPageList(
			int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, int subsign, User user,int pagesign) {
		int startrow = (showPage - 1) * pageRows;
		events = null;
		List<Object> params = new ArrayList<Object>();
		events = dao.getPageList(startrow, pageRows, getDayWhere(event,
				eventdatesta, eventdateend, subsign,user,pagesign, params), params.toArray());
		return events;
	}

	/**
	 * Lets the DAO cut the page. The filter comes from getWhere, whose params are filled before
	 * toArray runs.
	 */
	@Override
	public List<Event> getPageList(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, int subsign, User user) {
		int startrow = (showPage - 1) * pageRows;
		events = null;
		List<Object> params = new ArrayList<Object>();
		events = dao.getPageList(startrow, pageRows, getWhere(event,
				eventdatesta, eventdateend, subsign,user, params), params.toArray());
		return events;
	}

	/**
	 * Loads every row matching the ordinary filter, and separately the events of the chosen types
	 * after getSunmitSignList has filtered them. It keeps only the events found in both (by Event
	 * equality) and cuts the page in memory. If either side is empty, the list stays empty and
	 * getCurrentlist turns it into null.
	 */
	@Override
	public List<Event> getPageList(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user) {
		int startrow = (showPage - 1) * pageRows;

		// 1、没有勾选性质时根据查询条件查询
		// 2、其它组合方式查询外部性质与内部性质取交集
		List<Event> lievetypes = new ArrayList<Event>();
		List<Event> lievenotypes = new ArrayList<Event>();
		events = new ArrayList<Event>();

		List<Object> params = new ArrayList<Object>();
		// Offset 0 with a 10,000,000 row limit fetches all matches; the page is taken later from
		// the intersection.
		List<Event> templist = dao.getPageList(0, 10000000, getWhere(event,
				eventdatesta, eventdateend, subsign,user, params), params.toArray());
		if (templist != null) {
			lievenotypes.addAll(templist);
		}
		if (!StringUtil.isNullOrBlank(typeCds)) {
			// 内部过滤条件
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (?1) ");
			List<Event> templistcon = getSunmitSignList(reportTypeDao
					.getEventTypeList(sb.toString(), GenericDAO.idList(typeCds)),subsign,user);
			if (templistcon != null) {
				lievetypes.addAll(templistcon);
			}

			// 取交集
			if (lievenotypes.size() > 0 && lievetypes.size() > 0) {
				// retainAll keeps the order of the first query, which getWhere sorts by id
				// descending.
				lievenotypes.retainAll(lievetypes);
				events.addAll(lievenotypes);
				return getCurrentlist(events, startrow, pageRows,subsign);
			} else {
				return getCurrentlist(events, startrow, pageRows,subsign);
			}
		} else {
			// 内部过滤条件为空
			events.addAll(lievenotypes);
			return getCurrentlist(events, startrow, pageRows,subsign);
		}
	}
	
	/**
	 * Mirrors the typed getPageList, using getDayWhere in place of getWhere and passing pagesign
	 * through.
	 */
	public List<Event> getDayPageList(
			int showPage, int pageRows, Event event, Date eventdatesta,
			Date eventdateend, String typeCds, int subsign, User user,int pagesign) {
		int startrow = (showPage - 1) * pageRows;

		// 1、没有勾选性质时根据查询条件查询
		// 2、其它组合方式查询外部性质与内部性质取交集
		List<Event> lievetypes = new ArrayList<Event>();
		List<Event> lievenotypes = new ArrayList<Event>();
		events = new ArrayList<Event>();

		List<Object> params = new ArrayList<Object>();
		List<Event> templist = dao.getPageList(0, 10000000, getDayWhere(event,
				eventdatesta, eventdateend, subsign,user,pagesign, params), params.toArray());
		if (templist != null) {
			lievenotypes.addAll(templist);
		}
		if (!StringUtil.isNullOrBlank(typeCds)) {
			// 内部过滤条件
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (?1) ");
			List<Event> templistcon = getSunmitSignList(reportTypeDao
					.getEventTypeList(sb.toString(), GenericDAO.idList(typeCds)),subsign,user);
			if (templistcon != null) {
				lievetypes.addAll(templistcon);
			}

			// 取交集
			if (lievenotypes.size() > 0 && lievetypes.size() > 0) {
				lievenotypes.retainAll(lievetypes);
				events.addAll(lievenotypes);
				return getCurrentlist(events, startrow, pageRows,subsign);
			} else {
				return getCurrentlist(events, startrow, pageRows,subsign);
			}
		} else {
			// 内部过滤条件为空
			events.addAll(lievenotypes);
			return getCurrentlist(events, startrow, pageRows,subsign);
		}
	}

	// 根据审批操作得到对应的状态集合
	private List<Event> getSunmitSignList(List<Event> lists, int subsign,
			User user) {
		// Keeps an event if the user may see it: the user filed it, its id is in the user's
		// infoTransferProcess list or the merged newInfoReportProcess and newUnsafeEventProcess
		// lists, upreplel is 3, or upreplel is 2 and its filer is in the user's department. Then
		// subsign 0 keeps status 1, subsign 1 keeps status 2, and any other value keeps nothing. A
		// null or empty input returns null.
		List listpassids = new ArrayList();
		List listsubmids = new ArrayList();
		List listsubmids1 = new ArrayList();
		List listsubmids2 = new ArrayList();
		// All three workflow lists are fetched for the user's staff number before the input is
		// checked, so even an empty input costs three queries.
		listpassids = workDao.getEventAllList(user.getStaffnum(),
				"infoTransferProcess");
		listsubmids1 = workDao.getEventAllList(user.getStaffnum(),
				"newInfoReportProcess");
		listsubmids2 = workDao.getEventAllList(user.getStaffnum(),
				"newUnsafeEventProcess");
		listsubmids.addAll(listsubmids1);
		listsubmids.addAll(listsubmids2);
		if (lists != null) {
			if (lists.size() > 0) {
				List<Event> listtemp = new ArrayList<Event>();
				for (int i = 0; i < lists.size(); i++) {
					Event eve = lists.get(i);
					boolean tf = false;
					// The null checks decide which id lists take part in the test. The department
					// comparison needs the event's user and department to be set, and it uses
					// Objects.equals so that null ids compare without throwing.
					if (listpassids!=null&&listsubmids!=null) {
						tf = eve.getUser().getStaffnum().equals(user.getStaffnum()) ||
								listpassids.contains(eve.getId())
								|| listsubmids.contains(eve.getId()) ||
								Objects.equals(eve.getUpreplel(), 3) ||
								(Objects.equals(eve.getUpreplel(), 2) && Objects.equals(eve.getUser()
										.getDept().getId(), user.getDept()
										.getId()));
					} else if (listsubmids!=null) {
						tf = eve.getUser().getStaffnum().equals(user.getStaffnum()) || listsubmids.contains(eve.getId())
								|| Objects.equals(eve.getUpreplel(), 3) || (Objects.equals(eve.getUpreplel(), 2) && Objects.equals(eve.getUser()
										.getDept().getId(), user.getDept()
										.getId()));
					} else if (listpassids!=null) {
						tf = eve.getUser().getStaffnum().equals(user.getStaffnum()) || listpassids.contains(eve.getId())
								|| Objects.equals(eve.getUpreplel(), 3) || (Objects.equals(eve.getUpreplel(), 2) && Objects.equals(eve.getUser()
										.getDept().getId(), user.getDept()
										.getId()));
					} else {
						tf = eve.getUser().getStaffnum().equals(user.getStaffnum()) ||
								Objects.equals(eve.getUpreplel(), 3) ||
								(Objects.equals(eve.getUpreplel(), 2) && Objects.equals(eve.getUser()
										.getDept().getId(), user.getDept()
										.getId()));
					}
					if (tf) {
						// The status comparison needs a non-null status on every event that passed
						// the visibility test.
						if (subsign == 0) {
							if (eve.getStatus().equals("1")) {
								listtemp.add(eve);
							}
						} else if (subsign == 1) {
							if (eve.getStatus().equals("2")) {
								listtemp.add(eve);
							}
						}
					}
				}
				return listtemp;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	// 当前页的集合
	private List<Event> getCurrentlist(List<Event> lists, int startrow,
			int pageRows, int subsign) {
		// Cuts one page from the list. With 25 items and 10 per page, start 10 gives items 10 to
		// 19 and start 20 gives 20 to 24. A start past the end (30) gives the last 10 items, 15 to
		// 24, or the whole list if it is shorter than a page. A start equal to the size gives an
		// empty page, and null or empty input gives null. The page is a subList view of the input.
		if (lists != null) {
			if (lists.size() > 0) {
				if (lists.size() >= startrow) {
					if (lists.size() >= startrow + pageRows) {
						return lists.subList(startrow, startrow + pageRows);
					} else {
						return lists.subList(startrow, lists.size());
					}
				} else {
					if (lists.size() >= pageRows) {
						return lists.subList(lists.size() - pageRows,
								lists.size());
					} else {
						return lists;
					}
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Typed counts go through the in-memory intersection in getCount; untyped counts go through a
	 * DAO count. showPage is only passed along and does not affect the count.
	 */
	@Override
	public int getTPageCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user) {
		if (!StringUtil.isNullOrBlank(typeCds)) {
			return getPageCount(showPage, pageRows, event, eventdatesta,
					eventdateend, typeCds, subsign,user);
		} else {
			return getPageCount(pageRows, event, eventdatesta, eventdateend,
					subsign,user);
		}
	}

	@Override
	public int getDayTPageCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user,int pagesign) {
		if (!StringUtil.isNullOrBlank(typeCds)) {
			return getDayPageCount(showPage, pageRows, event, eventdatesta,
					eventdateend, typeCds, subsign,user,pagesign);
		} else {
			return getDayPageCount(pageRows, event, eventdatesta, eventdateend,
					subsign,user,pagesign);
		}
	}
	
	/**
	 * Rounds up: 25 rows at 10 per page gives n = 2 with remainder 5, so 3 pages, while 20 rows
	 * give exactly 2. pageRows must be positive, because zero throws ArithmeticException.
	 */
	@Override
	public int getPageCount(int pageRows, Event event, Date eventdatesta,
			Date eventdateend, int subsign, User user) {
		List<Object> params = new ArrayList<Object>();
		int renum = dao.getCount(getWhere(event, eventdatesta, eventdateend,
				subsign,user, params), params.toArray());
		int n = renum / pageRows;
		return renum % pageRows == 0 ? n : n + 1;
	}

	public int getDayPageCount(int pageRows, Event event, Date eventdatesta,
			Date eventdateend, int subsign, User user,int pagesign) {
		List<Object> params = new ArrayList<Object>();
		int renum = dao.getCount(getDayWhere(event, eventdatesta, eventdateend,
				subsign,user,pagesign, params), params.toArray());
		int n = renum / pageRows;
		return renum % pageRows == 0 ? n : n + 1;
	}

	/**
	 * Same rounding, applied to the intersection size from getCount, which loads every matching
	 * row, so it costs as much as a typed page query.
	 */
	@Override
	public int getPageCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user) {
		int rownum = getCount(showPage, pageRows, event, eventdatesta,
				eventdateend, typeCds, subsign,user);
		int n = rownum / pageRows;
		return rownum % pageRows == 0 ? n : n + 1;
	}
	
	public int getDayPageCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user,int pagesign) {
		int rownum = getDayCount(showPage, pageRows, event, eventdatesta,
				eventdateend, typeCds, subsign,user,pagesign);
		int n = rownum / pageRows;
		return rownum % pageRows == 0 ? n : n + 1;
	}

	/**
	 * Builds the day-view filter: upreplel 0 or 9 and oper_date on or after the
	 * DateUtils.YesterdayStartTMs date, then the pagesign window, date range, status and filter
	 * fields, then the clause BussiLogic builds from the department's workflow ids. Unlike
	 * getWhere, it adds no processstatus filter. The bracket opened right after where is not
	 * closed by any text this method writes.
	 */
	private String getDayWhere(Event event, Date eventdatesta, Date eventdateend, int subsign, User user,int pagesign, List<Object> params) {
		StringBuffer sb = new StringBuffer();
		sb.append(" where (1=1 and (o.upreplel = 0 or o.upreplel = 9) and o.oper_date >= to_Date('")
				.append(DateUtils.YesterdayStartTMs())
				.append("','yyyy-MM-dd')");
		// Only pagesign 3 (event dates from that day on) and 4 (event dates before it) add a
		// condition; any other value adds none.
		if(pagesign ==3){
			sb.append("and o.event_date >= to_Date('").append(DateUtils.YesterdayStartTMs())
			.append("','yyyy-MM-dd')");
		}else if(pagesign == 4){
			sb.append("and o.event_date < to_Date('").append(DateUtils.YesterdayStartTMs())
			.append("','yyyy-MM-dd')");
		}
		if (eventdatesta != null) {
			if (eventdateend != null) {
				sb.append("and o.event_date >= to_Date('")
						.append(DateUtils.convertToSqlDate(eventdatesta))
						.append("','yyyy-MM-dd')")
						.append(" and o.event_date <= to_Date('")
						.append(DateUtils.convertToSqlDate(eventdateend))
						.append("','yyyy-MM-dd')");
			} else {
				sb.append("and o.event_date=to_Date('")
						.append(DateUtils.convertToSqlDate(eventdatesta))
						.append("','yyyy-MM-dd')");
			}
		} else {
			if (eventdateend != null) {
			sb.append("and o.event_date <= to_Date('")
					.append(DateUtils.convertToSqlDate(eventdateend))
					.append("','yyyy-MM-dd')");
			}
		}
		
		if (subsign == 0) {
			sb.append(" and o.status='1' ");
		} else if (subsign == 1) {
			sb.append(" and o.status='2' ");
		}
		// When event is non-null, its level must be non-null too, because level_cd is read without
		// a check. Level, city, title and description add conditions only when non-blank, and 0
		// means any for level and city.
		if (event != null) {
			if (!StringUtil.isNullOrBlank(event.getEventLevel()
					.getLevel_cd())) {
				if (!event.getEventLevel().getLevel_cd().equals("0")) {
					// Each value is added before its placeholder is written, so params.size() is
					// its number. A level then a title give ?1 for the code and ?2 for the pattern
					// %text%, with the text trimmed.
					params.add(event.getEventLevel().getLevel_cd());
					sb.append(" and o.eventLevel.level_cd=?").append(params.size());
				}
			}
			if (!StringUtil.isNullOrBlank(event.getCity())) {
				if (!event.getCity().equals("0")) {
					params.add(event.getCity());
					sb.append(" and o.city=?").append(params.size());
				}
			}
			if (!StringUtil.isNullOrBlank(event.getEvent_title())) {
				params.add("%" + event.getEvent_title().trim() + "%");
				sb.append(" and o.event_title like ?").append(params.size());
			}
			if (!StringUtil.isNullOrBlank(event.getEvent_describ())) {
				params.add("%" + event.getEvent_describ().trim() + "%");
				sb.append(" and o.event_describ like ?").append(params.size());
			}
		}
		
		// The four process names and the staff numbers of everyone in the user's department go to
		// the workflow DAO, whose answer comes back as one string.
		List<String> list = new ArrayList<String>();
		List<String> useridlist = new ArrayList<String>();
		list.add("newInfoReportProcess");
		list.add("infoTransferProcess");
		list.add("newUnsafeEventProcess");
		list.add("eventTransferProcess");
		
		// The user's department is reloaded to read its members, so user and its department must
		// be non-null here, unlike in getWhere. A department with no users sends an empty staff
		// list.
		Dept dept = deptDao.getDeptByID(user.getDept().getId());
		if (dept.getUsers() == null || dept.getUsers().size()<=0)
			;
		else {
			for (User deptUser : dept.getUsers()) {
				useridlist.add(deptUser.getStaffnum());
			}
		}
		// The access clause built by BussiLogic from the user and the id string goes in before the
		// descending id order.
		String subAndPassIds = workDao.getEventMyDepartAllIdNumberListBest(useridlist,list);
		BussiLogic bs = new BussiLogic();
		sb.append(bs.getNewDayRightWhereAll(user, subAndPassIds));
		sb.append(" order by o.id desc");
		return sb.toString();
	}
	
	/**
	 * Starts with 1=1 so every later condition can begin with and. It then adds the date range,
	 * status by subsign, and the level, city, title, description and process-status filters as
	 * numbered parameters, followed by the department restriction and a descending id order.
	 * getAllByQueryParams relies on the literal 1=1, which it replaces with a staff-number list.
	 */
	private String getWhere(Event event, Date eventdatesta, Date eventdateend,
			int subsign, User user, List<Object> params) {
		StringBuffer sb = new StringBuffer();
		sb.append(" where 1=1 ");
		// Both dates give an inclusive range, a start alone gives an exact-date match, and an end
		// alone gives an upper bound. The dates are written into the text through convertToSqlDate
		// and to_Date with yyyy-MM-dd.
		if (eventdatesta != null) {
			if (eventdateend != null) {
				sb.append("and o.event_date >= to_Date('")
						.append(DateUtils.convertToSqlDate(eventdatesta))
						.append("','yyyy-MM-dd')")
						.append(" and o.event_date <= to_Date('")
						.append(DateUtils.convertToSqlDate(eventdateend))
						.append("','yyyy-MM-dd')");
			} else {
				sb.append("and o.event_date=to_Date('")
						.append(DateUtils.convertToSqlDate(eventdatesta))
						.append("','yyyy-MM-dd')");
			}
		} else {
			if (eventdateend != null) {
				sb.append("and o.event_date <= to_Date('")
						.append(DateUtils.convertToSqlDate(eventdateend))
						.append("','yyyy-MM-dd')");
			}
		}
		// subsign 0 keeps status 1, 1 keeps status 2, and any other value leaves status open.
		if (subsign == 0) {
			sb.append(" and o.status='1' ");
		} else if (subsign == 1) {
			sb.append(" and o.status='2' ");
		}
		
		if (event != null) {
			if (!StringUtil.isNullOrBlank(event.getEventLevel()
					.getLevel_cd())) {
				if (!event.getEventLevel().getLevel_cd().equals("0")) {
					params.add(event.getEventLevel().getLevel_cd());
					sb.append(" and o.eventLevel.level_cd=?").append(params.size());
				}
			}
			if (!StringUtil.isNullOrBlank(event.getCity())) {
				if (!event.getCity().equals("0")) {
					params.add(event.getCity());
					sb.append(" and o.city=?").append(params.size());
				}
			}
			if (!StringUtil.isNullOrBlank(event.getEvent_title())) {
				params.add("%" + event.getEvent_title().trim() + "%");
				sb.append(" and o.event_title like ?").append(params.size());
			}
			if (!StringUtil.isNullOrBlank(event.getEvent_describ())) {
				params.add("%" + event.getEvent_describ().trim() + "%");
				sb.append(" and o.event_describ like ?").append(params.size());
			}
			if (!StringUtil.isNullOrBlank(event.getProcessstatus())) {
				params.add(event.getProcessstatus());
				sb.append(" and o.processstatus = ?").append(params.size());
			}
		}
		// Both id strings are empty and getRightWhere does not read them, so access is limited by
		// department only.
		String passids = "";
		String submids = "";
		sb.append(getRightWhere(user, submids, passids));
		sb.append(" order by o.id desc");
		return sb.toString();
	}

	/* 权限控制的where语句 */
	private String getRightWhere(User user, String passids, String submitids) {
		// For a user with a staff number, limits rows to that user's department: department 12
		// gives " and ( o.user.dept.id = '12')". With no user, or a blank staff number, the
		// brackets would be empty, so an empty string is returned. A user with a staff number but
		// no department throws.
		StringBuffer sb = new StringBuffer();
		sb.append(" and (");
		if (user != null
				&& !StringUtil.isNullOrBlank(user.getStaffnum()))
			sb.append(" o.user.dept.id = '")
					.append(user.getDept().getId()).append("'");
		sb.append(")");
		if (sb.toString().equals(" and ()")) {
			return "";
		} else {
			return sb.toString();
		}
	}

	/* 权限控制的当天安全动态where语句 */
	private String getNewDayRightWhere(User user, 
			String subAndPassIds) {
		// Joins with or the rows the user filed, the rows whose ids are in subAndPassIds, the rows
		// with upreplel 3, and the rows with upreplel 2 from the user's department. With a null
		// user the brackets would be empty, so an empty string is returned.
		StringBuffer sb = new StringBuffer();
		sb.append(" and (");
		if (user != null) {
			if (!StringUtil.isNullOrBlank(user.getStaffnum()))
				sb.append(" o.user.staffnum = '")
						.append(user.getStaffnum()).append("'");
			if (!StringUtil.isNullOrBlank(subAndPassIds))
				sb.append(" or o.id in (")
						.append(subAndPassIds).append(")");

			sb.append(" or o.upreplel = 3");

			if (user.getDept() != null
					&& user.getDept().getId() != null)
				sb.append(" or (o.upreplel = 2 and o.user.dept.id =")
						.append(user.getDept().getId()).append(")");
		}
		sb.append(")");
		if (sb.toString().equals(" and ()")) {
			return "";
		} else {
			return sb.toString();
		}
	}
	
	/* 当天安全动态权限控制的where语句 */
	private String getDayRightWhere(User user, String passids,
			String submitids) {
		// Same shape as getNewDayRightWhere, but takes pass and submit ids separately and joins
		// them with a comma into one in list when both are present.
		StringBuffer sb = new StringBuffer();
		sb.append(" and (");
		if (user != null) {
			if (!StringUtil.isNullOrBlank(user.getStaffnum()))
				sb.append(" o.user.staffnum = '")
						.append(user.getStaffnum()).append("'");
			if (!StringUtil.isNullOrBlank(passids)
					&& !StringUtil.isNullOrBlank(submitids))
				sb.append(" or o.id in (")
						.append(passids).append(",")
						.append(submitids).append(")");
			else if (!StringUtil.isNullOrBlank(passids))
				sb.append(" or o.id in (").append(passids)
						.append(")");
			else if (!StringUtil.isNullOrBlank(submitids))
				sb.append(" or o.id in (")
						.append(submitids).append(")");

			sb.append(" or o.upreplel = 3");

			if (user.getDept() != null
					&& user.getDept().getId() != null)
				sb.append(" or (o.upreplel = 2 and o.user.dept.id =")
						.append(user.getDept().getId()).append(")");
		}
		sb.append(")");
		if (sb.toString().equals(" and ()")) {
			return "";
		} else {
			return sb.toString();
		}
	}

	/**
	 * Dispatches like getTPageCount and returns the raw row count instead of the number of pages.
	 */
	@Override
	public int getTCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user) {
		if (!StringUtil.isNullOrBlank(typeCds)) {
			return getCount(showPage, pageRows, event, eventdatesta,
					eventdateend, typeCds, subsign,user);
		} else {
			return getCount(event, eventdatesta, eventdateend, subsign,user);
		}
	}

	@Override
	public int getDayTCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user,int pagesign) {
		if (!StringUtil.isNullOrBlank(typeCds)) {
			return getDayCount(showPage, pageRows, event, eventdatesta,
					eventdateend, typeCds, subsign,user,pagesign);
		} else {
			return getDayCount(event, eventdatesta, eventdateend, subsign,user,pagesign);
		}
	}
	
	@Override
	public int getCount(Event event, Date eventdatesta, Date eventdateend,
			int subsign, User user) {
		List<Object> params = new ArrayList<Object>();
		return dao.getCount(getWhere(event, eventdatesta, eventdateend,
				subsign,user, params), params.toArray());
	}

	public int getDayCount(Event event, Date eventdatesta, Date eventdateend,
			int subsign, User user,int pagesign) {
		List<Object> params = new ArrayList<Object>();
		return dao.getCount(getDayWhere(event, eventdatesta, eventdateend,
				subsign,user,pagesign, params), params.toArray());
	}

	/**
	 * Runs the same all-rows load, type filter and intersection as the typed getPageList and
	 * returns its size, so counts and pages agree. The result is 0 when either side is empty.
	 */
	@Override
	public int getCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user) {
		List<Event> lievetypes = new ArrayList<Event>();
		List<Event> lievenotypes = new ArrayList<Event>();
		events = new ArrayList<Event>();

		List<Object> params = new ArrayList<Object>();
		List<Event> templist = dao.getPageList(0, 10000000, getWhere(event,
				eventdatesta, eventdateend, subsign,user, params), params.toArray());
		if (templist != null) {
			lievenotypes.addAll(templist);
		}
		if (!StringUtil.isNullOrBlank(typeCds)) {
			// 内部过滤条件
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (?1) ");
			List<Event> templistcon = getSunmitSignList(reportTypeDao
					.getEventTypeList(sb.toString(), GenericDAO.idList(typeCds)),subsign,user);
			if (templistcon != null) {
				lievetypes.addAll(templistcon);
			}

			// 取交集
			if (lievenotypes.size() > 0 && lievetypes.size() > 0) {
				lievenotypes.retainAll(lievetypes);
				events.addAll(lievenotypes);
			}

		} else {
			// 内部过滤条件为空
			events.addAll(lievenotypes);
		}
		if (events.isEmpty()) {
			return 0;
		} else {
			return events.size();
		}
	}
	
	public int getDayCount(int showPage, int pageRows, Event event,
			Date eventdatesta, Date eventdateend, String typeCds, int subsign,
			User user,int pagesign) {
		List<Event> lievetypes = new ArrayList<Event>();
		List<Event> lievenotypes = new ArrayList<Event>();
		events = new ArrayList<Event>();

		List<Object> params = new ArrayList<Object>();
		List<Event> templist = dao.getPageList(0, 10000000, getDayWhere(event,
				eventdatesta, eventdateend, subsign,user,pagesign, params), params.toArray());
		if (templist != null) {
			lievenotypes.addAll(templist);
		}
		if (!StringUtil.isNullOrBlank(typeCds)) {
			// 内部过滤条件
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in (?1) ");
			List<Event> templistcon = getSunmitSignList(reportTypeDao
					.getEventTypeList(sb.toString(), GenericDAO.idList(typeCds)),subsign,user);
			if (templistcon != null) {
				lievetypes.addAll(templistcon);
			}

			// 取交集
			if (lievenotypes.size() > 0 && lievetypes.size() > 0) {
				lievenotypes.retainAll(lievetypes);
				events.addAll(lievenotypes);
			}

		} else {
			// 内部过滤条件为空
			events.addAll(lievenotypes);
		}
		if (events.isEmpty()) {
			return 0;
		} else {
			return events.size();
		}
	}
	
	/**
	 * For each id, deletes the status 1 relate rows of this info report and category that point to
	 * it. A non-numeric id ends the loop, and deletions already made for earlier ids stay.
	 */
	private void deleteRelates(String[] delrids, InfoReport inforeport,
			String type) {
		if (delrids != null && delrids.length > 0) {
			try {
				for (int i = 0; i < delrids.length; i++) {
					StringBuffer sb = new StringBuffer();
					sb.append("where o.master_id=")
							.append(inforeport.getId())
							.append(" and o.categary='")
							.append(type).append(
									"' and o.status='1' and o.related_id=");
					sb.append(Integer.parseInt(delrids[i]));
					relateDao.deleteRelates(sb.toString());
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Inserts a status 1 relate for each id not yet linked under this master and category, so a
	 * repeated id adds nothing. A NumberFormatException ends the loop, and inserts already made
	 * for earlier ids stay.
	 */
	private void addRelates(String[] rids, InfoReport inforeport, String type,
			String oper) {
		Relate relate = null;
		if (rids != null && rids.length > 0) {
			try {
				for (int i = 0; i < rids.length; i++) {
					StringBuffer sb = new StringBuffer();
					sb.append("where o.master_id=")
							.append(inforeport.getId())
							.append(" and o.categary='")
							.append(type).append(
									"' and o.status='1' and o.related_id=");
					if (!relateDao.exist(sb.append(
							Integer.parseInt(rids[i]))
							.toString())) {
						relate = new Relate();
						relate.setCategary(type);
						relate.setMaster_id(inforeport.getId());
						relate.setOpedate(DateUtils
								.convertToSqlDate(new Date()));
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

	/**
	 * Lists the tails flown on day fltDt (format yyyy-mm-dd) under flight numbers ending in fltNr,
	 * with each tail's branch and equipment code. Both inputs pass through quoteLiteral, and the
	 * time window runs from that day's midnight to 23:59.
	 */
	@Override
	public List<EventAircraft> getEventAircraft(String fltDt, String fltNr) {
		HashMap<String, String> hm = getSocrtHm();
		// like '%123' matches any flight number ending in 123, so 123 and 1123 both match. The (+)
		// marks make sch_acf_tail an outer join, so a tail with no record effective at the flight
		// time still returns, with null branch and equipment.
		String sql = new StringBuilder()
				.append("select distinct b.tail_num, e.branch_code, e.acf_eqp_cd")
				.append(" from duty_prd_seg_v b, sch_acf_tail e")
				.append(" where b.flt_num like '%").append(quoteLiteral(fltNr))
				.append("' ")
				.append("and b.RESCHEDULED_FLT_DT_TM between to_date('")
				.append(quoteLiteral(fltDt)).append("', 'yyyy-mm-dd') ")
				.append("and to_date('").append(quoteLiteral(fltDt))
				.append("' || ' 23:59', 'yyyy-mm-dd hh24:mi') ")
				.append("and b.tail_num = e.tail_nr(+) ")
				.append("and b.RESCHEDULED_FLT_DT_TM between e.acf_eff_dt(+) ")
				.append("and e.acf_disc_dt(+)").toString();
		RowSet rs = otherDataDao.executeQuery(sql, hm);
		ArrayList<EventAircraft> al = new ArrayList<EventAircraft>();
		try {
			// Peeks at one row. If there is one, beforeFirst rewinds so the loop reads it again,
			// which needs a scrollable RowSet. If there is none, the same SQL is rerun against
			// socd, and that result is used even if it is empty.
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				hm = getSocdHm();
				rs = otherDataDao.executeQuery(sql, hm);
			}
			while (rs.next()) {
				EventAircraft aircraft = new EventAircraft();
				aircraft.setAircraft_tp_cd(rs.getString("acf_eqp_cd"));
				// Airport time and note are set to 0 and empty; the query does not supply them.
				aircraft.setAirporttime(0);
				aircraft.setBase(rs.getString("branch_code"));
				aircraft.setNote("");
				aircraft.setTail_nr(rs.getString("tail_num"));
				al.add(aircraft);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Lists the crew rostered on flights ending in fltNr on the given day. It joins roster, duty,
	 * Chinese-name and crew views on staff number and skips roster rows whose delete_ind is not N.
	 */
	@Override
	public List<EventAircrew> getEventAircrew(String fltDt, String fltNr) {
		HashMap<String, String> hm = getSocrtHm();
		// distinct also covers flt_num, duty_cd and act_port_a, so a person on two legs appears
		// twice. decode maps CAP to 1, F/O to 2 and so on up to 10; an unlisted rank maps to null,
		// which Oracle puts last in an ascending sort.
		String sql = new StringBuilder()
				.append("select distinct a.staff_num, d.chn_name, b.flt_num, b.duty_cd, b.act_port_a, ")
				.append("a.acting_rank, e.sex from roster_v a, duty_prd_seg_v b, crew_chn_v d, crew_v e where ")
				.append("b.series_num = a.series_num and b.flt_num like '%")
				.append(quoteLiteral(fltNr)).append("' ").append("and a.sched_nm = b.sched_nm ")
				.append("and a.staff_num = d.staff_num ").append("and a.staff_num = e.staff_num ")
				.append("and b.RESCHEDULED_FLT_DT_TM between to_date('")
				.append(quoteLiteral(fltDt)).append("', 'yyyy-mm-dd') ")
				.append("and to_date('").append(quoteLiteral(fltDt))
				.append("' || ' 23:59', 'yyyy-mm-dd hh24:mi') ")
				.append("and a.delete_ind = 'N' ")
				.append("order by ")
				.append("decode(a.acting_rank,'CAP',1,'F/O',2,'S/O',3,'DA',4,'HA',5,")
				.append("'FAT',6,'BAT',7,'AT',8,'SG',9,'S/S',10)").toString();
		RowSet rs = otherDataDao.executeQuery(sql, hm);
		ArrayList<EventAircrew> al = new ArrayList<EventAircrew>();
		try {
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				hm = getSocdHm();
				rs = otherDataDao.executeQuery(sql, hm);
			}
			while (rs.next()) {
				EventAircrew aircrew = new EventAircrew();
				// chn_name is re-read as GBK from its ISO-8859-1 bytes. Sex F gives 女 and any
				// other non-null value gives 男; a null sex throws.
				aircrew.setCrew_name(encodeStr(rs.getString("chn_name"),
						"ISO-8859-1", "GBK"));
				aircrew.setCrew_num(rs.getString("staff_num"));
				aircrew.setCrew_rank(rs.getString("acting_rank"));
				aircrew.setCrew_sex(rs.getString("sex").equalsIgnoreCase("F") ? "女"
						: "男");
				al.add(aircrew);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return al;

	}

	/**
	 * Lists the legs flown on the given day under flight numbers ending in fltNr, using the same
	 * two-source lookup as getEventAircraft.
	 */
	@Override
	public List<EventFlight> getEventFlight(String fltDt, String fltNr) {
		HashMap<String, String> hm = getSocrtHm();
		// delay is act_str_dt_tm_gmt minus str_dt_tm_gmt, a difference Oracle gives in days,
		// multiplied by 24*60 and floored to whole minutes. For example, 0.0625 days gives 90, and
		// an early start gives a negative value.
		String sql = new StringBuilder()
				.append("select distinct b.flt_num, b.duty_cd, b.act_port_a, b.act_port_b, ")
				.append("floor(to_number(act_str_dt_tm_gmt-str_dt_tm_gmt)*24*60) delay, b.fleet_cd, ")
				.append("b.tail_num from duty_prd_seg_v b where ")
				.append(" b.flt_num like '%").append(quoteLiteral(fltNr))
				.append("' ")
				.append("and b.RESCHEDULED_FLT_DT_TM between to_date('")
				.append(quoteLiteral(fltDt)).append("', 'yyyy-mm-dd') ")
				.append("and to_date('").append(quoteLiteral(fltDt))
				.append("' || ' 23:59', 'yyyy-mm-dd hh24:mi')").toString();
		RowSet rs = otherDataDao.executeQuery(sql, hm);
		ArrayList<EventFlight> al = new ArrayList<EventFlight>();
		try {
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				hm = getSocdHm();
				rs = otherDataDao.executeQuery(sql, hm);
			}
			while (rs.next()) {
				EventFlight flight = new EventFlight();
				flight.setArv_arp_cd(rs.getString("act_port_b"));
				flight.setDep_arp_cd(rs.getString("act_port_a"));
				flight.setDelay(rs.getInt("delay"));
				flight.setTail_nr(rs.getString("tail_num"));
				flight.setFlt_nr(rs.getString("flt_num"));
				al.add(flight);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return al;

	}

	/**
	 * Reinterprets the string's bytes in srcCode as targetCode. The crew lookups use it for
	 * ISO-8859-1 to GBK on names read back, and GBK to ISO-8859-1 on the name filter. It returns
	 * null for null, and the input unchanged if a charset name is unsupported.
	 */
	public String encodeStr(String str, String srcCode, String targetCode) {
		try {
			if (str == null) {
				return null;
			}
			byte[] bytesStr = str.getBytes(srcCode);
			return new String(bytesStr, targetCode);
		} catch (Exception ex) {
			return str;
		}
	}

	/**
	 * Doubles every single quote so the value cannot end the SQL string literal it is placed in:
	 * a'b becomes a''b. null stays null, and concatenation then writes it as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static void main(String[] args) {

	}

	/**
	 * Same two-source lookup as getEventAircraft, but by tail number alone: it matches tails
	 * ending in tailNr, with no date limit.
	 */
	@Override
	public List<EventAircraft> getEventAircraftByTailNr(String tailNr) {
		HashMap<String, String> hm = getSocrtHm();
		String sql = "select distinct e.tail_nr, e.branch_code, e.acf_eqp_cd"
				+ " from sch_acf_tail e where e.tail_nr like '%" + quoteLiteral(tailNr)
				+ "' ";
		RowSet rs = otherDataDao.executeQuery(sql, hm);
		ArrayList<EventAircraft> al = new ArrayList<EventAircraft>();
		try {
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				hm = getSocdHm();
				rs = otherDataDao.executeQuery(sql, hm);
			}
			while (rs.next()) {
				EventAircraft aircraft = new EventAircraft();
				aircraft.setAircraft_tp_cd(rs.getString("acf_eqp_cd"));
				aircraft.setAirporttime(0);
				aircraft.setBase(rs.getString("branch_code"));
				aircraft.setNote("");
				aircraft.setTail_nr(rs.getString("tail_nr"));
				al.add(aircraft);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Adds each filter only when its argument is non-blank, so with none given every crew row
	 * joined to a Chinese name is returned. The rank argument is compared with non_crew_ind.
	 */
	@Override
	public List<EventAircrew> getCrewList(String staffnum, String staffname, String staffrank) {
		HashMap<String, String> hm = getSocrtHm();
		String sql = "select distinct e.staff_num, d.chn_name, e.non_crew_ind, e.sex from crew_chn_v d, crew_v e " +
				"where d.staff_num = e.staff_num ";
		if(staffnum != null && staffnum.trim().length() > 0){
			sql += " and d.staff_num = '"+quoteLiteral(staffnum)+"' ";
		}
		if(staffname != null && staffname.trim().length() > 0){
			// chn_name is matched against the GBK-to-ISO-8859-1 form of staffname, and surname
			// against the raw text. A row passes if either one matches.
			sql += " and (d.chn_name like '%"+ quoteLiteral(encodeStr(staffname, "GBK", "ISO-8859-1")) +"%'" +
					" or e.surname like '%"+ quoteLiteral(staffname) +"%') ";
		}
		if(staffrank != null && staffrank.trim().length() > 0){
			sql += " and e.non_crew_ind = '"+ quoteLiteral(staffrank) +"' ";
		}
		RowSet rs = otherDataDao.executeQuery(sql, hm);
		ArrayList<EventAircrew> al = new ArrayList<EventAircrew>();
		try {
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				hm = getSocdHm();
				rs = otherDataDao.executeQuery(sql, hm);
			}
			while (rs.next()) {
				EventAircrew aircrew = new EventAircrew();
				aircrew.setCrew_name(encodeStr(rs.getString("chn_name"),
						"ISO-8859-1", "GBK"));
				aircrew.setCrew_num(rs.getString("staff_num"));
				aircrew.setCrew_rank(rs.getString("non_crew_ind"));
				aircrew.setCrew_sex(rs.getString("sex").equalsIgnoreCase("F") ? "女"
						: "男");
				al.add(aircrew);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return al;
	}

	@Override
	public void mergeEventFlight(EventFlight ef) {
		flightDao.mergeEventFlight(ef);
	}

	@Override
	public void mergeEventAircraft(EventAircraft ea) {
		aircraftDao.mergeEventAircraft(ea);
	}

	@Override
	public void mergeEventAircrew(EventAircrew ea) {
		aircrewDao.mergeEventAircrew(ea);
	}

	/**
	 * This delete and the two after it each remove, in one batch, all rows of their kind linked to
	 * the event id.
	 */
	@Override
	public void deleteEventFlight(Integer eventId) {
		flightDao.deleteBatch("where o.event.id = " + eventId);
	}

	@Override
	public void deleteEventAircraft(Integer eventId) {
		aircraftDao.deleteBatch("where o.event.id = " + eventId);
	}

	@Override
	public void deleteEventAircrew(Integer eventId) {
		aircrewDao.deleteBatch("where o.event.id = " + eventId);
	}

	/**
	 * 从登陆起，得到一天内所有的有效草稿事件报告
	 * */
	@Override
	public List<Event> getTodayListCaoEvent(String repStatus, User user,
			String controlstatus) {
		// Lists the user's events with status repStatus whose oper_date falls from the start day's
		// midnight to tomorrow's midnight, with null upreplel and relatestatus other than R or
		// null. controlstatus today also keeps event dates in that window, yesterday keeps event
		// dates before the start day, and other adds no event-date test. Any other value leaves
		// the search string empty, and a null value throws.
		String deptLevel = user.getDept().getLeve();
		SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		// The department level must parse as an integer. Below 3, between 00:00 and 09:00
		// inclusive, the start moves back one day: at 08:30 on day D the window starts at D-1, and
		// at 10:00 it starts at D. Level 3 and above always start at D-1. The end is always D+1,
		// so the window covers one or two days.
		if (Integer.valueOf(deptLevel) < 3) {
			try {
				// 系统时间小于9点时，使用前一天的时间来作为查询时间；
				DateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// Midnight and 09:00 of the current day are built by formatting today's date and
				// parsing it back with a fixed time.
				Date date1 = df.parse(dformat.format(cal.getTime())
						+ " 00:00:00");
				Date date2 = df.parse(dformat.format(cal.getTime())
						+ " 09:00:00");
				if (date1.getTime() <= cal.getTime().getTime()
						&& cal.getTime().getTime() <= date2.getTime())
					cal.add(Calendar.DATE, -1); // 得到前一天
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			cal.add(Calendar.DATE, -1); // 得到前一天
		}
		String queryDate = dformat.format(cal.getTime());

		// The end day comes from a fresh Calendar, so it is always tomorrow, whatever adjustment
		// was made to cal.
		Calendar cal2 = Calendar.getInstance();
		cal2.add(Calendar.DATE, +1); // 得到后一天
		String queryDate2 = dformat.format(cal2.getTime());

		String searchSql = "";
		if (controlstatus.equals("today")) {
			searchSql = " where o.status='" + repStatus
					+ "' and o.user.staffnum='" + user.getStaffnum() + "' "
					+ "and o.event_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('"
					+ queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and o.oper_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('"
					+ queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null and (relatestatus!='R' or relatestatus is null)";
		} else if (controlstatus.equals("yesterday")) {
			searchSql = " where o.status='" + repStatus
					+ "' and o.user.staffnum='" + user.getStaffnum() + "' "
					+ "and o.event_date < to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and o.oper_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('"
					+ queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null and (relatestatus!='R' or relatestatus is null)";
		} else if (controlstatus.equals("other")) {
			searchSql = " where o.status='" + repStatus
					+ "' and o.user.staffnum='" + user.getStaffnum() + "' "
					+ "and o.oper_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('"
					+ queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') and upreplel is null and (relatestatus!='R' or relatestatus is null)";
		}

		return dao.getListBySearch(searchSql);
	}

	/**
	 * 从登陆起，得到一天内所有的有效草稿事件报告的数目
	 * */
	@Override
	public int getTodayListCaoEventNum(String repStatus, User user,
			String controlstatus) {
		// Uses the same start-day rule and the same three controlstatus cases, but without the
		// upreplel and relatestatus conditions of getTodayListCaoEvent. It counts by loading the
		// list, and a null result counts as 0.
		int eventCaoListNum = 0;
		String deptLevel = user.getDept().getLeve();
		SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		if (Integer.valueOf(deptLevel) < 3) {
			try {
				// 系统时间小于9点时，使用前一天的时间来作为查询时间；
				DateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date1 = df.parse(dformat.format(cal.getTime())
						+ " 00:00:00");
				Date date2 = df.parse(dformat.format(cal.getTime())
						+ " 09:00:00");
				if (date1.getTime() <= cal.getTime().getTime()
						&& cal.getTime().getTime() <= date2.getTime())
					cal.add(Calendar.DATE, -1); // 得到前一天
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			cal.add(Calendar.DATE, -1); // 得到前一天
		}
		String queryDate = dformat.format(cal.getTime());

		Calendar cal2 = Calendar.getInstance();
		cal2.add(Calendar.DATE, +1); // 得到后一天
		String queryDate2 = dformat.format(cal2.getTime());

		String searchSql = "";
		if (controlstatus.equals("today")) {
			searchSql = " where o.status='" + repStatus
					+ "' and o.user.staffnum='" + user.getStaffnum() + "' "
					+ "and o.event_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('"
					+ queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and o.oper_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('" + queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss')";
		} else if (controlstatus.equals("yesterday")) {
			searchSql = " where o.status='" + repStatus
					+ "' and o.user.staffnum='" + user.getStaffnum() + "' "
					+ "and o.event_date < to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and o.oper_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('" + queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss')";
		} else if (controlstatus.equals("other")) {
			searchSql = " where o.status='" + repStatus
					+ "' and o.user.staffnum='" + user.getStaffnum() + "' "
					+ "and o.oper_date between to_date('"
					+ queryDate
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss') "
					+ "and to_date('" + queryDate2
					+ " 00:00:00','YYYY-MM-DD hh24:mi:ss')";
		}

		List<Event> eventList = dao.getListBySearch(searchSql);
		if (eventList != null) {
			eventCaoListNum = eventList.size();
		}
		return eventCaoListNum;
	}

	/** 查找对应的事件报告的那个部门人员有权限录排 */
	@Override
	public User searchForInfoEvent(String infoId) {
		// Takes the first status 2 event created from the info report and asks the workflow DAO
		// for the first actor of its newUnsafeEventProcess. With no such event, the workflow is
		// still asked with id 0. Returns null when the actor id is null or empty; infoId must be
		// numeric.
		boolean judgeState = false;
		Event innerEvent = null;
		int eventId = 0;
		String actorFirstId = "";
		User actorUser = null;
		String searchSql = "where o.inforepid=?1 and o.status='2'";
		List<Event> eventList = dao.getListBySearch(searchSql, Integer.valueOf(infoId));
		if (eventList != null) {
			if (eventList.size() > 0) {
				innerEvent = eventList.get(0);
			}
		}
		if (innerEvent != null) {
			eventId = innerEvent.getId();
		}
		actorFirstId = workDao.judgeDeptCreateEvent(String.valueOf(eventId),
				"newUnsafeEventProcess");
		if (actorFirstId != null && !actorFirstId.equals("")) {
			actorUser = userDao.getPersonByStuffnum(actorFirstId);
		}
		return actorUser;
	}

	@Override
	public List<AircraftType> getAircraftTypes() {
		return aircraftTypeDao.getAircraftTypeList();
	}

	/**
	 * Reads the filters from the map, clears it and reuses it for the results: totalrows,
	 * pageCount and the page under events, or NODATA = Y when the base query returns nothing.
	 * subsign, curPage and pageRows must be present, because unboxing null throws.
	 */
	@Override
	public Map<String, Object> getAllByQueryParams(
			Map<String, Object> paramsMap) {
		Event event = (Event) paramsMap.get("event");
		Date eventdatesta = (Date) paramsMap.get("eventdatesta");
		Date eventdateend = (Date) paramsMap.get("eventdateend");
		User user = (User) paramsMap.get("user");
		String typeCds = (String) paramsMap.get("typeCds");
		int subsign = (Integer) paramsMap.get("subsign");
		String signedUnitId = (String) paramsMap.get("signedUnitId");
		int curPage = (Integer) paramsMap.get("curPage");
		int pageRows = (Integer) paramsMap.get("pageRows");
		String aircraftType = (String) paramsMap.get("aircraftType");
		// 清空参数中的键值对
		paramsMap.clear();

		String where = null;
		List<Object> params = new ArrayList<Object>();
		
		// With a signed unit other than 0, the user is passed as null, so getRightWhere adds no
		// department restriction. 1=1 is then replaced by the staff numbers of every user in that
		// unit and its sub-units, such as o.user.staffnum in('a1','b2'). If the unit has no users,
		// 1=1 stays and no one is excluded.
		if (StringUtils.isNotEmpty(signedUnitId) && !"0".equals(signedUnitId)) {
			where = getWhere(event, eventdatesta, eventdateend, subsign, null, params);
			//获得当前节点的部门
			Dept parentDept  = deptDao.getDeptByID(Integer.parseInt(signedUnitId));
			//获得当前节点的所有子级部门
			String deptIds =  deptApplication.getAllDeptByDeptId(parentDept);
			//根据部门得到用户
			List<User> usersInDept = userDao.getListBySearch("where o.dept.id in("+deptIds+")");
			if (usersInDept != null && usersInDept.size() > 0){
				StringBuffer buff = new StringBuffer("o.user.staffnum in(");
				for(User u : usersInDept){
					buff.append("'").append(u.getStaffnum()).append("',");
				}
				// Drops the trailing comma the loop leaves after the last staff number.
				buff.deleteCharAt(buff.length()-1);
				buff.append(")");
				where = where.replace("1=1", buff.toString());
			}
		} else {
			// 基础条件语句
			where = getWhere(event, eventdatesta, eventdateend, subsign, user, params);
		}

		List<Event> eventList = dao.getListBySearch(where, params.toArray());

		// NODATA is decided before the type and aircraft filters run. If those filters remove
		// every event, the map gets totalrows 0, pageCount 0 and an empty page instead.
		if (eventList != null && !eventList.isEmpty()) {

			// 设置不同的过滤条件
			if (StringUtils.isNotEmpty(typeCds)) {
				// typeCds是1,2,3,4,5的格式
				for (int i = 0; i < eventList.size(); i++) {
					// 只要匹配上一个就可以通过过滤--因为是或的查询条件
					boolean match = false;
					Event tempBean = eventList.get(i);
					Set<ReportType> tempBeanTypes = tempBean.getEventTypes();
					// Wrapping typeCds in commas makes each test exact: 1,2,3 becomes ,1,2,3,
					// which contains ,2, but not ,12,. An event passes as soon as one of its types
					// matches.
					for (ReportType reportType : tempBeanTypes) {
						match = ("," + typeCds + ",").contains(","
								+ reportType.getId() + ",");
						if (match) {
							break;
						}
					}
					if (!match) {
						// 被过滤掉了
						eventList.remove(i);
						// After a removal at i, stepping i back one keeps the loop from skipping
						// the element that moved into position i.
						i = i - 1;
					}
				}

			}

			if (StringUtils.isNotEmpty(aircraftType)) {
				for (int i = 0; i < eventList.size(); i++) {
					Event event2 = eventList.get(i);
					// An event passes only if it came from an info report whose aircraft type code
					// equals aircraftType; events with no info report id, or with 0, are removed.
					if (event2.getInforepid() != null
							&& event2.getInforepid() > 0) {
						List<InfoReport> list = infoReportDAO
								.getInfoReportListBySearch("where o.id="
										+ event2.getInforepid()
										+ " and o.aircraft_type.aircraft_tp_cd = ?1", aircraftType);
						if (list == null || list.isEmpty()) {
							// 过滤掉
							eventList.remove(i);
							i = i - 1;
						}
					} else {
						// 过滤掉
						eventList.remove(i);
						i = i - 1;
					}
				}
			}

			// 执行分页运算
			int totalrows = eventList.size();

			paramsMap.put("totalrows", totalrows);

			// 23 rows at 10 per page give 3 pages. Page 3 spans 20 to 23, and page 5 is clamped to
			// 23 to 23, an empty page. A curPage below 1 gives a negative start, and subList
			// throws.
			int n = totalrows / pageRows;

			int pageCount = totalrows % pageRows == 0 ? n : n + 1;

			paramsMap.put("pageCount", pageCount);

			int startIndex = Math.min((curPage - 1) * pageRows, totalrows);

			int endIndex = curPage * pageRows > totalrows ? totalrows : curPage
					* pageRows;

			paramsMap.put("events", eventList.subList(startIndex, endIndex));

		} else {
			paramsMap.put("NODATA", "Y");
		}

		return paramsMap;
	}

	/** 安全经理办公本取得需要合并的事件 */
	@Override
	public List<Event> getMergerEventList() {
		// Lists events with an oper_date from eight days ago through today, excluding relatestatus
		// R, status 9 and process status N. These are plain != tests, so SQL also drops rows where
		// relatestatus or processstatus is null, unlike the explicit null case in
		// getTodayListCaoEvent.
		Date queryDate = DateUtils.convertToSqlDate(new Date());
		Date queryDate2 = DateUtils.convertToSqlDate(DateUtils.addDate("dd",
				-8, new Date()));
		String eventSql = " where o.relatestatus!='R' and o.status!=9"
				+ " and o.processstatus!='N' "
				+ "and o.oper_date between to_date('" + queryDate2
				+ "','YYYY-MM-DD') " + "and to_date('" + queryDate
				+ "','YYYY-MM-DD')";
		return dao.getListBySearch(eventSql);
	}

	/** 安全部经理查看安全信息报告是否可生成后续安全不安全事件报告 */
	@Override
	public boolean currentUserCanCreateEvent(InfoReport info, User user) {
		boolean flag = true;// flag = true表示安全经理可发起后续不安全事件报告流程
		String searchSql = "where o.inforepid='" + info.getId() + "' and o.status='2'";
		List<Event> eventList = dao.getListBySearch(searchSql);
		// Only the first status 2 event for the info report is checked. The result becomes false
		// when its producer's department level equals the user's, so the producer and both
		// departments must be non-null.
		if (eventList != null && eventList.size() > 0) {
			//查找已经生成了不安全事件报告的安全信息的产生人
			User produceruser = eventList.get(0).getProduceruser();
			// 判断两个人的部门级别是否相同
			if (user.getDept().getLeve().equals(produceruser.getDept().getLeve()))
				flag = false;
		}
		return flag;
	}

	@Override
	public AssessItem mergerAssessItem(AssessItem assessItem) {
		return assessDao.mergeAssessItemForReturn(assessItem);
	}

	/* 得到对应事件报告生成的其他部门的事件 */
	@Override
	public Event getOtherDeptGanerateEvent(Integer currEventId) {
		// Returns the first other event built from the same info report. It returns null when the
		// current event has no info report id (null or 0) or no other event shares it; the current
		// event must exist.
		Integer inforepid = dao.getEventByID(currEventId).getInforepid();
		if (inforepid == null || inforepid == 0) {
			return null;
		} else {
			List<Event> list = dao.getListBySearch("where o.inforepid="+ inforepid + " and o.id<>"+currEventId);
			return list == null || list.isEmpty()?null:list.get(0);
		}
	}

	/**
	 * Sets phases only when the colon list yields at least one entry, then merges through
	 * update(Event) with no other defaults. A bad phase id propagates as NumberFormatException.
	 */
	@Override
	public void update(Event event, String eventphases) {
		if (!StringUtil.isNullOrBlank(eventphases)) {
			if (getSetPhases(eventphases).size() > 0) {
				event.setPhaseTypes(getSetPhases(eventphases));
			}
		}
		update(event);
	}

	/**
	 * Calls insertPhaseType in every case and returns the same instance it was given, not a result
	 * from the DAO.
	 */
	@Override
	public PhaseType saveOrUpdatePhaseType(PhaseType phaseType) {
		phaseTypeDao.insertPhaseType(phaseType);
		return phaseType;
	}
}
