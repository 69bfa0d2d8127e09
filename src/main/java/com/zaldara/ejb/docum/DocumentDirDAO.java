/*
 * Stateless EJB over DocumentDir with insert, update, delete and lookup by id, an id-ordered
 * listing, a search by where text, and a paged listing with its count. Passing the same where text
 * to getPageList and getCount gives a page and the total of one result set.
 */
package com.zaldara.ejb.docum;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.docum.DocumentDir;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "DocumentDirDAO")
public class DocumentDirDAO extends GenericDAO<DocumentDir> {

	public DocumentDirDAO() {
		super(DocumentDir.class);
	}

	public DocumentDir insertDocumentDir(DocumentDir entity) {
		return insert(entity);
	}

	public DocumentDir updateDocumentDir(DocumentDir entity) {
		return merge(entity);
	}

	public void deleteDocumentDir(Integer id) {
		remove(id);
	}

	public DocumentDir getDocumentDirByID(Integer id) {
		return find(id);
	}

	public List<DocumentDir> getDocumentDirList() {
		return list("order by o.id");
	}

	public List<DocumentDir> getListBySearch(String where) {
		return list(where);
	}

	public List<DocumentDir> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
