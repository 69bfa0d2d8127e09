/*
 * Merges, fetches by id and searches TrainConclusionTeach entities, forwarding each call to a
 * GenericDAO helper from a stateless bean.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainConclusionTeach;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainConclusionTeachDAO")
public class TrainConclusionTeachDAO extends GenericDAO<TrainConclusionTeach> {

	public TrainConclusionTeachDAO() {
		super(TrainConclusionTeach.class);
	}

	public TrainConclusionTeach mergeTrainConclusionTeach(TrainConclusionTeach entity) {
		return merge(entity);
	}

	public TrainConclusionTeach getTrainConclusionTeachByID(Integer id) {
		return find(id);
	}

	public List<TrainConclusionTeach> getListBySearch(String where) {
		// The where string goes to list whole, written against alias o.
		return list(where);
	}
}
