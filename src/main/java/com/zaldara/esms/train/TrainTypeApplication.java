package com.zaldara.esms.train;

import com.zaldara.ejb.bean.train.TrainType;

import java.util.List;

/**
 * 培训类型管理
 * */
public interface TrainTypeApplication {
	/**
	 * 新增TrainType对象
	 * @param trainType 对象
	 * @return TrainType对象
	 */
	public TrainType  createTrainType(TrainType  trainType);

	/**
	 * 获取所有TrainType对象
	 * @return TrainType列表
	 */
	public  List<TrainType>  getTraintypes();


	/**
	 * 通过ID获取TrainType对象
	 * @param id 主键
	 * @return TrainType对象
	 */
	public TrainType getTrainTypeById(Integer id);
	
	/**
	 * 通过ID删除TrainType对象
	 * @param id 主键
	 */
	public void deleteTrainTypeById(Integer id);
	
	/**
	 * 通过id数组删除多个TrainType对象
	 * @param ids 主键数组
	 */
	public void deleteTrainTypes(String[] ids);

	/**
	 * 更新TrainType对象
	 * @param trainType 对象
	 */
	public void update(TrainType trainType);
	
	/**
	 * 搜索TrainType
	 * @param trainType 对象
	 * @return TrainType 列表
	 */
	public List<TrainType> searchTrainTypes(TrainType trainType);
	
	/**
	 * 获取TrainType分页列表
	 * @param showPage 页号
	 * @param pageRows 每页显示数量
	 * @param trainType 
	 * @return TrainType列表
	 */
	public List<TrainType>  getPageList(int showPage, int pageRows, TrainType trainType);
	/**
	 * 获取trainType数量
	 * @param trainType 
	 * @return TrainType数量
	 */
	public int getCount( TrainType trainType);
	/**
	 * 获取trainType分页数
	 * @param pageRows 每页显示数量 
	 * @param trainType 
	 * @return TrainType分页数
	 */
	public int getPageCount(int pageRows, TrainType trainType);

	
}
