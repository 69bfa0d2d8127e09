/*
 * Walks backward through six groups of three quarters from 2010 quarter 1, keeps each group as a
 * quoted, comma-separated string, then prints each group with its first and last year and its last
 * quarter digit. Year and quarter carry over from one group to the next.
 */
package com.zaldara.esms.culture.impl.test;

import java.util.ArrayList;
import java.util.List;

public class ChartTest {
	public static void main(String[] args) throws Exception {
		String quarttertext = "";// 季度文本
		List<String> quarterContextList = new ArrayList<String>();// 拼接季度(一个季度)
		List<String> quarterNumList = new ArrayList<String>();// 拼接季度(多个季度，已逗号分隔）

		int ayearannulus = 6;// 圆环层数
		int mspace = 3;// 季度间隔

		int quarternum = 1;// 季度
		int myearbegin = 2010;// 年份
		int myearbegin00 = 2010;// 年份
		int t1 = 0;
		int t2 = 0;

		String quarterStr = String.valueOf(myearbegin) + "-"+ String.valueOf(quarternum);
		for (int k = 0; k < ayearannulus; k++)// 六个圆环层数
		{
			quarttertext = "";
			for (int j = 0; j < mspace; j++)// 季度间隔
			{
				// Each step records the current quarter in quarterContextList, then steps back
				// one; the text gets the quarter after the step, so the first group reads
				// '20094','20093','20092'.
				String[] quarterArray = quarterStr.split("-");
				quarterContextList.add(String.valueOf(myearbegin) + "-"+ String.valueOf(quarternum));
				if ((Integer.valueOf(quarterArray[1]).intValue() - 1) <= 0) {
					// 年份减少一年
					myearbegin = myearbegin - 1;
					// 季度
					quarternum = 4;
					quarterStr = String.valueOf(myearbegin) + "-"
							+ String.valueOf(quarternum);
					quarttertext = quarttertext + "'"
							+ String.valueOf(myearbegin)
							+ String.valueOf(quarternum) + "',";
				} else {
					// 年份不减
					// 季度减少一
					quarternum = quarternum - 1;
					quarterStr = String.valueOf(myearbegin) + "-"
							+ String.valueOf(quarternum);
					quarttertext = quarttertext + "'"
							+ String.valueOf(myearbegin)
							+ String.valueOf(quarternum) + "',";
				}
			}

			// Drops the trailing comma; mspace must be at least 1 or this substring fails.
			quarttertext = quarttertext.substring(0, quarttertext.length() - 1);
			quarterNumList.add(quarttertext);

		}

		int one = 0;
		int two = 0;

		for (String singleStr : quarterNumList) {
			String[] test = singleStr.split(",");

			// substring(1, 5) takes the four year digits after the quote: the second group
			// '20091','20084','20083' gives 2009 and 2008.
			one = Integer.parseInt(test[0].substring(1, 5));
			two = Integer.parseInt(test[mspace - 1].substring(1, 5));
			System.out.println(singleStr);
			if (one == two) {
				System.out.println("KKKKKKKKKKKKKKKKKKKKKKKKKKk" + one);
			} else {
				System.out.println("***:" + one);
				System.out.println("***:" + two);
			}
			System.out.println("*FFFFFFFFFFFFFFFFFF**:" + test[mspace - 1].substring(5, 6));
		}
	}

}
