/*
 * Merges, deletes and searches TrainSchemeUser entities, whole, by page or by count. Two update
 * entry points perform the same merge, all through GenericDAO helpers.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainSchemeUser;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainSchemeUserDAO")
public class TrainSchemeUserDAO extends GenericDAO<TrainSchemeUser> {

	public TrainSchemeUserDAO() {
		super(TrainSchemeUser.class);
	}

	public TrainSchemeUser mergeTrainSchemeUser(TrainSchemeUser entity) {
		return merge(entity);
	}

	public TrainSchemeUser updateTrainSchemeUser(TrainSchemeUser entity) {
		// Same as mergeTrainSchemeUser: both return what merge returns.
		return merge(entity);
	}

	public void deleteTrainSchemeUser(Integer id) {
		remove(id);
	}

	public List<TrainSchemeUser> getListBySearch(String where) {
		return list(where);
	}

	public List<TrainSchemeUser> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
