/*
 * Serves user and department lookups. Most methods build a where clause as a string and hand it to
 * UserDAO, DeptDAO or SubjectDAO to list, count or page records. Role paths come from a raw SQL
 * query run through OtherDataDAO. The caller's department level, airport and department id decide
 * which departments and users are visible. @Service with no scope makes a Spring singleton, so the
 * shared users, depts and socrtHm fields are common to all callers.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.SubjectDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.system.UserApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.EsmsConst;
import com.zaldara.esms.util.StringUtil;
import com.zaldara.esms.workflow.dao.OtherDataDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserApplicationImpl implements UserApplication {

	private static final Logger logger = LoggerFactory
			.getLogger(UserApplicationImpl.class);
	
	protected EJBFactory_FF ejb4otherData = new EJBFactory_FF();
	/**
	 * Filled by getSocrtConection and passed to OtherDataDAO to choose the database.
	 */
	HashMap<String,String> socrtHm = new HashMap<String,String>();
	OtherDataDAO otherDataDao = (OtherDataDAO) ejb4otherData.getBeanDAO("OtherDataDAO");

	protected EJBFactory ejbfactory = new EJBFactory();
	/**
	 * Relies on ejbfactory being set by the initializer just above, because initializers run in
	 * order.
	 */
	UserDAO dao = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
	DeptDAO deptDao = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
	SubjectDAO subjectDAO= (SubjectDAO) ejbfactory.getBeanDAO("SubjectDAO");

	/**
	 * Overwritten by the list methods. When a guarded call skips its query, it returns whatever an
	 * earlier call left here.
	 */
	List<User> users = new ArrayList<User>();
	List<Dept> depts = new ArrayList<Dept>();

	@Override
	public User createUser(User entity) {
		// A new user is stamped with today's date, a fixed operator and status "N", then saved
		// with mergePerson. A null entity is returned without saving.
		if (entity != null) {
			entity.setOpeDate(DateUtils.convertToSqlDate(new Date()));
			entity.setOperator("admin7");
			entity.setStatus("N");
			dao.mergePerson(entity);
		}
		return entity;

	}

	/**
	 * 添加用户时的部门Combox数据
	 */
	@Override
	public List<Dept> getDeptsByUserLevel(User user) {
		if (user != null) {
			depts = deptDao.getListBySearch(getDeptWhere(user));
		}
		return depts;
	}

	/**
	 * 根据user的级别获取查询部门数据
	 */
	@Override
	public List<Dept> getSearchDepts(Dept dept, User user) {
		if (user != null) {
			depts = deptDao.getListBySearch(getSDeptWhere(dept, user));
		}
		return depts;
	}

	@Override
	public List<Dept> getDepts() {
		depts = deptDao.getDeptList();
		return depts;
	}

	@Override
	public List<User> getUsers() {
		users = dao.getUserList();
		return users;
	}
	@Override
	public void update(User user) {
		// Any exception from the merge is rethrown unchecked, with the original as its cause.
		try {
			dao.mergePerson(user);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public User getUserByStaffnum(String staffnum) {
		User user = null;
		// On any exception the trace is printed and null is returned.
		try {
			user = dao.getPersonByStuffnum(staffnum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}
	
	public Dept getDeptById(Integer id) {
		return deptDao.getDeptByID(id);
	}

	@Override
	public void deleteUserByStaffnum(String staffnum) {
		User user = dao.getPersonByStuffnum(staffnum);
		if (user == null)
			return;
		// This is a soft delete. Status "D" falls outside the N/R filters of the search clauses,
		// and CheckNum ignores D users, so their staffnum can be used again.
		user.setStatus("D");
		dao.mergePerson(user);
	}

	@Override
	public void deleteUsers(String[] staffnums) {
		if (staffnums != null)
			for (int i = 0; i < staffnums.length; i++)
				try {
					User user = dao.getPersonByStuffnum(staffnums[i]);
					user.setStatus("D");
					dao.mergePerson(user);
				} catch (NumberFormatException e) {
					logger.error("记录 " + staffnums[i] + " 无法删除！");
				}
	}
	@Override
	public List<User> searchUsers(User user) {
		users = dao.getListBySearch(getWhere(user));
		return users;
	}

	@Override
	public List<User> getPageList(int showPage, int pageRows) {
		// showPage is one-based here. For example, page 3 with 20 rows starts at row 40.
		int startrow = (showPage - 1) * pageRows;
		users = dao.getPageList(startrow, pageRows, " order by o.staffnum asc");
		return users;
	}

	@Override
	public List<User> getPageList(int showPage, int pageRows, User user,
			String deptData) {
		int startrow = (showPage - 1) * pageRows;
		users = dao.getPageList(startrow, pageRows,
				getUserWhere(user, deptData));
		return users;
	}
	
	@Override
	public List<User> getPageList(int showPage, int pageRows, User user) {
		int startrow = (showPage - 1) * pageRows;
		users = dao.getPageList(startrow, pageRows, getUserWhere(user));
		return users;
	}

	@Override
	public int getPageListCount(int pageRows, User user, String deptData) {
		// Ceiling division that runs the count query twice. For example, 45 rows at 20 per page
		// gives n=2, and the remainder 5 makes it 3. A pageRows of 0 throws ArithmeticException.
		int n = dao.getCount(getUserWhere(user, deptData)) / pageRows;
		return dao.getCount(getUserWhere(user, deptData)) % pageRows == 0 ? n
				: n + 1;
	}

	@Override
	public int getListCount(User user, String deptData) {
		return dao.getCount(getUserWhere(user, deptData));
	}

	@Override
	public int getPageCount(int pageRows, User user) {
		int n = dao.getCount(getWhere(user)) / pageRows;
		return dao.getCount(getWhere(user)) % pageRows == 0 ? n : n + 1;
	}

	// Doubles single quotes so a value can sit inside a quoted query literal
	private static String escapeSql(String value) {
		// For example, O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

	// Keeps only the numeric ids of a comma separated id list
	private static String toIdList(String idData) {
		// Non-numeric parts are dropped, so " 3, x,7" becomes "3,7". An empty result becomes "0"
		// so the in (...) list is never empty.
		StringBuilder ids = new StringBuilder();
		if (idData != null) {
			for (String part : idData.split(",")) {
				String id = part.trim();
				if (id.matches("-?\\d+")) {
					if (ids.length() > 0) {
						ids.append(',');
					}
					ids.append(id);
				}
			}
		}
		return ids.length() == 0 ? "0" : ids.toString();
	}

	/**
	 * Visible departments depend on the caller's department level. Level 4 sees levels 3–4, level
	 * 3 sees 2–3, level 2 sees 1–2 at its own airport, and level 1 sees only its own department.
	 * Any other level gets the o.id = 0 condition.
	 */
	private String getDeptWhere(User user) {
		StringBuffer sb = new StringBuffer();
		sb.append("where (o.status = 'V' or o.status = 'R') ");
		String lev = "";
		lev = user.getDept().getLeve().trim();
		if (lev.equals("4")) {
			sb.append(" and o.leve in ('3','4') ");
		} else if (lev.equals("3")) {
			sb.append(" and o.leve in ('3','2') ");
		} else if (lev.equals("2")) {
			sb.append(" and o.leve in ('2','1') and o.airport = '").append(
					user.getDept().getAirport()).append("'");
		} else if (lev.equals("1")) {
			sb.append(" and o.id = ").append(user.getDept().getId());
		} else {
			sb.append(" and o.id = 0");
		}

		sb.append(" order by o.leve desc, o.airport asc");
		return sb.toString();
	}

	private String getSDeptWhere(Dept dept, User user) {
		StringBuffer sb = new StringBuffer();
		sb.append("where (o.status = 'V' or o.status = 'R') ");
		if (dept != null) {
			// A department id filter is added only for positive ids. The level rule below is
			// always applied as well.
			if (dept.getId() != null && dept.getId() > 0) {
				sb.append(" and o.id=").append(dept.getId());
			}
			if (!StringUtil.isNullOrBlank(dept.getName())) {
				sb.append(" and o.name like '%").append(escapeSql(dept.getName()))
						.append("%'");
			}

			if (!StringUtil.isNullOrBlank(dept.getAirport())) {
				sb.append(" and o.airport = '").append(escapeSql(dept.getAirport())).append(
						"'");
			}
		}
		
		String lev = "";
		lev = user.getDept().getLeve().trim();
		if (lev.equals("4")) {
			sb.append(" and o.leve in ('3','4') ");
		} else if (lev.equals("3")) {
			sb.append(" and o.leve in ('3','2') ");
		} else if (lev.equals("2")) {
			sb.append(" and o.leve in ('2','1') and o.airport = '").append(
					user.getDept().getAirport()).append("'");
		} else if (lev.equals("1")) {
			sb.append(" and o.id = ").append(user.getDept().getId());
		} else {
			sb.append(" and o.id = 0");
		}

		sb.append(" order by o.leve desc, o.airport asc");
		return sb.toString();
	}

	/**
	 * Backs searchUsers, getPageCount and getCount. Staffnum and name are substring matches, and a
	 * department id of 0 means no department filter.
	 */
	private String getWhere(User user) {
		StringBuffer sb = new StringBuffer();
		sb.append("where (o.status = 'N' or o.status = 'R') ");
		if (!StringUtil.isNullOrBlank(user.getStaffnum())) {
			sb.append(" and o.staffnum like '%").append(escapeSql(user.getStaffnum()));
			sb.append("%'");
		}
		if (!StringUtil.isNullOrBlank(user.getStaffname())) {
			sb.append(" and o.staffname like '%").append(escapeSql(user.getStaffname()));
			sb.append("%'");
		}
		if (user.getDept() != null && user.getDept().getId() != null
				&& user.getDept().getId() != 0) {
			sb.append(" and o.dept.id = ").append(user.getDept().getId());
		}
		if (user.getDept() != null && user.getDept().getAirport() != null
				&& !StringUtil.isNullOrBlank(user.getDept().getAirport())) {
			sb.append(" and o.dept.airport = '").append(
					escapeSql(user.getDept().getAirport())).append("'");
		}
		sb.append(" order by o.staffnum asc");
		return sb.toString();
	}

	private String getUserWhere(User user) {
		StringBuffer sb = new StringBuffer();
		sb.append("where o.status in ('N','R') ");
		// Outside "CAN" (compared ignoring case), users are limited to the caller's airport unless
		// the department id is 22 or headDeptId. Inside "CAN", users are limited to the caller's
		// own department unless its id is headDeptId, 12 or 50. The id comparisons unbox the
		// Integer.
		if (user.getDept() != null && user.getDept().getAirport() != null) {
			if (!user.getDept().getAirport().equalsIgnoreCase("CAN")
					&& (user.getDept().getId() != 22&&user.getDept().getId() != EsmsConst.headDeptId)) {
				sb.append(" and o.dept.airport = '").append(
						user.getDept().getAirport()).append("'");
			}
			
			if(user.getDept().getAirport().equalsIgnoreCase("CAN")) {
				if(user.getDept().getId() != EsmsConst.headDeptId && user.getDept().getId() != 12 && user.getDept().getId() != 50) {
					sb.append(" and o.dept.id=").append(user.getDept().getId());
				} else {
					sb.append("");
				}
			}
		}
		sb.append(" order by o.dept.name");
		return sb.toString();
	}
	
	private String getUserWhere(User user, String deptData) {
		StringBuffer sb = new StringBuffer();
		sb.append("where o.status in ('N','R') ");
		if (user.getDept() != null && user.getDept().getAirport() != null) {
			if (!user.getDept().getAirport().equalsIgnoreCase("CAN")
					&& (user.getDept().getId() != 22&&user.getDept().getId() != EsmsConst.headDeptId)) {
				sb.append(" and o.dept.airport = '").append(
						user.getDept().getAirport()).append("'");
			}
			
			if(user.getDept().getAirport().equalsIgnoreCase("CAN")) {
				
				if(user.getDept().getId() != EsmsConst.headDeptId && user.getDept().getId() != 12 && user.getDept().getId() != 50) {
					// Same scope rule as the one-argument form, but a restricted "CAN" caller sees
					// the departments listed in deptData, so "5,9" gives in (5,9).
					sb.append(" and o.dept.id in (" + toIdList(deptData) + ")");
				} else {
					sb.append("");
				}
			}
		}
		sb.append(" order by o.dept.name");
		return sb.toString();
	}

	@Override
	public int getCount(User user) {
		return dao.getCount(getWhere(user));
	}

	@Override
	public String CheckNum(String strNum) {
		String ok = "ok";
		String no = "no";

		// Returns "ok" when no user with this staffnum has a status other than "D".
		List<User> userTmp = dao
				.getListBySearch(" where status !='D' and staffnum='" + escapeSql(strNum)
						+ "'");
		if (userTmp.size() == 0) {
			return ok;
		} else {
			return no;
		}

	}

	@Override
	public List<User> getUsersByDeptId(int deptId) {
		return dao.getUsersByDeptId(deptId);
	}
	@Override
	public List<User> getSearchUsersList(int curPage, int pageRows,User user,String deptName) {
		// curPage is one-based, like getPageList.
		int startrow = (curPage-1)*pageRows;
		return dao.getPageList(startrow, pageRows, searchUsersCon(user,deptName));
	}
	public String searchUsersCon(User user, String deptName) {
		StringBuffer searchCon = new StringBuffer();
		searchCon.append(" where o.status in ('N','R') ");
		// Applies the same airport and department scope as getUserWhere, then exact staffnum, name
		// substring and department name substring. Staffnum, staffname and deptName must be
		// non-null. A deptName equal to the fixed literal is treated like an empty one. No order
		// by is added.
		if (user != null && user.getDept() != null) {
			if (!user.getDept().getAirport().equalsIgnoreCase("CAN")
					&& (user.getDept().getId() != 22&&user.getDept().getId() != EsmsConst.headDeptId)) {
				searchCon.append(" and o.dept.airport = '").append(
						user.getDept().getAirport()).append("'");
			}

			if(user.getDept().getAirport().equalsIgnoreCase("CAN")) {
				if(user.getDept().getId() != EsmsConst.headDeptId && user.getDept().getId() != 12 && user.getDept().getId() != 50) {
					searchCon.append(" and o.dept.id=").append(user.getDept().getId());
				} else {
					searchCon.append("");
				}
			}
			if (!user.getStaffnum().equalsIgnoreCase("")) {
				searchCon.append(" and o.staffnum='" + escapeSql(user.getStaffnum()) + "'");
			}
			if (!user.getStaffname().equalsIgnoreCase("")) {
				searchCon.append(" and o.staffname like '%"
						+ escapeSql(user.getStaffname()) + "%'");
			}
			if (!deptName.equalsIgnoreCase("")&&!deptName.equals("点击选择部门")) {
				searchCon.append(" and o.dept.name like '%"
						+ escapeSql(deptName) + "%'");
			}
		}
		return searchCon.toString();
	}
	
	public String searchUsersCon_Old(User user) {
		StringBuffer searchCon = new StringBuffer();
		// Ignores status and department scope, and orders by opeDate.
		searchCon.append(" where 1=1 ");
		if (user!=null) {
			if (!user.getStaffnum().equalsIgnoreCase("")) {
				searchCon.append(" and o.staffnum='"+escapeSql(user.getStaffnum())+"'");
			}
			if (!user.getStaffname().equalsIgnoreCase("")) {
				searchCon.append(" and o.staffname like '%"+escapeSql(user.getStaffname())+"%'");
			}
		}
		searchCon.append(" order by o.opeDate");
		return searchCon.toString();
	}
	
	@Override
	public int getSearchPageCount(int pageRows, User user,String deptName) {
		// Same ceiling rule as getPageListCount, over searchUsersCon.
		int n =dao.getCount(searchUsersCon(user,deptName))/pageRows;
		return dao.getCount(searchUsersCon(user,deptName)) % pageRows == 0 ? n:n + 1;
	}
	@Override
	public int getSearchCount(User user,String deptName) {
		return dao.getCount(searchUsersCon(user,deptName));
	}
	
	public HashMap<String,String> getSocrtConection(){
		// Writes the same key into the shared map on each call and returns that map.
		socrtHm.put("database", "esmsorc");
		return socrtHm;
	}
	
	@Override
	public List<String> usersRole(String staffnum){
		List<String> roleModule = new ArrayList<String>();
		// Collects the distinct action paths of modules reachable through the user's roles, sorted
		// by path.
		String userRoleSql="select DISTINCT(y.actionpath)  from user_t t,user_role_t o,role_modules_t k,module_t y " +
				" where t.staffnum=o.staff_num and o.role_id=k.role_id and k.module_id=y.id and t.staffnum='"+escapeSql(staffnum)+"' " +
				" order by y.actionpath";
		RowSet rs = otherDataDao.executeQuery(userRoleSql, getSocrtConection());
		try {
			// If a row exists, beforeFirst rewinds the cursor so the loop reads the first row too.
			// Otherwise the query is run again with the map.
			if (rs.next()) {
				rs.beforeFirst();
			} else {
				socrtHm = getSocrtConection();
				rs = otherDataDao.executeQuery(userRoleSql, socrtHm);
			}
			while (rs.next()) {
				roleModule.add(rs.getString("actionpath"));
			}
		} catch (SQLException e) {
			// A SQLException is printed, and whatever paths were already read are returned.
			e.printStackTrace();
		}
		return roleModule;
	}
	
	
	
	@Override
	public List<Subject> getUserSubject(String staffNum) {


		List<Subject> list = subjectDAO.getListBySearch(" inner join o.users us where us.staffnum='"+escapeSql(staffNum)+"'");
		
		// A null result from the DAO becomes an empty list.
		return list== null?new ArrayList<Subject>(): list;
	}
}
