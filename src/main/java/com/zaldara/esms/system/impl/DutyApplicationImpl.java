/*
 * Manages duty records, each tying a staff number to an item between a start and an end date,
 * through DutyDAO, with ItemDAO and UserDAO used to list items and to enrich paged results.
 * Search, count and paging share one where-clause built from the filled fields of a Duty used as a
 * filter. Paging counts the matches first and skips the query when the requested page starts past
 * the end. Results are cached in instance fields, and prototype scope gives each Spring lookup its
 * own instance.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.commons.DutyWithItem;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Duty;
import com.zaldara.ejb.bean.sys.Item;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.sys.DutyDAO;
import com.zaldara.ejb.sys.ItemDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.system.DutyApplication;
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
public class DutyApplicationImpl implements DutyApplication {
	private static final Logger logger = LoggerFactory
			.getLogger(DutyApplicationImpl.class);
	/**
	 * Must stay above the three DAO fields, whose initializers call it.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	DutyDAO dao = (DutyDAO) ejbfactory.getBeanDAO("DutyDAO");
	ItemDAO itemDao = (ItemDAO) ejbfactory.getBeanDAO("ItemDAO");
	UserDAO daoUser = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
	List<Duty> dutys = new ArrayList<Duty>();
	List<Item> items = new ArrayList<Item>();

	List<DutyWithItem> dutyWithItems = null;
	DutyWithItem dutyWithItem = null;
	Item item = null;
	User user = null;
	User staffUser = null;

	@Override
	public Duty createDuty(Duty entity) {
		if (entity != null) {
			// Both duty dates go through DateUtils.convertToSqlDate before the insert, and the
			// operator and operation date are overwritten with a fixed number and today.
			entity.setDutydateend(DateUtils.convertToSqlDate(entity
					.getDutydateend()));
			entity.setDutydatestart(DateUtils.convertToSqlDate(entity
					.getDutydatestart()));
			entity.setOperator("181999");
			entity.setOpeDate(DateUtils.convertToSqlDate(new Date()));
			dao.insertDuty(entity);
		}
		return entity;
	}

	@Override
	public List<Item> getItems() {
		// Items come from ItemDAO, not DutyDAO.
		items = itemDao.getItemList();
		return items;
	}

	@Override
	public List<Duty> getDutys() {
		dutys = dao.getDutyList();
		return dutys;
	}

	@Override
	public Duty getDutyById(Integer id) {
		return dao.getDutyByID(id);
	}

	@Override
	public void update(Duty duty) {

		// Loads the stored duty and copies the operator, item, staff number and both dates onto
		// it; other fields keep their stored values, and the operation date becomes today.
		Duty dt = dao.getDutyByID(duty.getId());
		dt.setOperator(duty.getOperator());
		dt.setItemid(duty.getItemid());
		dt.setStaffnum(duty.getStaffnum());
		dt.setDutydatestart(duty.getDutydatestart());

		dt.setDutydateend(duty.getDutydateend());
		dt.setOpeDate(DateUtils.convertToSqlDate(new Date()));
		dao.mergeDuty(dt);

	}

	@Override
	public void deleteDutyById(Integer id) {
		// A missing id returns quietly instead of reaching deleteDuty.
		Duty entity = dao.getDutyByID(id);
		if (entity == null) {
			return;
		}
		dao.deleteDuty(id);
	}

	@Override
	public void deleteDutys(String[] ids) {
		if (ids != null) {
			// Non-numeric ids are logged and skipped, so the remaining ids are still deleted.
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteDutyById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<Duty> getPageList(int showPage, int pageRows, Duty duty) {
		// The count runs first so that a page past the end returns an empty list without a page
		// query: with 25 matches and 10 rows per page, page 3 starts at row 20 and is queried,
		// while page 4 starts at 30 and comes back empty.
		int total = getCount(duty);
		int startrow = (showPage - 1) * pageRows;
		// 起始行超出记录数时返回空列表
		dutys = new ArrayList<Duty>();
		if (startrow < total) {
			dutys = dao.getPageList(startrow, pageRows, genWhere(duty));
		}
		return dutys;
	}

	@Override
	public int getPageCount(int pageRows, Duty duty) {
		// 分页的方法
		int n = dao.getCount(genWhere(duty)) / pageRows;
		// Rounds up: 25 matches at 10 per page give 2 full pages plus a remainder, so 3; a
		// pageRows of zero throws ArithmeticException.
		return (dao.getCount(genWhere(duty)) % pageRows == 0) ? n : n + 1;
	}

	private String genWhere(Duty duty) {
		// duty must not be null. Both date filters test for equality, not a range, and parse the
		// converted date text with the yyyy-MM-dd pattern.
		StringBuffer sb = new StringBuffer();
		sb.append("where 1 = 1");
		if (duty.getDutydatestart() != null) {
			System.out.println("-------------------------------------------duty.getStartdate()-----------"
					+ DateUtils.convertToSqlDate(duty.getDutydatestart()));
			sb.append(" and o.dutydatestart=to_Date('")
					.append(DateUtils.convertToSqlDate(duty
							.getDutydatestart()))
					.append("','yyyy-MM-dd')");

		}
		if (duty.getDutydateend() != null) {

			System.out.println("-------------------------------------------duty.getDutydateend()-----------"
					+ DateUtils.convertToSqlDate(duty.getDutydateend()));
			sb.append(" and o.dutydateend=to_Date('")
					.append(DateUtils.convertToSqlDate(duty.getDutydateend()))
					.append("','yyyy-MM-dd')");
		}

		// An item id of 0 counts as no filter, and the Integer is appended unquoted as a number.
		if (duty.getItemid() != null && !duty.getItemid().equals(0)) {
			System.out.println("-------------------------------------------duty.getItemid()-----------"
					+ duty.getItemid());
			sb.append(" and o.itemid = ").append(duty.getItemid());
		}
		if (duty.getStaffnum() != null && !duty.getStaffnum().equals("")) {

			System.out.println("-------------------------------------------duty.getStaffnum()-----------"
					+ duty.getStaffnum());
			sb.append(" and o.staffnum like '%");
			// Quotes are doubled to keep the text inside its literal, and the staff number may
			// match anywhere in the column.
			sb.append(duty.getStaffnum().replace("'", "''"));
			sb.append("%'");

		}
		// Newest rows come first, by descending id.
		sb.append(" order by o.id desc");
		System.out
				.println("-------------------------------------------------------------------"
						+ sb.toString());
		return sb.toString();
	}

	@Override
	public int getCount(Duty duty) {
		return dao.getCount(genWhere(duty));
	}

	@Override
	public List<Duty> searchDutys(Duty duty) {
		dutys = dao.getListBySearch(genWhere(duty));
		return dutys;
	}

	@Override
	public List<DutyWithItem> searchDutyWithItems(int showPage, int pageRows,
			Duty duty) {
		// Each row on the page triggers three lookups: the operator, the staff member and the
		// item.
		dutys = getPageList(showPage, pageRows, duty);
		if (dutys != null) {
			dutyWithItems = new ArrayList<DutyWithItem>();
			for (int i = 0; i < dutys.size(); i++) {

				user = daoUser.getPersonByStuffnum(dutys.get(i).getOperator());
				staffUser = daoUser.getPersonByStuffnum(dutys.get(i).getStaffnum());
				item = itemDao.getItemByID(dutys.get(i).getItemid());
				// The argument order here is duty, item, operator, staff user, which differs from
				// ConsignWithUser.
				dutyWithItem = new DutyWithItem(dutys.get(i), item, user, staffUser);
				dutyWithItems.add(dutyWithItem);

			}
		}
		return dutyWithItems;
	}

}
