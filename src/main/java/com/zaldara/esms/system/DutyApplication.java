/*
 * Declares the Duty service with create, lookup, update and delete (one id or an array of id
 * strings), search by example, and paging whose count methods share the page filter.
 */
package com.zaldara.esms.system;

import com.zaldara.commons.DutyWithItem;
import com.zaldara.ejb.bean.sys.Duty;
import com.zaldara.ejb.bean.sys.Item;

import java.util.List;

public interface DutyApplication {

	public Duty createDuty(Duty duty);

	public List<Duty> getDutys();
	
	/**
	 * Also exposes the Item list, and searchDutyWithItems returns duties paired with items.
	 */
	public List<Item> getItems();
	
	public Duty getDutyById(Integer id);
	
	public void deleteDutyById(Integer id);
	
	public void deleteDutys(String[] ids);
	
	public void update(Duty duty);
	
	public List<Duty> searchDutys(Duty duty);

	public List<Duty> getPageList(int cur_page, int PAGE_ROWS,Duty duty);

	public int getCount(Duty duty);

	public int getPageCount(int PAGE_ROWS, Duty duty);
	
	public List<DutyWithItem> searchDutyWithItems(int pageindex,int pagesize,Duty duty);
}
