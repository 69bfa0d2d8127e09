/*
 * Creates, changes, deletes and finds Item entities, and searches them whole, by page or by count.
 * Every method hands its arguments to one GenericDAO helper.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Item;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "ItemDAO")
public class ItemDAO extends GenericDAO<Item> {

	public ItemDAO() {
		super(Item.class);
	}

	public Item insertItem(Item entity) {
		return insert(entity);
	}

	public Item mergeItem(Item entity) {
		return merge(entity);
	}

	public void deleteItem(Integer id) {
		remove(id);
	}

	public Item getItemByID(Integer id) {
		return find(id);
	}

	public List<Item> getItemList() {
		return list("order by o.id");
	}

	public List<Item> getListBySearch(String where) {
		// The where string is passed whole, in the same form that getPageList and getCount take.
		return list(where);
	}

	public List<Item> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
