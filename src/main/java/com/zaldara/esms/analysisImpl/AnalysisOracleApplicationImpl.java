/*
 * Counts events per report level for charts. Each query method builds Oracle SQL that joins
 * event_t to rep_level_t and groups by year, month, quarter or unit, then passes it to
 * commonJFreeChart, which maps every row to an AnalysisEntity. inValues, marks and params turn
 * comma-separated list text into one bound ? per value, in the order of the ? in the SQL. Integer
 * year arguments are written into the SQL text; string arguments are bound.
 */
package com.zaldara.esms.analysisImpl;

import com.zaldara.commons.AnalysisEntity;
import com.zaldara.core.EJBFactory;
import com.zaldara.core.EJBFactory_FF;
import com.zaldara.ejb.bean.event.ReportLevel;
import com.zaldara.ejb.event.ReportLevelDAO;
import com.zaldara.esms.analysis.AnalysisOracleApplication;
import com.zaldara.esms.workflow.dao.OtherDataDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

import org.springframework.stereotype.Service;

@Service
public class AnalysisOracleApplicationImpl implements
		AnalysisOracleApplication {

	protected EJBFactory ejbfactory = new EJBFactory();
	protected EJBFactory_FF ejb4otherData = new EJBFactory_FF();
	// 连接Oracle连接参数
	HashMap<String, String> socrtHm = new HashMap<String, String>();

	/**
	 * Must stay declared after ejb4otherData: Java rejects an initializer that reads an instance
	 * field declared further down.
	 */
	OtherDataDAO otherDataDao = (OtherDataDAO) ejb4otherData
			.getBeanDAO("OtherDataDAO");

	ReportLevelDAO levelDao = (ReportLevelDAO) ejbfactory
			.getBeanDAO("ReportLevelDAO");

	// 设置 Oracle连接参数
	public HashMap<String, String> getSocrtConection() {
		// put replaces any earlier entry, so repeated calls leave this single key; the instance's
		// own map is returned, not a copy.
		socrtHm.put("database", "esmsorc");
		return socrtHm;
	}

	// 报告等级匹配
	@Override
	public ReportLevel findLevel(String oid) {
		return levelDao.getReportLevelByLevelCd(oid);
	}

	@Override
	public List<ReportLevel> levelList() {
		return levelDao.getReportLevelList();
	}

	// 年度事件级别统计-计算(exec)
	@Override
	public List<AnalysisEntity> monthLevelEvent(String description,
			int myearbegin, int myearend, String monthrange, String mlevel) {
		// 指定月份事件统计（年度统计）
		String[] months = inValues(monthrange);
		// With monthrange "'01','03'", months is [01, 03] and the IN list becomes (?,?); rows come
		// back per year, bounds inclusive, that has events of level mlevel in January or March.
		String monthSql = new StringBuilder()
				.append("select to_char(t.oper_date,'yyyy') as year,")
				.append("? as description,")
				.append(" o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd ")
				.append(" and to_char(t.oper_date,'yyyy')>=" + myearbegin + "")
				.append(" and to_char(t.oper_date,'yyyy')<=" + myearend + "")
				.append(" and to_char(t.oper_date,'mm') in (" + marks(months)
						+ ")")
				.append(" and t.level_cd=? ")
				.append(" group by to_char(t.oper_date,'yyyy'),o.level_name")
				.toString();

		// params yields [description, 01, 03, mlevel], matching the ? for description, the months,
		// then level_cd.
		return commonJFreeChart(monthSql,
				params(description, months, mlevel));
	}

	// 年度环形图(exec)
	@Override
	public List<AnalysisEntity> yearAnnulus(String desc, int ayearbegin,
			int ayearend, String alevel) {

		// 不同年份的同一事件级别总数
		String yearAnnulusSql = new StringBuilder()
				.append("select to_char(t.oper_date,'yyyy') as year,")
				.append("? as description,")
				.append(" o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd ")
				.append(" and to_char(t.oper_date,'yyyy')>=" + ayearbegin + "")
				.append(" and to_char(t.oper_date,'yyyy')<=" + ayearend + "")
				.append(" and t.level_cd=? ")
				.append(" group by to_char(t.oper_date,'yyyy'),o.level_name")
				.toString();

		// desc fills the selected description and alevel the level_cd filter.
		return commonJFreeChart(yearAnnulusSql,
				desc, alevel);
	}

	// 月度环形图(exec)
	@Override
	// 起止年份颠倒时先交换，再按年份范围查找
	public List<AnalysisEntity> monthAnnulus(int mbeginYear, int mendYear,
			String oneLevel, String oneAnnulus) {
		// Reversed bounds are swapped, e.g. 2021 and 2019 become 2019 and 2021.
		if (mbeginYear > mendYear) {
			int tempYear = mendYear;
			mendYear = mbeginYear;
			mbeginYear = tempYear;
		}
		// oneAnnulus holds year-month keys such as "'201901','201902'", compared with the inner
		// yyyyMM column.
		String[] annulus = inValues(oneAnnulus);
		// The inner query counts per month; the outer filter keeps the listed months. year comes
		// back as text like 201902, which commonJFreeChart parses as an integer, and description
		// is the two-digit month.
		String monthAnnulusSql = new StringBuilder()
				.append("select * from(")
				.append(" select to_char(t.oper_date,'yyyyMM') as year, to_char(t.oper_date,'mm') as description,")
				.append("o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd")
				.append(" and to_char(t.oper_date,'yyyy')>=" + mbeginYear + "")
				.append(" and to_char(t.oper_date,'yyyy')<=" + mendYear + "")
				.append(" and t.level_cd=? ")
				.append(" group by to_char(t.oper_date,'yyyyMM'),to_char(t.oper_date,'mm'),")
				.append(" o.level_name order by year desc,description desc ) ")
				.append(" where year in (" + marks(annulus) + ")").toString();
		// The level ? precedes the IN list, so binding is [oneLevel, 201901, 201902].
		return commonJFreeChart(monthAnnulusSql,
				params(oneLevel, annulus));
	}

	// 事件类型统计(exec)
	@Override
	public List<AnalysisEntity> eventLevelType(String myear, String desc,
			String beginYear, String endYear) {
		// 指定日期范围内的各种事件级别（事件类型）
		String eventTypeSql = new StringBuilder()
				.append("select ? as year,")
				.append(" ? as description,")
				.append("o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd and t.event_date>=to_date(?,'yyyy-MM-dd') ")
				.append(" and t.event_date<=to_date(?,'yyyy-MM-dd') ")
				.append(" group by t.level_cd,o.level_name ")
				.append(" order by o.level_name asc").toString();

		return commonJFreeChart(eventTypeSql, myear,
				desc, beginYear, endYear);
	}

	// 根据单位统计不同事件级别的事件(exec)
	@Override
	public List<AnalysisEntity> baseEventLevel(int myear, String level,
			String beginYear, String endYear) {
		// 各单位指定级别的事件数
		String baseEventSql = new StringBuilder()
				.append("select '" + myear + "' as year,")
				.append("k.base_name as description,")
				.append(" o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o,base_t k ")
				.append(" where t.level_cd=o.level_cd and t.city=k.base ")
				.append(" and t.event_date>=to_date(?,'yyyy-MM-dd') ")
				.append(" and t.event_date<=to_date(?,'yyyy-MM-dd') ")
				.append(" and t.level_cd=? ")
				.append(" group by k.base_name,o.level_name ")
				.append(" order by k.base_name asc").toString();
		return commonJFreeChart(baseEventSql,
				beginYear, endYear, level);
	}

	// 季度事件级别:返回各年份指定季度内该级别事件总数
	@Override
	public List<AnalysisEntity> quarterEventLevel(String desc, int qbeginYear,
			int qendYear, String qyearstr, String level) {

		// 季度事件级别
		String[] quarters = inValues(qyearstr);
		// to_char with 'q' yields the quarter digit 1 to 4, so qyearstr is text like "1,3".
		String quarterEventSql = new StringBuilder()
				.append("select to_char(t.oper_date,'yyyy') as year, ")
				.append("? as description,")
				.append("o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd ")
				.append(" and to_char(t.oper_date,'yyyy')>=" + qbeginYear + "")
				.append(" and to_char(t.oper_date,'yyyy')<=" + qendYear + "")
				.append(" and to_char(t.oper_date,'q') in (" + marks(quarters) + ") ")
				.append(" and t.level_cd=? ")
				.append(" group by to_char(t.oper_date,'yyyy'),o.level_name")
				.toString();

		return commonJFreeChart(quarterEventSql,
				params(desc, quarters, level));
	}

	// 根据年份分类统计（年度事件级别统计（年度性质、多年度性质）不分季度）(exec)
	@Override
	public List<AnalysisEntity> yearEventLevel(String desc, int proyearfBegin,
			int proyearfEnd, String level) {

		// 不同年份相同级别事件
		String yearEventSql = new StringBuilder()
				.append("select to_char(t.oper_date,'yyyy') as year, ")
				.append("? as description,")
				.append("o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd")
				.append(" and to_char(t.oper_date,'yyyy')>=" + proyearfBegin
						+ "")
				.append(" and to_char(t.oper_date,'yyyy')<=" + proyearfEnd + "")
				.append(" and t.level_cd=?")
				.append(" group by to_char(t.oper_date,'yyyy'),o.level_name")
				.toString();

		return commonJFreeChart(yearEventSql, desc, level);
	}

	// 单个年度不同级别事件(exec)
	@Override
	public List<AnalysisEntity> singleYearEventLevel(String desc,
			int proyear, String level) {
		// 指定年份相同级别事件
		String singleYearEventSql = new StringBuilder()
				.append("select to_char(t.oper_date,'yyyy') as year, ")
				.append("? as description,")
				.append("o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd")
				.append(" and to_char(t.oper_date,'yyyy')=" + proyear + "")
				.append(" and t.level_cd=?")
				.append(" group by to_char(t.oper_date,'yyyy'),o.level_name")
				.toString();

		return commonJFreeChart(singleYearEventSql,
				desc, level);
	}

	// 半年度不同事件级别事件(exec)
	@Override
	public List<AnalysisEntity> halfYearEntityLevel(String desc, String year,
			String level, String halfYear) {

		String[] halves = inValues(halfYear);
		// The inner query counts per quarter; the outer one keeps the listed quarters and sums
		// them per year and level, so quarters 1 and 2 with 4 and 6 events give total 10. The
		// outer ? supplies description.
		String halfYearSql = new StringBuilder()
				.append("select year,")
				.append("? as description,")
				.append(" levelname,sum(total) as total ")
				.append(" from(")
				.append(" select to_char(t.oper_date,'yyyy') as year,")
				.append(" to_char(t.oper_date,'Q') as quarter,'季度' as description,")
				.append(" o.level_name as levelname,count(*) as total from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd and to_char(t.oper_date,'yyyy')=?")
				.append(" and t.level_cd=? ")
				.append(" group by to_char(t.oper_date,'yyyy'),to_char(t.oper_date,'Q'),o.level_name) ")
				.append(" where quarter in (" + marks(halves) + ") ")
				.append(" group by year,levelname").toString();

		// The outer ? comes first in the text, then year and level, then quarters: [desc, year,
		// level, 1, 2].
		return commonJFreeChart(halfYearSql,
				params(desc, year, level, halves));
	}

	/**
	 * 季度事件单个级别统计
	 */
	@Override
	public List<AnalysisEntity> quarterEntityLevel(String desc, String levelName,
			int qBeginYear, int qEndYear, String level, String quarterlystr) {

		// 跨年度的相同级别的事件单季度统计
		String[] quarterly = inValues(quarterlystr);
		// With no GROUP BY outside, exactly one row returns: the summed count over all listed
		// quarters, e.g. groups of 3 and 5 give 8, with NVL giving 0 when none match. year is
		// qBeginYear; description and levelname are echoed arguments.
		String quarterSql = new StringBuilder()
				.append(" select '" + qBeginYear + "' as year,")
				.append(" ? as description,")
				.append("? as levelname,")
				.append(" NVL(sum(total),0) as total from (")
				.append(" select to_char(t.oper_date,'yyyy') || '' || to_char(t.oper_date,'Q') as year,")
				.append(" to_char(t.oper_date,'Q') as description,o.level_name as levelname,count(*) as total ")
				.append(" from event_t t,rep_level_t o ")
				.append(" where t.level_cd=o.level_cd and to_char(t.oper_date,'yyyy')>="
						+ qBeginYear + "")
				.append(" and to_char(t.oper_date,'yyyy') <= " + qEndYear)
				.append(" and t.level_cd=? ")
				.append(" group by to_char (t.oper_date,'yyyy'),to_char(t.oper_date,'Q'),o.level_name ")
				.append(" having to_char(t.oper_date,'yyyy') || '' || to_char(t.oper_date,'Q') in ("
						+ marks(quarterly) + ")").append(" )").toString();

		// Bound as [desc, levelName, level, keys...]: the two outer ?, then level_cd, then the
		// HAVING list.
		return commonJFreeChart(quarterSql,
				params(desc, levelName, level, quarterly));
	}

	/**
	 * Each row needs year, description, levelname and total columns, with year and total as
	 * integer text, or Integer.parseInt throws an uncaught NumberFormatException. On SQLException
	 * the rows mapped so far are returned.
	 */
	public List<AnalysisEntity> commonJFreeChart(String sql, Object... params) {
		List<AnalysisEntity> entities = new ArrayList<AnalysisEntity>();
		HashMap<String, String> connectionParams = getSocrtConection();
		RowSet rs = otherDataDao.executeQuery(sql, connectionParams, params);
		try {
			// 首次查询无结果时重新获取连接参数再查一次
			if (rs.next()) {
				// The test above already moved onto the first row; without rewinding, the loop
				// would skip it.
				rs.beforeFirst();
			} else {
				socrtHm = getSocrtConection();
				rs = otherDataDao.executeQuery(sql, socrtHm, params);
			}
			while (rs.next()) {
				AnalysisEntity entity = new AnalysisEntity();

				entity.setYear(Integer.parseInt(rs.getString("year")));
				entity.setDescription(rs.getString("description"));
				entity.setLevelname(rs.getString("levelname"));
				entity.setTotal(Integer.parseInt(rs.getString("total")));

				entities.add(entity);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entities;
	}

	// A list given as text ("'01','02','03'" or "1,3"): its values, without their quotes
	private static String[] inValues(String list) {
		// Splits on commas, then strips every single quote and surrounding space: "'01', '02'"
		// gives [01, 02]. An empty string gives one empty value.
		String[] values = list.split(",");
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].replace("'", "").trim();
		}
		return values;
	}

	// One ? for each value of a list
	private static String marks(String[] values) {
		// Three values give "?,?,?", to sit inside an IN (...) whose values are bound in the same
		// order.
		return String.join(",", Collections.nCopies(values.length, "?"));
	}

	// The parameters in the order of their ?, the values of a list one by one
	private static Object[] params(Object... values) {
		// String arrays are expanded in place; any other value, null included, stays one entry:
		// ("a", [x, y], "b") gives [a, x, y, b].
		List<Object> params = new ArrayList<Object>();
		for (Object value : values) {
			if (value instanceof String[]) {
				params.addAll(Arrays.asList((String[]) value));
			} else {
				params.add(value);
			}
		}
		return params.toArray();
	}
}
