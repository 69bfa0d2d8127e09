package com.zaldara.esms;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;

/**
 * Entry point: loads applicationContext.xml and creates every service once (a prototype-scoped
 * one too, which each caller otherwise takes for itself) with its DAOs over the database, then
 * prints its greeting.
 */
public class App {
    public static void main(String[] args) {
        new ClassPathXmlApplicationContext("applicationContext.xml").getBeansWithAnnotation(Service.class);
        System.out.println("Hello World!");
    }
}
