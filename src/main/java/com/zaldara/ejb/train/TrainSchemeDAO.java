/*
 * Merges, deletes, finds, lists and searches TrainScheme entities, whole, by page or by count. Two
 * update entry points perform the same merge, and every call goes to one GenericDAO helper.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainScheme;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainSchemeDAO")
public class TrainSchemeDAO extends GenericDAO<TrainScheme> {

	public TrainSchemeDAO() {
		super(TrainScheme.class);
	}

	public TrainScheme mergeTrainScheme(TrainScheme entity) {
		return merge(entity);
	}

	public TrainScheme updateTrainScheme(TrainScheme entity) {
		// Same as mergeTrainScheme: both return what merge returns.
		return merge(entity);
	}

	public void deleteTrainScheme(Integer id) {
		remove(id);
	}

	public TrainScheme getTrainSchemeByID(Integer id) {
		return find(id);
	}

	public List<TrainScheme> getTrainSchemeList() {
		return list("order by o.id");
	}

	public List<TrainScheme> getListBySearch(String where) {
		return list(where);
	}

	public List<TrainScheme> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
