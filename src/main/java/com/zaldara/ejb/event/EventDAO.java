/*
 * Stateless EJB over Event. Single events are saved through merge, loaded by id alone or with
 * their flight, aircraft and crew collections, and searched, paged and counted with a where text
 * and parameters. Status fields change either on a loaded instance or through JPQL bulk updates
 * that write straight to the rows.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "EventDAO")
public class EventDAO extends GenericDAO<Event> {

	public EventDAO() {
		super(Event.class);
	}

	public Event mergeEvent(Event entity) {
		return merge(entity);
	}

	public Event mergeEvents(Event entity) {
		return merge(entity);
	}

	public Event updateEvent(Event entity) {
		return merge(entity);
	}

	public Event getEventByID(Integer id) {
		return find(id);
	}

	/** The event with its flights, aircraft and crew loaded. */
	public Event getEventAndAAFByID(Integer id) {
		// distinct collapses the repeated Event rows that the three fetch joins produce, and left
		// joins keep an event that has no flights, aircraft or crew.
		List<Event> events = em.createQuery("select distinct o from Event o left join fetch o.eventFlights"
				+ " left join fetch o.eventAircrafts left join fetch o.eventAircrews where o.id = :id", Event.class)
				.setParameter("id", id).getResultList();
		// getSingleResult would throw on an unknown id; the empty list gives null instead.
		return events.isEmpty() ? null : events.get(0);
	}

	public List<Event> getListBySearch(String where, Object... params) {
		return list(where, params);
	}

	public List<Event> getPageList(int start, int rows, String where, Object... params) {
		return page(start, rows, where, params);
	}

	public int getCount(String where, Object... params) {
		return count(where, params);
	}

	public Event updateEventProcessStatus(Integer id, String processstatus) {
		// No merge follows: the new processstatus reaches the database only if find returned an
		// instance the persistence context manages.
		Event event = find(id);
		event.setProcessstatus(processstatus);
		return event;
	}

	public Event updateEventProcessStatus(Integer id, String processstatus, String status) {
		// The two-argument form runs first, so both fields are set on the same instance.
		Event event = updateEventProcessStatus(id, processstatus);
		event.setStatus(status);
		return event;
	}

	public void deleteEvent(Integer id) {
		remove(id);
	}

	/** Marks the events of the ids (separated by "," or ":") deleted: status 9. */
	public void deleteBatchEvent(String ids, User user, java.sql.Date date) {
		// A bulk update goes straight to the rows, so Event instances already loaded in this
		// persistence context keep their old status, and the query needs an active transaction.
		em.createQuery("update Event o set o.status = :status where o.id in :ids").setParameter("status", "9")
				.setParameter("ids", idList(ids)).executeUpdate();
	}

	/** Takes the events of the ids (separated by ",") off the daily reports: upreplel 0. */
	public void mergeBatchEventUpreplel(String ids) {
		em.createQuery("update Event o set o.upreplel = 0 where o.id in :ids").setParameter("ids", idList(ids))
				.executeUpdate();
	}

	/** Updates the event's upreplel and upreportdate alone. */
	public void mergeEventUpreplel(Event event) {
		// Only these two columns are written, so other changed fields of the passed event are not
		// saved.
		em.createQuery("update Event o set o.upreplel = :upreplel, o.upreportdate = :date where o.id = :id")
				.setParameter("upreplel", event.getUpreplel()).setParameter("date", event.getUpreportdate())
				.setParameter("id", event.getId()).executeUpdate();
	}
}
