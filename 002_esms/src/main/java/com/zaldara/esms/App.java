package com.zaldara.esms;

/**
 * Entry point that only prints a fixed greeting.
 */
public class App {
    public static void main(String[] args) {
        System.out.println("Hello World!");
    }
}
