/*
 * Implements the work-item search by passing every argument unchanged to a WorkflowDAO, which an
 * EJBFactory_FF supplies when each instance is built. The class adds no filtering or checks of its
 * own.
 */
package com.zaldara.esms.personal.impl;

import com.zaldara.core.EJBFactory_FF;
import com.zaldara.esms.personal.PersonalTransation;
import com.zaldara.esms.workflow.bean.MyWorkItemInfo;
import com.zaldara.esms.workflow.dao.WorkflowDAO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PersonalTransationImpl implements PersonalTransation {

	private final static Logger logger = LoggerFactory.getLogger(PersonalTransationImpl.class);

	protected EJBFactory_FF ejbfactory = new EJBFactory_FF();

	/**
	 * Looked up once per instance while fields are initialized; ejbfactory is declared above, so
	 * it already exists when this runs.
	 */
	WorkflowDAO workDao = (WorkflowDAO) ejbfactory.getBeanDAO("WorkflowDAO");
	
	@Override
	public List<MyWorkItemInfo> getWorkItemBySearch(int flag, String userId, String title, String startUser, String startDate, String dailyType, List<String> depts){
		return workDao.getWorkItemBySearchHelper(flag, userId, title, startUser, startDate, dailyType, depts);
	}

}
