package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventLose;

import javax.ejb.Stateless;

/** Loss records, each keyed by its event's id, as every caller passes one. */
@Stateless(name = "EventLoseDAO")
public class EventLoseDAO extends GenericDAO<EventLose> {

	public EventLoseDAO() {
		super(EventLose.class);
	}

	public EventLose insertEventLose(EventLose entity) {
		return insert(entity);
	}

	public EventLose updateEventLose(EventLose entity) {
		return merge(entity);
	}

	/** The loss record of the event with that id. */
	public EventLose getEventLoseByID(Integer eventId) {
		return find(eventId);
	}

	public void deleteEventLose(Integer eventId) {
		remove(eventId);
	}
}
