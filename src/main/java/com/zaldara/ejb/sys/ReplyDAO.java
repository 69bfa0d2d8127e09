/*
 * Inserts, deletes by id and searches Reply entities, each method one GenericDAO call in a
 * stateless bean.
 */
package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Reply;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "ReplyDAO")
public class ReplyDAO extends GenericDAO<Reply> {

	public ReplyDAO() {
		super(Reply.class);
	}

	public Reply insertReturnReply(Reply entity) {
		return insert(entity);
	}

	public void deleteReply(int id) {
		remove(id);
	}

	public List<Reply> getListBySearch(String where) {
		return list(where);
	}
}
