package com.zaldara.esms;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Entry point: loads applicationContext.xml, so every service is created with its DAOs over the
 * database, then prints its greeting.
 */
public class App {
    public static void main(String[] args) {
        new ClassPathXmlApplicationContext("applicationContext.xml");
        System.out.println("Hello World!");
    }
}
