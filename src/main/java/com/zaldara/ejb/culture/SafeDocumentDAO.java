/*
 * Stateless EJB over SafeDocument with insert, update, delete, lookup by id, an id-ordered listing
 * and a search whose params go with the where text to the inherited list.
 */
package com.zaldara.ejb.culture;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.culture.SafeDocument;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SafeDocumentDAO")
public class SafeDocumentDAO extends GenericDAO<SafeDocument> {

	public SafeDocumentDAO() {
		super(SafeDocument.class);
	}

	public SafeDocument insertSafeDocument(SafeDocument entity) {
		return insert(entity);
	}

	public SafeDocument updateSafeDocument(SafeDocument entity) {
		return merge(entity);
	}

	/**
	 * Does the same as updateSafeDocument: both hand the entity to merge and return what merge
	 * returns.
	 */
	public SafeDocument mergeSafeDocument(SafeDocument entity) {
		return merge(entity);
	}

	public void deleteSafeDocument(Integer id) {
		remove(id);
	}

	public SafeDocument getSafeDocumentByID(Integer id) {
		return find(id);
	}

	public List<SafeDocument> getSafeDocumentList() {
		return list("order by o.id");
	}

	public List<SafeDocument> getListBySearch(String where, Object... params) {
		return list(where, params);
	}
}
