/*
 * Merges, fetches by id and searches TrainConclusionStaff entities, forwarding each call to a
 * GenericDAO helper from a stateless bean.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainConclusionStaff;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainConclusionStaffDAO")
public class TrainConclusionStaffDAO extends GenericDAO<TrainConclusionStaff> {

	public TrainConclusionStaffDAO() {
		super(TrainConclusionStaff.class);
	}

	public TrainConclusionStaff mergeTrainConclusionStaff(TrainConclusionStaff entity) {
		return merge(entity);
	}

	public TrainConclusionStaff getTrainConclusionStaffByID(Integer id) {
		return find(id);
	}

	public List<TrainConclusionStaff> getListBySearch(String where) {
		// The where string goes to list whole, written against alias o.
		return list(where);
	}
}
