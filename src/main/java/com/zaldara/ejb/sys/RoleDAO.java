/*
 * Inserts, merges, deletes, finds and lists in id order the Role entities, each through one
 * inherited GenericDAO helper in a stateless session bean.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Role;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "RoleDAO")
public class RoleDAO extends GenericDAO<Role> {

	public RoleDAO() {
		super(Role.class);
	}

	public Role insertRole(Role entity) {
		return insert(entity);
	}

	public Role mergeRole(Role entity) {
		return merge(entity);
	}

	public void deleteRole(Integer id) {
		remove(id);
	}

	public Role getRoleByID(Integer id) {
		return find(id);
	}

	public List<Role> getRoleList() {
		return list("order by o.id");
	}
}
