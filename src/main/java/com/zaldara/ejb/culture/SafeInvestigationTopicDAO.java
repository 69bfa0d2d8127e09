/*
 * Stateless EJB over SafeInvestigationTopic: insert, update through merge, delete and lookup by
 * id, an id-ordered listing, and a search by a where text passed on as written.
 */
package com.zaldara.ejb.culture;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeInvestigationTopicDAO")
public class SafeInvestigationTopicDAO extends GenericDAO<SafeInvestigationTopic> {

	public SafeInvestigationTopicDAO() {
		super(SafeInvestigationTopic.class);
	}

	public SafeInvestigationTopic insertSafeInvestigationTopic(SafeInvestigationTopic entity) {
		return insert(entity);
	}

	public SafeInvestigationTopic updateSafeInvestigationTopic(SafeInvestigationTopic entity) {
		return merge(entity);
	}

	public void deleteSafeInvestigationTopic(Integer id) {
		remove(id);
	}

	public SafeInvestigationTopic getSafeInvestigationTopicByID(Integer id) {
		return find(id);
	}

	public List<SafeInvestigationTopic> getSafeInvestigationTopicList() {
		return list("order by o.id");
	}

	/**
	 * No parameters go with the where text here, so any value in the search must be written into
	 * the clause by the caller.
	 */
	public List<SafeInvestigationTopic> getListBySearch(String where) {
		return list(where);
	}
}
