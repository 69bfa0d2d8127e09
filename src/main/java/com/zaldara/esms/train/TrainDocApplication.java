package com.zaldara.esms.train;

import com.zaldara.ejb.bean.train.TrainDoc;
import com.zaldara.ejb.bean.train.TrainType;

import java.util.List;

public interface TrainDocApplication {
	
	public List<TrainDoc> list();
	
	public List<TrainType> getTrainType();
	/**
	 * 获取trainDoc分页列表
	 * @param showPage 页号
	 * @param pageRows 每页显示数量
	 * @return  trainDoc列表
	 */
	public List<TrainDoc> getPageList(int showPage, int pageRows,TrainDoc trainDoc,String query);
	
	/**
	 * 获取trainDoc分页数
	 * @param pageRows 每页显示数量 
	 * @return trainDoc分页数
	 */
	public int getPageCount(int pageRows,TrainDoc trainDoc, String query);
	
	/**
	 * 获取trainDoc数量
	 * @return trainDoc数量
	 */
	public int getCount(TrainDoc trainDoc,String query);
	
	/**
	 * 更新TrainType对象
	 * @param trainType 对象
	 */
	public void mergeTrainType(TrainType trainType);
	/**
	 * 通过TrainDocId获取TrainDoc对象
	 * @param id 主键
	 * @return  trainDoc对象
	 */
	public TrainDoc getTrainDocById(int id);
	
	public TrainType getTrainTypeById(int id);
	
	public TrainDoc mergeTrainDoc(TrainDoc trainDoc);
	/**
	 * 通过id数组删除多个TrainDoc 对象
	 * @param ids 主键数组
	 */
	public void deleteTrainDoc(String[] ids);
	
	public void update(TrainDoc singleTrainDoc);
	
}
