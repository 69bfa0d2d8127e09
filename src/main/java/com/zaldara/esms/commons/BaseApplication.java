/*
 * Service contract for Base records: create, list all, look up by code, delete by id and update.
 */
package com.zaldara.esms.commons;

import com.zaldara.ejb.bean.common.Base;

import java.util.List;

public interface BaseApplication {
	
	
	public Base createBase(Base base);
	
	/**
	 * 返回所有机场list
	 */
	public List<Base> getBases();
	
	/**
	 * 返回指定机场
	 */
	public Base getBase(String baseCode);
	
	public void deleteBaseById(Integer id);
	
	public void update(Base base);

}
