/*
 * Creates, changes, deletes and finds Subject entities, and searches them whole, by page or by
 * count. Each method forwards to one GenericDAO helper.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Subject;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SubjectDAO")
public class SubjectDAO extends GenericDAO<Subject> {

	public SubjectDAO() {
		super(Subject.class);
	}

	public Subject insertSubject(Subject entity) {
		return insert(entity);
	}

	public Subject mergeSubject(Subject entity) {
		return merge(entity);
	}

	public void deleteSubject(Integer id) {
		remove(id);
	}

	public Subject getSubjectByID(Integer id) {
		return find(id);
	}

	public List<Subject> getSubjectList() {
		return list("order by o.id");
	}

	public List<Subject> getListBySearch(String where) {
		return list(where);
	}

	public List<Subject> getPageList(int start, int rows, String where) {
		// start and rows go to page unchanged; give getCount the same where string to total the
		// pages.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
