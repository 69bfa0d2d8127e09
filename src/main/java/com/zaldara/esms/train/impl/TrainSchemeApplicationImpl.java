/*
 * Runs the service operations for training schemes. Each search, count or page builds a query
 * where-clause from a sample TrainScheme, TrainSchemeDept or User and passes it to a DAO fetched
 * by name from EJBFactory. Relate rows link a scheme to other ids, and separate rows assign a
 * scheme to departments and users. Text values go through escapeSql before they are placed in
 * quoted literals, while numeric ids are joined to the clause directly. Relation updates take
 * colon-separated id strings: the wanted set minus the dropped ids is added, and any relation that
 * already exists is skipped.
 */
package com.zaldara.esms.train.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Relate;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.bean.train.TrainCourse;
import com.zaldara.ejb.bean.train.TrainScheme;
import com.zaldara.ejb.bean.train.TrainSchemeDept;
import com.zaldara.ejb.bean.train.TrainSchemeUser;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.train.TrainCourseDAO;
import com.zaldara.ejb.train.TrainSchemeDAO;
import com.zaldara.ejb.train.TrainSchemeDeptDAO;
import com.zaldara.ejb.train.TrainSchemeUserDAO;
import com.zaldara.esms.train.TrainSchemeApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.EsmsConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class TrainSchemeApplicationImpl implements TrainSchemeApplication{
	private static final Logger logger = LoggerFactory.getLogger(TrainSchemeApplicationImpl.class);
	
	/**
	 * Field initialisers run in declaration order, so ejbfactory must stay above the DAO lookups
	 * that use it.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	TrainSchemeDAO dao = (TrainSchemeDAO) ejbfactory.getBeanDAO("TrainSchemeDAO");
	TrainCourseDAO trainCourseDao = (TrainCourseDAO)ejbfactory.getBeanDAO("TrainCourseDAO");
	TrainSchemeUserDAO trainSchemeUserDao = (TrainSchemeUserDAO) ejbfactory.getBeanDAO("TrainSchemeUserDAO");
	TrainSchemeDeptDAO trainSchemeDeptDao = (TrainSchemeDeptDAO) ejbfactory.getBeanDAO("TrainSchemeDeptDAO");
	DeptDAO deptDao = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
	RelateDAO relateDao = (RelateDAO) ejbfactory.getBeanDAO("RelateDAO");
	
	/**
	 * These lists are per-instance state, and each caller that takes the service from the context
	 * holds its own instance. The getters replace the field and return it.
	 */
	List<TrainScheme> trainschemes = new ArrayList<TrainScheme>();
	List<TrainCourse>traincourses = new ArrayList<TrainCourse>();
	List<TrainSchemeUser>trainschemeusers = new ArrayList<TrainSchemeUser>();
	List<Relate>relates = new ArrayList<Relate>();
	/**
	 * Builds a sample scheme with status "N" linked to the course with id 51, then merges it. It
	 * uses fresh factory lookups because the instance DAO fields are not reachable from a static
	 * method.
	 */
	public static void main(String[] args){
		TrainScheme ts = new TrainScheme();
		ts.setEnddate(DateUtils.convertToSqlDate(new Date()));
		ts.setStartdate(DateUtils.convertToSqlDate(new Date()));
		ts.setIntention("test");
		ts.setNote("test");
		ts.setOpedate(DateUtils.convertToSqlDate(new Date()));
		ts.setOperator("test");
		ts.setStatus("N");
		ts.setTeach_unit("test");
		ts.setTeacher("test");
		ts.setTrainConclusionTeach(null);
		ts.setTraincourse(((TrainCourseDAO) new EJBFactory().getBeanDAO("TrainCourseDAO")).getTrainCourseByID(51));
		((TrainSchemeDAO) new EJBFactory().getBeanDAO("TrainSchemeDAO")).mergeTrainScheme(ts);
	}
	
	// Doubles single quotes so a value can sit inside a quoted query literal.
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public TrainScheme createTrainScheme(TrainScheme entity) {
		// Returns what mergeTrainScheme returns. A null entity returns null without calling the
		// DAO.
		if(entity != null)
			return dao.mergeTrainScheme(entity);
		else
			return null;
	}
	
	@Override
	public void updateTrainSchemeRelates(TrainScheme trainscheme,String type,String addrelatedids,String delrelatedids,String oper){
		// addrelatedids is the full wanted set and delrelatedids the ids to drop, both split on
		// ':'. For add "1:2:3" and del "2", relation 2 is deleted and 1 and 3 are added. Both
		// strings must be non-null, because split runs outside the try.
		List strAllList = new ArrayList();
		List strDelList = new ArrayList();
		List strAddList = new ArrayList();
		String[] allrids = addrelatedids.split(":");
		String[] delrids = delrelatedids.split(":");
		CollectionUtils.addAll(strAllList,allrids);
		CollectionUtils.addAll(strDelList,delrids);
		// removeAll drops every copy of each dropped id, so an id found in both strings is only
		// deleted, never re-added.
		strAllList.removeAll(strDelList);
		strAddList.addAll(strAllList);
		String[] addrids = (String[])strAddList.toArray(new String[strAddList.size()]);
		try {
			// Deletes run before adds. An empty delrelatedids splits to [""], which fails parseInt
			// in deleteRelates, so nothing is deleted. Exceptions are printed, and the caller gets
			// no signal.
			deleteRelates(delrids,trainscheme,type);
			addRelates(addrids,trainscheme,type,oper);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void createTrainSchemeRelates(TrainScheme trainscheme,String type,String relatedids,String oper){
		// Uses the same colon format as updateTrainSchemeRelates but removes nothing. Ids already
		// related under this type are skipped by addRelates.
		String[] rids = relatedids.split(":");
		try {
			addRelates(rids,trainscheme,type,oper);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public List<TrainCourse> getTraincourses(){
		traincourses = trainCourseDao.getTrainCourseList();
		return traincourses;
	}
	
	@Override
	public List<TrainScheme> getTrainschemes(){
		trainschemes = dao.getTrainSchemeList();
		return trainschemes;
	}
	
	@Override
	public void update(TrainScheme trainscheme) {
		dao.updateTrainScheme(trainscheme);
	}

	@Override
	public TrainScheme getTrainSchemeById(Integer id) {
		return dao.getTrainSchemeByID(id);
	}
	
	public Dept getDeptById(Integer id) {
		return deptDao.getDeptByID(id);
	}

	@Override
	public void deleteTrainSchemeById(Integer id) {
		// The lookup first means an unknown id returns quietly instead of reaching
		// deleteTrainScheme.
		TrainScheme entity = dao.getTrainSchemeByID(id);
		if(entity == null)
			return;
		else
			dao.deleteTrainScheme(id);
	}
	
	@Override
	public List<TrainScheme> getRelateTrainschemes(TrainScheme trainscheme){
		// Each related_id is loaded with its own lookup, one per relation row.
		relates = relateDao.getRelateListByMasterID(trainscheme.getId());
		Relate relate = null;
		// A new list each call, so a list that an earlier call returned keeps its schemes. It is
		// filled in relation order.
		trainschemes = new ArrayList<TrainScheme>();
		if(relates!=null && relates.size()>0){
			for(int i =0;i<relates.size();i++){
				relate = relates.get(i);
				trainschemes.add(dao.getTrainSchemeByID(relate.getRelated_id()));
			}
		}
		return trainschemes;
	}

	@Override
	public List<TrainScheme> getTrainschemes(String[] ids) {
		StringBuffer sb = new StringBuffer();
		// Each id passes through Integer.parseInt, so only integers reach the query. ["3"," 7"]
		// gives "where o.id in (3,7) order by o.id asc". A bad id, a null array or an empty array
		// returns an empty list.
		trainschemes = new ArrayList<TrainScheme>();
		if(ids != null && ids.length>0){
			try {
				sb.append("where o.id in (");
				for(int i=0;i<ids.length;i++){
					if(i==0){
						sb.append(Integer.parseInt(ids[i].trim()));
					}
					else{
						sb.append(",").append(Integer.parseInt(ids[i].trim()));
					}
				}
				sb.append(") order by o.id asc");
				// Only one page is requested, starting at EsmsConst.constZero with
				// EsmsConst.pageRows5 rows, so the DAO's page size limits how many of the ids come
				// back.
				trainschemes = dao.getPageList(EsmsConst.constZero, EsmsConst.pageRows5, sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return trainschemes;
	}
	
	@Override
	public void deleteTrainSchemes(String[] ids) {
		// Ids are not trimmed here, so " 7" is logged as undeletable. A bad id is logged and
		// skipped, and the loop goes on to the rest.
		if(ids != null){
			for(int i=0;i<ids.length;i++){
				try {
					this.deleteTrainSchemeById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}		
	}

	@Override
	public List<TrainScheme> searchTrainSchemes(TrainScheme trainscheme) {
		trainschemes = dao.getListBySearch(this.getWhere(trainscheme));
		return trainschemes;
	}

	@Override
	public List<TrainSchemeUser> searchTrainByState(User user) {
		// Keeps only assignments with status '1'. A null user drops the staff filter.
		trainschemeusers = trainSchemeUserDao.getListBySearch(this.getTrainWhere(user));
		return trainschemeusers;
	}
	
	@Override
	public List<TrainScheme> getPageList(int showPage, int pageRows,TrainScheme trainscheme) {
		// showPage is 1-based: page 3 at 10 rows starts at row 20. There is no bound check here,
		// unlike the teacher overload.
		int startrow = (showPage-1)*pageRows;
		trainschemes = dao.getPageList(startrow, pageRows, this.getWhere(trainscheme));
		return trainschemes;
	}
	
	@Override
	public List<TrainScheme> getPageList(int showPage, int pageRows, TrainScheme trainscheme, User user){
		// The count and the page query build the same teacher filter, so the bound matches the
		// rows being paged. With 25 rows at 10 per page, page 3 starts at 20 and is fetched, while
		// page 4 starts at 30 and returns empty.
		int total = this.getCount(trainscheme, user);
		int startrow = 0;
		startrow = (showPage -1) * pageRows;
		// The bound uses the teacher's own count. A start row at or past it gives an empty list.
		if(startrow<total){
			trainschemes = dao.getPageList(startrow, pageRows, this.getTrainSchemeConWhere(trainscheme, user));
		}else{
			trainschemes = new ArrayList<TrainScheme>();
		}
		return trainschemes;
	}

	@Override
	public int getPageCount(int pageRows,TrainScheme trainscheme) {
		// Ceiling division on the filtered count: 25 rows at 10 per page gives n=2 with remainder
		// 5, so 3 pages. 0 rows gives 0 pages. A pageRows of 0 throws ArithmeticException.
		int n = dao.getCount(this.getWhere(trainscheme))/pageRows;
		return (dao.getCount(this.getWhere(trainscheme))%pageRows==0?n:n+1);
	}
	
	@Override
	public int getPageCount(int pageRows,TrainScheme trainscheme,User user) {
		// Same ceiling division, over the teacher-filtered count.
		int n = dao.getCount(this.getWhere(trainscheme, user))/pageRows;
		return (dao.getCount(this.getWhere(trainscheme, user))%pageRows==0?n:n+1);
	}

	/**
	 * Shared by searchTrainSchemes, getPageList, getPageCount and getCount, so those four always
	 * agree. The date filter here is on the scheme's own startdate.
	 */
	private String getWhere(TrainScheme trainscheme){
		StringBuffer sb = new StringBuffer();
		sb.append("where o.status !='D'");
		if (trainscheme != null){
			if (trainscheme.getTraincourse() != null && trainscheme.getTraincourse().getName() != null && trainscheme.getTraincourse().getName().trim().length() > 0){
				// The blank check trims the name, but the untrimmed name goes into the pattern, so
				// a leading space becomes part of the match.
				sb.append(" and o.traincourse.name like '%"+escapeSql(trainscheme.getTraincourse().getName())+"%' ");
			}
			if (trainscheme.getStartdate() != null){
				// The string form of convertToSqlDate's result must match the 'yyyy-MM-dd' mask
				// given to to_Date.
				sb.append(" and o.startdate = to_Date('" + DateUtils.convertToSqlDate(trainscheme.getStartdate()) + "','yyyy-MM-dd')");
			}
		}
		sb.append(" order by o.id desc");
		return sb.toString();
	}
	
	/**
	 * user must be non-null, because getStaffname is called unconditionally. Matching is by staff
	 * name on o.teacher, the date filter is on the course's startdate, and rows are ordered by
	 * scheme startdate, latest first.
	 */
	private String getWhere(TrainScheme trainscheme,User user){
		StringBuffer sb = new StringBuffer();
		sb.append("where o.status !='D' and o.teacher ='"+escapeSql(user.getStaffname())+"'");
		if (trainscheme != null){
			if (trainscheme.getTraincourse() != null && trainscheme.getTraincourse().getName() != null && trainscheme.getTraincourse().getName().trim().length() > 0){
				sb.append(" and o.traincourse.name like '%"+escapeSql(trainscheme.getTraincourse().getName())+"%' ");
			}
			if (trainscheme.getStartdate() != null){
				sb.append(" and o.traincourse.startdate = to_Date('" + DateUtils.convertToSqlDate(trainscheme.getStartdate()) + "','yyyy-MM-dd')");
			}
		}
		sb.append(" order by o.startdate desc");
		return sb.toString();
	}
	
	/**
	 * Builds the same filter as getWhere(trainscheme, user). The teacher page and its bound depend
	 * on that, so a change to one belongs in the other.
	 */
	private String getTrainSchemeConWhere(TrainScheme trainscheme,User user){
		StringBuffer sb = new StringBuffer();
		// Rows with status 'D' are excluded, as in the teacher's count.
		sb.append("where o.status !='D' and o.teacher = '"+escapeSql(user.getStaffname())+"' ");
		if (trainscheme != null){
			if (trainscheme.getTraincourse() != null && trainscheme.getTraincourse().getName() != null && trainscheme.getTraincourse().getName().trim().length() > 0){
				sb.append(" and o.traincourse.name like '%"+escapeSql(trainscheme.getTraincourse().getName())+"%' ");
			}
			if (trainscheme.getStartdate() != null){
				sb.append(" and o.traincourse.startdate = to_Date('" + DateUtils.convertToSqlDate(trainscheme.getStartdate()) + "','yyyy-MM-dd')");
			}
		}
		sb.append(" order by o.startdate desc");
		return sb.toString();
	}
	
	private String getTrainWhere(User user){
		StringBuffer sb = new StringBuffer();
		// "1=1" lets each optional clause start with "and". Both preceding pieces end in a space,
		// which the unspaced "and o.status" relies on.
		sb.append(" where 1=1 ");
		if (user != null){
			sb.append(" and o.user.staffnum='"+escapeSql(user.getStaffnum())+"' ");
		}
		sb.append("and o.status = '1'");
		sb.append(" order by o.id desc");
		return sb.toString();
	}
	@Override
	public int getCount(TrainScheme trainscheme) {
		// Counts exactly what searchTrainSchemes and getPageList return for the same sample, since
		// they share getWhere.
		return dao.getCount(this.getWhere(trainscheme));
	}

	@Override
	public int getCount(TrainScheme trainscheme,User user) {
		return dao.getCount(this.getWhere(trainscheme,user));
	}

	private void deleteRelates(String[] delrids, TrainScheme trainscheme,
			String type) {
		// Deletes one relation per id, matched by master, categary, status '1' and related_id. Ids
		// are parsed untrimmed, and the first bad id ends the loop, so later ids stay undeleted.
		if(delrids != null && delrids.length>0){
			try {
				for(int i=0;i<delrids.length;i++){
					StringBuffer sb = new StringBuffer();
					sb.append("where o.master_id=").append(trainscheme.getId()).append(" and o.categary='").append(escapeSql(type)).append("' and o.status='1'").append(" and o.related_id=");
					sb.append(Integer.parseInt(delrids[i]));
					relateDao.deleteRelates(sb.toString());
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}	
	}

	private void addRelates(String[] rids, TrainScheme trainscheme,String type,
			String oper) {
		Relate relate = null;
		// Each id is checked with the same four-part clause as deleteRelates before insert, so an
		// existing relation of this type is not inserted again. The first id that fails parseInt
		// ends the loop, and later ids are not added.
		if(rids != null && rids.length>0){
			try {
				for(int i=0;i<rids.length;i++){
					StringBuffer sb = new StringBuffer();
					sb.append("where o.master_id=").append(trainscheme.getId()).append(" and o.categary='").append(escapeSql(type)).append("' and o.status='1'").append(" and o.related_id=");
					sb.append(Integer.parseInt(rids[i]));
					if(!relateDao.exist(sb.toString())){
						relate = new Relate();
						relate.setCategary(type);
						relate.setMaster_id(trainscheme.getId());
						relate.setOpedate(DateUtils.convertToSqlDate(new Date()));
						relate.setOperator(oper);
						relate.setRelated_id(Integer.parseInt(rids[i].trim()));
						// Status '1' is what the clauses in deleteRelates and addRelates match, so
						// rows inserted here are the ones they find later.
						relate.setStatus("1");
						relateDao.insertRelate(relate);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void mergeTrainSchemeDept(TrainSchemeDept trainSchemeDept) {
		trainSchemeDeptDao.mergeTrainSchemeDept(trainSchemeDept);
	}

	@Override
	public List<TrainSchemeDept> getTrainSchemeDept(TrainScheme trainscheme) {
		String sqlWhere = " where 1=1 "; 
		// A null scheme leaves only "1=1", which returns every scheme-dept row.
		if (trainscheme != null){
			sqlWhere += " and o.trainscheme.id = " + trainscheme.getId();
		}
		return trainSchemeDeptDao.getListBySearch(sqlWhere);
	}

	@Override
	public void deleteTrainSchemeDept(TrainScheme trainscheme) {
		// Deletes row by row by id. With a null scheme the lookup has no filter, so every
		// scheme-dept row is deleted.
		List<TrainSchemeDept> list = this.getTrainSchemeDept(trainscheme);
		for (TrainSchemeDept dept : list) {
			trainSchemeDeptDao.deleteTrainSchemeDept(dept.getId());
		}
	}

	@Override
	public List<TrainSchemeDept> getTrainSchemeByDept(int showPage,
			int pageRows, TrainSchemeDept trainschemedept) {
		// Past the end it returns null, not an empty list. With 12 rows at 5 per page, page 3
		// starts at 10 and is fetched, while page 4 starts at 15 and returns null.
		int total = this.getTrainSchemeByDeptCount(trainschemedept);
		int startrow = (showPage -1) * pageRows;
		if(startrow<total)
			return trainSchemeDeptDao.getPageList(startrow, pageRows, this.getTrainSchemeByDeptWhere(trainschemedept));
		else
			return null;
	}
	
	/**
	 * A status of "0" means any status and adds no filter. The name branch calls
	 * getTrainscheme().getTraincourse() without null checks, so any non-null filter must carry a
	 * scheme with a course.
	 */
	public String getTrainSchemeByDeptWhere(TrainSchemeDept trainschemedept){
		String sqlWhere = " where 1=1 ";
		if(trainschemedept!=null){
			if(trainschemedept.getDept()!=null){
				sqlWhere += " and o.dept.id = " + trainschemedept.getDept().getId();
			}
			if(trainschemedept.getStatus()!=null && !trainschemedept.getStatus().equals("0")){
				sqlWhere += " and o.status = '" + escapeSql(trainschemedept.getStatus()) + "' ";
			}
			if (trainschemedept.getTrainscheme().getTraincourse().getName() != null && trainschemedept.getTrainscheme().getTraincourse().getName().trim().length() > 0){
				sqlWhere += " and o.trainscheme.traincourse.name like '%"+escapeSql(trainschemedept.getTrainscheme().getTraincourse().getName())+"%' ";
			}
		}
		sqlWhere += " order by o.id desc";
		return sqlWhere;
	}

	@Override
	public List<TrainSchemeDept> getTrainSchemeDeptByTId(User user,
			TrainScheme trainscheme) {
		return trainSchemeDeptDao.getListBySearch(this.getTrainSchemeWriteNameDept(user, trainscheme));
	}
	
	/**
	 * Either argument may be null to drop its filter. A non-null user must have a dept.
	 */
	public String getTrainSchemeWriteNameDept(User user, TrainScheme trainscheme){
		StringBuffer sb = new StringBuffer();
		sb.append("where 1=1");
		if(user!=null){
			sb.append(" and o.dept.id=" + user.getDept().getId());
		}
		if(trainscheme!=null){
			sb.append(" and o.trainscheme.id=" + trainscheme.getId());
		}
		return sb.toString();
	}

	@Override
	public List<TrainSchemeDept> getTrainSchemeDeptByAId(TrainScheme trainscheme) {
		return trainSchemeDeptDao.getListBySearch(this.getTrainSchemeAllNameDept(trainscheme));
	}
	
	/**
	 * A null scheme returns the bare "where 1=1", which matches every row.
	 */
	public String getTrainSchemeAllNameDept(TrainScheme trainscheme){
		StringBuffer sb = new StringBuffer();
		sb.append("where 1=1");
		if(trainscheme!=null){
			sb.append(" and o.trainscheme.id=" + trainscheme.getId());
		}
		return sb.toString();
	}

	@Override
	public int getTrainSchemeByDeptCount(TrainSchemeDept trainschemedept) {
		// Uses the same builder as getTrainSchemeByDept, so this count is the bound it pages
		// against.
		return trainSchemeDeptDao.getCount(this.getTrainSchemeByDeptWhere(trainschemedept));
	}
	
	@Override
	public int getTrainSchemeByDeptPageCount(int pageRows,TrainSchemeDept trainschemedept) {
		// Ceiling division as in getPageCount: 12 rows at 5 per page gives 3 pages.
		int n = trainSchemeDeptDao.getCount(this.getTrainSchemeByDeptWhere(trainschemedept))/pageRows;
		return (trainSchemeDeptDao.getCount(this.getTrainSchemeByDeptWhere(trainschemedept))%pageRows==0?n:n+1);
	}

	@Override
	public TrainSchemeDept getTrainSchemeDeptById(int id) {
		return trainSchemeDeptDao.getTrainSchemeDeptByID(id);
	}
	
	@Override
	public List<TrainSchemeUser> getTrainSchemeUserByDept(TrainSchemeDept trainschemedept){
		String sqlWhere = " where 1=1 "; 
		// A null dept leaves no filter, and then deleteTrainSchemeUser removes every user row.
		if (trainschemedept != null){
			sqlWhere += " and o.trainSchemeDept.id = " + trainschemedept.getId();
		}
		return trainSchemeUserDao.getListBySearch(sqlWhere);
	}

	@Override
	public void deleteTrainSchemeUser(TrainSchemeDept trainSchemeDept) {
		List<TrainSchemeUser> list = this.getTrainSchemeUserByDept(trainSchemeDept);
		for (TrainSchemeUser user : list) {
			trainSchemeUserDao.deleteTrainSchemeUser(user.getId());
		}
	}

	@Override
	public void createTrainSchemeUser(TrainSchemeUser trainSchemeUser) {
		// A null argument is ignored without an error.
		if(trainSchemeUser!=null){
			trainSchemeUserDao.mergeTrainSchemeUser(trainSchemeUser);
		}
	}

	@Override
	public List<TrainScheme> getTrainSchemeByStatus() {
		StringBuffer sb = new StringBuffer();
		// Status 'B' is the only filter, and the result is not paged.
		sb.append(" where o.status = 'B' order by o.id desc");
		return dao.getListBySearch(sb.toString());
	}
	
}
