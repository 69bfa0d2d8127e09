/*
 * Implements course management on top of a course DAO and a training-type DAO, both looked up by
 * name from an EJBFactory when the instance is created. Search, count, page count and paging all
 * pass the same filter string from getWhere to the DAO. The list fields keep the last fetched
 * result and are replaced on each fetch. Prototype scope gives every injection point its own
 * instance, so this state is not shared between them.
 */
package com.zaldara.esms.train.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.train.TrainCourse;
import com.zaldara.ejb.bean.train.TrainType;
import com.zaldara.ejb.train.TrainCourseDAO;
import com.zaldara.ejb.train.TrainTypeDAO;
import com.zaldara.esms.train.TrainCourseApplication;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class TrainCourseApplicationImpl implements TrainCourseApplication {
	private static final Logger logger = LoggerFactory.getLogger(TrainCourseApplicationImpl.class);
	List<TrainCourse> traincourses=new ArrayList<TrainCourse>();
	List<TrainType> traintypes=new ArrayList<TrainType>();
	protected EJBFactory ejbfactory = new EJBFactory();
	/**
	 * Field initializers run in declaration order, so ejbfactory is already set when both DAOs are
	 * looked up here.
	 */
	TrainCourseDAO dao=(TrainCourseDAO)ejbfactory.getBeanDAO("TrainCourseDAO");
	TrainTypeDAO trainTypeDao=(TrainTypeDAO)ejbfactory.getBeanDAO("TrainTypeDAO");
	
	@Override
	public TrainCourse createTrainCourse(TrainCourse entity) {
		if(entity!=null){
			// The argument itself is returned, not anything returned by the DAO. A null argument
			// is returned as null without a DAO call.
			dao.mergeTrainCourse(entity);
		}
		return entity;
	}
	
	@Override
	public List<TrainCourse> getTraincourses(){
		traincourses=dao.getTrainCourseList();
		return traincourses;
	}
	
	@Override
	public List<TrainType> getTraintypes(){
		traintypes=trainTypeDao.getTrainTypeList();
		return traintypes;
	}

	@Override
	public void update(TrainCourse traincourse) {
		if(traincourse!=null){
			// Only name and training type are copied onto the stored course before it is merged,
			// so other fields on the argument have no effect.
			TrainCourse tc=dao.getTrainCourseByID(traincourse.getId());
			tc.setName(traincourse.getName());
			tc.setTraintype(traincourse.getTraintype());
			dao.mergeTrainCourse(tc);
		}
	}
	
	@Override
	public TrainCourse getTrainCourseById(Integer id){
		return dao.getTrainCourseByID(id);
	}
	
	@Override
	public void deleteTrainCourseById(Integer id){
		TrainCourse entity = dao.getTrainCourseByID(id);
		// An id with no stored course is skipped silently.
		if (entity == null) {
			return;
		}
		dao.deleteTrainCourse(id);
	}
	
	@Override
	public void deleteTrainCourses(String[] ids){
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				try {
					// An id that does not parse is logged and skipped, and the loop goes on:
					// {"3","x","5"} deletes 3 and 5.
					deleteTrainCourseById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<TrainCourse>  searchTrainCourses(TrainCourse traincourse){
		traincourses=dao.getListBySearch(getWhere(traincourse));
		return traincourses;
	}

	@Override
	public List<TrainCourse>  getPageList(int showPage, int pageRows, TrainCourse  traincourse){
//		记录总数
		int total = getCount(traincourse);
		// The offset is zero-based: page 2 with 10 rows gives 10. If the offset reaches the total
		// (total 10, page 2), an empty list is returned without a page query.
		int startrow = (showPage-1)*pageRows;
		if(startrow<total){
			traincourses	=	dao.getPageList(startrow, pageRows,getWhere(traincourse));
		}else{
			traincourses	=	new ArrayList<TrainCourse>();
		}
		return traincourses;
	}

	@Override
	public int getPageCount(int pageRows, TrainCourse  traincourse){
		// Rounds up: 25 records at 10 per page gives n = 2 with remainder 5, so 3 pages. pageRows
		// must be non-zero.
		int n = dao.getCount(getWhere(traincourse))/pageRows;
		return dao.getCount(getWhere(traincourse))%pageRows==0?n:n+1;
	}

	/**
	 * The course must be non-null. "1 = 1" lets every filter start with "and". A null name adds no
	 * name filter, while an empty name matches every name.
	 */
	private String getWhere(TrainCourse  traincourse){
		StringBuffer	sb	=	new	StringBuffer();
		sb.append("where 1 = 1");
		if(traincourse.getName()!=null){
			sb.append(" and o.name like '%"+escape(traincourse.getName())+"%' ");
		}
		if(traincourse.getTraintype()!=null){
			sb.append(" and o.traintype.id = "+traincourse.getTraintype().getId());
		}
		sb.append(" order by o.id asc");
		return	sb.toString();
	}

	// 转义查询字符串中的单引号
	private String escape(String value){
		// For example, O'Neil becomes O''Neil, so the quoted literal in the filter stays closed.
		return value.replace("'", "''");
	}

	@Override
	public int getCount( TrainCourse  traincourse ){
		return dao.getCount(getWhere(traincourse) );
	}
	
	@Override
	public TrainType getTrainTypeById(Integer id) {
		return trainTypeDao.getTrainTypeByID(id);
	}

	@Override
	public List<TrainType> searchTrainTypes(TrainType traintype) {
		// The argument is not used: every training type is returned.
		traintypes=trainTypeDao.getListBySearch("where 1 = 1");
		return traintypes;
	}



}
