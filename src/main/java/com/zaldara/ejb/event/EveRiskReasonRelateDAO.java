/*
 * Stateless EJB over EveRiskReasonRelate that saves one row through merge and removes rows chosen
 * by a caller-written where text through the inherited delete.
 */
package com.zaldara.ejb.event;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.event.EveRiskReasonRelate;

import javax.ejb.Stateless;

@Stateless(name = "EveRiskReasonRelateDAO")
public class EveRiskReasonRelateDAO extends GenericDAO<EveRiskReasonRelate> {

	public EveRiskReasonRelateDAO() {
		super(EveRiskReasonRelate.class);
	}

	public EveRiskReasonRelate mergeEveRiskReasonRelate(EveRiskReasonRelate entity) {
		return merge(entity);
	}

	public void deleteEveRiskReasonRelates(String where) {
		delete(where);
	}
}
