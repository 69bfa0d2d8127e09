/*
 * Keeps User entities keyed by staff number. It merges them, finds one by that string key, and
 * lists, searches, pages and counts them, and it selects the users of one department with its own
 * JPQL.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "UserDAO")
public class UserDAO extends GenericDAO<User> {

	public UserDAO() {
		super(User.class);
	}

	public User mergePerson(User entity) {
		return merge(entity);
	}

	public User getPersonByStuffnum(String staffnum) {
		return find(staffnum);
	}

	public List<User> getUserList() {
		return list("order by o.staffnum");
	}

	public List<User> getUsersByDeptId(int deptId) {
		// The department id binds as a named parameter and the result is ordered by staff number.
		// A department with no users gives an empty list.
		return em.createQuery("select o from User o where o.dept.id = :dept order by o.staffnum", User.class)
				.setParameter("dept", deptId).getResultList();
	}

	public List<User> getListBySearch(String where) {
		return list(where);
	}

	public List<User> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
