/*
 * Merges, deletes, finds, lists and pages TrainDoc entities through GenericDAO. It has two update
 * entry points that both perform the same merge.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainDoc;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainDocDAO")
public class TrainDocDAO extends GenericDAO<TrainDoc> {

	public TrainDocDAO() {
		super(TrainDoc.class);
	}

	public TrainDoc mergeTrainDoc(TrainDoc entity) {
		return merge(entity);
	}

	public TrainDoc updateTrainDoc(TrainDoc entity) {
		// Same as mergeTrainDoc: both return what merge returns.
		return merge(entity);
	}

	public void deleteTrainDoc(Integer id) {
		remove(id);
	}

	public TrainDoc getTrainDocByID(Integer id) {
		return find(id);
	}

	public List<TrainDoc> getTrainDocList() {
		return list("order by o.id");
	}

	public List<TrainDoc> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
