package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventFlight;

import javax.ejb.Stateless;

/**
 * Stateless EJB over EventFlight rows: saves one through merge and removes a batch chosen by a
 * caller-written where text.
 */
@Stateless(name = "EventFlightDAO")
public class EventFlightDAO extends GenericDAO<EventFlight> {

	public EventFlightDAO() {
		super(EventFlight.class);
	}

	public EventFlight mergeEventFlight(EventFlight entity) {
		return merge(entity);
	}

	public void deleteBatch(String where) {
		delete(where);
	}
}
