/*
 * Stateless EJB over EveRiskSorRelate: saves one row through merge, removes rows chosen by a
 * caller-written where text, and loads one by its int id through the inherited find.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EveRiskSorRelate;

import javax.ejb.Stateless;

@Stateless(name = "EveRiskSorRelateDAO")
public class EveRiskSorRelateDAO extends GenericDAO<EveRiskSorRelate> {

	public EveRiskSorRelateDAO() {
		super(EveRiskSorRelate.class);
	}

	public EveRiskSorRelate mergeEveRiskSorRelate(EveRiskSorRelate entity) {
		return merge(entity);
	}

	public void deleteEveRiskSorRelates(String where) {
		delete(where);
	}

	public EveRiskSorRelate getEveRiskSorRelateByID(int id) {
		return find(id);
	}
}
