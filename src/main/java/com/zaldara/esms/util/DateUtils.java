package com.zaldara.esms.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date conversions for the services. Query strings read the dates with the mask yyyy-MM-dd.
 */
public class DateUtils {

	/** The day of the date, as java.sql.Date: its text is yyyy-MM-dd. */
	public static java.sql.Date convertToSqlDate(Date date) {
		return java.sql.Date.valueOf(convertDateToStr(date, "yyyy-MM-dd"));
	}

	/** The date and time, as yyyy-MM-dd HH:mm:ss. */
	public static String convertToDetailSqlDateString(Date date) {
		return convertDateToStr(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String convertDateToStr(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** Reads text in the pattern; text that does not fit throws IllegalArgumentException. */
	public static Date convertStrToDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(text, e);
		}
	}

	/**
	 * Moves date by number years, months or days for "yyyy", "MM" or "dd"; a negative number
	 * moves it back. Any other part throws IllegalArgumentException.
	 */
	public static Date addDate(String datepart, int number, Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		if (datepart.equals("yyyy")) {
			cal.add(Calendar.YEAR, number);
		} else if (datepart.equals("MM")) {
			cal.add(Calendar.MONTH, number);
		} else if (datepart.equals("dd")) {
			cal.add(Calendar.DATE, number);
		} else
			throw new IllegalArgumentException("DateUtils.addDate()方法非法参数值：" + datepart);
		return cal.getTime();
	}

	/** Yesterday, as yyyy-MM-dd. */
	public static String YesterdayStartTMs() {
		return convertDateToStr(addDate("dd", -1, new Date()), "yyyy-MM-dd");
	}
}
