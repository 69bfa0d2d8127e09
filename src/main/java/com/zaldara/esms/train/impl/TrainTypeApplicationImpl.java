/*
 * Runs the service operations for training types: create, read, update, delete, search and paging
 * of TrainType rows through a TrainTypeDAO fetched by name. Search, paging, page count and count
 * all share one where-clause built from the type name, so they always agree. update loads the
 * stored row and copies fields onto it, so a caller's object only supplies describ, operator and
 * typename.
 */
package com.zaldara.esms.train.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.train.TrainType;
import com.zaldara.ejb.train.TrainTypeDAO;
import com.zaldara.esms.train.TrainTypeApplication;
import com.zaldara.esms.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class TrainTypeApplicationImpl implements TrainTypeApplication {
	private static final Logger logger = LoggerFactory.getLogger(TrainTypeApplicationImpl.class);

	List<TrainType> traintypes = new ArrayList<TrainType>();
	
	/**
	 * The DAO lookup below needs this factory, so field order matters.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	TrainTypeDAO dao = (TrainTypeDAO) ejbfactory.getBeanDAO("TrainTypeDAO");
	
	// Doubles single quotes so a value can sit inside a quoted query literal.
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public TrainType createTrainType(TrainType entity) {
		// Each setter writes a value back onto itself, so the entity is inserted as given. A null
		// entity comes back as null without calling the DAO.
		if(entity != null)
		{
			entity.setDescrib(entity.getDescrib());
			entity.setTypename(entity.getTypename());

			entity.setOperator(entity.getOperator());
			entity.setOpedate(entity.getOpedate());
			dao.insertTrainType(entity);
		}
		return entity;
	}
	
	@Override
	public List<TrainType> getTraintypes(){
		traintypes = dao.getTrainTypeList();
		return traintypes;
	}
	
	@Override
    public void update(TrainType traintype) {
        //获取目标的数据之后再给目标的每个属性赋新的属性值。
		TrainType tt = dao.getTrainTypeByID(traintype.getId());		
		// The stored row must exist, because tt is used without a null check. The caller's opedate
		// is ignored and replaced with today's date.
		tt.setDescrib(traintype.getDescrib());
		tt.setOpedate(DateUtils.convertToSqlDate(new Date()));
		tt.setOperator(traintype.getOperator());
		tt.setTypename(traintype.getTypename());
		dao.mergeTrainType(tt);
    }
	
	@Override
	public TrainType getTrainTypeById(Integer id) {		
        return dao.getTrainTypeByID(id);
	}
	
	@Override
	public void deleteTrainTypeById(Integer id) {
		// The lookup first means an unknown id returns quietly instead of reaching
		// deleteTrainType.
		TrainType entity = dao.getTrainTypeByID(id);
		if(entity == null)
			return;
		else
			dao.deleteTrainType(id);
	}
	
	@Override
	public void deleteTrainTypes(String[] ids){
		// Ids are not trimmed, so " 4" fails parseInt and is logged. The loop then carries on with
		// the rest.
		if(ids != null){
			for(int i=0;i<ids.length;i++){
				try {
					this.deleteTrainTypeById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}
	@Override
	public List<TrainType> searchTrainTypes(TrainType traintype) {
		traintypes = dao.getListBySearch(this.getWhere(traintype));
		return traintypes;
	}
	@Override
	public List<TrainType> getPageList(int showPage, int pageRows,TrainType traintype) {
		this.getCount(traintype);
		int startrow = 0;
		// showPage is 1-based: page 2 at 15 rows starts at row 15.
		startrow = (showPage -1) * pageRows;
		traintypes = dao.getPageList(startrow, pageRows, this.getWhere(traintype));
		return traintypes;
	}
	
	@Override
	public int getPageCount(int pageRows,TrainType traintype) {
		// Ceiling division on the filtered count: 31 rows at 15 per page gives n=2, remainder 1,
		// so 3 pages.
		int n = dao.getCount(this.getWhere(traintype))/pageRows;
		return (dao.getCount(this.getWhere(traintype))%pageRows==0?n:n+1);
	}

	/**
	 * traintype must be non-null. A null or empty typename returns all types in ascending id
	 * order.
	 */
	private String getWhere(TrainType traintype){
		StringBuffer sb = new StringBuffer();
		sb.append("where 1 = 1");
		if(traintype.getTypename()!=null && !traintype.getTypename().equals("")){
			sb.append(" and o.typename like '%").append(escapeSql(traintype.getTypename()));
			sb.append("%'");
		}
		sb.append(" order by o.id asc");
		return sb.toString();
	}
	@Override
	public int getCount(TrainType traintype) {
		return dao.getCount(this.getWhere(traintype));
	}

	
}
