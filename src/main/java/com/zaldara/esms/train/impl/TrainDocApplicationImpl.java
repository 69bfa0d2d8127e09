/*
 * Implements document management with a document DAO and a training-type DAO. Page list, page
 * count and count share the filter from getWhere. It matches title and description as substrings
 * and matches type id. When query is set and is not "false", it also matches the document's
 * operator. Results are ordered by opedate, newest first.
 */
package com.zaldara.esms.train.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.train.TrainDoc;
import com.zaldara.ejb.bean.train.TrainType;
import com.zaldara.ejb.train.TrainDocDAO;
import com.zaldara.ejb.train.TrainTypeDAO;
import com.zaldara.esms.train.TrainDocApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class TrainDocApplicationImpl implements TrainDocApplication {
	private static final Logger logger = LoggerFactory.getLogger(TrainDocApplicationImpl.class);
	protected EJBFactory ejbfactory = new EJBFactory();
	TrainDocDAO dao=(TrainDocDAO) ejbfactory.getBeanDAO("TrainDocDAO");
	TrainTypeDAO typeDao=(TrainTypeDAO)ejbfactory.getBeanDAO("TrainTypeDAO");
	/**
	 * Holds the last page returned by getPageList and is overwritten on each call.
	 */
	private List<TrainDoc> trainDocs;

	@Override
	public List<TrainDoc> list() {
		return dao.getTrainDocList();
	}
	
	@Override
	public List<TrainType> getTrainType() {
		return typeDao.getTrainTypeList();
	}
	
	@Override
	public List<TrainDoc> getPageList(int showPage, int pageRows, TrainDoc trainDoc, String query) {
		// Offset example: page 3 with 20 rows gives 40. There is no check against the total count,
		// so the DAO is queried even past the last page.
		int startrow = (showPage - 1) * pageRows;
		trainDocs = dao.getPageList(startrow, pageRows, getWhere(trainDoc,query));
		return trainDocs;
	}

	@Override
	public int getPageCount(int pageRows, TrainDoc trainDoc, String query) {
		// Rounds up: 41 documents at 20 per page gives 2 + 1 = 3 pages. pageRows must be non-zero.
		int n = dao.getCount(getWhere(trainDoc ,query)) / pageRows;
		return dao.getCount(getWhere(trainDoc,query)) % pageRows == 0 ? n : n + 1;
	}

	private String getWhere(TrainDoc trainDoc, String query) {
		StringBuffer qs = new StringBuffer("where 1=1");
		// Any query value other than null or "false", including "", turns on the operator filter.
		// The filter also needs a non-null trainDoc.
		if (query != null&& !"false".equals(query) && trainDoc != null) {
			qs.append(" and o.operator='" + escape(String.valueOf(trainDoc.getOperator())) + "'");
		}
		if (trainDoc != null) {
			if (trainDoc.getTitle() != null) {
				qs.append(" and o.title like '%" + escape(trainDoc.getTitle()) + "%' ");
			}
			if (trainDoc.getDescription() != null) {
				qs.append(" and o.description like '%" + escape(trainDoc.getDescription()) + "%' ");
			}
			// The type filter needs both a type and its id, so a type without an id adds no
			// condition.
			if (trainDoc.getTraintype()!= null
				&&trainDoc.getTraintype().getId()!=null) {
				qs.append(" and o.traintype.id = " + trainDoc.getTraintype().getId());
			}
		}
		// 按照处理时间的降序排列
		qs.append("  order by o.opedate desc");
		return qs.toString();
	}

	// 转义查询字符串中的单引号
	private String escape(String value) {
		return value.replace("'", "''");
	}

	@Override
	public int getCount(TrainDoc trainDoc, String query) {
		return dao.getCount(getWhere(trainDoc , query));
	}
	@Override
	public void mergeTrainType(TrainType trainType) {
		typeDao.mergeTrainType(trainType);
	}
	
	@Override
	public TrainDoc getTrainDocById(int trainDocId) {
		return dao.getTrainDocByID(trainDocId);
	}

	@Override
	public TrainType getTrainTypeById(int trainTypeId) {
		return typeDao.getTrainTypeByID(trainTypeId);
	}

	@Override
	public TrainDoc mergeTrainDoc(TrainDoc trainDoc) {
		return dao.mergeTrainDoc(trainDoc);
	}

	@Override
	public void deleteTrainDoc(String[] ids) {
		// ids must be non-null. A NumberFormatException is not caught, so the first id that does
		// not parse ends the loop, and the ids before it have already been passed to the DAO.
		for (String id : ids){
			dao.deleteTrainDoc(Integer.parseInt(id));
		}
	}

	@Override
	public void update(TrainDoc singleTrainDoc) {
		dao.updateTrainDoc(singleTrainDoc);
	}
}
