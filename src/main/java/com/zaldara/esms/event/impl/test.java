/*
 * main only constructs an EJBFactory, and addTime shifts a date by a number of hours ("HH"),
 * minutes ("mm") or seconds ("ss"), throwing IllegalArgumentException for any other code.
 */
package com.zaldara.esms.event.impl;

import com.zaldara.core.EJBFactory;

import java.util.Calendar;
import java.util.Date;

public class test {

	public static void main(String[] args) {
		new EJBFactory();
	}
	public static Date addTime(String timepart,int number,Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		if(timepart.equals("HH")){
			cal.add(Calendar.HOUR, number);
		}else if(timepart.equals("mm")){
			cal.add(Calendar.MINUTE,number);
		}else if(timepart.equals("ss")){
			cal.add(Calendar.SECOND, number);
		}else
			throw new IllegalArgumentException("DateUtil.addTime()方法非法参数值："+timepart);
		return cal.getTime();
	}
}
