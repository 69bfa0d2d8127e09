package com.zaldara.core;

import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Looks up the session beans of the EJB container by their EJB name. Every instance shares one
 * container, started on first use. Declared in applicationContext.xml, it also makes the
 * container the parent of that context, so @Autowired EJB references resolve to its beans.
 */
public class EJBFactory implements BeanFactoryPostProcessor {

	private static ClassPathXmlApplicationContext container;

	static synchronized ClassPathXmlApplicationContext container() {
		if (container == null) {
			container = new ClassPathXmlApplicationContext("ejb-container.xml");
			container.registerShutdownHook();
		}
		return container;
	}

	public Object getBeanDAO(String name) {
		return container().getBean(name);
	}

	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
		beanFactory.setParentBeanFactory(container());
	}
}
