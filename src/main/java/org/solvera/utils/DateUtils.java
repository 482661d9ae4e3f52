/*
 * Parses date text with three fixed, strict patterns and formats dates with a caller's pattern;
 * null input gives null.
 */
package org.solvera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：parseDate 依次尝试 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd
 */
public class DateUtils {

	/**
	 * Longest pattern first: SimpleDateFormat.parse need not consume the whole text, so trying the
	 * date-only pattern first would accept a full timestamp and drop its time.
	 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	private DateUtils() {
	}

	/**
	 * 空串或无法解析时返回 null
	 */
	public static Date parseDate(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		for (String pattern : PATTERNS) {
			// A new format per pattern and call; setLenient(false) rejects out-of-range fields
			// such as month 13.
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try {
				return format.parse(text.trim());
			} catch (ParseException e) {
				// 尝试下一个格式
			}
		}
		return null;
	}

	public static String formatDate(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}
}
