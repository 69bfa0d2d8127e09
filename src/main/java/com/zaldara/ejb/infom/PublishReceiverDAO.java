/*
 * Inserts PublishReceiver entities, lists them all by id, and pages or counts them under a where
 * string, delegating every call to GenericDAO from a stateless bean.
 */
package com.zaldara.ejb.infom;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.infom.PublishReceiver;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "PublishReceiverDAO")
public class PublishReceiverDAO extends GenericDAO<PublishReceiver> {

	public PublishReceiverDAO() {
		super(PublishReceiver.class);
	}

	public PublishReceiver insertPublishReceiver(PublishReceiver entity) {
		return insert(entity);
	}

	public List<PublishReceiver> getPublishReceiverList() {
		return list("order by o.id");
	}

	public List<PublishReceiver> getPageList(int start, int rows, String where) {
		// Give getCount the same where string so the page and the total describe one result set.
		return page(start, rows, where);
	}

	public int getCount(String where) {
		return count(where);
	}
}
