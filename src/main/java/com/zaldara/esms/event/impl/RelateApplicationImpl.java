/*
 * Stores and queries Relate rows, each linking a master id to a related id under a category string
 * and a status, and turns those links into lists of reports, events, users and depts by building
 * where-clause strings over the alias o and passing them to DAOs. The DAOs are looked up by name
 * in field initializers, so they exist as soon as an instance is constructed. updateRelates,
 * createRelates and createRelatesForFlowOut write links through addRelates and deleteRelates, and
 * for categories "1" and "2" also set or clear relatestatus on the linked InfoReport or Event.
 * Several getters keep their result in the shared list fields relates, infoReports, events and
 * users, so a later call on the same instance replaces what an earlier call stored there. The
 * dashboard queries compare dates against DateUtils.YesterdayStartTMs and append access text from
 * BussiLogic.getNewDayRightWhere.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.commons.UploadFiles;
import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.event.EveRiskSorRelate;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.event.EventInvestReport;
import com.zaldara.ejb.bean.event.EventInvestSetObject;
import com.zaldara.ejb.bean.event.InfoReport;
import com.zaldara.ejb.bean.event.ReportType;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.ejb.event.EveRiskSorRelateDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.ejb.event.EventInvestReportDAO;
import com.zaldara.ejb.event.EventInvestSetObjectDAO;
import com.zaldara.ejb.event.InfoReportDAO;
import com.zaldara.ejb.event.ReportTypeDAO;
import com.zaldara.ejb.infom.SafeMessageTypeDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.event.RelateApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;
import com.zaldara.esms.workflow.dao.OtherDataDAO;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Spring service that keeps and queries Relate rows, which link a master id to related ids by a
 * category string, and builds the report, event, user and dept lists drawn from those links. It
 * holds mutable list fields that several methods overwrite and then return.
 */
@Service
@Scope("prototype")
public class RelateApplicationImpl implements RelateApplication {

	private static final Logger logger = LoggerFactory
			.getLogger(RelateApplicationImpl.class);

	/**
	 * The DAO fields below are looked up by name from these factories while the instance is built,
	 * so each lookup name must match a bean the factory can resolve.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	/**
	 * WorkflowDAO is resolved from this second factory, while every other DAO here except
	 * OtherDataDAO comes from ejbfactory.
	 */
	protected EJBFactory_FF ejbfactoryw = new EJBFactory_FF();;

	// InfoReport Object
	InfoReportDAO infoReportDao = (InfoReportDAO) this.ejbfactory
			.getBeanDAO("InfoReportDAO");

	// ReportType Object
	ReportTypeDAO reportTypeDao = (ReportTypeDAO) this.ejbfactory
			.getBeanDAO("ReportTypeDAO");

	// Event Object
	EventDAO eventDao = (EventDAO) this.ejbfactory.getBeanDAO("EventDAO");

	// Dept Object
	DeptDAO deptDao = (DeptDAO) this.ejbfactory.getBeanDAO("DeptDAO");

	// Relate Object
	RelateDAO relateDao = (RelateDAO) this.ejbfactory.getBeanDAO("RelateDAO");

	// User Object
	UserDAO userDao = (UserDAO) this.ejbfactory.getBeanDAO("UserDAO");

	// EventInvestReport Object
	EventInvestReportDAO eventInvestReportDao = (EventInvestReportDAO) this.ejbfactory
			.getBeanDAO("EventInvestReportDAO");
	
	// EventInvestSetObject Object
	EventInvestSetObjectDAO eventInvestSetObjectDao = (EventInvestSetObjectDAO) this.ejbfactory
			.getBeanDAO("EventInvestSetObjectDAO");

	// Workflow Object
	WorkflowDAO workDao = (WorkflowDAO) this.ejbfactoryw
			.getBeanDAO("WorkflowDAO");

	/**
	 * getEveRiskSor reads through this DAO, which is looked up by name like the others.
	 */
	EveRiskSorRelateDAO eveRiskSorDao=(EveRiskSorRelateDAO)this.ejbfactory.getBeanDAO("EveRiskSorRelateDAO");

	/**
	 * Result cache shared by getRelateInfoReports and reset by getRelateEventInvestReports. Each
	 * call puts a new list here, so a list returned earlier keeps its rows.
	 */
	List<InfoReport> infoReports = new ArrayList<InfoReport>();

	List<ReportType> reportTypes = new ArrayList<ReportType>();

	/**
	 * getRelateEvents sets this to a new list on entry, then replaces it with the query result and
	 * returns it.
	 */
	List<Event> events = new ArrayList<Event>();

	/**
	 * Overwritten by every getRelate* lookup and returned directly by getUserRelates.
	 */
	List<Relate> relates = new ArrayList<Relate>();

	// User List
	List<User> users = new ArrayList<User>();

	/**
	 * A separate factory instance, used here only to resolve OtherDataDAO.
	 */
	protected EJBFactory_FF otherDataEjbFactory = new EJBFactory_FF();

	/**
	 * getParentDept runs plain SQL against the relate_t table through this DAO and reads the JDBC
	 * ResultSet it returns.
	 */
	OtherDataDAO otherDataDao = (OtherDataDAO) otherDataEjbFactory
			.getBeanDAO("OtherDataDAO");

	SafeMessageTypeDAO safeMessageTypeDao = (SafeMessageTypeDAO) this.ejbfactory.getBeanDAO("SafeMessageTypeDAO");
	
	SafeInvestigationTopicDAO safeInvestigationTopicDao = (SafeInvestigationTopicDAO) this.ejbfactory.getBeanDAO("SafeInvestigationTopicDAO");
	
	/**
	 * Connection settings map filled by getSocrtConection; getParentDept passes it to
	 * OtherDataDAO.
	 */
	HashMap<String, String> socrtHm = new HashMap<String, String>();
	
	/**
	 * A new UploadFiles is made on each call and its result string is returned unchanged, so
	 * nothing is kept on this service.
	 */
	@Override
	public String fileUpload(Integer id, String usertype, String oper, List<File> myFile, List<String> fileName, List<String> contentType) {

		UploadFiles uf = new UploadFiles();

		return uf.fileUpload(id, usertype, oper, myFile, fileName, contentType);
	}

	/**
	 * Both id strings are ":"-separated. Example: add "3:5:7" with del "5" gives addrids [3, 7]
	 * and delrids [5]. An id that is only in the delete string is still deleted. An empty delete
	 * string splits into one empty element, which deleteRelates skips as blank. A null id string
	 * throws from split before the try, so nothing is written.
	 */
	@Override
	public void updateRelates(Integer id, String type, String addrelatedids,
			String delrelatedids, String oper) {
		List strAllList = new ArrayList();
		List strDelList = new ArrayList();
		List strAddList = new ArrayList();

		String[] allrids = addrelatedids.split(":");
		String[] delrids = delrelatedids.split(":");

		CollectionUtils.addAll(strAllList, allrids);

		CollectionUtils.addAll(strDelList, delrids);

		// Set difference: any id in the delete list is dropped from the add list before anything
		// is written.
		strAllList.removeAll(strDelList);

		strAddList.addAll(strAllList);

		// addRelates takes a String[], so the filtered list is turned back into an array.
		String[] addrids = (String[]) strAddList.toArray(new String[strAddList
				.size()]);

		// Deleting runs before adding. An exception from either step is only printed, so rows
		// written before the failure stay in place.
		try {
			deleteRelates(delrids, id, type);
			addRelates(addrids, id, type, oper);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Hands delrelatedids to deleteMergerRelates, which reads it as one related id and not as a
	 * ":" list. Only NumberFormatException is caught on that path, so other DAO failures reach the
	 * caller.
	 */
	@Override
	public void delMergerRecord(Integer id, String type, String addrelatedids,
			String delrelatedids, String oper) {

		deleteMergerRelates(delrelatedids, id, type);
	}

	/**
	 * Returns the staff numbers of every user in the departments left after removing the delete
	 * ids from the add ids, joined by ":". Example: dept 5 with users A and B gives "A:B". Each
	 * remaining id must parse as an integer.
	 */
	@Override
	public String getUseridsByDeptids(String addrelatedids, String delrelatedids) {
		StringBuffer sb = new StringBuffer();

		List strAllList = new ArrayList();
		List strDelList = new ArrayList();
		List strAddList = new ArrayList();

		String[] allrids = addrelatedids.split(":");
		String[] delrids = delrelatedids.split(":");

		CollectionUtils.addAll(strAllList, allrids);

		CollectionUtils.addAll(strDelList, delrids);

		// Duplicates in the add string are not merged, so a dept id listed twice adds its staff
		// numbers twice.
		strAllList.removeAll(strDelList);

		strAddList.addAll(strAllList);

		if (strAddList.size() > 0) {
			for (int i = 0; i < strAddList.size(); i++) {

				Dept dept = this.deptDao.getDeptByID(Integer
						.parseInt(strAddList.get(i).toString()));
				// A missing dept or a dept with no user collection adds nothing, so such ids only
				// make the result shorter.
				if (dept != null && dept.getUsers() != null) {
					for (User use : dept.getUsers()) {
						sb.append(use.getStaffnum()).append(":");
					}
				}
			}

		}
		// Removes the trailing ":" left by the loop. An empty result stays "".
		if (!StringUtil.isNullOrBlank(sb.toString())) {
			sb.deleteCharAt(sb.toString().lastIndexOf(":"));
		}
		return sb.toString();
	}

	/**
	 * Links each ":"-separated id to the master id under type, then marks the linked records with
	 * relatestatus "R". Null or empty relatedids does nothing. The marking loop walks every id,
	 * including ones addRelates skipped because an active link already existed. A blank piece, as
	 * in "3::4", is skipped by addRelates but reaches parseInt here, which throws and ends the
	 * marking at that point.
	 */
	@Override
	public void createRelates(Integer id, String type, String relatedids,
			String oper) {
		if (relatedids != null && !relatedids.equals("")) {
			String[] rids = relatedids.split(":");
			InfoReport innerInfo = null;
			Event innerEve = null;
			try {

				addRelates(rids, id, type, oper);

				// A failure part way through leaves the links and the marks already made in place.
				if (rids != null && rids.length > 0) {
					// Only types "1" and "2" get the relatestatus mark; any other type only
					// receives the links.
					if (type.equals("1")) {
						for (String singleId : rids) {
							innerInfo = this.infoReportDao
									.getInfoReportByID(Integer
											.parseInt(singleId));
							innerInfo.setRelatestatus("R");
							this.infoReportDao.mergeInfoReport(innerInfo);
							innerInfo = null;
						}

					} else if (type.equals("2")) {
						for (String singleId : rids) {
							innerEve = this.eventDao.getEventByID(Integer
									.parseInt(singleId));
							innerEve.setRelatestatus("R");
							this.eventDao.mergeEvent(innerEve);
							innerEve = null;
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Same linking and marking as createRelates, after which the collected ids go to
	 * WorkflowDAO.mergerTerminalFlow with process key "newInfoReportProcess" for type "1" or
	 * "newUnsafeEventProcess" for type "2". relatedids is not checked first, so a null value
	 * throws from split before the try.
	 */
	@Override
	public void createRelatesForFlowOut(Integer id, String type,
			String relatedids, String oper) {

		String[] rids = relatedids.split(":");

		InfoReport innerInfo = null;
		Event innerEve = null;

		List<String> infoIdsList = new ArrayList<String>();
		List<String> eventIdsList = new ArrayList<String>();

		try {

			addRelates(rids, id, type, oper);

			if (rids != null && rids.length > 0) {
				if (type.equals("1")) {

					for (String singleId : rids) {

						// Each id joins the list before its lookup; if any lookup or merge throws,
						// control jumps to the catch and mergerTerminalFlow runs for none of the
						// ids.
						infoIdsList.add(singleId);
						innerInfo = this.infoReportDao
								.getInfoReportByID(Integer
										.parseInt(singleId));
						innerInfo.setRelatestatus("R");
						this.infoReportDao.mergeInfoReport(innerInfo);
						innerInfo = null;
					}

					if (infoIdsList != null && infoIdsList.size() > 0) {
						this.workDao.mergerTerminalFlow(infoIdsList,
								"newInfoReportProcess");
					}

				} else if (type.equals("2")) {
					for (String singleId : rids) {
						eventIdsList.add(singleId);
						innerEve = this.eventDao.getEventByID(Integer
								.parseInt(singleId));
						innerEve.setRelatestatus("R");
						this.eventDao.mergeEvent(innerEve);
						innerEve = null;
					}

					if (eventIdsList != null && eventIdsList.size() > 0) {
						this.workDao.mergerTerminalFlow(eventIdsList,
								"newUnsafeEventProcess");
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * hqwhere is a complete where string handed unchanged to UserDAO. A blank one skips the query
	 * and returns whatever the users field last held. If the query throws, the field was already
	 * set to null, so null is returned.
	 */
	@Override
	public List<User> getRelateUsers(String hqwhere) {
		if (!StringUtil.isNullOrBlank(hqwhere)) {
			users = null;
			try {
				users = this.userDao.getListBySearch(hqwhere);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return users;
	}

	/**
	 * Returns every relate of the master id whatever its category or status, and stores it in the
	 * shared relates field.
	 */
	@Override
	public List<Relate> getUserRelates(Integer id) {
		relates = null;
		relates = this.relateDao.getRelateListByMasterID(id);
		return relates;

	}


	/**
	 * Each related id is turned into text and looked up as a staff number, so for the categories
	 * used here related_id holds staff numbers. Whatever getPersonByStuffnum returns, null
	 * included, is added. If the DAO returns null, users is not reset and the previous list is
	 * returned.
	 */
	@Override
	public List<User> getRelateUsers(Integer id, String type) {
		relates = this.relateDao.getRelateListByMasterIDAndType(id, type);
		Relate relate = null;
		User user = null;
		if (relates != null) {
			users = new ArrayList<User>();
			if (relates.size() > 0) {
				for (int i = 0; i < relates.size(); i++) {
					relate = relates.get(i);
					// Relates with a null related id are skipped, so the result can be shorter
					// than the relate list.
					if (relate.getRelated_id() != null) {
						user = this.userDao.getPersonByStuffnum((relate
								.getRelated_id() + "").trim());
						users.add(user);
					}
				}
			}
		}
		return users;
	}

	/**
	 * Filters the master's relates by category in memory and loads the matching reports in one IN
	 * query ordered by id. Example: relates (cat "1", 8) and (cat "1", 3) with type "1" build "
	 * where o.id in (8,3) order by o.id asc". When some relates exist but none matches the type,
	 * null is returned.
	 */
	@Override
	public List<InfoReport> getRelateInfoReports(Integer id, String type) {
		relates = this.relateDao.getRelateListByMasterID(id);
		Relate relate = null;
		// The reset runs only when the field is not null. After a call that stored null, a later
		// call whose relate list is null or empty returns that null instead of an empty list.
		if (infoReports != null)
			infoReports = new ArrayList<InfoReport>();
		boolean tf = false;
		int t = 0;
		if (relates != null) {
			if (relates.size() > 0) {
				StringBuffer sb = new StringBuffer();
				sb.append(" where o.id in (");
				for (int i = 0; i < relates.size(); i++) {
					relate = relates.get(i);
					if (relate.getCategary().equals(type)) {
						// t only decides whether a comma goes before the id. tf records that at
						// least one id was appended, so "in ()" is never sent.
						if (t == 0) {
							sb.append(relate.getRelated_id());
							tf = true;
							t++;
						} else {
							sb.append(",").append(relate.getRelated_id());
							tf = true;
						}

					}
				}
				sb.append(") order by o.id asc");
				if (tf) {
					infoReports = this.infoReportDao
							.getInfoReportListBySearch(sb.toString());
				} else {
					infoReports = null;
				}
			}
		}

		return infoReports;

	}
	
	/**
	 * Returns the object the DAO gives back after setting the status, or null when the DAO throws.
	 */
	@Override
	public EventInvestSetObject updateEisoSubmitSta(Integer eisoid, int statu) {
		EventInvestSetObject eiso=null;
		try {
			eiso=this.eventInvestSetObjectDao.updateEisoProSta(eisoid, statu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eiso;
	}
	/**
	 * investsetobjids goes to the DAO unchanged; false is returned when the DAO throws.
	 */
	@Override
	public Boolean updateBatchEisoForSubmitSta(String investsetobjids) {
		Boolean tf=false;
		try {
			tf = this.eventInvestSetObjectDao.updateBatchEisoProSta(investsetobjids);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tf;
	}
	/**
	 * Asks the DAO for the dept ids still unsubmitted among investsetobjids, turns its ":" list
	 * into a comma list, and returns the staff numbers of all users in those depts, ordered by
	 * staffnum and joined by ":". Example: "2:6" becomes " where o.dept.id in(2,6)". Blank input
	 * returns "" without a query, and an exception leaves whatever had been built.
	 */
	@Override
	public String getAllUserByDeptIds(String investsetobjids) {
		String userids="";
		List<User> listuser = null;
		if (!StringUtil.isNullOrBlank(investsetobjids)) {
			try {
				String unsubmitdeptids = this.eventInvestSetObjectDao.getUnsubmitSetDeptIds(investsetobjids);
				StringBuffer sb = new StringBuffer();
				sb.append(" where o.dept.id in(").append(unsubmitdeptids.replaceAll(":", ",").trim()).append(") order by o.staffnum asc");
				listuser = userDao.getListBySearch(sb.toString());				
				if (listuser != null) {
					for (User user : listuser) {
						if (StringUtil.isNullOrBlank(userids)) {
							userids = user.getStaffnum();
						} else {
							userids += ":" + user.getStaffnum();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return userids;

	}
	
	// 获取专项编号下的调查报告
	@Override
	public List<EventInvestReport> getRelateEventInvestReports(Integer id,String type) {
		// Loads each linked report one at a time with getEventInvestReportByID, in relate order,
		// for relates whose category equals type. intValue is called on related_id, so a relate
		// with a null related id throws here.
		List<EventInvestReport> eventInvestReports = new ArrayList<EventInvestReport>();
		relates = this.relateDao.getRelateListByMasterID(id);
		Relate relate = null;
		// Resets the shared infoReports field to a new empty list when it is not null; the list
		// returned here does not use it.
		if (infoReports != null)
			infoReports = new ArrayList<InfoReport>();
		if (relates != null) {
			if (relates.size() > 0) {
				for (int i = 0; i < relates.size(); i++) {
					relate = relates.get(i);
					if (relate.getCategary().equals(type)) {
						eventInvestReports.add(this.eventInvestReportDao.getEventInvestReportByID(relate
								.getRelated_id().intValue()));
					}
				}
			}
		}
		return eventInvestReports;
	}

	// 获取通报编号下的通报对象
	@Override
	public List<Dept> getRelateNotifyDepts(Integer id, String type) {
		// Only linked depts with status "V" or "R" come back, ordered by leve descending and then
		// airport ascending.
		List<Dept> depts = new ArrayList<Dept>();
		relates = this.relateDao.getRelateListByMasterID(id);
		Relate relate = null;
		StringBuffer sqlwhere = new StringBuffer();
		boolean existsNotifyDept = false;
		sqlwhere.append(" where (o.status = 'V' or o.status = 'R') and o.id in (");
		if (relates != null) {
			if (relates.size() > 0) {
				for (int i = 0; i < relates.size(); i++) {
					relate = relates.get(i);
					if (relate.getCategary().equals(type)) {
						existsNotifyDept = true;
						sqlwhere.append(relate.getRelated_id()).append(",");
					}
				}
			}
		}
		// Returning early keeps an empty "in (" list from reaching the query.
		if (!existsNotifyDept) {
			return new ArrayList<Dept>();
		}
		// Drops the trailing comma left by the loop. Example: ids 4 and 9 give "in (4,9)".
		sqlwhere.deleteCharAt(sqlwhere.toString().lastIndexOf(","))
			.append(") order by o.leve desc, o.airport asc");
		depts = this.deptDao.getListBySearch(sqlwhere.toString());
		return depts;
	}

	/**
	 * Takes the master ids linked to the user's staff number under type from getAllRelateByUsers
	 * and returns those reports whose report_date is on or after the start of yesterday, newest
	 * first. No linked ids give an empty list without a report query. A null user throws from
	 * getAllRelateByUsers to the caller.
	 */
	@Override
	public List<InfoReport> getRelateTodayAndYesterdayInfoReports(String type,
			User user) {
		List<InfoReport> toandyesterirs = new ArrayList();

		String rptids = getAllRelateByUsers(type, user);
		if (!StringUtil.isNullOrBlank(rptids)) {
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in").append("(").append(rptids).append(")");

			// The value from YesterdayStartTMs is inserted as text and parsed by to_date with the
			// 'yyyy-MM-dd' mask, so its output has to match that pattern.
			sb.append(" and o.report_date >= to_date('").append(
					DateUtils.YesterdayStartTMs()).append(
					"','yyyy-MM-dd') order by o.report_date desc,o.id desc");
			try {
				toandyesterirs = this.infoReportDao
						.getInfoReportListBySearch(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return toandyesterirs;
	}

	/**
	 * Complement of getRelateTodayAndYesterdayInfoReports: the same linked ids, but only reports
	 * whose report_date is before the start of yesterday.
	 */
	@Override
	public List<InfoReport> getRelateBeforeYesterdayInfoReports(String type,
			User user) {
		List<InfoReport> beforeyesterirs = new ArrayList();

		String rptids = getAllRelateByUsers(type, user);
		if (!StringUtil.isNullOrBlank(rptids)) {
			StringBuffer sb = new StringBuffer();
			sb.append(" where o.id in").append("(").append(rptids).append(")");
			sb.append(" and o.report_date < to_date('").append(
					DateUtils.YesterdayStartTMs()).append(
					"','yyyy-MM-dd') order by o.report_date desc,o.id desc");

			try {
				beforeyesterirs = this.infoReportDao
						.getInfoReportListBySearch(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return beforeyesterirs;
	}

	/**
	 * Builds a filter like getTodayAndYesterdayReps, but for a dept of leve "3" it puts
	 * "o.upreplel = 2 or " in front of the base clause with no date limits on that part, and it
	 * has no branch for other levels. The base clause opens "((" and closes one, so the outer
	 * group is still open when the text from getNewDayRightWhere is appended. A null user makes
	 * getStaffnum throw inside the try, so the empty list is returned.
	 */
	public List<InfoReport> getTodayAndYesterdayReps_old(String type, User user) {
		List<InfoReport> toandyesterreps = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where ");

			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("o.upreplel = 2 or ");
					}
				}
			}
			
			sb.append("((o.upreplel = 0 or o.upreplel = 9) and o.status='2' and o.occur_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')");
			
			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));
			
			sb.append(" order by o.occur_date desc,o.id desc");
			toandyesterreps = this.infoReportDao.getInfoReportListBySearch(sb
					.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return toandyesterreps;
	}
	
	/**
	 * ids is a comma list that toIdList rebuilds from numeric pieces only; a non-numeric piece
	 * throws NumberFormatException out of this method. Results are ordered by occur_date newest
	 * first, then happen_base and the aircraft type code.
	 */
	@Override
	public List<InfoReport> getTodayInfoCon(String ids) {
		String whereSql = " where o.id in ("+toIdList(ids)+") order by o.occur_date desc,o.happen_base asc,o.aircraft_type.aircraft_tp_cd asc";
		return this.infoReportDao.getInfoReportListBySearch(whereSql);
	}

	/**
	 * Same id handling for events, ordered by event_date newest first and then city.
	 */
	@Override
	public List<Event> getTodayEventCon(String ids) {
		String whereSql = " where o.id in ("+toIdList(ids)+") order by o.event_date desc,o.city asc";
		return this.eventDao.getListBySearch(whereSql);
	}

	/**
	 * Rebuilds a comma list keeping only values that parse as long, so only numbers reach the IN
	 * clause. Example: " 12, ,7" gives "12,7". Null or blank input gives "", and a non-numeric
	 * piece throws NumberFormatException.
	 */
	private static String toIdList(String ids) {
		StringBuilder sb = new StringBuilder();
		if (ids != null) {
			for (String id : ids.split(",")) {
				if (!StringUtil.isNullOrBlank(id)) {
					if (sb.length() > 0) {
						sb.append(",");
					}
					// parseLong both checks and normalises the piece, so " 007" is written as 7.
					sb.append(Long.parseLong(id.trim()));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Doubles single quotes for use inside a quoted literal. Example: a'b becomes a''b. Null stays
	 * null, and StringBuffer then appends the text "null".
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The base clause asks for status "2", upreplel 0 or 9, and occur_date and oper_date both on
	 * or after the start of yesterday. The dept leve then picks the extra clause: "3" ORs in
	 * upreplel 2 with the same two dates, "2" ORs in upreplel 1 from the user's airport with an
	 * occur_date limit only, and any other value ANDs in upreplel 0 within the user's airport and
	 * dept. A dept whose leve is null throws on equals, which the catch below prints, and the
	 * empty list is returned.
	 */
	@Override
	public List<InfoReport> getTodayAndYesterdayReps(String type,
			User user) {
		
		List<InfoReport> toandyesterreps = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where ");
			
			sb.append("(o.status='2' and (o.upreplel = 0 or o.upreplel = 9) and o.occur_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");
			if (user != null) {
				if (user.getDept() != null) {
					// Each branch ends with "and ( 1=1 ", which leaves a parenthesis open. The
					// text from getNewDayRightWhere is appended directly after it.
					if (user.getDept().getLeve().equals("3")) {
						// Since AND binds tighter than OR in SQL, the " and ( 1=1 " group and the
						// text after it combine with this ORed clause and not with the base
						// clause.
						sb.append("or ( o.upreplel = 2  and o.occur_date >= to_date('")
						.append(DateUtils.YesterdayStartTMs()).append(
								"','yyyy-MM-dd') ").append(" and o.oper_date >= to_Date('")
						.append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" or ( o.upreplel = 1  and o.occur_date >= to_date('")
						.append(DateUtils.YesterdayStartTMs()).append(
								"','yyyy-MM-dd') ").append(
								" and o.user.dept.airport = '").append(
								user.getDept().getAirport()).append("'")
								.append(")").append(" and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						 .append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'").append(" and ( 1=1 ");
								 
					}

				}
			}

			// The staff number and these process keys go to getEventAllIdNumberList, and its
			// result is passed with the user to getNewDayRightWhere. The event queries below send
			// the two event process keys as well.
			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			// When user is null this call throws inside the try. The exception is printed and the
			// empty list is returned.
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));

			sb.append(" order by o.occur_date desc,o.id desc");
			toandyesterreps = this.infoReportDao.getInfoReportListBySearch(sb
					.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return toandyesterreps;
	}
	
	/**
	 * Builds the same where text as getTodayAndYesterdayReps without the order by, apart from the
	 * leve "2" difference noted below, and returns a count.
	 */
	@Override
	public int getTodayAndYesterdayRepsSize(String type,
			User user) {

		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where ");

			sb.append("(o.status='2' and (o.upreplel = 0 or o.upreplel = 9) and o.occur_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");
			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.occur_date >= to_date('")
						.append(DateUtils.YesterdayStartTMs()).append(
								"','yyyy-MM-dd') ").append(" and o.oper_date >= to_Date('")
						.append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						// Unlike the list method, the level "2" branch here first adds an airport
						// condition to the base clause and then ORs in the upreplel 1 part.
						sb.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
						.append(" or ( o.upreplel = 1  and o.occur_date >= to_date('")
						.append(DateUtils.YesterdayStartTMs()).append(
								"','yyyy-MM-dd') ").append(
								" and o.user.dept.airport = '").append(
								user.getDept().getAirport()).append("'")
								.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						 .append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'").append(" and ( 1=1 ");
								 
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The count runs outside the try, so if building stops part way the text built so far is
		// counted. With a null user that is just the base clause, because getStaffnum throws after
		// it is written.
		return this.infoReportDao.getCount(sb.toString());
	}

	/**
	 * Event counterpart of the report query: the base is status "2" with event_date and oper_date
	 * on or after the start of yesterday, without the upreplel 0 or 9 filter the report queries
	 * use. For leve "2" the user's airport is ANDed into the base clause before the ORed upreplel
	 * 1 part.
	 */
	@Override
	public List<Event> getTodayAndYesterdayEvents(String type,
			User user) {
		List<Event> toandyesterevents = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where (o.status = '2' and o.event_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");

			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.event_date >= to_date('")
						.append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
						.append(" or ( o.upreplel = 1  and o.event_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
										.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
										.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						 .append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'").append(" and ( 1=1 ");
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			list.add("newUnsafeEventProcess");
			list.add("eventTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));

			sb.append(" order by o.event_date desc,o.id desc");
			toandyesterevents = this.eventDao.getListBySearch(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return toandyesterevents;
	}
	
	/**
	 * Counts with the same where text as getTodayAndYesterdayEvents, without the order by. As in
	 * the other size methods, the count runs outside the try.
	 */
	@Override
	public int getTodayAndYesterdayEventsSize(String type,
			User user) {

		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where (o.status = '2' and o.event_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");

			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.event_date >= to_date('")
						.append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
						.append(" or ( o.upreplel = 1  and o.event_date >= to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
										.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
										.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						 .append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'").append(" and ( 1=1 ");
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			list.add("newUnsafeEventProcess");
			list.add("eventTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.eventDao.getCount(sb.toString());
	}

	/**
	 * Report query for older occurrences: occur_date before the start of yesterday while oper_date
	 * is on or after it. The leve branches follow getTodayAndYesterdayReps with the occur_date
	 * test reversed, and here the leve "2" part also carries the oper_date limit.
	 */
	@Override
	public List<InfoReport> getBeforeYesterdayReps(String type,
			User user) {
		List<InfoReport> beforereps = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where (o.status='2' and (o.upreplel = 0 or o.upreplel = 9) and  o.occur_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");
			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.occur_date < to_date('")
						.append(DateUtils.YesterdayStartTMs()).append(
								"','yyyy-MM-dd') ").append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs())
						.append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" or ( o.upreplel = 1  and o.occur_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
										.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
										.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						.append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'")
						.append(" and ( 1=1 ");
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));

			sb.append(" order by o.occur_date desc,o.id desc");
			beforereps = this.infoReportDao.getInfoReportListBySearch(sb
					.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return beforereps;
	}
	
	/**
	 * Counts the same conditions as getBeforeYesterdayReps, except that for leve "2" the user's
	 * airport is also ANDed into the base clause before the ORed part, which the list method does
	 * not do.
	 */
	@Override
	public int getBeforeYesterdayRepsSize(String type,
			User user) {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where (o.status='2' and (o.upreplel = 0 or o.upreplel = 9) and  o.occur_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");
			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.occur_date < to_date('")
						.append(DateUtils.YesterdayStartTMs()).append(
								"','yyyy-MM-dd') ").append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs())
						.append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
						.append(" or ( o.upreplel = 1  and o.occur_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
										.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
										.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						.append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'")
						.append(" and ( 1=1 ");
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try, like the other counts, so it uses whatever text was built before
		// any failure.
		return this.infoReportDao.getCount(sb.toString());
	}

	/**
	 * Event version of the older-occurrence query, using event_date before the start of yesterday.
	 * Unlike getTodayAndYesterdayEvents, the base clause here keeps the upreplel 0 or 9 filter.
	 */
	@Override
	public List<Event> getBeforeYesterdayEvents(String type,
			User user) {
		List<Event> beforeevents = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where (o.status = '2' and (o.upreplel = 0 or o.upreplel = 9) and  o.event_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");
			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.event_date < to_date('")
						.append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
						.append(" or ( o.upreplel = 1  and o.event_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
										.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
										.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						.append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'")
						.append(" and ( 1=1 ");
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			list.add("newUnsafeEventProcess");
			list.add("eventTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));

			sb.append(" order by o.event_date desc,o.id desc");
			beforeevents = this.eventDao.getListBySearch(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return beforeevents;
	}
	
	/**
	 * Counts the same conditions as getBeforeYesterdayEvents, except that its leve "2" ORed part
	 * has no oper_date limit.
	 */
	@Override
	public int getBeforeYesterdayEventsSize(String type,
			User user) {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(" where (o.status = '2' and (o.upreplel = 0 or o.upreplel = 9) and  o.event_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
			.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd'))");
			if (user != null) {
				if (user.getDept() != null) {
					if (user.getDept().getLeve().equals("3")) {
						sb.append("or ( o.upreplel = 2  and o.event_date < to_date('")
						.append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
						.append(" and o.oper_date >= to_Date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd')")
						.append(") and ( 1=1 ");

					} else if (user.getDept().getLeve().equals("2")) {
						sb.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
						.append(" or ( o.upreplel = 1  and o.event_date < to_date('").append(DateUtils.YesterdayStartTMs()).append("','yyyy-MM-dd') ")
										.append(" and o.user.dept.airport = '").append(user.getDept().getAirport()).append("'")
										.append(") and ( 1=1 ");
					} else {
						sb.append(" and o.upreplel = 0 and o.user.dept.airport='").append(user.getDept().getAirport())
						.append("' and o.user.dept.id = '").append(user.getDept().getId()).append("'")
						.append(" and ( 1=1 ");
					}

				}
			}

			List<String> list = new ArrayList<String>();
			list.add("newInfoReportProcess");
			list.add("infoTransferProcess");
			list.add("newUnsafeEventProcess");
			list.add("eventTransferProcess");
			String subAndPassIds = this.workDao.getEventAllIdNumberList(user.getStaffnum(), list);
			BussiLogic bs = new BussiLogic();
			sb.append(bs.getNewDayRightWhere(user, subAndPassIds));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even when building the text failed, since it sits after the catch.
		return this.eventDao.getCount(sb.toString());
	}

	/**
	 * Builds " and (...)": the user's own records, records whose ids appear in passids or
	 * submitids, upreplel 3, and upreplel 2 within the user's dept. Example: passids "3,4" with
	 * submitids "9" adds " or o.id in (3,4,9)". With a null user only " and ()" would remain, so
	 * "" is returned instead.
	 */
	private String getRightWhere(User user, String passids, String submitids) {
		StringBuffer sb = new StringBuffer();
		sb.append(" and (");
		if (user != null) {
			// 处理当前用户自建的信息报告或事件

			if (!StringUtil.isNullOrBlank(user.getStaffnum())) {
				sb.append(" o.user.staffnum = '").append(user.getStaffnum())
						.append("'");
			}

			// 经过流程的信息报告和事件
			if ((!StringUtil.isNullOrBlank(passids))
					&& (!StringUtil.isNullOrBlank(submitids))) {
				// With both present they are joined into one IN list, so each must already be a
				// comma list of ids.
				sb.append(" or o.id in (").append(passids).append(",").append(
						submitids).append(")");
			} else {
				if (!StringUtil.isNullOrBlank(passids)) {
					sb.append(" or o.id in (").append(passids).append(")");
				} else {
					if (!StringUtil.isNullOrBlank(submitids)) {
						sb.append(" or o.id in (").append(submitids).append(")");
					}
				}
			}

			// This is added for every non-null user, so only a null user leaves " and ()".
			sb.append(" or o.upreplel = 3");

			if (user.getDept() != null) {
				if (user.getDept().getId() != null) {
					sb.append(" or (o.upreplel = 2 and o.user.dept.id =").append(user.getDept().getId()).append(")");
				}
			}

		}
		sb.append(")");
		if (!sb.toString().equals(" and ()")) {
			return sb.toString();
		}
		return "";
	}

	/**
	 * Returns the comma-joined master ids of active relates of the given type whose related_id is
	 * the user's staff number. The staff number must be numeric. parseInt runs before the try, so
	 * a non-numeric one reaches the caller.
	 */
	private String getAllRelateByUsers(String type, User user) {
		// This local list shadows the relates field, so this lookup leaves the shared field
		// untouched.
		List<Relate> relates = new ArrayList();
		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb = new StringBuffer();

		// related_id is compared as a number. Example: type "1" and staff number "0042" give "
		// where o.status = '1' and o.categary='1' and o.related_id=42", since parseInt drops the
		// leading zeros.
		sb.append(" where o.status = '1' and o.categary='").append(quoteLiteral(type)).append("' and o.related_id=").append(Integer.parseInt(user.getStaffnum()));

		try {
			relates = this.relateDao.getListBySearch(sb.toString());
			if ((relates != null) && (relates.size() > 0)) {
				for (int i = 0; i < relates.size(); i++) {
					Relate relate = relates.get(i);
					// The master ids come back comma-joined, such as "12,15", ready for the IN
					// lists built by the callers.
					if (StringUtil.isNullOrBlank(sb1.toString()))
						sb1.append(relate.getMaster_id());
					else
						sb1.append(",").append(relate.getMaster_id());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb1.toString();
	}

	/**
	 * 获取关联事件信息
	 */
	@Override
	public List<Event> getRelateEvents(Integer id, String type) {
		// The field is cleared before the lookup, so if the DAO throws, relates is left null.
		relates = null;
		relates = this.relateDao.getRelateListByMasterID(id);
		Relate relate = null;
		// The returned list is the shared events field, which is set to a new list on entry and
		// then replaced by the query result.
		this.events = new ArrayList<Event>();
		int t = 0;
		// A null or empty relate list returns the fresh empty events list without an event query.
		if (relates != null) {
			if (relates.size() > 0) {
				StringBuffer sb = new StringBuffer();
				// The leading 0 keeps the IN list valid when no relate matches the type; it only
				// matches an event whose id is 0.
				sb.append(" where o.id in (0");
				for (int i = 0; i < relates.size(); i++) {
					relate = relates.get(i);
					if (relate.getCategary().equals(type)) {
						sb.append(",").append(relate.getRelated_id());
					}
				}
				sb.append(") order by o.id asc");
				this.events = this.eventDao.getListBySearch(sb.toString());
			}
		}
		return events;
	}

	/**
	 * Ceiling division: 25 rows with pageRows 10 gives 2 remainder 5, so 3 pages. pageRows 0
	 * throws ArithmeticException. The count query runs twice.
	 */
	public int getPageCount(int pageRows, InfoReport infoReport) {
		int n = this.infoReportDao.getCount(getWhere(infoReport)) / pageRows;
		return this.infoReportDao.getCount(getWhere(infoReport)) % pageRows == 0 ? n
				: n + 1;
	}

	/**
	 * With no occur_date the result is only " order by o.id asc", so every report is counted.
	 */
	private String getWhere(InfoReport infoReport) {
		StringBuffer sb = new StringBuffer();
		// The converted date is parsed with the 'yyyy-MM-dd' mask and compared for equality with
		// occur_date.
		if (infoReport.getOccur_date() != null) {
			sb.append("where o.occur_date=to_Date('").append(
					DateUtils.convertToSqlDate(infoReport.getOccur_date()))
					.append("','yyyy-MM-dd')");
		}
		sb.append(" order by o.id asc");
		return sb.toString();
	}

	/**
	 * Uses the same where text as getPageCount, so this is the row count that method divides.
	 */
	public int getCount(InfoReport infoReport) {
		return this.infoReportDao.getCount(getWhere(infoReport));
	}

	/**
	 * Removes only active (status '1') links for the master, category and each related id, then
	 * clears relatestatus on the related report or event. Blank entries are skipped. A
	 * NumberFormatException stops the loop, and the ids already handled stay deleted.
	 */
	private void deleteRelates(String[] delrids, Integer id, String type) {
		if (delrids != null && delrids.length > 0) {
			// Only NumberFormatException is caught here; other exceptions, such as a failed
			// lookup, propagate, and updateRelates catches them.
			try {
				for (int i = 0; i < delrids.length; i++) {
					if (!StringUtil.isNullOrBlank(delrids[i])) {
						StringBuffer sb = new StringBuffer();
						sb.append("where o.master_id=").append(id).append(
								" and o.categary='").append(quoteLiteral(type)).append(
								"' and o.status='1' and o.related_id=");
						// The id is parsed before the delete runs, so a non-numeric entry deletes
						// nothing for itself and also stops the entries after it.
						relateDao.deleteRelates(sb.append(
								Integer.parseInt(delrids[i])).toString());
						// 删除推送记录后继
						if (type.equals("1")) {
							InfoReport innerInfo = this.infoReportDao
									.getInfoReportByID(Integer
											.parseInt(delrids[i]));
							innerInfo.setRelatestatus("");
							this.infoReportDao.mergeInfoReport(innerInfo);
							innerInfo = null;
						} else if (type.equals("2")) {
							Event innerEvent = this.eventDao.getEventByID(Integer.parseInt(delrids[i]));
							innerEvent.setRelatestatus("");
							this.eventDao.mergeEvent(innerEvent);
							innerEvent = null;
						}
					}

				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Single-id form of deleteRelates, used by delMergerRecord.
	 */
	private void deleteMergerRelates(String delrids, Integer id, String type) {
		if (delrids != null && !delrids.equals("")) {
			try {
				if (!StringUtil.isNullOrBlank(delrids)) {
					StringBuffer sb = new StringBuffer();
					sb.append("where o.master_id=").append(id).append(" and o.categary='").append(quoteLiteral(type)).append("' and o.status='1' and o.related_id=");
					// delrids must be one numeric id. It is parsed before the delete, so "4:5"
					// throws NumberFormatException, which is caught below, and nothing changes.
					relateDao.deleteRelates(sb.append(Integer.parseInt(delrids)).toString());
					// 删除推送记录后继
					if (type.equals("1")) {
						InfoReport innerInfo = this.infoReportDao.getInfoReportByID(Integer.parseInt(delrids));
						innerInfo.setRelatestatus("");
						this.infoReportDao.mergeInfoReport(innerInfo);
						innerInfo = null;
					} else if (type.equals("2")) {
						Event innerEvent = this.eventDao.getEventByID(Integer
								.parseInt(delrids));
						innerEvent.setRelatestatus("");
						this.eventDao.mergeEvent(innerEvent);
						innerEvent = null;
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes one active Relate whose related id equals the master id, stamped with the current
	 * date and oper. The exist check from addRelates is not applied, so each call adds a row. Only
	 * NumberFormatException is caught, so a DAO failure reaches the caller.
	 */
	@Override
	public void modyfylog(Integer id, String type, String oper) {
		Relate relate = null;
		try {
			relate = new Relate();
			relate.setCategary(type);
			relate.setMaster_id(id);
			relate.setOpedate(DateUtils.convertToSqlDate(new Date()));
			relate.setOperator(oper);
			relate.setRelated_id(id);
			relate.setStatus("1");
			relateDao.insertRelate(relate);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The exist check keeps a second active link to the same master, category and related id from
	 * being inserted. Blank ids are skipped, and the first non-numeric id ends the loop.
	 */
	private void addRelates(String[] rids, Integer id, String type, String oper) {
		Relate relate = null;
		if (rids != null && rids.length > 0) {
			try {
				for (int i = 0; i < rids.length; i++) {
					// The prefix is rebuilt for each id because the id is appended to the buffer.
					StringBuffer sb = new StringBuffer();
					sb.append("where o.master_id=").append(id).append(
							" and o.categary='").append(quoteLiteral(type)).append(
							"' and o.status='1' and o.related_id=");
					if (!StringUtil.isNullOrBlank(rids[i])) {
						if (!relateDao.exist(sb.append(
								Integer.parseInt(rids[i])).toString())) {
							relate = new Relate();
							relate.setCategary(type);
							relate.setMaster_id(id);
							relate.setOpedate(DateUtils
									.convertToSqlDate(new Date()));
							relate.setOperator(oper);
							relate.setRelated_id(Integer.parseInt(rids[i]
									.trim()));
							relate.setStatus("1");
							relateDao.insertRelate(relate);
						}
					}

				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads one EveRiskSorRelate by id straight from its DAO.
	 */
	@Override
	public EveRiskSorRelate getEveRiskSor(
			int sorId) {
		return this.eveRiskSorDao.getEveRiskSorRelateByID(sorId);
	}

	/**
	 * Returns relates of any status for the category and master, unlike the status "1" filter on
	 * the add and delete paths. masterId is written quoted, as in o.master_id='12'.
	 */
	@Override
	public List<Relate> getInvestMessRelates(String category, int masterId) {
		StringBuffer sd=new StringBuffer();
		sd.append(" where o.categary='"+quoteLiteral(category)+"' and o.master_id='"+masterId+"'");
		return this.relateDao.getListBySearch(sd.toString());
	}

	/**
	 * Reverse lookup: relates of any status whose related_id is relateId within the category.
	 */
	@Override
	public List<Relate> getInvestMessMasters(String category, int relateId) {
		StringBuffer sd=new StringBuffer();
		sd.append(" where o.categary='"+quoteLiteral(category)+"' and o.related_id='"+relateId+"'");
		return this.relateDao.getListBySearch(sd.toString());
	}

	/**
	 * Collects the related ids of the matching relates and loads those depts in one IN query.
	 * Example: related ids 4 and 9 give " where o.id in (4,9)". With no matching relates an empty
	 * list is returned without a dept query.
	 */
	@Override
	public List<Dept> getDeptByCategoryAndMasterId(String category, int masterId) {
		StringBuffer sd=new StringBuffer();
		sd.append(" where o.categary='"+quoteLiteral(category)+"' and o.master_id='"+masterId+"'");
		List<Relate> relates=this.relateDao.getListBySearch(sd.toString());
		StringBuffer sb=new StringBuffer();
		for(Relate r:relates)
		{
			sb.append(r.getRelated_id());
			sb.append(",");
		}
		// An empty buffer means no relates; checking before deleteCharAt keeps it from running on
		// an empty buffer.
		if(sb.length()==0)
		{
			return new ArrayList<Dept>();
		}
		sb.deleteCharAt(sb.length()-1);
		String sql=" where o.id in ("+sb.toString()+")";
		return this.deptDao.getListBySearch(sql);
	}
	
	/**
	 * 获取提供该调查组新增调查人员的部门集合
	 */
	@Override
	public List<Dept> getProvidedDepts() {
		// Returns dept 1064 together with the depts linked to it under category '37'. A null
		// or empty relate list gives an empty list.
		List<Dept> depts=null;
		List<Relate> relates=this.relateDao.getListBySearch("where o.categary='37' and o.master_id='1064' ");
		if(relates!=null && !relates.isEmpty())
		{
			StringBuffer sql=new StringBuffer("where o.id=1064 or o.id in(");
			for(Relate relate:relates)
			{
				sql.append(relate.getRelated_id()).append(",");
			}
			// Removes the trailing comma after the last related id.
			sql.deleteCharAt(sql.length()-1);
			sql.append(")");
			depts=this.deptDao.getListBySearch(sql.toString());
		}
		return depts==null?new ArrayList<Dept>():depts;
	}

	@Override
	public List<Relate> getRelateListByMasterID(int masterId) {
		return this.relateDao.getRelateListByMasterID(masterId);
	}

	
	@Override
	public List<Relate> getRelateListByRelatedID(int relateId) {
		return this.relateDao.getRelateListByRelatedID(relateId);
	}

	/**
	 * A negative masterId replaces the master filter with "1=1". One category gives "= 'x'"; two
	 * or more give an IN list of only the first two. Example: getRelateList(5, "a", "b") runs
	 * "where o.master_id= 5 and o.categary in('a','b')". With no category, category[0] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public List<Relate> getRelateList(int masterId, String... category) {
		String joinMasterIdSql=masterId>=0?"o.master_id= "+masterId:"1=1";
		String joinCategorySql=" and o.categary ";
		if(category.length==1)
		{
			joinCategorySql=joinCategorySql.concat("= '"+quoteLiteral(category[0])+"'");
		}
		else 
		{
			joinCategorySql=joinCategorySql.concat("in('"+quoteLiteral(category[0])+"','"+quoteLiteral(category[1])+"')");
		}
		return this.relateDao.getListBySearch("where "+joinMasterIdSql+joinCategorySql);
	}
	
	

	/**
	 * Finds category "39" relates whose master id is any of professIds, then loads the report
	 * types whose parent_id is each related id, appending them in relate order with duplicates
	 * kept. Example: {2, 7} builds "o.master_id in(2,7)". An empty array returns an empty list
	 * without a query.
	 */
	@Override
	public List<ReportType> getReportTypeByProfessRalete(int[] professIds) {
		if(professIds.length==0)
		{
			return new ArrayList<ReportType>();
		}
		StringBuffer idStr=new StringBuffer("(");
		for(int i:professIds)
		{
			idStr.append(i).append(",");
		}
		idStr.deleteCharAt(idStr.length()-1);
		idStr.append(")");
		List<Relate> relates=this.relateDao.getListBySearch("where o.categary='39' and o.master_id in"+idStr.toString());
		List<ReportType> result=new ArrayList<ReportType>();
		if(relates!=null){
			for(Relate relate:relates)
			{
				// parent_id is compared with a quoted value, one query per relate.
				List<ReportType> list=this.reportTypeDao.getListBySearch("where o.parent_id='"+relate.getRelated_id()+"'");
				result.addAll(list);
			}
		}
		return result;
	}

	/**
	 * Reads the distinct master ids of the category straight from relate_t with SQL through
	 * OtherDataDAO, then loads those depts through DeptDAO in one IN query.
	 */
	@Override
	public List<Dept> getParentDept(String category) {
		HashMap<String, String> socrt = getSocrtConection();
		StringBuffer sb = new StringBuffer();
		String sql = "select distinct(r.master_id) from relate_t r where r.categary='" + quoteLiteral(category) + "'";
		ResultSet rs = otherDataDao.executeQuery(sql, socrt);
		try {
			// Probing the first row moves the cursor, so beforeFirst rewinds it. This needs a
			// scrollable ResultSet.
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				// getSocrtConection fills and returns the same socrtHm map, so the retry runs the
				// same query with the same settings.
				socrtHm = getSocrtConection();
				rs = otherDataDao.executeQuery(sql, socrtHm);
			}
			while (rs.next()) {
				// master_id is read with getInt, which gives 0 for a SQL NULL, so such a row adds
				// 0 to the IN list.
				sb.append(rs.getInt("master_id")); 
				sb.append(",");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// No rows give no depts; otherwise drops the trailing comma.
		if (sb.length() == 0) {
			return new ArrayList<Dept>();
		}
		sb.deleteCharAt(sb.length() - 1);
		sql = " where o.id in (" + sb.toString() + ")";
		return deptDao.getListBySearch(sql);
	}

	/**
	 * Writes the connection entries into the shared socrtHm field and returns that same map, so
	 * every caller holds one instance.
	 */
	public HashMap<String, String> getSocrtConection() {
		// Only the "database" entry is written; repeated calls put the same value into the same
		// map.
		socrtHm.put("database", "esmsorc");
		return socrtHm;
	}
}
