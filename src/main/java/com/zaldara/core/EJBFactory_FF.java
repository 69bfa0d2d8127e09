package com.zaldara.core;

/**
 * Looks up the workflow server's beans (WorkflowDAO, OtherDataDAO) by their EJB name, in the
 * same container as EJBFactory.
 */
public class EJBFactory_FF {

	public Object getBeanDAO(String name) {
		return EJBFactory.container().getBean(name);
	}
}
