/*
 * Stateless EJB over EventInvestMeasure: search by a caller-written where text, save through merge
 * returning the merged instance, and delete by id.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventInvestMeasure;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventInvestMeasureDAO")
public class EventInvestMeasureDAO extends GenericDAO<EventInvestMeasure> {

	public EventInvestMeasureDAO() {
		super(EventInvestMeasure.class);
	}

	public List<EventInvestMeasure> getListBySearch(String where) {
		return list(where);
	}

	public EventInvestMeasure mergerEventInvestMeasure(EventInvestMeasure entity) {
		return merge(entity);
	}

	public void deleteEventInvestMeasure(Integer id) {
		remove(id);
	}
}
