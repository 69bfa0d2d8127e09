/*
 * Stateless EJB over EventInvestSetObject, which records in isSubmitCAO whether each object has
 * been submitted. Besides the usual insert, merge, lookup, delete and where-text search, it sets
 * the submit flag on one loaded object or in bulk, and lists the departments of objects not yet
 * submitted.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EventInvestSetObject;

import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.Stateless;

@Stateless(name = "EventInvestSetObjectDAO")
public class EventInvestSetObjectDAO extends GenericDAO<EventInvestSetObject> {

	public EventInvestSetObjectDAO() {
		super(EventInvestSetObject.class);
	}

	public List<EventInvestSetObject> getListBySearch(String where) {
		return list(where);
	}

	public EventInvestSetObject getEventInvestSetObjectByID(Integer id) {
		return find(id);
	}

	public EventInvestSetObject insertEventInvestSetObject(EventInvestSetObject entity) {
		return insert(entity);
	}

	public EventInvestSetObject mergeEventInvestSetObject(EventInvestSetObject entity) {
		return merge(entity);
	}

	public void deleteEventInvestSetObject(int id) {
		remove(id);
	}

	public void deleteInvestSetObjects(String where) {
		delete(where);
	}

	public boolean exist(String where) {
		return count(where) > 0;
	}

	/** Sets the object's submit state (isSubmitCAO, 1 submitted). */
	public EventInvestSetObject updateEisoProSta(Integer id, int state) {
		// No merge follows; the flag is written only if find returned a managed instance.
		EventInvestSetObject eiso = find(id);
		eiso.setIsSubmitCAO(state);
		return eiso;
	}

	/** Marks the objects of the ids (separated by "," or ":") submitted. */
	public Boolean updateBatchEisoProSta(String ids) {
		// The bulk update bypasses loaded instances, which keep their old isSubmitCAO; the
		// matched-row count is dropped and true is always returned.
		em.createQuery("update EventInvestSetObject o set o.isSubmitCAO = 1 where o.id in :ids")
				.setParameter("ids", idList(ids)).executeUpdate();
		return true;
	}

	/** The department ids, joined by ":", of the objects of the ids (separated by "," or ":") not submitted. */
	public String getUnsubmitSetDeptIds(String ids) {
		// Null counts as unsubmitted, and it needs its own test because <> 1 is unknown for null.
		// Results follow object id order and are not de-duplicated: objects in departments 4, 7
		// and 4 give "4:7:4".
		return em.createQuery("select o.invesSetExDept.id from EventInvestSetObject o where o.id in :ids"
				+ " and (o.isSubmitCAO is null or o.isSubmitCAO <> 1) order by o.id", Integer.class)
				.setParameter("ids", idList(ids)).getResultList().stream().map(String::valueOf)
				.collect(Collectors.joining(":"));
	}
}
