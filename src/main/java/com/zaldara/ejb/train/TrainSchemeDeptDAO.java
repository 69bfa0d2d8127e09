/*
 * Merges, deletes, finds and searches TrainSchemeDept entities, whole, by page or by count. Each
 * method is one GenericDAO call in a stateless bean.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainSchemeDept;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainSchemeDeptDAO")
public class TrainSchemeDeptDAO extends GenericDAO<TrainSchemeDept> {

	public TrainSchemeDeptDAO() {
		super(TrainSchemeDept.class);
	}

	public TrainSchemeDept mergeTrainSchemeDept(TrainSchemeDept entity) {
		return merge(entity);
	}

	public void deleteTrainSchemeDept(Integer id) {
		remove(id);
	}

	public TrainSchemeDept getTrainSchemeDeptByID(Integer id) {
		return find(id);
	}

	public List<TrainSchemeDept> getListBySearch(String where) {
		return list(where);
	}

	public List<TrainSchemeDept> getPageList(int start, int rows, String where) {
		// start and rows go to page unchanged; give getCount the same where string to total the
		// pages.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
