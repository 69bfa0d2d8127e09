/*
 * Stateless EJB over EventProNotify: insert, save through merge, search by a caller-written where
 * text and lookup by id, each handed straight to the inherited GenericDAO method.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventProNotify;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventProNotifyDAO")
public class EventProNotifyDAO extends GenericDAO<EventProNotify> {

	public EventProNotifyDAO() {
		super(EventProNotify.class);
	}

	public EventProNotify insertEventProNotify(EventProNotify entity) {
		return insert(entity);
	}

	public EventProNotify mergeEventProNotify(EventProNotify entity) {
		return merge(entity);
	}

	public List<EventProNotify> getListBySearch(String where) {
		return list(where);
	}

	public EventProNotify getEventProNotifyByID(Integer id) {
		return find(id);
	}
}
