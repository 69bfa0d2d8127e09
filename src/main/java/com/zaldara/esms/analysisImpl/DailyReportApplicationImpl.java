/*
 * Finds SafeDayReport daily reports by writing a where clause as text and passing it to
 * SafeDayReportDAO.getListBySearch. Each clause starts with where 1=1, so every filter is appended
 * as " and ...". Filters apply only when a report object is given; its for_date, when set, is
 * concatenated as text into to_date with yyyy-mm-dd, so it must print in that form.
 */
package com.zaldara.esms.analysisImpl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.SafeDayReport;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.ejb.event.SafeDayReportDAO;
import com.zaldara.esms.analysis.DailyReportApplication;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DailyReportApplicationImpl implements DailyReportApplication{
	
	protected EJBFactory ejbfactory = new EJBFactory();

	SafeDayReportDAO dao=(SafeDayReportDAO)ejbfactory.getBeanDAO("SafeDayReportDAO");
	
	BaseDAO baseDao=(BaseDAO)ejbfactory.getBeanDAO("BaseDAO");
	
	//某天某集团下属单位日报报送情况
	@Override
	public List<SafeDayReport> judgeBaseRep(String base,
			SafeDayReport dayReport) {
		return this.dao.getListBySearch(safeDayRepSearch(base,dayReport));
	}
	
	/**
	 * With a null dayReport neither the date nor the base filter is added, so all reports are
	 * returned, ordered by base.
	 */
	public String safeDayRepSearch(String base,SafeDayReport dayReport){
		StringBuffer dayRepBuffer = new StringBuffer();
		dayRepBuffer.append("where 1=1 ");
		if (dayReport != null) {
			if (dayReport.getFor_date() != null) {
				dayRepBuffer.append(" and for_date=to_date('"
						+ dayReport.getFor_date() + "','yyyy-mm-dd')");
			}
			dayRepBuffer.append(" and base='"+base+"'");
			}
		dayRepBuffer.append(" order by base asc");
		return dayRepBuffer.toString();
	}
	
	@Override
	public List<SafeDayReport> judgeDeptRep(String dept,
			SafeDayReport dayReport) {
		return this.dao.getListBySearch(safeDeptDayRepSearch(dept,dayReport));
	}
	
	/**
	 * Keeps departments whose leve is at least 2, matched by name; unlike the base search, no
	 * ordering is added.
	 */
	public String safeDeptDayRepSearch(String dept,SafeDayReport dayReport){
		StringBuffer dayRepBuffer = new StringBuffer();
		dayRepBuffer.append("where 1=1 ");
		if (dayReport != null) {
			if (dayReport.getFor_date() != null) {
				dayRepBuffer.append(" and for_date=to_date('"
						+ dayReport.getFor_date() + "','yyyy-mm-dd')");
			}
			dayRepBuffer.append(" and o.user.dept.leve>=2");
			dayRepBuffer.append(" and o.user.dept.name='"+dept+"'");
			}
		return dayRepBuffer.toString();
	}

	
	@Override
	public List<SafeDayReport> judgeDeptRepAll(String dept,String level, SafeDayReport dayReport) {
		return this.dao.getListBySearch(safeDeptDayRepSearch(dept,level, dayReport));
	}
	
	/**
	 * Takes the minimum leve as text, written in as it stands: "3" gives leve>=3.
	 */
	public String safeDeptDayRepSearch(String dept,String level, SafeDayReport dayReport){
		StringBuffer dayRepBuffer = new StringBuffer();
		dayRepBuffer.append("where 1=1 ");
		if (dayReport != null) {
			if (dayReport.getFor_date() != null) {
				dayRepBuffer.append(" and for_date=to_date('"
						+ dayReport.getFor_date() + "','yyyy-mm-dd')");
			}
			dayRepBuffer.append(" and o.user.dept.leve>="+level);
			dayRepBuffer.append(" and o.user.dept.name='"+dept+"'");
			}
		return dayRepBuffer.toString();
	}

	@Override
	public List<SafeDayReport> getDeptReceiveDailyRep(
			String inSql) {
		// inSql is a comma-separated id list placed inside IN (...), newest oper_date first; null
		// or empty text returns null, not an empty list, so callers must check for null.
		if (inSql!=null&&!inSql.equals("")) {
			return dao.getListBySearch(" where o.id in ("+inSql+")"+
								" order by o.oper_date desc");
		}else {
			return null;
		}	
	}

}
