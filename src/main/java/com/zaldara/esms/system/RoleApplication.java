package com.zaldara.esms.system;

import com.zaldara.ejb.bean.sys.Role;

import java.util.List;

/**
 * Declares create, list, fetch, update and delete for Role, keyed by an Integer id.
 */
public interface RoleApplication {

	public Role insert(Role role);

	public List<Role> getRoles();

	public Role getRole(Integer roleId);

	public void update(Role role);

	public void delete(Integer roleId);

}
