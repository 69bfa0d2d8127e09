/*
 * Builds query condition text that limits which rows a user may see: a user without a department
 * gets only rows under their own staff number, and a user with one gets rules chosen by the
 * department level "1", "2" or "3". Each builder first passes the comma-separated id list through
 * toIdList, so only numeric ids reach an "o.id in (...)" clause. getProcessName maps the same
 * level, and at level "1" the user type, to a process name.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;

public class BussiLogic {

	/**
	 * The result begins with " or (", so it is meant to be appended after an existing condition; its
	 * last bracket closes the one that the caller left open, and is all it gives when no rule applies.
	 * Level "2" rows are also limited to oper_date on or after DateUtils.YesterdayStartTMs(), read
	 * with the mask yyyy-MM-dd.
	 */
	public String getNewDayRightWhere(User user,String subAndPassIds) {
		// toIdList keeps null as null and turns input with no numeric part into an empty string,
		// so the id clauses below depend on how isNullOrBlank treats those two values.
		subAndPassIds = toIdList(subAndPassIds);
		StringBuffer sb = new StringBuffer();
		sb.append(" or (");
		if (user != null) {
			if (user.getDept()==null) {
				sb.append(" o.user.staffnum = '").append(user.getStaffnum()+"'");
			} else {
				// 登陆用户是处内处长(三级)时,可以看到自己科室的和自己批阅过的所有信息内容
				if (user.getDept().getLeve().equals("3")) {
					// At level "3" the user sees rows of their own department whose upreplel is
					// not 3, plus any listed id whose upreplel is not 3.
					sb.append(" (o.upreplel <> 3 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 3 and o.id in (")
								.append(subAndPassIds+"))");
				} else if (user.getDept().getLeve().equals("2")) {
					sb.append(" (o.upreplel <> 2 and o.user.dept.id = ").append(
							user.getDept().getId()+" and o.oper_date >= to_Date('"
							+ DateUtils
							.YesterdayStartTMs()
							+ "','yyyy-MM-dd')"+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 2 and o.id in (")
								.append(subAndPassIds+")")
								.append(" and o.oper_date >= to_Date('"
										+ DateUtils
												.YesterdayStartTMs()
										+ "','yyyy-MM-dd')"+")");
					// Level "2" also admits every row with upreplel 1 whose author's department
					// has the same airport, under the same date limit.
					sb.append(" or (o.upreplel = 1 and o.user.dept.airport='")
							.append(user.getDept().getAirport()+"'")
							.append(" and o.oper_date >= to_Date('"
									+ DateUtils
											.YesterdayStartTMs()
									+ "','yyyy-MM-dd')")
							.append(")");
				} else if (user.getDept().getLeve().equals("1")) {
					// Example: level "1", department id 7, ids " 4, x,9" gives " or ( (o.upreplel
					// <> 1 and o.user.dept.id = 7) or (o.upreplel <> 1 and o.id in (4,9))))".
					sb.append(" (o.upreplel <> 1 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 1 and o.id in (")
								.append(subAndPassIds+")"+")");
				}
			}
		}
		sb.append("))");
		if(!sb.toString().equals(" or ())"))
			return sb.toString();
		return ")";
	}

	/**
	 * Applies the same level rules as getNewDayRightWhere without any oper_date limit, but starts
	 * with " and (". It also closes one more bracket than it opens, and gives ")" alone when no
	 * rule applies.
	 */
	public String getNewDayRightWhereAll(User user, String subAndPassIds) {
		subAndPassIds = toIdList(subAndPassIds);
		StringBuffer sb = new StringBuffer();
		sb.append(" and (");
		if (user != null) {
			if (user.getDept()==null) {
				sb.append(" o.user.staffnum = '").append(user.getStaffnum()+"'");
			} else {
				// 登陆用户是处内处长(三级)时,可以看到自己科室的和自己批阅过的所有信息内容
				if (user.getDept().getLeve().equals("3")) {
					sb.append(" (o.upreplel <> 3 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 3 and o.id in (")
								.append(subAndPassIds+"))");
					
				} else if (user.getDept().getLeve().equals("2")) {
					sb.append(" (o.upreplel <> 2 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 2 and o.id in (")
								.append(subAndPassIds+"))");
					
					sb.append(" or (o.upreplel = 1 and o.user.dept.airport='")
							.append(user.getDept().getAirport()+"')");
				} else if (user.getDept().getLeve().equals("1")) {
					sb.append(" (o.upreplel <> 1 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 1 and o.id in (")
								.append(subAndPassIds+"))");
				}
			}
		}
		sb.append("))");
		if(!sb.toString().equals(" and ())"))
			return sb.toString();
		return ")";
	}
	/**
	 * Unlike the other two builders, its brackets balance, and it returns an empty string when no
	 * rule applies.
	 */
	public String getNewDayRightWhere_old(User user, String subAndPassIds) {
		subAndPassIds = toIdList(subAndPassIds);
		StringBuffer sb = new StringBuffer();
		sb.append(" and (");
		if (user != null) {
			if (user.getDept()==null) {
				sb.append(" o.user.staffnum = '").append(user.getStaffnum()+"'");
			} else {
				// 登陆用户是处内处长(三级)时,可以看到自己科室的和自己批阅过的所有信息内容
				if (user.getDept().getLeve().equals("3")) {
					sb.append(" (o.upreplel <> 3 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 3 and o.id in (")
								.append(subAndPassIds+"))");
					// Level "3" here also admits every row with upreplel 2, whatever its
					// department.
					sb.append(" or o.upreplel = 2 ");
				} else if (user.getDept().getLeve().equals("2")) {
					sb.append(" (o.upreplel <> 2 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 2 and o.id in (")
								.append(subAndPassIds+"))");
					sb.append(" or (o.upreplel = 1 and o.user.dept.airport='")
							.append(user.getDept().getAirport()+"')");
				} else if (user.getDept().getLeve().equals("1")) {
					sb.append(" (o.upreplel <> 1 and o.user.dept.id = ").append(
							user.getDept().getId()+")");
					if(!StringUtil.isNullOrBlank(subAndPassIds))
						sb.append(" or (o.upreplel <> 1 and o.id in (")
								.append(subAndPassIds+"))");
				}
			}
		}
		sb.append(")");
		if(!sb.toString().equals(" and ()"))
			return sb.toString();
		return "";
	}
	
	// 将逗号分隔的编号串整理为数字列表
	private static String toIdList(String ids) {
		if (ids == null)
			return null;
		StringBuilder list = new StringBuilder();
		// Each part is trimmed, and empty or non-numeric parts are dropped; parsing also
		// normalises numbers, so "007, x ,5" becomes "7,5".
		for (String part : ids.split(",")) {
			String s = part.trim();
			if (s.length() == 0)
				continue;
			try {
				long id = Long.parseLong(s);
				if (list.length() > 0)
					list.append(",");
				list.append(id);
			} catch (NumberFormatException e) {
				// 非数字编号忽略
			}
		}
		return list.toString();
	}

	/**
	 * Needs a user with a department, since getDept() is dereferenced directly; a null user gives
	 * null, and a level other than "1", "2" or "3" gives "".
	 */
	public static String getProcessName(User user){
		if(user==null) return null;
		String processName = "";
		if(user.getDept().getLeve().equals("1")){
			// At level "1", type "0" selects process 0 and any other type selects process 1.
			if(user.getType().equals("0")){
				processName = "infoReportProcess0";
			}else{
				processName = "infoReportProcess1";
			}
		}else if(user.getDept().getLeve().equals("2")){
			processName = "infoReportProcess2";
		}else if(user.getDept().getLeve().equals("3")){
			processName = "infoReportProcess3";
		}
		return processName;
	}
}
