/*
 * Declares lookups of SafeDayReport daily reports: by base, by department name with an optional
 * level, or by a list of ids.
 */
package com.zaldara.esms.analysis;

import com.zaldara.ejb.bean.event.SafeDayReport;

import java.util.List;

public interface DailyReportApplication {
	public List<SafeDayReport> judgeBaseRep(String base,SafeDayReport dayReport);
	
	public List<SafeDayReport> judgeDeptRep(String dept,SafeDayReport dayReport);
	
	public List<SafeDayReport> judgeDeptRepAll(String dept,String level,SafeDayReport dayReport);
	
	public List<SafeDayReport> getDeptReceiveDailyRep(String inSql);
	
	
}
