/*
 * Groups a Duty, an Item and two User objects into one carrier. The constructor fills all four
 * fields, and the getters and setters read or replace them one at a time with no checks on null.
 */
package com.zaldara.commons;

import com.zaldara.ejb.bean.sys.Duty;
import com.zaldara.ejb.bean.sys.Item;
import com.zaldara.ejb.bean.sys.User;

public class DutyWithItem {
	 Duty duty;
	 Item  item;
	 User  user;
	 User  userD;
	 public DutyWithItem(Duty duty, Item item,User user,User userD){
		this.duty = duty;
		this.item = item;
		this.user = user;
		this.userD = userD;
	}
	public Duty getDuty() {
		return duty;
	}
	public void setDuty(Duty duty) {
		this.duty = duty;
	}
	public Item getItem() {
		return item;
	}
	public void setItem(Item item) {
		this.item = item;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public User getUserD() {
		return userD;
	}
	public void setUserD(User userD) {
		this.userD = userD;
	}
}
