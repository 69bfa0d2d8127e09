/*
 * Splits ten three-month spans, starting from May 2009, into labels. Months are counted as one
 * number, year*12+month, and each boundary month is taken with % 12; a span whose start month is
 * below its end month + 1 crosses a year and moves year back.
 */
package com.zaldara.esms.culture.impl.test;

import java.util.ArrayList;
import java.util.List;

public class MyTest {
	
	public static void main(String[] args) {
		List<String> temp = new ArrayList<String>();
		List<String> newtemp = new ArrayList<String>();
		int one = 0;
		int two = 0;
		int my = 0;
		int xx = 0;
		
		StringBuffer monthstr = new StringBuffer();
		int year = 2009;
		int month = 5;
		int space = 3;
		int annulus = 10;
		one = year * 12 + month;// 2009年5月,一共多少个月
		System.out.println("1::" + one);

		two = year * 12 + month - space * (annulus);// 在前推个月
		System.out.println("2::" + two);

		String str="";
		for (int i = 0; i < annulus; i++)// 圆环的个数，这里分成十个圆环显示
		{
			//i第几个圆环
			if ((one - (i) * space) % 12 < (one - (i + 1) * space) % 12 + 1)// 区间跨年
			{
				// Example: i=1 gives 24110%12=2 and 24107%12+1=12, so the label is 2009年2~2008年12
				// and monthstr gets three copies of 2009年2.
				str = year + "年"+ (one - (i) * space) % 12 + "~" + (year - 1) + "年"+ ((one - (i + 1) * space) % 12 + 1);
				if ((one - (i) * space) % 12 < (one - (i + 1) * space) % 12 + 1) {
					for(int k=0;k<space;k++)
					{
					monthstr.append(year + "年" + (one - (i) * space) % 12+",");
					}
				}
				// 年份减少一年
				year = year - 1;

			} else
			// 区间不跨年
			{
				str = year + "年"+ (one - (i) * space) % 12 + "~" + ((one - (i + 1) * space)% 12 + 1);
			}
			temp.add(str);
		}

		for (String singlestr : temp) {
			System.out.println("****:" + singlestr);
		}
		System.out.println("@@@@:"+monthstr.toString());
	}
}
