/*
 * Declares one check of whether a given user exists.
 */
package com.zaldara.esms.webservice;

import com.zaldara.ejb.bean.sys.User;

public interface EsmsWebServiceApplication {

	
	/**
	 * 判断用户是否存在
	 */
	public boolean judgeUserOA(User user);
	
}
