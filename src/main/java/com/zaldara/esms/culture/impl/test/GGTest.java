/*
 * Prints 10.10~10.09: characters 3 to 6 of the first quoted code and the four digits before the
 * closing quote of the last.
 */
package com.zaldara.esms.culture.impl.test;

public class GGTest {

	public static void main(String[] args) {
		String str="'201010','201005','201007','201007','201009'";
		int le=str.length();
		System.out.println(str.substring(3, 5)+"."+str.substring(5, 7)+"~"+str.substring(le-5, le-3)+"."+str.substring(le-3, le-1));
	}
}
