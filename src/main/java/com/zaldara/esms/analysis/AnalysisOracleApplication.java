/*
 * Declares the event statistics behind the analysis charts. Each query returns AnalysisEntity rows
 * of year, description, level name and total, for one report level or for all levels, filtered by
 * year ranges, listed months, quarters, half-years or date text. List filters such as monthrange
 * arrive as comma-separated text. findLevel and levelList read the report levels themselves.
 */
package com.zaldara.esms.analysis;

import com.zaldara.commons.AnalysisEntity;
import com.zaldara.ejb.bean.event.ReportLevel;

import java.util.List;

public interface AnalysisOracleApplication {
	//年度事件级别统计（exec）
	public List<AnalysisEntity> monthLevelEvent(String description,
			int myearbegin, int myearend,String monthrange,String mlevel);

	/**
	 * The oid argument is looked up as a report level code.
	 */
	public ReportLevel findLevel(String oid);

	public List<ReportLevel> levelList();
	
	//年度环形图（exec）
	public List<AnalysisEntity> yearAnnulus(String desc,
			int ayearbegin, int ayearend,String alevel);	
	
	//月度环形图（exec）
	public List<AnalysisEntity> monthAnnulus(int mbeginYear,int mendYear,String oneLevel,String oneAnnulus);
	
	//按照事件类型统计（exec）
	public List<AnalysisEntity> eventLevelType(String myear,String desc,String  beginYear,String  endYear);
	
	//按照单位统计事件级别（exec）
	public List<AnalysisEntity> baseEventLevel(int myear,String level,
			String  beginYear,String  endYear);
	
	//季度事件级别
	public List<AnalysisEntity> quarterEventLevel(String desc,
			int qbeginYear,int qendYear,String qyearstr,String level);
	
	//年度事件级别统计
	public List<AnalysisEntity> yearEventLevel(String desc,
			int proyearfBegin,int proyearfEnd,String level);
	
	//单个年度的不同级别事件统计
	public List<AnalysisEntity> singleYearEventLevel(String desc,
			int proyear,String level);
	
	//半年度事件统计
	public List<AnalysisEntity>	halfYearEntityLevel(String desc,String year,String level,String halfYear);
	
	//季度事件单个级别统计(exec)
	public List<AnalysisEntity>	quarterEntityLevel(String desc,String levelName,int qBeginYear,int qEndYear,String level,String quarterlystr);
	
}
