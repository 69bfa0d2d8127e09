/*
 * Finds ReportLevel entities by their string level code and lists them all sorted by that code,
 * through inherited GenericDAO helpers in a stateless bean.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.ReportLevel;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "ReportLevelDAO")
public class ReportLevelDAO extends GenericDAO<ReportLevel> {

	public ReportLevelDAO() {
		super(ReportLevel.class);
	}

	public ReportLevel getReportLevelByLevelCd(String levelCd) {
		// find is given a String here, so the lookup key is the level code rather than an int id.
		return find(levelCd);
	}

	public List<ReportLevel> getReportLevelList() {
		return list("order by o.level_cd");
	}
}
