/*
 * Bundles one Consign with two User objects so they can be passed and read as a single value; the
 * constructor sets all three fields, and each field has its own getter and setter.
 */
package com.zaldara.commons;

import com.zaldara.ejb.bean.sys.Consign;
import com.zaldara.ejb.bean.sys.User;

public class ConsignWithUser {
  Consign consign;
  User userC;
  User user;
  public ConsignWithUser(Consign consign, User userC, User user){
  	this.consign = consign;
  	this.userC = userC;
  	this.user = user;
  }
public Consign getConsign() {
		return consign;
}
public void setConsign(Consign consign) {
	this.consign = consign;
}
public User getUserC() {
	return userC;
}
public void setUserC(User userC) {
	this.userC = userC;
}
public User getUser() {
	return user;
}
public void setUser(User user) {
	this.user = user;
}
  
	
}
