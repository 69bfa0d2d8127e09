package com.zaldara.esms.util;

import java.math.BigDecimal;

public class StringUtil {

	/** True for null, "" and text of white space only. */
	public static boolean isNullOrBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** The number in plain decimal notation, for example 0.0001 rather than 1.0E-4. */
	public static String convertDoubleToString(Double number) {
		return BigDecimal.valueOf(number).toPlainString();
	}
}
