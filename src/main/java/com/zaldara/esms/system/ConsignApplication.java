/*
 * Declares the Consign service: single-record create, lookup, update and delete (one id, or an
 * array of id strings), search by example, and paging where getCount and getPageCount take the
 * same Consign filter as getPageList.
 */
package com.zaldara.esms.system;

import com.zaldara.commons.ConsignWithUser;
import com.zaldara.ejb.bean.sys.Consign;

import java.util.List;

public interface ConsignApplication {

	public Consign createConsign(Consign consign);

	public List<Consign> getConsigns();

	public Consign getConsignById(Integer id);

	public void deleteConsignById(Integer id);

	public void deleteConsigns(String[] ids);

	public void update(Consign consign);

	public List<Consign> searchConsigns(Consign consign);

	public List<Consign> getPageList(int cur_page, int PAGE_ROWS,Consign consign);

	public int getCount(Consign consign);

	public int getPageCount(int PAGE_ROWS, Consign consign);
	
	/**
	 * Takes pageindex and pagesize, and returns each consign paired with user data as
	 * ConsignWithUser.
	 */
	public List<ConsignWithUser> searchConsignWithUsers(int pageindex,int pagesize,Consign consign);
}
