/*
 * Merges, finds, searches and pages PostGroup entities through GenericDAO. It also marks groups
 * deleted in bulk with its own JPQL update, which records who made the change and when.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.PostGroup;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "PostGroupDAO")
public class PostGroupDAO extends GenericDAO<PostGroup> {

	public PostGroupDAO() {
		super(PostGroup.class);
	}

	public PostGroup mergePostGroup(PostGroup entity) {
		return merge(entity);
	}

	public PostGroup getPostGroupByID(Integer id) {
		return find(id);
	}

	public List<PostGroup> getListBySearch(String where) {
		return list(where);
	}

	public List<PostGroup> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	/** Marks the groups of the ids (separated by "," or ":") deleted: status D, by the user on the date. */
	public void deleteBatchPostGroup(String ids, User user, java.sql.Date date) {
		// Rows are flagged with status D rather than removed, and are stamped with the user's
		// staff number and the given date. user must be non-null, and PostGroup instances already
		// loaded keep their old values after this bulk update.
		em.createQuery("update PostGroup o set o.status = 'D', o.operator = :operator, o.opeDate = :date where o.id in :ids")
				.setParameter("operator", user.getStaffnum()).setParameter("date", date)
				.setParameter("ids", idList(ids)).executeUpdate();
	}
}
