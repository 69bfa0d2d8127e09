/*
 * Inserts, merges, deletes, finds and lists TrainType entities, and searches them whole, by page
 * or by count. Each method goes through one inherited GenericDAO helper.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainType;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainTypeDAO")
public class TrainTypeDAO extends GenericDAO<TrainType> {

	public TrainTypeDAO() {
		super(TrainType.class);
	}

	public TrainType insertTrainType(TrainType entity) {
		return insert(entity);
	}

	public TrainType mergeTrainType(TrainType entity) {
		return merge(entity);
	}

	public void deleteTrainType(Integer id) {
		remove(id);
	}

	public TrainType getTrainTypeByID(Integer id) {
		return find(id);
	}

	public List<TrainType> getTrainTypeList() {
		return list("order by o.id");
	}

	public List<TrainType> getListBySearch(String where) {
		return list(where);
	}

	public List<TrainType> getPageList(int start, int rows, String where) {
		// start and rows go to page unchanged; give getCount the same where string to total the
		// pages.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
