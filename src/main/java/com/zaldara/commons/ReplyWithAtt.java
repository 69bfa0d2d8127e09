/*
 * Pairs a Reply with a list of Attache records and a User; the constructor sets all three fields.
 */
package com.zaldara.commons;

import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

public class ReplyWithAtt {
	
	Reply reply;
	/**
	 * The constructor always replaces this null, and the getter returns the same list object it
	 * was given.
	 */
	List<Attache> attaches = null;
	User  user;
	public ReplyWithAtt(Reply reply ,  List<Attache> attaches,User user){
		this.reply = reply;
		this.attaches = attaches;
		this.user = user;
	}
	public Reply getReply() {
		return reply;
	}
	public void setReply(Reply reply) {
		this.reply = reply;
	}
	public List<Attache> getAttaches() {
		return attaches;
	}
	public void setAttaches(List<Attache> attaches) {
		this.attaches = attaches;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
}
