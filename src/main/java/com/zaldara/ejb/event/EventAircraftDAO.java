/*
 * Stateless EJB over EventAircraft rows: saves one through merge and removes a batch chosen by a
 * caller-written where text.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventAircraft;

import javax.ejb.Stateless;

@Stateless(name = "EventAircraftDAO")
public class EventAircraftDAO extends GenericDAO<EventAircraft> {

	public EventAircraftDAO() {
		super(EventAircraft.class);
	}

	public EventAircraft mergeEventAircraft(EventAircraft entity) {
		return merge(entity);
	}

	public void deleteBatch(String where) {
		delete(where);
	}
}
