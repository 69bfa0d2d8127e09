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
	 * Creates the event together with its loss record; several reporter user numbers arrive here
	 * as one String, not as a list.
	 */
	Event createEvent(Event pro, EventLose eventLose, String remark, String otherRepUserNums);

    /**
     * Of the four update overloads, only this one takes both the loss record and the acting user.
     */
    Event update(Event pro,EventLose proLose ,User user, String changedKeys);

    /**
     * This overload takes no user and no changedKeys, so callers that need either must use another
     * update.
     */
    void update(Event pro);

    /**
     * The two updateProSatus overloads differ only in the remark argument.
     */
    Event updateProSatus(Integer eventId, String status);

    Event updateProSatus(Integer eventId, String status, String remark);
	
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

	EventDuty createEventDuty(EventDuty duty, String cause);

	EventDuty getEventDutyById(Integer dutyid);

	List<EventDuty> getEventDutysByEventId(Integer eventId);

	void updateEventDuty(EventDuty duty, String cause);

	void mergerEventDuty(EventDuty duty, String cause);

	void deleteEventDutys(String[] dutyids);
	
	List<EventDuty> getEventDutys();
	
	List<Event> getEvents(String status);

	/**
	 * getPageList, getCount and getPageCount share the same filter arguments; pass the same values
	 * to all three so the totals describe the page that is shown.
	 */
	List<Event> getPageList(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime, int bsqc,
			User user);

	int getCount(Event proTemp, Date aostartTime, Date aoendTime, int bsqc,
			User user);

	/**
	 * Takes only the page size, while getPageList also takes the page number aoage.
	 */
	int getPageCount(int aopagesize, Event proTemp, Date aostartTime, Date aoendTime, int bsqc,
			User user);

	List<EventFlight> getEventFlight(String ac,String flightId);
	
	List<EventAircraft> getEventAircraft(String ac,String flightId);

	List<EventAircraft> getEventAircraftByTailNr(String tailNr);

	List<EventAircrew> getEventAircrew(String name,String eventId);

	/**
	 * The deptIds variants add a department filter; their getCount still takes aoage and
	 * aopagesize even though it returns a single count.
	 */
	List<Event> getPageList(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime,
							String deptIds,int bsqc, User user);

	int getCount(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime, String deptIds,
				 int bsqc, User user);

	int getPageCount(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime, String deptIds,
					 int bsqc, User user);

	/**
	 * The T variants take the same arguments as the deptIds variants above.
	 */
	int getTCount(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime,
			String deptIds, int bsqc, User user);

	int getTPageCount(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime,
			String deptIds, int bsqc, User user);

	List<Event> getTPageList(int aoage, int aopagesize, Event proTemp, Date aostartTime, Date aoendTime,
			String deptIds, int bsqc, User user);

	/**
	 * The Day variants add a trailing int rbsqc after the user argument.
	 */
	int getDayTCount(int aoage, int aopagesize, Event proTemp,
		Date aostartTime, Date aoendTime, String deptIds, int bsqc, User user, int rbsqc);

	int getDayTPageCount(int aoage, int aopagesize, Event proTemp,
		Date aostartTime, Date aoendTime, String deptIds, int bsqc, User user, int rbsqc);

	List<Event> getDayTPageList(int aoage, int aopagesize, Event proTemp,
		Date aostartTime, Date aoendTime, String deptIds, int bsqc, User user, int rbsqc);

	/**
	 * Unlike the other Day methods, this one takes no deptIds and no rbsqc.
	 */
	List<Event> getDayPageList(int aoage, int aopagesize, Event proTemp,
		Date aostartTime, Date aoendTime, int bsqc, User user);

	List<EventAircrew> getCrewList(String crewId, String crewName, String unit);

	void mergeEventFlight(EventFlight eventFlight);

	void mergeEventAircraft(EventAircraft eventAircraft);

	void mergeEventAircrew(EventAircrew eventAircrew);

	void deleteEventFlight(Integer id);

	void deleteEventAircraft(Integer id);

	void deleteEventAircrew(Integer id);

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
	 * @param deptId
	 * @param user
	 * @param status
	 * @return
	 */
	public List<Event> getTodayListCaoEvent(String deptId,User user,String status);

	/**
	 * 后台定时器查询草稿事件，将现有事件进行全部复制
	 * @param deptId
	 * @param user
	 * @param status
	 * @return
	 */
	public int getTodayListCaoEventNum(String deptId,User user,String status);

    /**
     * Looks up a User by a user number given as a String.
     */
    User searchForInfoEvent(String userNum);

	AssessItem mergerAssessItem(AssessItem assessItem);

	List<EventDuty> getEventDutyBySearch(Integer eventId);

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
	 * @param infoId
	 */
	Event getOtherDeptGanerateEvent(Integer infoId);

	/**
	 * A fourth update overload: it takes changedKeys but no loss record and no user.
	 */
	void update(Event pro, String changedKeys);

	PhaseType saveOrUpdatePhaseType(PhaseType phaseType);

}
