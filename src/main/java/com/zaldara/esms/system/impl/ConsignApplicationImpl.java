/*
 * Manages consign records through ConsignDAO, and its search, count and paging calls share one
 * where-clause built from the filled fields of a Consign used as a filter. Paged results can be
 * joined with the users found by each record's operator and staff numbers. Results are kept in
 * instance fields between calls, and prototype scope gives each Spring lookup its own instance, so
 * those fields are not shared across lookups.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.commons.ConsignWithUser;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Consign;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.sys.ConsignDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.system.ConsignApplication;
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
public class ConsignApplicationImpl implements ConsignApplication {
	private static final Logger logger = LoggerFactory
			.getLogger(ItemApplicationImpl.class);
	/**
	 * Must stay above the DAO fields, because field initializers run in textual order and those
	 * fields call getBeanDAO on it.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	/**
	 * Both DAOs are looked up by name once, when the instance is built, and cast to their
	 * interfaces.
	 */
	ConsignDAO dao = (ConsignDAO) ejbfactory.getBeanDAO("ConsignDAO");
	UserDAO daoUser = (UserDAO) ejbfactory.getBeanDAO("UserDAO");

	/**
	 * These hold the most recent results; methods overwrite them rather than using locals.
	 */
	List<Consign> consigns = null;
	List<User> users = null;
	List<ConsignWithUser> consignWithUsers = null;
	ConsignWithUser consignWithUser = null;
	User user = null;
	User staffUser = null;

	@Override
	public Consign createConsign(Consign entity) {
		if (entity != null) {
			// The operator is always set to this fixed number and the operation date to today,
			// whatever the caller sent; a null entity is returned as is and the DAO is not called.
			entity.setOperator("181999");
			entity.setOpeDate(DateUtils.convertToSqlDate(new Date()));
			dao.insertConsign(entity);
		}
		return entity;
	}

	@Override
	public List<Consign> getConsigns() {
		consigns = dao.getConsignList();
		return consigns;
	}

	@Override
	public void update(Consign consign) {

		// Loads the stored row by id and copies only the editable fields onto it, so fields not
		// listed keep their stored values; the operation date becomes today rather than coming
		// from the argument.
		Consign consignre = dao.getConsignByID(consign.getId());
		consignre.setDescrib(consign.getDescrib());
		consignre.setStaffnum(consign.getStaffnum());
		consignre.setOperator(consign.getOperator());
		consignre.setOpeDate(DateUtils.convertToSqlDate(new Date()));
		consignre.setStartdate(consign.getStartdate());
		consignre.setFinishdate(consign.getFinishdate());

		dao.mergeConsign(consignre);

	}

	@Override
	public Consign getConsignById(Integer id) {
		return dao.getConsignByID(id);
	}

	@Override
	public void deleteConsignById(Integer id) {
		// Looking the row up first makes deleting an id that does not exist a silent no-op.
		Consign entity = dao.getConsignByID(id);
		if (entity == null) {
			return;
		}
		dao.deleteConsign(id);
	}

	@Override
	public void deleteConsigns(String[] ids) {
		if (ids != null) {
			// Each id is parsed on its own: for {"3","x","5"} rows 3 and 5 are deleted, and x is
			// logged and skipped; a null array does nothing.
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteConsignById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<Consign> searchConsigns(Consign consign) {
		consigns = dao.getListBySearch(getWhere(consign));
		return consigns;
	}

	@Override
	public List<ConsignWithUser> searchConsignWithUsers(int showPage,
			int pageRows, Consign consign) {
		// The joined list covers one page of matching consigns, not every match.
		consigns = getPageList(showPage, pageRows, consign);
		if (consigns != null) {
			consignWithUsers = new ArrayList<ConsignWithUser>();
			for (int i = 0; i < consigns.size(); i++) {

				// Each row needs two user lookups, one for the operator and one for the staff
				// member; the constructor takes the staff user before the operator.
				user = daoUser.getPersonByStuffnum(consigns.get(i)
						.getOperator());
				staffUser = daoUser.getPersonByStuffnum(consigns.get(i)
						.getStaffnum());
				consignWithUser = new ConsignWithUser(consigns.get(i), staffUser,
						user);
				consignWithUsers.add(consignWithUser);

			}
		}
		// If the page query gave null, this returns whatever list the field already holds, which
		// is null on a fresh instance.
		return consignWithUsers;
	}

	@Override
	public List<Consign> getPageList(int showPage, int pageRows, Consign consign) {
		getCount(consign);
		// Pages count from 1: showPage 3 with pageRows 10 gives startrow 20.
		int startrow = (showPage - 1) * pageRows;
		consigns = dao.getPageList(startrow, pageRows, getWhere(consign));
		return consigns;
	}

	/**
	 * 查询条件
	 * 
	 * @param consign
	 *            查询条件对象
	 * @return 根据查询条件中的有效信息生成的筛选条件
	 */
	private String getWhere(Consign consign) {
		// consign must not be null, since its getters are called directly. The clause opens with
		// an always-true condition so each filter can simply append an and term, and columns go
		// through alias o, so it only fits a query that aliases its entity as o.
		StringBuffer sb = new StringBuffer(); // 生成sql
		sb.append("where 1 = 1");

		if (consign.getStartdate() != null) {
			System.out.println("-------------------------------------------consign.getStartdate()-----------"
					+ DateUtils.convertToSqlDate(consign.getStartdate()));

			// 委托区间包含该日期
			sb.append(" and o.startdate<=to_Date('")
			.append(DateUtils.convertToSqlDate(consign.getStartdate()))
			.append("','yyyy-MM-dd')");
			// Both bounds use the same date, so a record matches when that date lies between its
			// start and finish dates, ends included.
			sb.append(" and o.finishdate>=to_Date('")
			.append(DateUtils.convertToSqlDate(consign.getStartdate()))
			.append("','yyyy-MM-dd')");
			
		}

		if (consign.getStaffnum() != null
				&& !consign.getStaffnum().equals("")) {
			System.out.println("-------------------------------------------consign.getStaffnum()-----------"
					+ consign.getStaffnum());
			sb.append(" and o.staffnum like '%");
			// Single quotes are doubled so the value stays inside the SQL string literal, and the
			// like pattern matches the staff number anywhere in the column.
			sb.append(consign.getStaffnum().replace("'", "''"));
			sb.append("%'");

		}
		sb.append(" order by o.id desc");
		System.out
				.println("-------------------------------------------------------------------"
						+ sb.toString());
		return sb.toString();
	}

	@Override
	public int getPageCount(int pageRows, Consign consign) {
		// 分页的方法
		int n = dao.getCount(getWhere(consign)) / pageRows;
		// Rounds the page count up: 25 rows at 10 per page gives n 2 and remainder 5, so 3 pages,
		// while 20 rows give exactly 2; a pageRows of zero throws ArithmeticException.
		return (dao.getCount(getWhere(consign)) % pageRows == 0) ? n : n + 1;
	}

	@Override
	public int getCount(Consign consign) {
		// Uses the same clause as the page and search queries, so the total matches what they
		// return.
		return dao.getCount(getWhere(consign));

	}

}
