/*
 * Stateless EJB over EventInvestFeedback: search by a caller-written where text, save through
 * merge returning the merged instance, and delete by id.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventInvestFeedback;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventInvestFeedbackDAO")
public class EventInvestFeedbackDAO extends GenericDAO<EventInvestFeedback> {

	public EventInvestFeedbackDAO() {
		super(EventInvestFeedback.class);
	}

	public List<EventInvestFeedback> getListBySearch(String where) {
		return list(where);
	}

	public EventInvestFeedback mergerEventInvestFeedback(EventInvestFeedback entity) {
		return merge(entity);
	}

	public void deleteEventInvestFeedback(Integer id) {
		remove(id);
	}
}
