/*
 * Declares the operations for a user's training records: listing training schemes, counting and
 * paging TrainSchemeUser records for a given User, saving and reading staff and teacher conclusion
 * records, and reading or updating one TrainSchemeUser record.
 */
package com.zaldara.esms.train;

import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.bean.train.TrainConclusionStaff;
import com.zaldara.ejb.bean.train.TrainConclusionTeach;
import com.zaldara.ejb.bean.train.TrainScheme;
import com.zaldara.ejb.bean.train.TrainSchemeUser;

import java.util.List;

public interface TrainUserConApplication {
	/**
	 * 获取TrainScheme列表
	 */
	public List<TrainScheme> list( );
	
	/**
	 * getCount, getPageCount and getPageList all take the same User, so one user's pager can use
	 * the same argument for all three.
	 */
	public	int	getCount(User user );
	
	public	int	getPageCount(int pageRows, User  user );
	
	public List<TrainSchemeUser>  getPageList(int showPage, int pageRows, User  user );
	
	public TrainConclusionStaff merginTrainConclusionStaff(TrainConclusionStaff trainConclusionStaff);
	
	public TrainConclusionTeach merginTrainConclusionTeach(TrainConclusionTeach trainConclusionTeach);
	
	public List<TrainConclusionStaff> getConclusionStaffSingle(int id);
	
	public List<TrainConclusionTeach> getConclusionTeachSingle(int id);
	
	public TrainConclusionStaff getSingleTrainConclusionStaff(int id);
	
	public TrainConclusionTeach getSingleTrainConclusionTeach(int id);
	
	public TrainSchemeUser getUserConSingle(User user,int id);
	
	public void updateUserCon(TrainSchemeUser trainSchemeUser);
}
