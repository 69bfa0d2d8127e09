package com.zaldara.esms.train;

import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.bean.train.TrainCourse;
import com.zaldara.ejb.bean.train.TrainScheme;
import com.zaldara.ejb.bean.train.TrainSchemeDept;
import com.zaldara.ejb.bean.train.TrainSchemeUser;

import java.util.List;

/**
 * 培训方案管理
 * */
public interface TrainSchemeApplication {
	/**
	 * 新增TrainScheme对象
	 * @param trainScheme 对象
	 * @return TrainScheme对象
	 */
	public TrainScheme  createTrainScheme(TrainScheme  trainScheme);
	
	/**
	 * 创建TrainSchemeDept
	 * @param trainSchemeDept 对象
	 */
	public void  mergeTrainSchemeDept(TrainSchemeDept  trainSchemeDept);
	
	/**
	 * 创建TrainSchemeUser
	 * @param trainSchemeUser 对象
	 */
	public void  createTrainSchemeUser(TrainSchemeUser  trainSchemeUser);
	
	/**
	 * 获取trainSchemeDeptList
	 * @param trainScheme 对象
	 * @return trainSchemeDept对象
	 */
	public List<TrainSchemeDept>  getTrainSchemeDept( TrainScheme trainScheme );
	
	/**
	 * 删除trainSchemeDept
	 * @param trainScheme 对象
	 */
	public void  deleteTrainSchemeDept( TrainScheme trainScheme );
	
	/**
	 * 删除trainSchemeUser
	 * @param trainSchemeDept 对象
	 */
	public void  deleteTrainSchemeUser( TrainSchemeDept trainSchemeDept );
	
	public List<TrainSchemeDept>  getTrainSchemeByDept(int showPage, int pageRows, TrainSchemeDept trainSchemeDept);
	public	int	getTrainSchemeByDeptCount( TrainSchemeDept trainSchemeDept );
	public	int	getTrainSchemeByDeptPageCount(int pageRows, TrainSchemeDept trainSchemeDept );
	
	public TrainSchemeDept getTrainSchemeDeptById(int id);
	
	public List<TrainScheme> getTrainschemes();
	
	/**
	 * 获取与TrainScheme相关的TrainScheme列表
	 * @return TrainScheme 列表
	 */
	public List<TrainScheme> getRelateTrainschemes(TrainScheme trainScheme);

	/**
	 * 通过Ids 查询 TrainSchemes
	 * @return TrainScheme列表
	 */
	public List<TrainScheme> getTrainschemes(String[] ids);

	/**
	 * 获取所有培训课程
	 * @return TrainCourse 列表
	 */
	public List<TrainCourse>  getTraincourses();
	
	/**
	 * 通过Id获取TrainScheme对象
	 * @return TrainScheme 对象
	 */
	public TrainScheme getTrainSchemeById(Integer id);
	
	/**
	 * 通过Id删除TrainScheme对象
	 */
	public void deleteTrainSchemeById(Integer id);
	
	
	/**
	 * 通过Ids删除多个TrainScheme对象
	 */
	public void deleteTrainSchemes(String[] ids);
	
	/**
	 * 更新TrainScheme对象
	 * @param trainScheme 对象
	 */
	public void update(TrainScheme  trainScheme);
	
	/**
	 * 搜索TrainScheme
	 * @param trainScheme 对象
	 * @return TrainScheme 列表
	 */
	public List<TrainScheme> searchTrainSchemes(TrainScheme  trainScheme);
	
	/**
	 * 获取TrainScheme分页列表
	 * @param showPage 页号
	 * @param pageRows 每页显示数量
	 * @param user 
	 * @return TrainScheme列表
	 */
	public List<TrainScheme>  getPageList(int showPage, int pageRows, TrainScheme  trainScheme);
	public List<TrainScheme>  getPageList(int showPage, int pageRows, TrainScheme  trainScheme,User user);
	
	/**
	 * 获取TrainScheme数量
	 * @param user 
	 * @param trainScheme 对象
	 * @return TrainScheme数量
	 */
	public int getCount( TrainScheme  trainScheme);
	public int getCount( TrainScheme  trainScheme,User user);
	
	/**
	 * 获取TrainScheme分页数
	 * @param pageRows 每页显示数量 
	 * @param trainScheme 
	 * @return TrainScheme分页数
	 */
	public int getPageCount(int pageRows, TrainScheme  trainScheme );
	
	public int getPageCount(int pageRows, TrainScheme  trainScheme,User user );
	
	/**
	 * 创建培训方案及关联的培训课程、受众部门及人员
	 * @param trainScheme 培训方案
	 * @param type 关联类别
	 * @param relatedids 关联对象Id字符串(以冒号分隔)
	 * @param oper 操作人
	 */
	public void createTrainSchemeRelates(TrainScheme trainScheme, String type, 
			String relatedids, String oper);
	
	/**
	 * 更新培训方案及关联的培训课程、受众部门、人员
	 * @param trainScheme 培训方案
	 * @param type 关联类别
	 * @param addrelatedids 关联对象Id字符串(以冒号分隔)
	 * @param delrelatedids 要删除的关联对象Id字符串(以冒号分隔)
	 * @param oper 操作人
	 */
	
	public void updateTrainSchemeRelates(TrainScheme trainScheme,String type,String addrelatedids,
			String delrelatedids,String oper);

	
	public List<TrainSchemeUser> getTrainSchemeUserByDept(TrainSchemeDept trainSchemeDept);
	
	public List<TrainSchemeUser> searchTrainByState( User user);
	
	public List<TrainSchemeDept> getTrainSchemeDeptByTId(User user,TrainScheme trainScheme);

	public List<TrainSchemeDept> getTrainSchemeDeptByAId(TrainScheme trainScheme);

	public List<TrainScheme> getTrainSchemeByStatus();
	
}
