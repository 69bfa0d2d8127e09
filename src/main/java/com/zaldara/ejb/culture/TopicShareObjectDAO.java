/*
 * Stateless EJB whose one operation inserts a TopicShareObject through the inherited insert and
 * returns what insert returns.
 */
package com.zaldara.ejb.culture;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.culture.TopicShareObject;

import javax.ejb.Stateless;

@Stateless(name = "TopicShareObjectDAO")
public class TopicShareObjectDAO extends GenericDAO<TopicShareObject> {

	public TopicShareObjectDAO() {
		super(TopicShareObject.class);
	}

	public TopicShareObject insertTopicShareObject(TopicShareObject entity) {
		return insert(entity);
	}
}
