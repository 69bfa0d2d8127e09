package com.zaldara.esms.event;

import com.zaldara.ejb.bean.common.AircraftType;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.common.Base;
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
import com.zaldara.ejb.bean.sys.User;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @desc 安全事件app
 */
public interface EventApplication {

	/**
	 * Creates the event together with its loss record; several report type ids arrive here
	 * as one String, not as a list.
	 */
	Event createEvent(Event event, EventLose eventLose, String eventphases, String typeCds);

    /**
     * Of the four update overloads, only this one takes both the loss record and the acting user.
     */
    Event update(Event event,EventLose eventlose ,User user, String typeCds);

    /**
     * This overload takes no user and no typeCds, so callers that need either must use another
     * update.
     */
    void update(Event event);

    /**
     * The two updateProSatus overloads differ only in the recordstatus argument.
     */
    Event updateProSatus(Integer eventId, String status);

    Event updateProSatus(Integer eventId, String status, String recordstatus);
	
	List<ReportType> getEventTypes();									//事件类型
	
	List<ReportLevel> getEventLevels();								//事件等级
	
	List<PhaseType> getPhaseTypes();									//事件阶段

	List<Base> getBases();													//基地

	Event getEventById(Integer eventId);								//根据ID查询一个事件

	Event getRichEventById(Integer eventId);

	EventLose getEventLoseById(Integer eventId);

	/**
	 * Takes ids as a String array; deleteBatchEvents takes them as one String plus the acting
	 * user.
	 */
	void deleteEvents(String[] eventIds);								//批量删除事件

	EventDuty createEventDuty(EventDuty eventDuty, String deptid);

	EventDuty getEventDutyById(Integer dutyid);

	List<EventDuty> getEventDutysByEventId(Integer eventId);

	void updateEventDuty(EventDuty eventduty, String deptid);

	void mergerEventDuty(EventDuty eventduty, String changeStatus);

	void deleteEventDutys(String[] dutyids);
	
	List<EventDuty> getEventDutys();
	
	List<Event> getEvents(String ids);

	/**
	 * getPageList, getCount and getPageCount share the same filter arguments; pass the same values
	 * to all three so the totals describe the page that is shown.
	 */
	List<Event> getPageList(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend, int subsign,
			User user);

	int getCount(Event event, Date eventdatesta, Date eventdateend, int subsign,
			User user);

	/**
	 * Takes only the page size, while getPageList also takes the page number showPage.
	 */
	int getPageCount(int pageRows, Event event, Date eventdatesta, Date eventdateend, int subsign,
			User user);

	List<EventFlight> getEventFlight(String fltDt,String fltNr);
	
	List<EventAircraft> getEventAircraft(String fltDt,String fltNr);

	List<EventAircraft> getEventAircraftByTailNr(String tailNr);

	List<EventAircrew> getEventAircrew(String fltDt,String fltNr);

	/**
	 * The typeCds variants add a report type filter; their getCount still takes showPage and
	 * pageRows even though it returns a single count.
	 */
	List<Event> getPageList(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend,
							String typeCds,int subsign, User user);

	int getCount(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend, String typeCds,
				 int subsign, User user);

	int getPageCount(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend, String typeCds,
					 int subsign, User user);

	/**
	 * The T variants take the same arguments as the typeCds variants above.
	 */
	int getTCount(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend,
			String typeCds, int subsign, User user);

	int getTPageCount(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend,
			String typeCds, int subsign, User user);

	List<Event> getTPageList(int showPage, int pageRows, Event event, Date eventdatesta, Date eventdateend,
			String typeCds, int subsign, User user);

	/**
	 * The Day variants add a trailing int pagesign after the user argument.
	 */
	int getDayTCount(int showPage, int pageRows, Event event,
		Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user, int pagesign);

	int getDayTPageCount(int showPage, int pageRows, Event event,
		Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user, int pagesign);

	List<Event> getDayTPageList(int showPage, int pageRows, Event event,
		Date eventdatesta, Date eventdateend, String typeCds, int subsign, User user, int pagesign);

	/**
	 * Unlike the other Day methods, this one takes no typeCds and no pagesign.
	 */
	List<Event> getDayPageList(int showPage, int pageRows, Event event,
		Date eventdatesta, Date eventdateend, int subsign, User user);

	List<EventAircrew> getCrewList(String staffnum, String staffname, String staffrank);

	void mergeEventFlight(EventFlight eventFlight);

	void mergeEventAircraft(EventAircraft eventAircraft);

	void mergeEventAircrew(EventAircrew eventAircrew);

	void deleteEventFlight(Integer eventId);

	void deleteEventAircraft(Integer eventId);

	void deleteEventAircrew(Integer eventId);

	/**
	 * 新增附件
	 * @param attache
	 */
	void insertAttache(Attache attache) ;


	/**
	 * 批量删除事件对象
	 *
	 * @param ids
	 **/
	void deleteBatchEvents(String ids,User user);

	/**
	 * 后台定时器查询草稿事件，将现有事件进行全部复制
	 * @param repStatus
	 * @param user
	 * @param controlstatus
	 * @return
	 */
	public List<Event> getTodayListCaoEvent(String repStatus,User user,String controlstatus);

	/**
	 * 后台定时器查询草稿事件，将现有事件进行全部复制
	 * @param repStatus
	 * @param user
	 * @param controlstatus
	 * @return
	 */
	public int getTodayListCaoEventNum(String repStatus,User user,String controlstatus);

    /**
     * Looks up a User by an info report id given as a String.
     */
    User searchForInfoEvent(String infoId);

	AssessItem mergerAssessItem(AssessItem assessItem);

	List<EventDuty> getEventDutyBySearch(Integer investId);

	List<AircraftType> getAircraftTypes();

	/**
	 * @description
	 *	获得所有符合条件的一般事件
	 * @param params
     *		查询参数
	 * @return
	 */
	Map<String, Object> getAllByQueryParams(Map<String, Object> params);

	List<Event> getMergerEventList();

	/**
	 * @desc :判断当前用户是否可以对此签报生成事件（主要是防止重复生成事件 来单子的人和负责人都可以生成）
	 * @param infoReport 签报
	 * @param loginUser 当前登录用户
	 * @return
	 */
	boolean currentUserCanCreateEvent(InfoReport infoReport, User loginUser);

	/**
	 * @desc :查找是否有其他与自己同部门的人已经生成事件
	 * @param currEventId
	 */
	Event getOtherDeptGanerateEvent(Integer currEventId);

	/**
	 * A fourth update overload: it takes eventphases but no loss record and no user.
	 */
	void update(Event event, String eventphases);

	PhaseType saveOrUpdatePhaseType(PhaseType phaseType);

}
