/*
 * Stateless EJB whose one operation saves an AssessItem through the inherited merge and returns
 * the result of that merge.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.AssessItem;

import javax.ejb.Stateless;

@Stateless(name = "AssessItemDAO")
public class AssessItemDAO extends GenericDAO<AssessItem> {

	public AssessItemDAO() {
		super(AssessItem.class);
	}

	public AssessItem mergeAssessItemForReturn(AssessItem entity) {
		return merge(entity);
	}
}
