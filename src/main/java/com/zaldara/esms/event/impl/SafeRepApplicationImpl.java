/*
 * Manages daily safety reports for a service bean. It creates and updates reports and links each
 * one to info reports (link types 1 to 3) and events (types 4 to 6) through EventDayReport rows.
 * It also deletes reports and links, exports one report to Word, and builds string where-clauses
 * for the listing, paging and counting queries it hands to the DAOs. Create and update pass six
 * pairs of colon-separated id lists to updateEventDayReport, which unlinks ids through
 * deleteRelates and links the rest through addRelates; both steps set or reset the upreplel level
 * on the linked info report or event. Several query methods overwrite the list fields, so each
 * call replaces the last result held by the instance.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventDayReport;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.event.SafeDayReportOperation;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventDayReportDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.event.SafeDayReportDAO;
import com.zaldara.ejb.event.SafeDayReportOperationDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.PostGroupDAO;
import com.zaldara.esms.event.SafeRepApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.EsmsConst;
import com.zaldara.esms.util.StringUtil;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Every DAO is looked up by name when the service is built. eventDayReportDao and eventDayRepDao
 * come from the same lookup.
 */
@Service
@Scope("prototype")
public class SafeRepApplicationImpl implements SafeRepApplication {
    
    private static final Logger    logger         = LoggerFactory
                                                    .getLogger(SafeRepApplicationImpl.class);
    protected EJBFactory           ejbfactory     = new EJBFactory();
    protected EJBFactory_FF        ejbfactoryw    = new EJBFactory_FF();
    
    /**
     * Field initializers run top to bottom, so the two factory fields must stay declared above
     * these lookups that call them.
     */
    SafeDayReportDAO               dao            = (SafeDayReportDAO) ejbfactory.getBeanDAO("SafeDayReportDAO");
    EventDayReportDAO              eventDayReportDao = (EventDayReportDAO) ejbfactory.getBeanDAO("EventDayReportDAO");
    DeptDAO                        deptDAO        = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
    
    InfoReportDAO                  infoReportDao = (InfoReportDAO) ejbfactory.getBeanDAO("InfoReportDAO");
    EventDAO                       eventDao = (EventDAO) ejbfactory.getBeanDAO("EventDAO");
    WorkflowDAO                    workDao        = (WorkflowDAO) ejbfactoryw
                                                    .getBeanDAO("WorkflowDAO");
    
    PostGroupDAO                   pgroupDao      = (PostGroupDAO) ejbfactory.getBeanDAO("PostGroupDAO");
    SafeDayReportOperationDAO      safeRepOpe      = (SafeDayReportOperationDAO) ejbfactory.getBeanDAO("SafeDayReportOperationDAO");
    
    RelateDAO                      relateDao      = (RelateDAO) ejbfactory.getBeanDAO("RelateDAO");
    EventDayReportDAO              eventDayRepDao   = (EventDayReportDAO) ejbfactory.getBeanDAO("EventDayReportDAO");
    
    /**
     * Holds the last list returned by getReports, deleteBatch or the three page-list methods; each
     * of them replaces it, so it only reflects the most recent such call on this instance.
     */
    List<SafeDayReport>            safeDayReports = new ArrayList<SafeDayReport>();
                                                    
    /**
     * Replaced on every getEventDayReportRelates call with that call's result.
     */
    List<EventDayReport>           eventDayReports  = new ArrayList<EventDayReport>();
    
    /**
     * 
     * 方法的简要描述: 创建一个新的每日安全报表
     * 
     * 
     * 
     * @param safeDayReport
     * @param user
     * @param addanddelids
     */
    @Override
    public SafeDayReport createSafeRep(SafeDayReport safeDayReport, User user, String[] addanddelids)
    {
        // Stays null if the insert throws, and then the caller gets null; once the insert
        // succeeds, failures while linking are printed and the inserted report is still returned.
        SafeDayReport sdr = null;
        
        safeDayReport.setUser(user);
        // Clearing the id makes the DAO insert a new row instead of reusing an id the caller left
        // on the object.
        safeDayReport.setId(null);
        // Formatting now to text and parsing it back with "yyyy-MM-dd HH:mm:ss" keeps at most
        // second precision, whereas updateSafeRep stores new Date() as it is.
        safeDayReport.setOper_date(DateUtils.convertStrToDate(DateUtils.convertToDetailSqlDateString(new Date()),"yyyy-MM-dd HH:mm:ss"));
        // New reports start in status "1"; updateSafeRep only falls back to "5" when the caller
        // sends a blank status.
        safeDayReport.setStatus("1");
        
        // 去除日期的时分秒
        safeDayReport.setFor_date(DateUtils.convertStrToDate(DateUtils.convertDateToStr(safeDayReport.getFor_date(),"yyyy-MM-dd"),"yyyy-MM-dd"));

        try {

            sdr = dao.insertReturnSafeDayReport(safeDayReport);
            
            // addanddelids must hold at least twelve entries. Entry 2i lists the ids that should
            // be linked for type i+1 and entry 2i+1 the ids to unlink, so i=3 reads entries 6 and
            // 7 and passes type "4" (events). A pair whose strings match ignoring case has no
            // change and is skipped; a short array or a null entry throws into the catch below.
            for(int i=0; i<6; i++)
            {
            	if(!addanddelids[i*2].equalsIgnoreCase(addanddelids[i*2+1]))
                	updateEventDayReport(sdr, addanddelids[i*2], addanddelids[i*2+1], user, String.valueOf(i+1));
            }  
                        
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return sdr;
    }
    
    /***
     * 修改日报表
     * */
    @Override
    public void updateSafeRep(SafeDayReport safeDayReport, User user, String[] addanddelids)
    {
        safeDayReport.setUser(user);
        
        safeDayReport.setOper_date(new Date());      
        
        if (StringUtil.isNullOrBlank(safeDayReport.getStatus())) {
        	safeDayReport.setStatus("5");
            
        }
        safeDayReport.setFor_date(DateUtils.convertToSqlDate(safeDayReport.getFor_date()));

		try {
			// The merged report returned by the DAO, not the argument, is the one the new links
			// point to.
			SafeDayReport sdr = dao.mergeSafeDayReport(safeDayReport);
			
            for(int i=0; i<6; i++)
            {
            	if(!addanddelids[i*2].equalsIgnoreCase(addanddelids[i*2+1]))
                	updateEventDayReport(sdr, addanddelids[i*2], addanddelids[i*2+1], user, String.valueOf(i+1));
            } 

		} catch (Exception e) {
			// Unlike createSafeRep, a failure of the merge or of reading addanddelids is rethrown
			// unchecked; failures inside updateEventDayReport are still only printed there.
			throw new RuntimeException(e);
		}

        
    }
    
    /**
     * 获取审批人组
     * 
     * 根据用户 的基地 关联 相应的 审批人 组
     * 
     * @param user
     * @return
     */
    @Override
    public List<PostGroup> getPostGroups(User user)
    {
        List<PostGroup> postgroups = new ArrayList<PostGroup>();
        StringBuffer sb = new StringBuffer();
        // The user's department id is compared with the airport column, so getDept() must not be
        // null; only groups with status 'V' are returned.
        sb.append(" where status = 'V' and o.airport = '").append(user.getDept().getId()).append("'");
        postgroups = pgroupDao.getListBySearch(sb.toString());
        return postgroups;
    }
    
    /**
     * 根据审批人组的ID返回组人的邮箱
     * 
     * @param user
     * @param ids
     *            
     * @return
     */
    @Override
    public String getPostGroupMembers(User user, String ids)
    {
        String useremails = "";
        
        
        // Blank ids skip the query and yield an empty string, not null. toIdList throws
        // NumberFormatException for any non-numeric id, and nothing here catches it.
        if (!StringUtil.isNullOrBlank(ids)) {
            List<PostGroup> postgroups = new ArrayList<PostGroup>();
            StringBuffer sb = new StringBuffer();
            sb.append(" where o.status = 'V' and o.airport = '").append(user.getDept().getId())
                    .append("' and o.id in (").append(toIdList(ids)).append(")");
            postgroups = pgroupDao.getListBySearch(sb.toString());
            if (postgroups != null && postgroups.size() > 0) {
                for (PostGroup postgroup : postgroups) {
                    Set<User> sets = postgroup.getUsers();
                    if (sets != null && sets.size() > 0) {
                        Iterator etr = sets.iterator();
                        while (etr.hasNext()) {
                            User usr = (User) etr.next();
                            // Blank emails and a single-space email are skipped; the rest are
                            // joined with ";", so users with emails A and B give "A;B". A user who
                            // belongs to two of the groups appears twice.
                            if(!StringUtil.isNullOrBlank(usr.getEmail()) && !usr.getEmail().equals(" ")){
                            	if(StringUtil.isNullOrBlank(useremails)){
                            		useremails=usr.getEmail();
                            	}
                            	else{
                            		useremails=useremails+";"+usr.getEmail();
                            	}
                            }
                            
                        }
                    }
                }
            }
        }
        
        return useremails;
    }
    
    /**
     * 
     * 方法的简要描述: 更新安全日报表状态
     * 
     * 
     * 
     * @param safeDayReportId
     * @param sta
     * 
     * 
     */
    @Override
    public void updateSafeRepStatus(int safeDayReportId, String sta)
    {
        try {
            // An id the DAO cannot find, or a failing merge, is only printed; the caller gets no
            // sign of it.
            SafeDayReport sdr = dao.getSafeDayReportByID(safeDayReportId);
            sdr.setStatus(sta);
            dao.mergeSafeDayReport(sdr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * 方法的简要描述: 更新安全日报的关联内容
     * 
     * 
     * 
     * @param safeDayReport
     * @param addrelateids
     * @param delrelateids
     * @param user
     * 
     * @param type
     *            1-3 关联信息报告，4-6 关联事件
     * 
     */
    
    private void updateEventDayReport(SafeDayReport safeDayReport, String addrelateids,
            String delrelateids, User user, String type)
    {
        // type runs from "1" to "6"; below 4 means info reports and otherwise events, in both
        // deleteRelates and addRelates.
        List strAllList = new ArrayList();
        List strDelList = new ArrayList();
        List strAddList = new ArrayList();
        // Commas are dropped and the string is split on ":", so "12:,15:,18:" becomes
        // ["12","15","18"] because String.split drops the trailing empty piece. With delrelateids
        // "15:", the subtraction leaves 12 and 18 to add, while 15 is deleted.
        String[] allrids = addrelateids.replace(",", "").split(":");
        String[] delrids = delrelateids.replace(",", "").split(":");
        CollectionUtils.addAll(strAllList, allrids);
        CollectionUtils.addAll(strDelList, delrids);
        strAllList.removeAll(strDelList);
        strAddList.addAll(strAllList);
        String[] addrids = (String[])strAddList.toArray(new String[strAddList.size()]);
        
        try {
        	
        	// deleteRelates gets the raw string and strips commas itself. The deletion runs before
        	// the inserts, and any exception from either step is only printed.
        	deleteRelates(delrelateids, safeDayReport, type, user);

			addRelates(addrids, safeDayReport, type, user);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        
    }
    
    
    /**
     * 导出Word: writes the report (department, day, base, status) and the titles of its linked info
     * reports and events to a Word document at filesavepath; false when that fails.
     * 
     * @return
     */
     
     @Override
     public Boolean exportWord(Integer safeDayReportid, String filesavepath, String filetype)
     {
    	 Boolean successExport = false;
    	 SafeDayReport sdr = dao.getSafeDayReportByID(safeDayReportid);
    	 // try-with-resources closes both the document and the stream. FileOutputStream creates or
    	 // truncates the file before any text is written, so a later failure returns false and
    	 // leaves that file on disk. The report lookup above sits outside the try, so its
    	 // exceptions reach the caller.
    	 try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(filesavepath)) {
    		 doc.createParagraph().createRun().setText(sdr.getUser().getDept().getName() + " "
    				 + DateUtils.convertDateToStr(sdr.getFor_date(), "yyyy-MM-dd") + " " + sdr.getBase() + " " + sdr.getStatus());
    		 for (EventDayReport edr : sdr.getEventDayReports()) {
    			 // Writes one paragraph per link: link types below 4 take the info report's title
    			 // and the others the event's title, each fetched by relate_id.
    			 doc.createParagraph().createRun().setText(Integer.parseInt(edr.getType()) < 4
    					 ? infoReportDao.getInfoReportByID(edr.getRelate_id()).getReport_title()
    					 : eventDao.getEventByID(edr.getRelate_id()).getEvent_title());
    		 }
    		 doc.write(out);
    		 successExport = true;
    	 } catch (Exception e) {
    		 e.printStackTrace();
    	 }
    	return successExport;

     }
    
    /**
     * 获取一个或多个安全日报
     * */
    @Override
    public List<SafeDayReport> getReports(String ids)
    {
        // Blank ids return null rather than an empty list, and the field keeps that null.
        safeDayReports = null;
        if (!StringUtil.isNullOrBlank(ids)) {
            StringBuffer sb = new StringBuffer();
            sb.append(" where o.id in (").append(toIdList(ids)).append(")");
            safeDayReports = dao.getListBySearch(sb.toString());
        }
        return safeDayReports;
    }
    
    /**
     * 获取单个安全日报的关联
     * */
    @Override
    public List<EventDayReport> getEventDayReportRelates(Integer id)
    {
        // Every link row of the given report is returned, whatever its type.
        eventDayReports = null;
        StringBuffer sb = new StringBuffer();
        sb.append(" where o.safeDayReport.id = ").append(id);
        eventDayReports = eventDayReportDao.getListBySearch(sb.toString());
        return eventDayReports;
    }
    
    /**
     * 删除过程
     * */
    private void deleteRelates(String delrelateids, SafeDayReport safeDayReport, String type,
            User user)
    {
        // A blank delete string skips the whole step, including the upreplel update.
        if (!StringUtil.isNullOrBlank(delrelateids)) {
            try {
                // toIdList turns "15:,20:" into "15,20" and rejects non-numeric ids with
                // NumberFormatException, which is printed here. The type is parsed to an integer
                // before it is quoted into the condition, so only a number reaches it.
                String delids = toIdList(delrelateids.replace(",", ""));
                StringBuffer sb = new StringBuffer();
                sb.append(" where o.safeDayReport.id=").append(safeDayReport.getId())
                        .append(" and o.type='").append(Integer.parseInt(type.trim())).append("' and o.relate_id in (")
                        .append(delids).append(")");
				// Links of this report with the given type and ids are removed first. The same ids
				// then go through mergeBatchEventUpreplel to the info report DAO for types below
				// 4, or to the event DAO otherwise.
				eventDayReportDao.deleteRelates(sb.toString());
				if(Integer.parseInt(type)<4)
	            	infoReportDao.mergeBatchEventUpreplel(delids);
	            else
	            	eventDao.mergeBatchEventUpreplel(delids);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
        }
    }
    
    /**
     * 将以逗号或冒号分隔的ID串转换为逗号分隔的数字ID列表
     */
    private static String toIdList(String ids)
    {
        StringBuilder sb = new StringBuilder();
        // Splits on both commas and colons, trims each piece, drops empty ones and writes each
        // back as an int. So " 3:,7 ,:" gives "3,7", "" gives "", and any non-numeric piece throws
        // NumberFormatException; the output holds only digits, minus signs and commas.
        for (String part : ids.split("[,:]")) {
            String id = part.trim();
            if (id.length() > 0) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(Integer.parseInt(id));
            }
        }
        return sb.toString();
    }
    
    @Override
    public void deleteRelateInfo(int relateId, int infoType, int safeReId)
    {
        // infoType here is 1 for an info report and 2 for an event, not the 1 to 6 link type. The
        // target's upreplel is reset to 0 before the link rows matching RELATE_ID and DAYREPORT_ID
        // are deleted; any other infoType only deletes the links.
        String delSql = " where RELATE_ID=" + relateId + " and DAYREPORT_ID=" + safeReId;
        if (infoType == 1) {
            InfoReport innerInfoRep = infoReportDao.getInfoReportByID(relateId);
            innerInfoRep.setUpreplel(0);
            infoReportDao.mergeInfoReport(innerInfoRep);
        }
        else if (infoType == 2) {
            Event innerEvent = eventDao.getEventByID(relateId);
            innerEvent.setUpreplel(0);
            eventDao.updateEvent(innerEvent);
        }
        eventDayReportDao.deleteRelates(delSql);
    }
    
    @Override
    public void deleteAllRelateInfo(int safeReId)
    {
        String typeNum = "";
        String innerSql = "";
        // Handles each link on its own: types "1" to "3" reset the info report's upreplel to 0 and
        // "4" to "6" the event's, and only then is that link row deleted by its id. Links with any
        // other type stay in place.
        String alldel = " where o.safeDayReport.id = " + safeReId;
        List<EventDayReport> eventDayReportList = eventDayReportDao.getListBySearch(alldel);
        for (EventDayReport singleEventDayRep : eventDayReportList) {
            typeNum = singleEventDayRep.getType();
            if (typeNum.equals("1")
                    || typeNum.equals("2")
                    || typeNum.equals("3")) {
                InfoReport innerInfoRep = infoReportDao.getInfoReportByID(singleEventDayRep.getRelate_id());
                innerInfoRep.setUpreplel(0);
                infoReportDao.mergeInfoReport(innerInfoRep);
                innerSql = " where o.id=" + singleEventDayRep.getId();
                eventDayReportDao.deleteRelates(innerSql);
            }
            else if (typeNum.equals("4")
                    || typeNum.equals("5")
                    || typeNum.equals("6")) {
                Event innerEvent = eventDao.getEventByID(singleEventDayRep.getRelate_id());
                innerEvent.setUpreplel(0);
                eventDao.updateEvent(innerEvent);
                innerSql = " where o.id=" + singleEventDayRep.getId();
                eventDayReportDao.deleteRelates(innerSql);
            }
            singleEventDayRep.getRelate_id();
        }
    }
    
    /**
     * 增加关联到安全日报的内容过程
     * 
     * @param rids
     * @param safeDayReport
     * @param type
     * @param user
     */
    private void addRelates(String[] rids, SafeDayReport safeDayReport, String type, User user)
    {
        EventDayReport edrep = null;

        // Null or empty rids does nothing. Each id is trimmed, and blank ones are skipped.
        if (rids != null && rids.length > 0) {
            try {
                for (int i = 0; i < rids.length; i++) {
                    String rid = rids[i].trim();
                    if(!StringUtil.isNullOrBlank(rid)){
                    	rid=rid.replace(",", "");
                        StringBuffer sb = new StringBuffer();
                        sb.append("where o.safeDayReport.id=").append(safeDayReport.getId());
                        sb.append(" and o.type='").append(type.trim()).append("'");
                        sb.append(" and o.relate_id=").append(Integer.parseInt(rid));
                        // A link is inserted only when none exists with the same report, type and
                        // relate_id, so an id that is already linked adds no row and leaves its
                        // target unchanged.
                        Boolean tf = eventDayReportDao.exist(sb.toString());
                        if (!tf) {
                            edrep = new EventDayReport();
                            edrep.setSafeDayReport(safeDayReport);
                            edrep.setType(type.trim());
                            edrep.setDayRepDate(DateUtils.convertToSqlDate(new Date()));
                            edrep.setRelate_id(Integer.parseInt(rid.trim()));
                            eventDayReportDao.insertEventDayReport(edrep);
                            // The target's upreplel is set to the user's department level, parsed
                            // from getLeve() as an int, and upreportdate to today; the object
                            // passed to the DAO carries only id, level and date.
                            if(Integer.parseInt(type)<4){
                            	InfoReport irep = new InfoReport();
                            	irep.setId(Integer.parseInt(rid.trim()));
                            	irep.setUpreplel(Integer.parseInt(user.getDept().getLeve()));
                            	irep.setUpreportdate(DateUtils.convertToSqlDate(new Date()));
                            	infoReportDao.mergeInfoReportUpreplel(irep);
                            }else{
                            	Event eve = new Event();
                            	eve.setId(Integer.parseInt(rid.trim()));
                            	eve.setUpreplel(Integer.parseInt(user.getDept().getLeve()));
                            	eve.setUpreportdate(DateUtils.convertToSqlDate(new Date()));
                            	eventDao.mergeEventUpreplel(eve);
                            }
                         	
                        }
                    }
                    
                }
            } catch (NumberFormatException e) {
                // A non-numeric id or level ends the loop here; links already inserted for earlier
                // ids remain.
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 根据安全日报的ID返回安全日报
     * 
     * @param safeDayReportId
     * @return
     */
    @Override
    public SafeDayReport getSafeDayReportById(Integer safeDayReportId)
    {
        // Returns an empty SafeDayReport, not null, when the id is null or not positive or when
        // the lookup throws; a lookup that returns null passes that null through.
        SafeDayReport sdr = new SafeDayReport();
        
        if (safeDayReportId != null && safeDayReportId > 0) {
            try {
                sdr = dao.getSafeDayReportByID(safeDayReportId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sdr;
    }
    
    /**
     * 批量删除安全日报
     * 
     * @param ids
     * @param user
     */
    
    @Override
    public void deleteBatchSafeDayReports(String ids, User user)
    {
        if (!StringUtil.isNullOrBlank(ids)) {
            try {
                // Passes ids to the DAO as given, with the user and today's date; failures are
                // only printed.
                dao.deleteBatchSafeDayReport(ids, user, DateUtils.convertToSqlDate(new Date()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void deleteBatch(String ids)
    {
    	StringBuffer sb =null;
    	StringBuffer rep=null;
    	StringBuffer eve=null;
        if (!StringUtil.isNullOrBlank(ids)) {
        	sb = new StringBuffer();
        	rep = new StringBuffer();
        	eve = new StringBuffer();
        	// Both id lists start with "0", so they are never empty: links of type 2 to id 11 and
        	// type 5 to id 40 give "0,11" and "0,40". Because of this, both batch calls below
        	// always run.
        	rep.append("0");
        	eve.append("0");
            try {
                // toIdList means only numeric ids reach the query.
                sb.append(" where o.id in (").append(toIdList(ids)).append(")");
                safeDayReports = null;
                // The reports are loaded before they are deleted, since their links are read
                // afterwards to find which info reports and events to pass to
                // mergeBatchEventUpreplel.
                safeDayReports=dao.getListBySearch(sb.toString());
                dao.deleteBatch(sb.toString());
                if(safeDayReports != null && safeDayReports.size() > 0){
                	for (SafeDayReport sdr : safeDayReports) {
                		if(sdr.getEventDayReports() != null && sdr.getEventDayReports().size() > 0){
                			for(EventDayReport edr: sdr.getEventDayReports()){
                				if(Integer.parseInt(edr.getType())<4){
                					rep.append(",").append(edr.getRelate_id());
                				}else{
                					eve.append(",").append(edr.getRelate_id());
                				}
                			}
                		}
                    }
                }
                if(!StringUtil.isNullOrBlank(rep.toString()))
                	infoReportDao.mergeBatchEventUpreplel(rep.toString());
                if(!StringUtil.isNullOrBlank(eve.toString()))
                	eventDao.mergeBatchEventUpreplel(eve.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 
     * 方法的简要描述: 获取二级公司近几日的所有日报内容
     * 
     * 
     * 
     * @param deptId
     * @return
     */
    @Override
    public List<SafeDayReport> getTwoCompanySafeReport(int deptId)
    {
        String todayTime = DateUtils.convertDateToStr(new Date(), "yyyy-MM-dd") + " 23:59:59";
        // addDate("dd", -4) goes four days back, so the window runs from that date to 23:59:59
        // today, five calendar days in all. Because of the status='J' condition, only 'J' reports
        // match.
        Date fiveDay = DateUtils.convertToSqlDate(DateUtils.addDate("dd", -4, new Date()));
        StringBuilder sqlWhere = new StringBuilder();
        sqlWhere.append(" where oper_date <= to_Date('").append(todayTime)
                .append("','yyyy-MM-dd hh24:mi:ss') and oper_date >=  to_Date('"+fiveDay+"','yyyy-MM-dd hh24:mi:ss') and user.dept.id=")
                .append(deptId)
                .append(" and o.status <> '4' and o.status!='8' and o.status='J' order by o.id desc");
        return dao.getListBySearch(sqlWhere.toString());
    }
    
    /**
     * 
     * 方法的简要描述: 获取3级公司近几日的所有日报内容
     * 
     * 
     * 
     * @param deptId
     * @return
     */
    @Override
    public List<SafeDayReport> getThreeCompanySafeReport(int deptId)
    {
        String todayTime = DateUtils.convertDateToStr(new Date(), "yyyy-MM-dd") + " 23:59:59";
        // Covers three days back to the end of today, four calendar days, for the given department
        // and any status except '4' and '8'.
        Date fourDay = DateUtils.convertToSqlDate(DateUtils.addDate("dd", -3, new Date()));
        StringBuilder sqlWhere = new StringBuilder();
        sqlWhere.append(" where oper_date <= to_Date('").append(todayTime)
                .append("','yyyy-MM-dd hh24:mi:ss') and oper_date >=  to_Date('"+fourDay+"','yyyy-MM-dd hh24:mi:ss') and user.dept.id=")
                .append(deptId).append(" and o.status <> '4' and o.status!='8' order by o.id desc");
        return dao.getListBySearch(sqlWhere.toString());
    }
    
    /**
     * 
     * 方法的简要描述: 三级公司日报内容显示
     * 
     * 
     * 
     * @param showPage
     * @param pageRows
     * @param deptId
     * @return
     */
    public List<SafeDayReport> getPublishRepForIndex(int showPage, int pageRows, int deptId)
    {
        // Unlike the two methods above, there is no date window. For example, showPage 3 with
        // pageRows 10 starts at row 20.
        StringBuilder sqlWhere = new StringBuilder();
        sqlWhere.append(" where o.status <> '4' and o.status!='8' ").append("and user.dept.id=")
                .append(deptId).append(" ");
        // showPage counts from 1, as in getPageList; 0 also gives the first rows.
        return dao.getPageList(Math.max(showPage - 1, 0) * pageRows, pageRows, sqlWhere.toString());
    }
    
    /**
     * 
     * 方法的简要描述: 一级公司日报内容显示
     * 
     * 
     * 
     * @param day
     * @return
     */
    @Override
    public List<SafeDayReport> baseCompanySafeReport(int day)
    {
        String todayTime = DateUtils.convertDateToStr(new Date(), "yyyy-MM-dd") + " 23:59:59";
        // day shifts the cutoff from the end of today, so -1 gives the end of yesterday. Only
        // level-2 departments with status '6' are returned.
        Date innerToday = DateUtils.addDate("dd", day,
                DateUtils.convertStrToDate(todayTime, "yyyy-MM-dd HH:mm:ss"));
        StringBuilder baseSql = new StringBuilder();
        // There is no lower bound, so every earlier matching report is returned; with day 0 the
        // cutoff is 23:59:59 today.
        baseSql.append(" where oper_date <= to_Date('").append(DateUtils.convertToDetailSqlDateString(innerToday))
                .append("','yyyy-MM-dd hh24:mi:ss') and user.dept.leve=").append("2")
                .append(" and o.status <> '4' and o.status='6' ");
        return dao.getListBySearch(baseSql.toString());
    }
    
    @Override
    public List<SafeDayReport> getPageList(int showPage, int pageRows, SafeDayReport safeDayReport,
            Date sayrepdatesta, Date sayrepdateend, User user)
    {
        // 起始页的数据行
        int startrow = 0;
        // Page numbers count from 1, with 0 treated as 1: showPage 3 and pageRows 20 give start
        // row 40, and showPage 0 or 1 give row 0. The page is also stored in safeDayReports.
        if (showPage == 0)
            startrow = showPage * pageRows;
        else
            startrow = (showPage - 1) * pageRows;
        
        safeDayReports = dao.getPageList(startrow, pageRows,
                getWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
        return safeDayReports;
    }
    
    @Override
    public List<SafeDayReport> getMorePageList(int showPage, int pageRows,
            SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User user)
    {
        // 起始页的数据行
        int startrow = 0;
        // Same paging as getPageList, with rows chosen by getMoreWhere.
        if (showPage == 0)
            startrow = showPage * pageRows;
        else
            startrow = (showPage - 1) * pageRows;
        safeDayReports = dao.getPageList(startrow, pageRows,
                getMoreWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
        return safeDayReports;
    }
    
    @Override
    public List<SafeDayReport> getPublishSafeDayReport(int showPage, int pageRows,
            SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User user)
    {
        // 起始页的数据行
        int startrow = 0;
        // Same paging again, with rows chosen by getPublishMoreWhere.
        if (showPage == 0)
            startrow = showPage * pageRows;
        else
            startrow = (showPage - 1) * pageRows;
        safeDayReports = dao.getPageList(startrow, pageRows,
                getPublishMoreWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
        return safeDayReports;
        
    }
    
    /**
     * 
     * 方法的简要描述: 显示部门1064指定日期的安全日报内容
     * 
     * 
     * 
     * @param searchDate
     * @return
     */
    @Override
    public SafeDayReport showHeadDailyReport(Date searchDate)
    {
        // Only department 1064's report with status 'J' whose for_date is that day; if several
        // match, the first the DAO returns is used, and none gives null.
        String searchSql = " where o.status <> '4' and o.status='J' and o.user.dept.id = 1064 and o.for_date = to_Date('"
                + DateUtils.convertDateToStr(searchDate, "yyyy-MM-dd") + "','yyyy-MM-dd')";
        List<SafeDayReport> safeDayReportList = dao.getListBySearch(searchSql);
        if (safeDayReportList != null && safeDayReportList.size() > 0)
            return safeDayReportList.get(0);
        else
            return null;
    }
    
    /**
     * 
     * 方法的简要描述: 显示相对应公司的安全日报内容
     * 
     * 
     * 
     * @param searchDate
     * @param user
     * @return
     */
    @Override
    public SafeDayReport showOwnDailyReport(Date searchDate, User user)
    {
        // Same lookup, for the user's own department and status '6'.
        String searchSql = " where o.status <> '4' and o.status='6' and o.user.dept.id = "
                + user.getDept().getId() + " and o.for_date = to_Date('"
                + DateUtils.convertDateToStr(searchDate, "yyyy-MM-dd") + "','yyyy-MM-dd')";
        List<SafeDayReport> safeDayReportList = dao.getListBySearch(searchSql);
        if (safeDayReportList != null && safeDayReportList.size() > 0)
            return safeDayReportList.get(0);
        else
            return null;
    }
    
    /**
     * 获取已发布安全日报的查询条件
     * 
     * @param safeDayReport
     * @param sayrepdatesta
     * @param sayrepdateend
     * @param user
     * @return
     */
    private String getPublishMoreWhere(SafeDayReport safeDayReport, Date sayrepdatesta,
            Date sayrepdateend, User user)
    {
        StringBuffer sb = new StringBuffer();
        
        // The filter is fixed to department 1064 and status 'J' and narrowed only by the two
        // dates.
        sb.append(" where o.status <> '4' ");
        
        sb.append(" and o.user.dept.id = '1064' ");
        
        sb.append(" and o.status='J' ");
        
        // With both dates, the range runs from the start date to 23:59:59 on the end date. With
        // only a start date it covers that one day, and with only an end date everything up to the
        // end of that day.
        if (sayrepdatesta != null) {
            if (sayrepdateend != null)
                sb.append(" and o.oper_date >= to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta)).append("','yyyy-MM-dd')")
                        .append(" and o.oper_date <= to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdateend) + " 23:59:59")
                        .append("','yyyy-MM-dd hh24:mi:ss')");
            else {
                sb.append(" and o.oper_date>=to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta)).append("','yyyy-MM-dd')");
                sb.append(" and o.oper_date<=to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta) + " 23:59:59").append("','yyyy-MM-dd hh24:mi:ss')");
            }
        }
        else if (sayrepdateend != null) {
            sb.append(" and o.oper_date <= to_Date('")
                    .append(DateUtils.convertToSqlDate(sayrepdateend) + " 23:59:59").append("','yyyy-MM-dd hh24:mi:ss')");
        }
        
        sb.append(" order by o.oper_date desc");
        return sb.toString();
    }
    
    @Override
    public int getPageCount(int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta,
            Date sayrepdateend, User user)
    {
        // Pages are rounded up: 45 rows at 20 per page give n=2 with remainder 5, so 3 pages;
        // pageRows 0 throws ArithmeticException. Using the same getWhere as getPageList keeps
        // counts and pages in step.
        int count = dao.getCount(getWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
        int n = count / pageRows;
        return ((count % pageRows == 0) ? n : (n + 1));
    }
    
    @Override
    public int getMorePageCount(int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta,
            Date sayrepdateend, User user)
    {
        // Counts the rows getMorePageList pages through, rounded up the same way.
        int count = dao.getCount(getMoreWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
        int n = count / pageRows;
        return ((count % pageRows == 0) ? n : (n + 1));
    }
    
    private String getWhere(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend,
            User user)
    {
        // Restricts to the user's own department and excludes status '4'. It uses the same three
        // date cases as getPublishMoreWhere, but with an explicit 00:00:00 start.
        StringBuffer sb = new StringBuffer();
        sb.append("where o.status <> '4' ");
        sb.append(" and o.user.dept.id = '" + user.getDept().getId() + "'");
        if (sayrepdatesta != null) {
            if (sayrepdateend != null)
                sb.append(" and o.oper_date >= to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta) + " 00:00:00")
                        .append("','yyyy-MM-dd hh24:mi:ss')").append(" and o.oper_date <= to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdateend) + " 23:59:59")
                        .append("','yyyy-MM-dd hh24:mi:ss')");
            else {
                sb.append(" and o.oper_date>=to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta) + " 00:00:00")
                        .append("','yyyy-MM-dd hh24:mi:ss')");
                sb.append(" and o.oper_date<=to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta) + " 23:59:59")
                        .append("','yyyy-MM-dd hh24:mi:ss')");
            }
        }
        else if (sayrepdateend != null) {
            sb.append(" and o.oper_date <= to_Date('")
                    .append(DateUtils.convertToSqlDate(sayrepdateend) + " 23:59:59")
                    .append("','yyyy-MM-dd hh24:mi:ss')");
        }
        // getRightListWhere always returns an empty string, so this adds nothing.
        sb.append(getRightListWhere(user, null, null));
        sb.append(" order by o.id desc");
        return sb.toString();
    }
    
    private String getMoreWhere(SafeDayReport safeDayReport, Date sayrepdatesta,
            Date sayrepdateend, User user)
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append("where o.status <> '4' ");
        
        // The department equal to EsmsConst.headDeptId sees reports of all departments at level 2
        // or above. Any other department sees its own reports plus department 1064's reports that
        // are not in status '8'.
        if (user.getDept().getId() == EsmsConst.headDeptId) {
            sb.append(" and o.user.dept.leve >= 2 ");
        }
        else {
            sb.append(" and (o.user.dept.id = '" + user.getDept().getId() + "'");
            sb.append(" or (o.user.dept.id = '1064' and o.status <> '4' and o.status!='8')) ");
        }
        if (sayrepdatesta != null) {
            if (sayrepdateend != null)
                sb.append(" and o.oper_date >= to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta)).append("','yyyy-MM-dd')")
                        .append(" and o.oper_date <= to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdateend) + " 23:59:59")
                        .append("','yyyy-MM-dd hh24:mi:ss')");
            else {
                sb.append(" and o.oper_date>=to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta)).append("','yyyy-MM-dd')");
                sb.append(" and o.oper_date<=to_Date('")
                        .append(DateUtils.convertToSqlDate(sayrepdatesta) + " 23:59:59").append("','yyyy-MM-dd hh24:mi:ss')");
            }
        }
        else if (sayrepdateend != null) {
            sb.append(" and o.oper_date <= to_Date('")
                    .append(DateUtils.convertToSqlDate(sayrepdateend) + " 23:59:59").append("','yyyy-MM-dd hh24:mi:ss')");
        }
        sb.append(" order by o.id desc");
        return sb.toString();
    }
    
    private String getRightWhere(User user, String passids, String submitids)
    {
        
        StringBuffer sb = new StringBuffer();
        
        sb.append(" and (");
        // With a staff number the result is " and ( o.operator = '<staffnum>')"; without one the
        // parentheses stay empty and an empty string is returned instead.
        if (user != null && !StringUtil.isNullOrBlank(user.getStaffnum())) {
            sb.append(" o.operator = '").append(user.getStaffnum()).append("'");
        }
        sb.append(")");
        if (!sb.toString().equals(" and ()"))
            return sb.toString();
        else
            return "";
    }
    
    /***
     * 获取权限条件，当前始终为空
     * */
    private String getRightListWhere(User user, String passids, String submitids)
    {
        
        StringBuffer sb = new StringBuffer();
        
        sb.append(" and (");
        sb.append(")");
        if (!sb.toString().equals(" and ()"))
            return sb.toString();
        else
            return "";
    }
    
    @Override
    public int getCount(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend,
            User user)
    {
        // Shares getWhere with getPageList and getPageCount, so this total matches the rows they
        // page through.
        return dao.getCount(getWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
    }
    
    @Override
    public int getMoreCount(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend,
            User user)
    {
        return dao.getCount(getMoreWhere(safeDayReport, sayrepdatesta, sayrepdateend, user));
    }
    
    
    /**
     * 
     * 方法的简要描述: 安全日报表合并
     * 
     * 
     * 
     * @param safeDayReport
     * @return
     */
    @Override
    public SafeDayReport mergerSafeDayReport(SafeDayReport safeDayReport)
    {
        return dao.mergeSafeDayReport(safeDayReport);
    }

    /**
     * 
     * 方法的简要描述: 插入安全日报操作记录
     * 
     * 
     * 
     * @param safeDayReportOperation
     */
    @Override
    public void insertSafeDayReportOperation(SafeDayReportOperation safeDayReportOperation)
    {
        safeRepOpe.insertSafeDayReportOperation(safeDayReportOperation);
    }

    /**
     * 
     * 方法的简要描述: 获取相关人员的执行情况
     * 
     * 
     * 
     * @param businessid
     * @param businesstype
     * @return
     */
    @Override
    public List<SafeDayReportOperation> getPersonsOperation(int businessid, int businesstype)
    {
        // Operation records are matched on both business id and business type.
        String sql=" where o.businessid="+businessid+" and businesstype="+businesstype;
        return safeRepOpe.getListBySearch(sql);
    }


	@Override
	public String getSigningDept(int relatedId) {
		// Collects the master ids of category '36' relations for the given related id into a comma
		// list, so master ids 5 and 9 give "5,9". The trailing comma is cut, and no relations give
		// "".
		String sql=" where o.categary='36' and related_id="+relatedId+" ";
		List<Relate> relates = relateDao.getListBySearch(sql);
		StringBuilder innerBuilder = new StringBuilder();
		if(relates != null && relates.size() > 0){
			for(Relate singleRelate : relates){
				innerBuilder.append(singleRelate.getMaster_id()).append(",");
			}
		}
		if(innerBuilder != null && innerBuilder.length() > 0){
			innerBuilder.replace(innerBuilder.lastIndexOf(","), innerBuilder.lastIndexOf(",") + 1, "");
		}
		return innerBuilder.toString();
	}

	@Override
	public List<Dept> getSigningForHeadDept() {
	    List<Dept> headDept = null;
        // Related ids of category '37' relations whose master is 1064 are quoted into an id list,
        // and those departments are returned ordered by ranking. With no relations the result is
        // null, not an empty list.
        String sql = " where o.categary='37' and o.master_id='1064' ";
        List<Relate> relates = relateDao.getListBySearch(sql);
        if (relates != null && relates.size() > 0) {
            StringBuilder relateBuilder = new StringBuilder();
            for(Relate theRelate: relates){
                relateBuilder.append("'").append(theRelate.getRelated_id()).append("',");
            }
            if(relateBuilder != null && relateBuilder.length() > 0){
                relateBuilder.replace(relateBuilder.lastIndexOf(","), relateBuilder.lastIndexOf(",") + 1, "");
                String deptSql = " where id in("+relateBuilder.toString()+") order by o.ranking asc";
                headDept = deptDAO.getListBySearch(deptSql);
            }
        }
        return headDept;
	}

	@Override
	public List<SafeDayReport> getSummaryDailyReport(Date summaryDate) {
		SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date yesterday = DateUtils.addDate("dd", -1, summaryDate);
		// The window runs from 09:00:00 on the day before summaryDate to 09:00:00 on summaryDate,
		// with both ends included by between.
		String todayStr = dformat.format(summaryDate) + " 09:00:00";
		String yesterdayStr = dformat.format(yesterday) + " 09:00:00";
		String summarySql = " where oper_date between to_date('"+yesterdayStr+"','YYYY-MM-DD hh24:mi:ss') and to_date('"+todayStr+"','YYYY-MM-DD hh24:mi:ss') ";
		List<SafeDayReport> normalList = dao.getListBySearch(summarySql);
		String innerSql = "";
		List<SafeDayReport> removeSafeDayReport = new ArrayList<SafeDayReport>();
		// Each report costs one link query. Any report with at least one link is removed, so the
		// result holds only reports in the window that have no linked info reports or events.
		for(SafeDayReport normalRep : normalList){
			innerSql = " where o.safeDayReport.id="+normalRep.getId();
			List<EventDayReport> contentList = eventDayRepDao.getListBySearch(innerSql);
			if(contentList != null && contentList.size() > 0){
				removeSafeDayReport.add(normalRep);
			}
		}
		normalList.removeAll(removeSafeDayReport);
		return normalList;
	}
	
     
}
