package com.zaldara.esms.analysis;

import com.zaldara.ejb.bean.event.SafeDayReport;

import java.util.List;

public interface DailyReportApplication {
	public List<SafeDayReport> judgeBaseRep(String base,SafeDayReport relLevel);
	
	public List<SafeDayReport> judgeDeptRep(String dept,SafeDayReport relLevel);
	
	public List<SafeDayReport> judgeDeptRepAll(String dept,String level,SafeDayReport relLevel);
	
	public List<SafeDayReport> getDeptReceiveDailyRep(String inSql);
	
	
}
