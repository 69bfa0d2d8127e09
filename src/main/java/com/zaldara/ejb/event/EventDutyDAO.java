/*
 * Stateless EJB over EventDuty: lookup by id, delete by an int id, save through merge, search by a
 * caller-written where text and an id-ordered listing.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventDuty;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventDutyDAO")
public class EventDutyDAO extends GenericDAO<EventDuty> {

	public EventDutyDAO() {
		super(EventDuty.class);
	}

	public EventDuty getEventDutyByID(Integer id) {
		return find(id);
	}

	public void deleteEventDuty(int id) {
		remove(id);
	}

	public EventDuty mergeEventDuty(EventDuty entity) {
		return merge(entity);
	}

	public List<EventDuty> getListBySearch(String where) {
		return list(where);
	}

	public List<EventDuty> getEventDutyList() {
		return list("order by o.id");
	}
}
