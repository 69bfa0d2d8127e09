/*
 * Creates or changes, deletes, finds and lists TrainCourse entities, and searches them whole, by
 * page or by count. Each method works through one GenericDAO helper.
 */
package com.zaldara.ejb.train;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.train.TrainCourse;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "TrainCourseDAO")
public class TrainCourseDAO extends GenericDAO<TrainCourse> {

	public TrainCourseDAO() {
		super(TrainCourse.class);
	}

	public TrainCourse mergeTrainCourse(TrainCourse entity) {
		return merge(entity);
	}

	public void deleteTrainCourse(Integer id) {
		remove(id);
	}

	public TrainCourse getTrainCourseByID(Integer id) {
		return find(id);
	}

	public List<TrainCourse> getTrainCourseList() {
		return list("order by o.id");
	}

	public List<TrainCourse> getListBySearch(String where) {
		return list(where);
	}

	public List<TrainCourse> getPageList(int start, int rows, String where) {
		// start and rows go to page unchanged; give getCount the same where string to total the
		// pages.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
