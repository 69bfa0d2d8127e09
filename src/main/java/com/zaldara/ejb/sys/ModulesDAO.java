/*
 * Inserts, merges, deletes, finds and lists in id order the Modules entities, each through a
 * single GenericDAO helper of a stateless bean.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Modules;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "ModulesDAO")
public class ModulesDAO extends GenericDAO<Modules> {

	public ModulesDAO() {
		super(Modules.class);
	}

	public Modules insertModules(Modules entity) {
		return insert(entity);
	}

	public Modules mergeModules(Modules entity) {
		return merge(entity);
	}

	public void deleteModules(Integer id) {
		remove(id);
	}

	public Modules getModulesByID(Integer id) {
		return find(id);
	}

	public List<Modules> getModulesList() {
		// The list is sorted by id, as the fixed clause on alias o asks.
		return list("order by o.id");
	}
}
