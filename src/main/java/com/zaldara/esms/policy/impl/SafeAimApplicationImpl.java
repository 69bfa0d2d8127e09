/*
 * Manages SafeAim records through SafeAimDAO and looks up Base records through BaseDAO, both
 * supplied by an EJBFactory for each instance. Each query family builds its own tail: getWhere for
 * plain paging, searchContext for search paging, safeAimBaseWhere for one base, and safeAimWhere
 * or safeMotherCoAimWhere for the current year. Within a family, the count, page-count and page
 * methods pass the same tail, so totals agree with the rows paged. String filter values are
 * quote-escaped before they go into single-quoted literals.
 */
package com.zaldara.esms.policy.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.policy.SafeAim;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.ejb.policy.SafeAimDAO;
import com.zaldara.esms.policy.SafeAimApplication;
import com.zaldara.esms.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class SafeAimApplicationImpl implements SafeAimApplication {

	private final static Logger logger = LoggerFactory.getLogger(SafeAimApplicationImpl.class);
	protected EJBFactory ejbfactory = new EJBFactory();
	SafeAimDAO dao = (SafeAimDAO) ejbfactory.getBeanDAO("SafeAimDAO");
	BaseDAO daoBase = (BaseDAO) ejbfactory.getBeanDAO("BaseDAO");
	/**
	 * Holds the last list loaded. The paging methods set it to an empty list when the start row
	 * lies past the count.
	 */
	List<SafeAim> safeAims = new ArrayList<SafeAim>();

	@Override
	public Base getBaseNameById(String baseId) {

		return daoBase.getBaseByBase(baseId);
	}

	/**
	 * Inserts the entity as given, without setting any field. A null entity is returned with no
	 * DAO call.
	 */
	public SafeAim createSafeAim(SafeAim entity) {

		if (entity != null) {
			dao.insertSafeAim(entity);
		}
		return entity;
	}

	public List<SafeAim> getSafeAims() {
		safeAims = dao.getSafeAimList();
		return safeAims;

	}

	@Override
	public void update(SafeAim safeAim) {
		// No stored row is loaded first; the caller's object goes straight to the DAO.
		dao.updateSafeAim(safeAim);
	}

	@Override
	public SafeAim getSafeAimById(Integer id) {
		return dao.getSafeAimByID(id);
	}

	@Override
	public void deleteSafeAimById(Integer id) {
		// An id with no stored row returns without a delete call.
		SafeAim entity = dao.getSafeAimByID(id);
		if (entity == null) {
			return;
		}
		dao.deleteSafeAim(id);

	}

	@Override
	public void deleteSafeAims(String[] ids) {
		if (ids != null) {
			// A non-numeric id is logged and skipped, and the loop goes on with the remaining ids;
			// a null array does nothing.
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteSafeAimById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<SafeAim> searchSafeAims(SafeAim safeAim) {
		safeAims = dao.getListBySearch(getWhere(safeAim));
		return safeAims;
	}

	@Override
	public List<SafeAim> getPageList(int showPage, int pageRows, SafeAim safeAim) {
		int total = getCount(safeAim);
		// Pages count from one, and the check allows a start equal to the total. With 20 rows at
		// 10 per page, page 3 starts at row 20 and still queries the DAO instead of returning an
		// empty list.
		int startrow = (showPage - 1) * pageRows;
		if (startrow <= total)
			safeAims = dao.getPageList(startrow, pageRows, getWhere(safeAim));
		else
			safeAims = new ArrayList<SafeAim>();
		return safeAims;
	}

	@Override
	public int getPageCount(int pageRows, SafeAim safeAim) {
		// Ceiling division: 21 rows at 10 per page is 2 remainder 1, so 3 pages. A pageRows of
		// zero throws ArithmeticException.
		int n = dao.getCount(getWhere(safeAim)) / pageRows;
		return dao.getCount(getWhere(safeAim)) % pageRows == 0 ? n : n + 1;
	}

	/**
	 * Tail for the searchAims family. A null filter object matches all rows, and a null or "0"
	 * base, year or level leaves that column unfiltered. Columns are unprefixed, and the highest
	 * id comes first.
	 */
	public String searchContext(SafeAim safeAim) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(" where 1=1 ");
		if (safeAim != null) {

			if (safeAim.getBase() != null && !safeAim.getBase().equalsIgnoreCase("0"))
				stringBuffer.append(" and base='" + escapeQuotes(safeAim.getBase()) + "' ");
			if (safeAim.getAim_Year() != null && !safeAim.getAim_Year().equalsIgnoreCase("0"))
				stringBuffer.append(" and aim_year='" + escapeQuotes(safeAim.getAim_Year()) + "' ");
			if (safeAim.getLevel_CD() != null && !safeAim.getLevel_CD().equalsIgnoreCase("0"))
				stringBuffer.append(" and level_cd='" + escapeQuotes(safeAim.getLevel_CD()) + "' ");

		}
		stringBuffer.append(" order by id desc ");

		return stringBuffer.toString();
	}

	/**
	 * Counts with searchContext, so the page count agrees with searchAims.
	 */
	public int getSearchPageCount(int pageRows, SafeAim safeAim) {

		int n = dao.getCount(searchContext(safeAim)) / pageRows;
		return dao.getCount(searchContext(safeAim)) % pageRows == 0 ? n : n + 1;

	}

	@Override
	public int getSearchCount(SafeAim safeAim) {
		return dao.getCount(searchContext(safeAim));
	}

	@Override
	public List<SafeAim> searchAims(int showPage, int pageRows, SafeAim safeAim) {
		// Same paging rule as getPageList, but counted and queried through searchContext, so a
		// null safeAim is accepted.
		int total = getSearchCount(safeAim);
		int startrow = (showPage - 1) * pageRows;
		if (startrow <= total) {
			this.safeAims = this.dao.getPageList(startrow, pageRows, searchContext(safeAim));
		} else {
			this.safeAims = new ArrayList<SafeAim>();
		}
		return safeAims;
	}

	@Override
	public List<SafeAim> safeAimSearch(SafeAim safeAim) {
		safeAims = dao.getListBySearch(safeAimWhere(safeAim));
		return safeAims;
	}

	private String safeAimWhere(SafeAim safeAim) {
		StringBuffer sb = new StringBuffer();
		// safeAim must not be null. A null base passes through escapeQuotes as null and string
		// concatenation writes it as the text null.
		String safeBase = escapeQuotes(safeAim.getBase());
		SimpleDateFormat sf = new SimpleDateFormat("yyyy");
		// The year comes from the system clock as four digits, so the results change when the
		// calendar year turns.
		int year = Integer.parseInt(sf.format(Calendar.getInstance().getTime()));
		sb.append(" where aim_year='" + year + "' and base='" + safeBase + "' order by level_cd asc");
		return sb.toString();
	}

	@Override
	public List<SafeAim> getBaseSafeAimSearch(SafeAim safeAim) {
		return dao.getListBySearch(safeAimBaseWhere(safeAim));
	}

	/**
	 * Filters on base only and adds no order clause; a null safeAim throws NullPointerException.
	 */
	public String safeAimBaseWhere(SafeAim safeAim) {
		StringBuffer sb = new StringBuffer();
		String safeBase = escapeQuotes(safeAim.getBase());
		sb.append(" where o.base='" + safeBase + "'");
		return sb.toString();
	}

	@Override
	public List<SafeAim> getBasePageList(int showPage, int pageRows, SafeAim safeAim) {
		// Same paging rule as getPageList, but with the base-only filter and count.
		int total = getBaseCount(safeAim);
		int startrow = (showPage - 1) * pageRows;
		if (startrow <= total)
			safeAims = dao.getPageList(startrow, pageRows, safeAimBaseWhere(safeAim));
		else
			safeAims = new ArrayList<SafeAim>();
		return safeAims;
	}

	@Override
	public List<SafeAim> getMotherCoAim() {
		return dao.getListBySearch(safeMotherCoAimWhere());
	}

	/**
	 * Current-year aims for a fixed base code, ordered by level.
	 */
	private String safeMotherCoAimWhere() {
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy");
		int year = Integer.parseInt(sf.format(Calendar.getInstance().getTime()));
		sb.append(" where aim_year='" + year + "' and base='" + "CAN" + "' order by level_cd");
		return sb.toString();
	}

	private String getWhere(SafeAim safeAim) {

		StringBuffer sb = new StringBuffer();
		sb.append(" where 1=1 ");
		// A blank value or exactly "0" leaves that column unfiltered. For example, level "2" with
		// base "0" gives: where 1=1 and o.level_CD='2' order by o.id desc. safeAim must not be
		// null.
		if (!StringUtil.isNullOrBlank(safeAim.getLevel_CD()) && !safeAim.getLevel_CD().equals("0")) {
			if (!StringUtil.isNullOrBlank(sb.toString())) {
				sb.append(" and o.level_CD='").append(escapeQuotes(safeAim.getLevel_CD()));
			} else {
				sb.append("where o.level_CD='").append(escapeQuotes(safeAim.getLevel_CD()));
			}
			sb.append("'");
		}
		if (!StringUtil.isNullOrBlank(safeAim.getBase()) && !safeAim.getBase().equals("0")) {
			if (!StringUtil.isNullOrBlank(sb.toString())) {
				sb.append(" and o.base='").append(escapeQuotes(safeAim.getBase()));
			} else {
				sb.append("where o.base='").append(escapeQuotes(safeAim.getBase()));
			}
			sb.append("'");
		}
		if (!StringUtil.isNullOrBlank(safeAim.getAim_Year()) && !safeAim.getAim_Year().equals("0")) {
			if (!StringUtil.isNullOrBlank(sb.toString())) {
				sb.append(" and o.aim_Year='").append(escapeQuotes(safeAim.getAim_Year()));
			} else {
				sb.append("where o.aim_Year='").append(escapeQuotes(safeAim.getAim_Year()));
			}
			sb.append("'");
		}

		sb.append(" order by o.id desc");
		return sb.toString();

	}

	// doubles single quotes so a value cannot leave its string literal in the query
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public int getCount(SafeAim safeAim) {

		// Counts with getWhere, the same tail that getPageList pages over.
		return dao.getCount(getWhere(safeAim));

	}

	@Override
	public int getBaseCount(SafeAim safeAim) {

		return dao.getCount(safeAimBaseWhere(safeAim));

	}

	@Override
	public int getBasePageCount(int pageRows, SafeAim safeAim) {
		// Ceiling division on the base-only count; the count query runs twice.
		int n = dao.getCount(safeAimBaseWhere(safeAim)) / pageRows;

		return dao.getCount(safeAimBaseWhere(safeAim)) % pageRows == 0 ? n : n + 1;
	}

	@Override
	public SafeAim getSafeAim(Integer id) {
		return dao.getSafeAimByID(id);
	}

	/**
	 * Skips only null fields, so unlike searchContext an empty string or "0" becomes a filter
	 * value. The highest level code comes first.
	 */
	public String existBaseAims(SafeAim safeAim) {
		StringBuffer searchStr = new StringBuffer();
		searchStr.append("where 1=1 ");
		if (safeAim != null) {
			if (safeAim.getBase() != null)
				searchStr.append(" and base='" + escapeQuotes(safeAim.getBase()) + "'");
			if (safeAim.getAim_Year() != null)
				searchStr.append(" and aim_year='" + escapeQuotes(safeAim.getAim_Year()) + "'");

		}
		searchStr.append(" order by level_cd desc");

		return searchStr.toString();
	}

	@Override
	public List<SafeAim> searchBaseAims(SafeAim safeAim) {

		return dao.getListBySearch(existBaseAims(safeAim));
	}

}
