/*
 * Stateless EJB over EventInvestSet: search by a caller-written where text, a paged listing from a
 * start and a row count, lookup by id, save through merge and delete by an int id.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventInvestSet;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventInvestSetDAO")
public class EventInvestSetDAO extends GenericDAO<EventInvestSet> {

	public EventInvestSetDAO() {
		super(EventInvestSet.class);
	}

	public List<EventInvestSet> getListBySearch(String where) {
		return list(where);
	}

	public List<EventInvestSet> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public EventInvestSet getEventInvestSetByID(Integer id) {
		return find(id);
	}

	public EventInvestSet mergeEventInvestSet(EventInvestSet entity) {
		return merge(entity);
	}

	public void deleteEventInvestSet(int id) {
		remove(id);
	}
}
