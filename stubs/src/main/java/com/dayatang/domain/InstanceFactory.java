package com.dayatang.domain;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the InstanceFactory of an outside library that no registry serves:
 * getInstance(Class) returns the EJB container's bean of that type. Declared in
 * ejb-container.xml, which hands it the container.
 */
public class InstanceFactory implements ApplicationContextAware {

	private static ApplicationContext container;

	public static <T> T getInstance(Class<T> beanClass) {
		return container.getBean(beanClass);
	}

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		container = context;
	}
}
