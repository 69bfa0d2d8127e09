/*
 * Inserts, merges, deletes, finds and searches Suggest entities, every method a single call to an
 * inherited GenericDAO helper in a stateless bean.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Suggest;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "SuggestDAO")
public class SuggestDAO extends GenericDAO<Suggest> {

	public SuggestDAO() {
		super(Suggest.class);
	}

	public Suggest insertSuggest(Suggest entity) {
		return insert(entity);
	}

	public Suggest mergeSuggest(Suggest entity) {
		return merge(entity);
	}

	public void deleteSuggest(Integer id) {
		remove(id);
	}

	public Suggest getSuggestByID(Integer id) {
		return find(id);
	}

	public List<Suggest> getListBySearch(String where) {
		// The where clause on alias o is passed whole to list.
		return list(where);
	}
}
