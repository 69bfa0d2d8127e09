package com.zaldara.esms;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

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

	/** What the run prints to System.out. */
	public static String printedBy(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/**
	 * Makes records of two kinds, more of the kind whose id is lower, until neither is lower, and
	 * gives their ids: where each table numbered its own ids, the two would end equal.
	 */
	public static int[] meet(Callable<Integer> a, Callable<Integer> b) throws Exception {
		int x = a.call(), y = b.call();
		while (x < y) {
			x = a.call();
		}
		while (y < x) {
			y = b.call();
		}
		return new int[] { x, y };
	}
}
