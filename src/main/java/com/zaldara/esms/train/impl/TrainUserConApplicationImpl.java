/*
 * Reads and updates training-scheme user records and their staff and teacher conclusions through
 * DAOs that are looked up by name from an EJBFactory when the service is instantiated. The query
 * methods build clause strings that begin with " where 1=1" and refer to an entity aliased o, then
 * hand them to the DAO list, count and page methods. Paging counts the rows first and fetches a
 * page only when that page's first row falls within the total. The trainschemes and
 * trainSchemeUsers fields are instance state that list and getPageList overwrite.
 */
package com.zaldara.esms.train.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.bean.train.TrainConclusionStaff;
import com.zaldara.ejb.bean.train.TrainConclusionTeach;
import com.zaldara.ejb.bean.train.TrainScheme;
import com.zaldara.ejb.bean.train.TrainSchemeUser;
import com.zaldara.ejb.bean.train.TrainType;
import com.zaldara.ejb.train.TrainConclusionStaffDAO;
import com.zaldara.ejb.train.TrainConclusionTeachDAO;
import com.zaldara.ejb.train.TrainSchemeDAO;
import com.zaldara.ejb.train.TrainSchemeUserDAO;
import com.zaldara.esms.train.TrainUserConApplication;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TrainUserConApplicationImpl implements TrainUserConApplication  {
	private static final Logger logger = LoggerFactory.getLogger(TrainUserConApplicationImpl.class);
	/**
	 * Overwritten by each list call and not read anywhere else in this class.
	 */
	List<TrainScheme> trainschemes;
	/**
	 * Reset to a fresh empty list on every getPageList call, and returned only when the requested
	 * page lies past the last row.
	 */
	List<TrainSchemeUser> trainSchemeUsers;
	List<TrainType> traintypes = new ArrayList<TrainType>();

	/**
	 * Initialisers run in declaration order, so this field must stay above the four DAO fields;
	 * moved below them, their lookups would run on a null factory.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	TrainSchemeUserDAO dao=(TrainSchemeUserDAO)ejbfactory.getBeanDAO("TrainSchemeUserDAO");
	TrainConclusionStaffDAO trainConclusionStaffDao=(TrainConclusionStaffDAO)ejbfactory.getBeanDAO("TrainConclusionStaffDAO");
	TrainConclusionTeachDAO trainConclusionTeachDao=(TrainConclusionTeachDAO)ejbfactory.getBeanDAO("TrainConclusionTeachDAO");
	TrainSchemeDAO trainSchemeDao=(TrainSchemeDAO)ejbfactory.getBeanDAO("TrainSchemeDAO");

	@Override
	public List<TrainScheme> list() {
		return trainschemes = trainSchemeDao.getTrainSchemeList();
	}
	
	// Doubles single quotes so the value stays inside its query string literal
	private String escapeLiteral(Object value){
		// String.valueOf turns a null staff number into the text null; for example a'b becomes
		// a''b.
		return String.valueOf(value).replace("'", "''");
	}
	
	public String getWhere(User user){
		
		// The 1=1 lets every later filter begin with and. With a null user no staff filter is
		// added, so all records come back, newest scheme start date first.
		String sqlWhere = " where 1=1 "; 
		if(user!= null){
			sqlWhere += " and o.user.staffnum = '"+escapeLiteral(user.getStaffnum())+"' ";
		}
		sqlWhere += " order by o.trainSchemeDept.trainscheme.startdate desc";
		return sqlWhere;
	}
	
	public String getSingleUserCon(User user,int userConId){
		StringBuffer  stringBuffer = new StringBuffer();
		stringBuffer.append(" where 1=1");
		if(user != null){
			stringBuffer.append(" and o.user.staffnum = '"+escapeLiteral(user.getStaffnum())+"' ");
		}
		// Zero means no scheme filter. The int id is appended unquoted and needs no escaping.
		if(userConId != 0){
			stringBuffer.append(" and o.trainSchemeDept.trainscheme.id="+userConId);
		}
		stringBuffer.append(" order by o.trainSchemeDept.trainscheme.startdate desc");
		return stringBuffer.toString();
	}
	@Override
	public TrainSchemeUser getUserConSingle(User user,int userConId){
		List<TrainSchemeUser> trainUsers = dao.getListBySearch(getSingleUserCon(user, userConId));
		TrainSchemeUser trainShemeUser ;
		// Exactly one match is returned as it is. No match or several matches give a placeholder
		// with status "-1" instead of null, so callers must test the status.
		if(trainUsers.size() == 1){
			trainShemeUser = trainUsers.get(0);
		}else{
			trainShemeUser = new TrainSchemeUser();
			trainShemeUser.setStatus("-1");
		}
		return trainShemeUser;
	}
	
	@Override
	public void updateUserCon(TrainSchemeUser trainShemeUser){
		dao.updateTrainSchemeUser(trainShemeUser);
	}
	
	@Override
	public List<TrainSchemeUser> getPageList(int showPage, int pageRows,User user) {
		int total = getCount(user);
	    // showPage counts from 1: page 3 at 10 rows starts at row 20, and with 20 rows in total
	    // the empty list comes back.
	    int startrow = (showPage - 1)*pageRows;
		trainSchemeUsers = new ArrayList<TrainSchemeUser>();
		if (startrow < total) {
	    	return dao.getPageList(startrow,pageRows,getWhere(user)); 
	    }
	    return trainSchemeUsers;
	}
	@Override
	public int getPageCount(int pageRows,User user) {
		// Rounds up: 25 rows at 10 per page gives n = 2 with remainder 5, so 3 pages. pageRows
		// must be nonzero, or the division throws ArithmeticException. The count query runs twice.
		int n = dao.getCount(getWhere(user))/pageRows;
		return (dao.getCount(getWhere(user)) % pageRows == 0) ? n : (n+1);
	}
	@Override
	public int getCount(User user) {
		return dao.getCount(getWhere(user));
	}
	@Override
	public TrainConclusionStaff merginTrainConclusionStaff(
			TrainConclusionStaff trainConclusionStaff) {
		return trainConclusionStaffDao.mergeTrainConclusionStaff(trainConclusionStaff);
	}
	@Override
	public TrainConclusionTeach merginTrainConclusionTeach(
			TrainConclusionTeach trainConclusionTeach) {
		return trainConclusionTeachDao.mergeTrainConclusionTeach(trainConclusionTeach);
	}
	@Override
	public List<TrainConclusionStaff> getConclusionStaffSingle(
			int staffTrainId) {
		return trainConclusionStaffDao.getListBySearch(searchItem(staffTrainId));
	}
    /**
     * Filters by scheme id. The staff and teacher conclusion lookups share it, so both read rows
     * of the same scheme.
     */
    public String searchItem(int staffTrainId){
    	StringBuffer sn = new StringBuffer();
    	sn.append(" where 1=1 ");
    	sn.append(" and o.trainscheme.id="+staffTrainId);
    	return sn.toString();
    }
	@Override
	public TrainConclusionStaff getSingleTrainConclusionStaff(int staffConId) {
		return trainConclusionStaffDao.getTrainConclusionStaffByID(staffConId);
	}
	@Override
	public List<TrainConclusionTeach> getConclusionTeachSingle(int staffTrainId) {
		return trainConclusionTeachDao.getListBySearch(searchItem(staffTrainId));
		
	}
	@Override
	public TrainConclusionTeach getSingleTrainConclusionTeach(int teachConId) {
		return trainConclusionTeachDao.getTrainConclusionTeachByID(teachConId);
	}
}
