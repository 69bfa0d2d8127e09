/*
 * Adds SafeDayReportOperation entities and fetches them by a caller-supplied where string, both
 * through GenericDAO helpers in a stateless bean.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.SafeDayReportOperation;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeDayReportOperationDAO")
public class SafeDayReportOperationDAO extends GenericDAO<SafeDayReportOperation> {

	public SafeDayReportOperationDAO() {
		super(SafeDayReportOperation.class);
	}

	public SafeDayReportOperation insertSafeDayReportOperation(SafeDayReportOperation entity) {
		return insert(entity);
	}

	public List<SafeDayReportOperation> getListBySearch(String where) {
		// The where string goes to list whole, so the caller writes the full clause on alias o.
		return list(where);
	}
}
