/*
 * Declares the Item service: create, list, fetch, update, delete by one id or an array of id
 * strings, search by example, and paging where getCount and getPageCount take the same Item filter
 * as getPageList.
 */
package com.zaldara.esms.system;

import com.zaldara.ejb.bean.sys.Item;

import java.util.List;

public interface ItemApplication {

	public Item createItem(Item item);

	public List<Item> getItems();
	
	public Item getItemById(Integer id);
	
	public void deleteItemById(Integer id);
	
	public void deleteItems(String[] ids);
	
	public void update(Item item);

	public List<Item> searchItems(Item item);

	public List<Item> getPageList(int cur_page, int PAGE_ROWS,Item item);

	public int getCount(Item item);

	public int getPageCount(int PAGE_ROWS, Item item);
	
}
