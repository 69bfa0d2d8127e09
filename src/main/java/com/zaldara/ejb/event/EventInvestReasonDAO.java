/*
 * Stateless EJB over EventInvestReason: search by a caller-written where text, save through merge
 * returning the merged instance, and delete by id.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventInvestReason;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventInvestReasonDAO")
public class EventInvestReasonDAO extends GenericDAO<EventInvestReason> {

	public EventInvestReasonDAO() {
		super(EventInvestReason.class);
	}

	public List<EventInvestReason> getListBySearch(String where) {
		return list(where);
	}

	public EventInvestReason mergerEventInvestReason(EventInvestReason entity) {
		return merge(entity);
	}

	public void deleteEventInvestReason(Integer id) {
		remove(id);
	}
}
