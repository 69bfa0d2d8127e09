/*
 * Manages post groups and safe day reports. Post groups are created, updated, soft-deleted through
 * the DAO, paged, given a new member list, or read for their members' emails. Safe day reports are
 * created, updated, paged and deleted, together with their EventDayReport relation rows, which
 * point at info reports (types 1–3) or events (type 4 and up). Queries are built as where-clause
 * strings for the DAO search, page and count calls, and toInList turns colon- or comma-separated
 * id strings into IN-list values. Report create and update pass six add/delete id pairs to
 * updateEventDayReport, which deletes and then adds relations; the list fields are overwritten by
 * calls and shared by every call on this instance.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventDayReport;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventDayReportDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.event.SafeDayReportDAO;
import com.zaldara.ejb.sys.PostGroupDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.system.PostGroupApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 班组管理实现类
 */
@Service
public class PostGroupApplicationImpl implements PostGroupApplication {


    private static final Logger logger = LoggerFactory.getLogger(PostGroupApplicationImpl.class);
    /**
     * Java runs field initialisers in textual order, so both factories are set before the DAO
     * fields below look up their beans through them; moving a DAO field above its factory would
     * give a NullPointerException at construction.
     */
    protected EJBFactory ejbfactory = new EJBFactory();
    protected EJBFactory_FF workflowEjbFactory = new EJBFactory_FF();

    //化外dao层
    SafeDayReportDAO safeDayReportDao = (SafeDayReportDAO) ejbfactory.getBeanDAO("SafeDayReportDAO");
    /**
     * Each DAO is fetched by bean name once per instance and cast; a bean of another type would
     * fail with ClassCastException when the service is constructed.
     */
    EventDayReportDAO eventDayReportDao = (EventDayReportDAO) ejbfactory.getBeanDAO("EventDayReportDAO");
    InfoReportDAO infoReportDao = (InfoReportDAO) ejbfactory.getBeanDAO("InfoReportDAO");
    EventDAO eventDao = (EventDAO) ejbfactory.getBeanDAO("EventDAO");
    //工作流dao层
    WorkflowDAO workDao = (WorkflowDAO) workflowEjbFactory.getBeanDAO("WorkflowDAO");
    //班组
    PostGroupDAO pgroupDao = (PostGroupDAO) ejbfactory.getBeanDAO("PostGroupDAO");
    //用户
    UserDAO userDao = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
    //化外数据
    List<SafeDayReport> safeDayReports = new ArrayList<SafeDayReport>();
    /**
     * These lists are reassigned by the query methods and returned directly, so a caller holds the
     * same reference the field holds until the next call replaces it.
     */
    List<EventDayReport> eventDayReports = new ArrayList<EventDayReport>();
    //班组
    List<PostGroup> postgroups = new ArrayList<PostGroup>();
    //用户
    List<User> users = new ArrayList<User>();


    /**
     * 新增班组
     *
     * @param postgroup
     * @param userSession
     * @return
     */
    @Override
    public PostGroup createPostGroup(PostGroup postgroup, User userSession) {
        // A null group is returned as null, with nothing written.
        if (postgroup != null) {
            try {
                postgroup.setOpeDate(DateUtils.convertToSqlDate(new Date()));
                // A null session or department throws inside the try, so it surfaces as the
                // RuntimeException below.
                postgroup.setOperator(userSession.getStaffnum());
                // "V" is the status getAllPostGroups and getPostGroupMembers filter on, so new
                // groups show up in those lists.
                postgroup.setStatus("V");
                // The group is tied to the creator's department id, which getPostGroups and the
                // paging filter match on, so only users of that department see it.
                postgroup.setAirport(userSession.getDept().getId());
                // The merged instance returned by the DAO replaces the argument, so the caller
                // gets the persisted state.
                postgroup = pgroupDao.mergePostGroup(postgroup);

            } catch (Exception e) {
                // Unlike updatePostGroup, a failure here reaches the caller as an unchecked
                // exception.
                throw new RuntimeException(e);
            }
        }
        return postgroup;
    }

    /**
     * 批量删除班组管理记录
     *
     * @param ids
     * @param userSession
     */
    @Override
    public void deleteBatchPostGroups(String ids, User userSession) {
        if (!StringUtil.isNullOrBlank(ids)) {
            try {
                // The raw ids string goes to the DAO unchanged, without toInList, along with the
                // session user and today's date.
                pgroupDao.deleteBatchPostGroup(ids, userSession, DateUtils.convertToSqlDate(new Date()));

            } catch (Exception e) {
                // Failures are only printed; the caller gets no signal that nothing was deleted.
                e.printStackTrace();
            }
        }
    }

    /**
     * 分页查询班组管理记录
     *
     * @param showPage
     * @param pageRows
     * @param postgroup
     * @param userSession
     * @return
     */
    @Override
    public List<PostGroup> getPageList(int showPage, int pageRows, PostGroup postgroup, User userSession) {
        // showPage is 1-based: page 3 with 20 rows starts at row 40.
        int startrow = (showPage - 1) * pageRows;
        postgroups = null;
        // The where clause keeps non-deleted groups of the session user's department, optionally
        // filtered by name.
        postgroups = pgroupDao.getPageList(startrow, pageRows, getWhere(postgroup, userSession));

        return postgroups;
    }

    /**
     * 根据id查询班组信息
     *
     * @param id
     * @return
     */
    @Override
    public PostGroup getPostGroupById(int id) {
        return pgroupDao.getPostGroupByID(id);
    }

    /**
     * 根据id更新班组信息
     *
     * @param postgroup
     * @param userSession
     * @return PostGroup
     */
    @Override
    public PostGroup updatePostGroup(PostGroup postgroup, User userSession) {
        if (postgroup != null) {
            try {
                postgroup.setOpeDate(DateUtils.convertToSqlDate(new Date()));
                postgroup.setOperator(userSession.getStaffnum());
                // Unlike create, status and airport are kept as the caller passed them, and only
                // the date and operator are stamped.
                postgroup = pgroupDao.mergePostGroup(postgroup);

            } catch (Exception e) {
                // If the merge throws, the argument is returned unpersisted but already carrying
                // the new date and operator.
                e.printStackTrace();
            }
        }
        return postgroup;
    }

    /**
     * 更新组内成员
     *
     * @param postgroup
     * @param userSession
     * @param memberids   移动到组内的人员
     * @param delmemberids 被组内移除的人员
     * @return PostGroup
     */
    @Override
    public PostGroup updatePostGroupMembers(PostGroup postgroup, User userSession, String memberids, String delmemberids) {
        if (postgroup != null) {
            try {
                // Cleared first so a list left in the shared field by an earlier call can never be
                // applied to this group.
                users = null;
                // With no member ids, users stays null and the group is returned untouched.
                if (!StringUtil.isNullOrBlank(memberids)) {
                    StringBuffer sb = new StringBuffer();
                    // Example: memberids "a:b:c" with delmemberids "b" gives staffnum in
                    // ('a','b','c') and not in ('b'), selecting a and c; numeric tokens are left
                    // unquoted by toInList.
                    sb.append(" where o.staffnum in (").append(toInList(memberids)).append(")");
                    if (!StringUtil.isNullOrBlank(delmemberids)) {
                        sb.append(" and o.staffnum not in (").append(toInList(delmemberids)).append(")");
                    }
                    if (!StringUtil.isNullOrBlank(sb.toString())) {
                        users = userDao.getListBySearch(sb.toString());
                    }
                }
                // If the query finds nobody, the existing members are left as they were rather
                // than emptied.
                if (users != null && users.size() > 0) {

                    // The group is reloaded by id, so every field of the argument except its id is
                    // discarded.
                    postgroup = pgroupDao.getPostGroupByID(postgroup.getId());
                    if (postgroup.getUsers() != null && postgroup.getUsers().size() > 0) {
                        // Existing members are dropped and the query result becomes the whole
                        // member set, so the members are replaced rather than merged.
                        postgroup.getUsers().clear();//清空，再新增
                    }
                    // A null member set on the reloaded group throws here and is rethrown below as
                    // a RuntimeException.
                    postgroup.getUsers().addAll(users);

                    postgroup.setOpeDate(DateUtils.convertToSqlDate(new Date()));
                    postgroup.setOperator(userSession.getStaffnum());
                    postgroup = pgroupDao.mergePostGroup(postgroup);

                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return postgroup;
    }

    /**
     * 新增化外日报
     *
     * @param safeDayReport
     * @param userSession
     * @param addanddelids  主要的处置措施等几个的新增删除
     */
    public SafeDayReport createSafeRep(SafeDayReport safeDayReport, User userSession, String[] addanddelids) {
        SafeDayReport sdr = null;
        safeDayReport.setUser(userSession);
        // The id is nulled so the insert always creates a new row, even when the caller passed an
        // existing report.
        safeDayReport.setId(null);
        safeDayReport.setOper_date(DateUtils.convertToSqlDate(new Date()));
        safeDayReport.setStatus("1");
        safeDayReport.setFor_date(DateUtils.convertToSqlDate(safeDayReport.getFor_date()));
        try {
            sdr = safeDayReportDao.insertReturnSafeDayReport(safeDayReport);
            // addanddelids must hold at least 12 non-null strings: element 2i is the add list and
            // 2i+1 the delete list for node type i+1, e.g. i=2 uses elements 4 and 5 as type "3".
            for (int i = 0; i < 6; i++) {
                // A pair whose two strings are equal ignoring case, such as two empty strings, is
                // skipped as having nothing to change.
                if (addanddelids[i * 2].equalsIgnoreCase(addanddelids[i * 2 + 1])) {
                    continue;
                }
                updateEventDayReport(sdr, addanddelids[i * 2], addanddelids[i * 2 + 1], userSession, String.valueOf(i + 1));
            }

        } catch (Exception e) {
            // Failures are swallowed, so the result may be null if the insert failed, or a report
            // with only some of its relations updated.
            e.printStackTrace();
        }
        return sdr;
    }

    /**
     * 更新化外日报 并更新化外日报各主要节点的所含工作流关联
     *
     * @param safeDayReport
     * @param userSession
     * @param addanddelids  主要的处置措施等几个的新增删除
     */
    public void updateSafeRep(SafeDayReport safeDayReport, User userSession, String[] addanddelids) {
        safeDayReport.setUser(userSession);
        safeDayReport.setOper_date(DateUtils.convertToSqlDate(new Date()));
        // Status "5" is applied only when the caller left it blank; a given status is kept.
        if (StringUtil.isNullOrBlank(safeDayReport.getStatus()))
            safeDayReport.setStatus("5");
        safeDayReport.setFor_date(DateUtils.convertToSqlDate(safeDayReport.getFor_date()));
        try {
            // The merged report, not the argument, is used as the owner of the relation rows.
            SafeDayReport sdr = safeDayReportDao.mergeSafeDayReport(safeDayReport);
            for (int i = 0; i < 6; i++) {
                if (addanddelids[i * 2].equalsIgnoreCase(addanddelids[i * 2 + 1])) {
                    continue;
                }
                updateEventDayReport(sdr, addanddelids[i * 2], addanddelids[i * 2 + 1], userSession, String.valueOf(i + 1));
            }

        } catch (Exception e) {
            // Unlike createSafeRep, failures here are rethrown to the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取全部小组
     *
     * @return
     */
    @Override
    public List<PostGroup> getAllPostGroups() {
        List<PostGroup> postgroups = new ArrayList<PostGroup>();
        StringBuffer sb = new StringBuffer();
        // All valid groups across every department, sorted by airport and then newest id first.
        sb.append(" where o.status = 'V' order by o.airport asc,o.id desc");
        postgroups = pgroupDao.getListBySearch(sb.toString());
        return postgroups;

    }

    /**
     * 获取当前登陆人员对应的部门的班组信息
     *
     * @param userSession
     * @return
     */
    @Override
    public List<PostGroup> getPostGroups(User userSession) {
        List<PostGroup> postgroups = new ArrayList<PostGroup>();
        StringBuffer sb = new StringBuffer();
        // The department id is concatenated into the query to limit the result to the caller's
        // department.
        sb.append(" where status = 'V' and o.airport = '").append(userSession.getDept().getId()).append("' order by o.airport asc,o.id desc");
        postgroups = pgroupDao.getListBySearch(sb.toString());
        return postgroups;
    }

    /**
     * 获取选择组内成员的邮箱
     *
     * @param userSession
     * @param ids
     * @return
     */
    @Override
    public String getPostGroupMembers(User userSession, String ids) {
        // An empty string is returned when ids is blank or no matching group has a usable email.
        String useremails = "";
        if (!StringUtil.isNullOrBlank(ids)) {
            List<PostGroup> postgroups = new ArrayList<PostGroup>();
            StringBuffer sb = new StringBuffer();
            sb.append(" where o.status = 'V' and o.airport = '").append(userSession.getDept().getId()).append("'");
            // Only valid groups of the caller's own department are read, even if ids names groups
            // of other departments.
            sb.append( " and o.id in (").append(toInList(ids)).append(")");
            postgroups = pgroupDao.getListBySearch(sb.toString());
            if (postgroups != null && postgroups.size() > 0) {
                for (PostGroup postgroup : postgroups) {
                    Set<User> sets = postgroup.getUsers();
                    if (sets != null && sets.size() > 0) {
                        Iterator it = sets.iterator();
                        while (it.hasNext()) {
                            User usr = (User) it.next();
                            // Blank emails and a single space are skipped.
                            if (!StringUtil.isNullOrBlank(usr.getEmail()) && !usr.getEmail().equals(" ")) {
                                // Emails are joined with ";", e.g. "a@x;b@y"; a user in two of the
                                // selected groups is listed twice.
                                if (StringUtil.isNullOrBlank(useremails)) {
                                    useremails = usr.getEmail();
                                } else {
                                    useremails += ";" + usr.getEmail();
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
     * 更新化外日报状态
     *
     * @param safeDayReportId
     * @param sta
     */
    public void updateSafeRepStatus(int safeDayReportId, String sta) {
        try {
            // Any failure while loading or merging is only printed, so the status may silently
            // stay unchanged.
            SafeDayReport sdr = safeDayReportDao.getSafeDayReportByID(safeDayReportId);
            sdr.setStatus(sta);
            safeDayReportDao.mergeSafeDayReport(sdr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新日报各节点的关联事件、安检、航班信息(新增new and delet)
     *
     * @param safeDayReport
     * @param addrelateids
     * @param delrelateids  主要的处置措施等几个的新增删除
     * @param userSession
     * @param type
     */
    private void updateEventDayReport(SafeDayReport safeDayReport, String addrelateids, String delrelateids, User userSession, String type) {
        List strAllList = new ArrayList();
        List strDelList = new ArrayList();
        List strAddList = new ArrayList();
        // Commas are stripped and ids split on ":"; e.g. add "3:5:7" with delete "5" gives all
        // [3,5,7], delete [5] and add [3,7].
        String[] allrids = addrelateids.replace(",", "").split(":");
        String[] delrids = delrelateids.replace(",", "").split(":");
        //最终添加
        CollectionUtils.addAll(strAllList, allrids);
        CollectionUtils.addAll(strDelList, delrids);
        // Removing the delete ids keeps an id listed in both strings from being re-added right
        // after it is deleted.
        strAllList.removeAll(strDelList);
        strAddList.addAll(strAllList);
        String[] addrids = (String[]) strAddList.toArray(new String[strAddList.size()]);
        try {
            // Deletion runs before addition in one try, so a failure while deleting skips the add
            // step for this node.
            deleteRelates(delrelateids, safeDayReport, type, userSession);
            addRelates(addrids, safeDayReport, type, userSession);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 化外日报导出word
     *
     * @param safeDayReportid
     * @param filesavepath
     * @param filetype
     * @return
     */
    public Boolean exportWord(Integer safeDayReportid, String filesavepath, String filetype) {
        return false;
    }

    /**
     * 根据id集获取日报
     *
     * @param ids
     * @return
     */
    public List<SafeDayReport> getReports(String ids) {
        safeDayReports = null;
        if (!StringUtil.isNullOrBlank(ids)) {
            StringBuffer sb = new StringBuffer();
            // Returns null when ids is blank; otherwise it returns the DAO's result for the listed
            // ids.
            sb.append(" where o.id in (").append(toInList(ids)).append(")");
            safeDayReports = safeDayReportDao.getListBySearch(sb.toString());
        }
        return safeDayReports;
    }

    /**
     * 根据化外日报ID，获取相关的关联事件、航班、安检信息
     *
     * @param id
     * @return
     */
    public List<EventDayReport> getEventDayReportRelates(Integer id) {
        eventDayReports = null;
        StringBuffer sb = new StringBuffer();
        // Relations are matched on the owning report's id only, across all node types.
        sb.append(" where o.safeDayReport.id = ").append(id);
        eventDayReports = eventDayReportDao.getListBySearch(sb.toString());
        return eventDayReports;
    }

    /**
     * 根据日报节点删除关联事件、安检、航班(delete)
     *
     * @param delrelateids
     * @param safeDayReport
     * @param type
     * @param userSession
     */
    private void deleteRelates(String delrelateids, SafeDayReport safeDayReport, String type, User userSession) {
        if (!StringUtil.isNullOrBlank(delrelateids)) {
            // Commas are removed so toInList splits on ":" alone.
            String delids = delrelateids.replace(",", "").trim();
            StringBuffer sb = new StringBuffer();
            sb.append(" where o.safeDayReport.id=").append(safeDayReport.getId());
            // The type condition keeps the same relate_id linked under another node of the same
            // report.
            sb.append( " and o.type='").append(type.trim()).append("'");
            sb.append( " and o.relate_id in (").append(toInList(delids)).append(")");
            try {
                eventDayReportDao.deleteRelates(sb.toString());
                // Types below 4 link info reports and the rest link events, so the removed ids go
                // to the matching DAO; a non-numeric type is caught below after the relation rows
                // are already deleted.
                if (Integer.parseInt(type) < 4 ) {
                    infoReportDao.mergeBatchEventUpreplel(toInList(delids));
                } else {
                    eventDao.mergeBatchEventUpreplel(toInList(delids));
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据日报节点添加关联事件、安检、航班(insert)
     *
     * @param rids
     * @param safeDayReport
     * @param type
     * @param userSession
     */
    private void addRelates(String[] rids, SafeDayReport safeDayReport, String type, User userSession) {

        EventDayReport edrep = null;
        if (rids != null && rids.length > 0) {
            try {
                for (int i = 0; i < rids.length; i++) {
                    String rid = rids[i].trim();
                    if (!StringUtil.isNullOrBlank(rid)) {
                        rid = rid.replace(",", "");
                        StringBuffer sb = new StringBuffer();
                        sb.append("where o.safeDayReport.id=").append(safeDayReport.getId());
                        sb.append( " and o.type='").append(type.trim()).append("'");
                        // A non-numeric id throws NumberFormatException, which ends the loop and
                        // leaves the rows already inserted for earlier ids in place.
                        sb.append( " and o.relate_id=").append(Integer.parseInt(rid));
                        // The existence check keeps a second relation row from being created for
                        // the same report, type and id.
                        Boolean exists = eventDayReportDao.exist(sb.toString());
                        if (!exists) {
                            edrep = new EventDayReport();
                            edrep.setSafeDayReport(safeDayReport);
                            edrep.setType(type.trim());
                            edrep.setDayRepDate(DateUtils.convertToSqlDate(new Date()));
                            edrep.setRelate_id(Integer.parseInt(rid.trim()));
                            eventDayReportDao.insertEventDayReport(edrep);

                            // Types below 4 update the linked info report, the rest the linked
                            // event, setting the level parsed from the user's department and
                            // today's date.
                            if (Integer.parseInt(type) < 4) {
                                InfoReport irep = new InfoReport();
                                // A fresh object carrying only the id, level and date is passed to
                                // the DAO's upreplel merge.
                                irep.setId(Integer.parseInt(rid.trim()));
                                // The department level must be a numeric string; otherwise the
                                // loop stops as above.
                                irep.setUpreplel(Integer.parseInt(userSession.getDept().getLeve()));
                                irep.setUpreportdate(DateUtils.convertToSqlDate(new Date()));
                                infoReportDao.mergeInfoReportUpreplel(irep);
                            } else {
                                Event eve = new Event();
                                eve.setId(Integer.parseInt(rid.trim()));
                                eve.setUpreplel(Integer.parseInt(userSession.getDept().getLeve()));
                                eve.setUpreportdate(DateUtils.convertToSqlDate(new Date()));
                                eventDao.mergeEventUpreplel(eve);
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据日报id，获取日报记录
     *
     * @param safeDayReportId
     * @return SafeDayReport
     */
    public SafeDayReport getSafeDayReportById(Integer safeDayReportId) {
        // A new empty report is returned, never null, when the id is null or not positive or the
        // lookup throws.
        SafeDayReport sdr = new SafeDayReport();
        if (safeDayReportId != null && safeDayReportId.intValue() > 0) {
            try {
                sdr = safeDayReportDao.getSafeDayReportByID(safeDayReportId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sdr;
    }

    /**
     * 根据日报ID,批量删除日报记录
     *
     * @param ids
     */
    public void deleteBatchSafeDayReports(String ids, User userSession) {
        if (!StringUtil.isNullOrBlank(ids)) {
            try {
                // The raw ids string goes to the DAO together with the session user and today's
                // date.
                safeDayReportDao.deleteBatchSafeDayReport(ids, userSession, DateUtils.convertToSqlDate(new Date()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据日报ID,批量删除日报记录
     *
     * @param ids
     */
    public void deleteBatch(String ids) {
        StringBuffer sb = null;
        StringBuffer rep = null;
        StringBuffer eve = null;
        if (!StringUtil.isNullOrBlank(ids)) {
            sb = new StringBuffer();
            rep = new StringBuffer();
            eve = new StringBuffer();
            // Both lists are seeded with "0" so they are never empty; e.g. relations 3 (type 2)
            // and 9 (type 5) give "0,3" and "0,9".
            rep.append("0");
            eve.append("0");
            sb.append(" where o.id in (").append(toInList(ids)).append(")");
            try {
                safeDayReports = null;
                // Reports are loaded before the delete so their relation rows can still be read
                // afterwards.
                safeDayReports = safeDayReportDao.getListBySearch(sb.toString());

                safeDayReportDao.deleteBatch(sb.toString());
                if (safeDayReports != null && safeDayReports.size() > 0) {
                    for (SafeDayReport sdr : safeDayReports) {
                        if (sdr.getEventDayReports() != null && sdr.getEventDayReports().size() > 0) {
                            for (EventDayReport edr : sdr.getEventDayReports()) {
                                // A non-numeric type throws and is caught below after the reports
                                // are already deleted, leaving the linked records unchanged.
                                if (Integer.parseInt(edr.getType()) < 4 ) {
                                    rep.append(",").append(edr.getRelate_id());
                                } else {
                                    eve.append(",").append(edr.getRelate_id());
                                }
                            }
                        }
                    }
                }
                // Thanks to the "0" seed this is always true, so both DAO calls run even when no
                // relations were found.
                if (!StringUtil.isNullOrBlank(rep.toString())) {
                    infoReportDao.mergeBatchEventUpreplel(rep.toString());
                }
                if (!StringUtil.isNullOrBlank(eve.toString())) {
                    eventDao.mergeBatchEventUpreplel(eve.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 分页查询日报记录
     *
     * @param showPage
     * @param pageRows
     * @param safeDayReport
     * @param sayrepdatesta
     * @param sayrepdateend
     * @param userSession
     * @return
     */
    public List<SafeDayReport> getPageList(int showPage, int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User userSession) {
        // The total is counted first so no page query is sent past the last row.
        int total = getCount(safeDayReport, sayrepdatesta, sayrepdateend, userSession);
        int startrow = 0;
        // Pages 0 and 1 both start at row 0; page 3 with 10 rows starts at 20, and with a total of
        // 15 an empty list comes back without a query.
        if (showPage == 0) {
            startrow = showPage * pageRows;
        } else {
            startrow = (showPage - 1) * pageRows;
        }
        // A fresh list is assigned so callers get an empty list, not null, when the page is out of
        // range.
        safeDayReports = new ArrayList<SafeDayReport>();
        if (startrow < total) {
            safeDayReports = safeDayReportDao.getPageList(startrow, pageRows, getWhere(safeDayReport, sayrepdatesta, sayrepdateend, userSession));
        }
        return safeDayReports;
    }

    /**
     * 化外日报的记录的页数
     *
     * @param pageRows
     * @param safeDayReport
     * @param sayrepdatesta
     * @param sayrepdateend
     * @param userSession
     * @return int
     */
    public int getPageCount(int pageRows, SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User userSession) {
        int count = safeDayReportDao.getCount(getWhere(safeDayReport, sayrepdatesta, sayrepdateend, userSession));
        // This is ceiling division: 25 rows at 10 per page gives n=2 with remainder 5, so 3 pages;
        // pageRows 0 throws ArithmeticException.
        int n = count / pageRows;
        return count % pageRows == 0 ? n : n + 1;
    }

    /**
     * 获取查询条件
     *
     * @param safeDayReport
     * @param userSession
     * @return
     */
    private String getWhere(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User userSession) {
        StringBuffer sb = new StringBuffer();
        // Reports with status '4' are always excluded.
        sb.append("where o.status <> '4' ");

        // Both dates give an inclusive range, only a start gives that exact date, only an end
        // gives everything up to it, and neither adds no date condition.
        if (sayrepdatesta != null) {
            if (sayrepdateend != null) {
                sb.append(" and o.oper_date >= to_Date('").append(DateUtils.convertToSqlDate(sayrepdatesta)).append("','yyyy-MM-dd')");
                sb.append(" and o.oper_date <= to_Date('").append(DateUtils.convertToSqlDate(sayrepdateend)).append("','yyyy-MM-dd')");
            } else {
                sb.append(" and o.oper_date=to_Date('").append(DateUtils.convertToSqlDate(sayrepdatesta)).append("','yyyy-MM-dd')");
            }
        } else if (sayrepdateend != null) {
            sb.append(" and o.oper_date <= to_Date('").append(DateUtils.convertToSqlDate(sayrepdateend)).append("','yyyy-MM-dd')");
        }

        // Restricts results to reports whose operator is the session user, when a staff number is
        // present.
        sb.append(getRightWhere(userSession, null, null));
        // The order clause is also part of the string passed to getCount.
        sb.append(" order by o.id desc");
        return sb.toString();
    }

    /**
     * 查询班组信息
     *
     * @param postgroup
     * @param userSession
     * @return
     */
    private String getWhere(PostGroup postgroup, User userSession) {
        StringBuffer sb = new StringBuffer();
        // Groups with status 'D' are excluded.
        sb.append("where o.status <> 'D' ");
        if (postgroup != null && !StringUtil.isNullOrBlank(postgroup.getName())) {
            // Single quotes in the name are doubled before it is placed in the like pattern.
            sb.append(" and o.name like '%").append(postgroup.getName().replace("'", "''")).append("%'");
        }
        // A session user with a department is required; otherwise this throws
        // NullPointerException.
        sb.append(" and o.airport = '").append(userSession.getDept().getId()).append("'");
        sb.append(" order by o.id desc");
        return sb.toString();
    }

    /**
     * 获取查询权限设定的条件
     *
     * @param userSession
     */
    private String getRightWhere(User userSession, String passids, String submitids) {
        StringBuffer sb = new StringBuffer();
        // Example: staff number "u1" gives " and ( o.operator = 'u1')"; with no staff number the
        // text stays " and ()" and an empty string is returned instead.
        sb.append( " and (");
        //登录名
        if (userSession != null && !StringUtil.isNullOrBlank(userSession.getStaffnum())) {
            sb.append(" o.operator = '").append(userSession.getStaffnum()).append("'");
        }
        sb.append(")");
        if (!sb.toString().equals(" and ()")) {
            return sb.toString();
        } else {
            return "";
        }

    }

    /**
     * 化外日报的记录数
     *
     * @param safeDayReport
     * @param sayrepdatesta
     * @param sayrepdateend
     * @param userSession
     * @return int
     */
    public int getCount(SafeDayReport safeDayReport, Date sayrepdatesta, Date sayrepdateend, User userSession) {
        // Counts with the same filter as the report paging, so the total and the page contents
        // agree.
        return safeDayReportDao.getCount(getWhere(safeDayReport, sayrepdatesta, sayrepdateend, userSession));
    }

    /**
     * 将以冒号或逗号分隔的id串转换为in条件的值列表
     *
     * @param ids
     * @return String
     */
    private static String toInList(String ids) {
        // Example: "12: abc ,'x'y'" becomes "12,'abc','x''y'"; input made only of separators or
        // blanks gives an empty string.
        StringBuilder sb = new StringBuilder();
        // Empty tokens from repeated or trailing separators are dropped.
        for (String token : ids.split("[:,]")) {
            String value = token.trim();
            if (value.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Integer tokens, optionally negative, stay unquoted; any other token has one pair of
            // surrounding quotes removed and its inner quotes doubled.
            if (value.matches("-?\\d+")) {
                sb.append(value);
            } else {
                if (value.length() > 1 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1);
                }
                sb.append("'").append(value.replace("'", "''")).append("'");
            }
        }
        return sb.toString();
    }


}
