/*
 * Stateless EJB over EventAircrew rows: saves one through merge and removes a batch chosen by a
 * caller-written where text.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventAircrew;

import javax.ejb.Stateless;

@Stateless(name = "EventAircrewDAO")
public class EventAircrewDAO extends GenericDAO<EventAircrew> {

	public EventAircrewDAO() {
		super(EventAircrew.class);
	}

	public EventAircrew mergeEventAircrew(EventAircrew entity) {
		return merge(entity);
	}

	public void deleteBatch(String where) {
		delete(where);
	}
}
