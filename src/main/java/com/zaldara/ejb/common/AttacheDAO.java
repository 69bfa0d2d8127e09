/*
 * Stateless EJB giving Attache insert, delete and lookup by id, plus a search whose where text
 * goes to the inherited list unchanged, so callers write the clause themselves.
 */
package com.zaldara.ejb.common;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.common.Attache;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "AttacheDAO")
public class AttacheDAO extends GenericDAO<Attache> {

	public AttacheDAO() {
		super(Attache.class);
	}

	public Attache insertAttache(Attache entity) {
		return insert(entity);
	}

	public void deleteAttache(int id) {
		remove(id);
	}

	public Attache getAttacheByID(int id) {
		return find(id);
	}

	public List<Attache> getListBySearch(String where) {
		return list(where);
	}
}
