/*
 * Stateless EJB over Document: insert, update, delete and lookup by id, plus a paged listing and a
 * count that take the same where text, so a caller can show one page and the total under one
 * filter.
 */
package com.zaldara.ejb.docum;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.docum.Document;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "DocumentDAO")
public class DocumentDAO extends GenericDAO<Document> {

	public DocumentDAO() {
		super(Document.class);
	}

	public Document insertDocument(Document entity) {
		return insert(entity);
	}

	public Document updateDocument(Document entity) {
		return merge(entity);
	}

	public void deleteDocument(Integer id) {
		remove(id);
	}

	public Document getDocumentByID(Integer id) {
		return find(id);
	}

	public List<Document> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
