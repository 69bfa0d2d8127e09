package com.zaldara.esms;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/** The context that App loads, started once for all tests. */
public final class Contexts {

	private static ClassPathXmlApplicationContext context;

	public static synchronized <T> T service(Class<T> type) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context.getBean(type);
	}
}
