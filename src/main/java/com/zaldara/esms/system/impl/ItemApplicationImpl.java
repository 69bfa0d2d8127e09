/*
 * Manages items through ItemDAO: create, edit, delete by id or in bulk, list, search and page,
 * with search, count and paging sharing a where-clause built from the filled fields of an Item
 * filter. Unlike the duty and consign services it sets no prototype scope, so Spring's default
 * singleton scope applies and every caller shares the items field. A null filter yields a clause
 * that matches every row.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Item;
import com.zaldara.ejb.sys.ItemDAO;
import com.zaldara.esms.system.ItemApplication;
import com.zaldara.esms.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 物品
 * 
 */
@Service
public class ItemApplicationImpl implements ItemApplication {
	private static final Logger logger = LoggerFactory
			.getLogger(ItemApplicationImpl.class);
	protected EJBFactory ejbfactory = new EJBFactory();
	ItemDAO dao = (ItemDAO) ejbfactory.getBeanDAO("ItemDAO");
	List<Item> items = new ArrayList<Item>();

	@Override
	public Item createItem(Item entity) {
		if (entity != null) {
			// Every new item gets the fixed operator number, status N and today's date, overriding
			// whatever the caller sent.
			entity.setOperator("181999");
			entity.setStatus("N");
			entity.setOpeDate(DateUtils.convertToSqlDate(new Date()));
			dao.insertItem(entity);
		}
		return entity;
	}

	@Override
	public List<Item> getItems() {
		items = dao.getItemList();
		return items;
	}

	@Override
	public void update(Item item) {
		// Copies the name, description, operator and status onto the stored item; other fields
		// keep their stored values, and the operation date becomes today.
		Item itemre = dao.getItemByID(item.getId());

		itemre.setItemname(item.getItemname());
		itemre.setDescrib(item.getDescrib());
		itemre.setOperator(item.getOperator());
		itemre.setStatus(item.getStatus());
		itemre.setOpeDate(DateUtils.convertToSqlDate(new Date()));

		dao.mergeItem(itemre);
	}

	@Override
	public Item getItemById(Integer id) {
		return dao.getItemByID(id);
	}

	@Override
	public void deleteItemById(Integer id) {
		// Deleting an id that does not exist is a no-op.
		Item entity = dao.getItemByID(id);
		if (entity == null) {
			return;
		}
		dao.deleteItem(id);
	}

	@Override
	public void deleteItems(String[] ids) {
		if (ids != null) {
			// A bad id is logged and skipped, and the loop goes on.
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteItemById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<Item> searchItems(Item item) {
		items = dao.getListBySearch(getWhere(item));
		return items;
	}

	@Override
	public List<Item> getPageList(int showPage, int pageRows, Item item) {
		getCount(item);
		// showPage counts from 1: page 2 at 15 rows per page starts at row 15.
		int startrow = (showPage - 1) * pageRows;
		items = dao.getPageList(startrow, pageRows, getWhere(item));
		return items;
	}

	/**
	 * 查询条件
	 * 
	 * @param item
	 *            查询条件对象
	 * @return 根据查询条件中的有效信息生成的筛选条件
	 */
	private String getWhere(Item item) {
		StringBuffer sb = new StringBuffer(); // 生成sql
		// Starts with an always-true condition so each filter appends as an and term; columns are
		// reached through alias o.
		sb.append("where 1 = 1");
		if (item != null) {
			if (item.getOpeDate() != null) {
				System.out.println("-------------------------------------------item.getOpeDate()-----------"
						+ DateUtils.convertToSqlDate(item.getOpeDate()));
				// The operation date is matched exactly.
				sb.append(" and o.opeDate=to_Date('")
						.append(DateUtils.convertToSqlDate(item.getOpeDate()))
						.append("','yyyy-MM-dd')");
			}

			if (item.getId() != null && !item.getId().equals("")) {
				System.out.println("-------------------------------------------item.getId()-----------"
						+ item.getId().toString());
				// The id is matched exactly, appended as the number's text.
				sb.append(" and o.id  = ").append(item.getId().toString());
			}
			if (item.getItemname() != null && !item.getItemname().equals("")) {
				System.out.println("-------------------------------------------item.getItemname()-----------"
						+ item.getItemname());
				// Name, description and operator are substring matches while status is exact, and
				// each value has its single quotes doubled to stay inside its literal.
				sb.append(" and o.itemname like '%");
				sb.append(item.getItemname().replace("'", "''"));
				sb.append("%'");

			}
			if (item.getStatus() != null && !item.getStatus().equals("")) {
				System.out.println("-------------------------------------------item.getStatus()-----------"
						+ item.getStatus());
				sb.append(" and o.status = '");
				sb.append(item.getStatus().replace("'", "''"));
				sb.append("'");

			}
			if (item.getDescrib() != null && !item.getDescrib().equals("")) {
				System.out.println("-------------------------------------------item.getDescrib()-----------"
						+ item.getDescrib());
				sb.append(" and o.describ like '%");
				sb.append(item.getDescrib().replace("'", "''"));
				sb.append("%'");

			}
			if (item.getOperator() != null && !item.getOperator().equals("")) {
				System.out.println("-------------------------------------------item.getOperator()-----------"
						+ item.getOperator());
				sb.append(" and o.operator like '%");
				sb.append(item.getOperator().replace("'", "''"));
				sb.append("%'");

			}

		}
		// Rows are ordered by ascending id, the reverse of the consign and duty services.
		sb.append(" order by o.id asc");
		System.out
				.println("-------------------------------------------------------------------"
						+ sb.toString());

		return sb.toString();
	}

	@Override
	public int getPageCount(int pageRows, Item item) {
		// 分页的方法
		int n = dao.getCount(getWhere(item)) / pageRows;
		// Rounds up: 25 rows at 10 per page give 3 pages; a pageRows of zero throws
		// ArithmeticException.
		return (dao.getCount(getWhere(item)) % pageRows == 0) ? n : n + 1;
	}

	@Override
	public int getCount(Item item) {
		// Uses the same clause as search and paging, so the count agrees with them.
		return dao.getCount(getWhere(item));

	}

}
