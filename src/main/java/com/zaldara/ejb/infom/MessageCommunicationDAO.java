/*
 * Gives callers create-or-update, delete, lookup and search access to MessageCommunication
 * entities. Each method is one call to a GenericDAO helper, and the paged and counted searches
 * take the same where string, so a page and its total can describe one result set.
 */
package com.zaldara.ejb.infom;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.infom.MessageCommunication;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "MessageCommunicationDAO")
public class MessageCommunicationDAO extends GenericDAO<MessageCommunication> {

	public MessageCommunicationDAO() {
		super(MessageCommunication.class);
	}

	public MessageCommunication updateMessageCommunication(MessageCommunication entity) {
		// Does the same as mergeMessageCommunication: both call merge and return its result, so
		// keep using the returned instance.
		return merge(entity);
	}

	public MessageCommunication mergeMessageCommunication(MessageCommunication entity) {
		return merge(entity);
	}

	public void deleteMessageCommunication(Integer id) {
		remove(id);
	}

	public MessageCommunication getMessageCommunicationByID(Integer id) {
		return find(id);
	}

	public List<MessageCommunication> getMessageCommunicationList() {
		return list("order by o.id");
	}

	public List<MessageCommunication> getListBySearch(String where) {
		return list(where);
	}

	public List<MessageCommunication> getPageList(int start, int rows, String where) {
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
