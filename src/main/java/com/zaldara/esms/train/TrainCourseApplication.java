package com.zaldara.esms.train;

import com.zaldara.ejb.bean.train.TrainCourse;
import com.zaldara.ejb.bean.train.TrainType;

import java.util.List;

/**
 * 培训课程管理
 * */
public interface TrainCourseApplication {
	/**
	 * 新增TrainCourse对象
	 * @param trainCourse 对象
	 * @return TrainCourse对象
	 */
	public TrainCourse  createTrainCourse(TrainCourse  trainCourse);

	/**
	 * 获取所有TrainCourse对象
	 * @return TrainCourse列表
	 */
	public  List<TrainCourse>  getTraincourses();
	
	/**
	 * 获取所有TrainType对象
	 * @return TrainType列表
	 */
	public  List<TrainType>  getTraintypes();

	/**
	 * 更新TrainCourse对象
	 * @param trainCourse 对象
	 */
	public void update(TrainCourse  trainCourse);

	/**
	 * 通过ID获取TrainCourse对象
	 * @param id 主键
	 * @return TrainCourse对象
	 */
	public TrainCourse getTrainCourseById(Integer id);
	
	/**
	 * 通过ID删除TrainCourse对象
	 * @param id 主键
	 */
	public void deleteTrainCourseById(Integer id);
	
	/**
	 * 通过id数组删除多个TrainCourse对象
	 * @param ids 主键数组
	 */
	public void deleteTrainCourses(String[] ids);
	/**
	 * 搜索TrainCourse
	 * @param trainCourse 对象
	 * @return TrainCourse 列表
	 */
	public List<TrainCourse> searchTrainCourses(TrainCourse  trainCourse);
	
	/**
	 * 获取TrainCourse分页列表
	 * @param showPage 页号
	 * @param pageRows 每页显示数量
	 * @param trainCourse 
	 * @return TrainCourse列表
	 */
	public List<TrainCourse>  getPageList(int showPage, int pageRows, TrainCourse  trainCourse);
	/**
	 * 获取trainCourse分页数
	 * @param pageRows 每页显示数量 
	 * @param trainCourse 
	 * @return TrainCourse分页数
	 */
	public int getPageCount(int pageRows, TrainCourse  trainCourse);
	/**
	 * 获取trainCourse数量
	 * @param trainCourse 
	 * @return TrainCourse数量
	 */
	public int getCount( TrainCourse  trainCourse);
	/**
	 * 通过ID获取TrainType对象
	 * @param id 主键
	 * @return TrainType对象
	 */
	public TrainType getTrainTypeById(Integer id);
	/**
	 * 搜索TrainType
	 * @param trainType 对象
	 * @return TrainType 列表
	 */
	public List<TrainType> searchTrainTypes(TrainType trainType);
}
