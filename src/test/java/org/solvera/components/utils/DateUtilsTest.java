/*
 * Checks the static DateUtils helpers: formatting and parsing, day, hour and month arithmetic, and
 * Monday-to-Sunday weeks, with a local weekOf that rebuilds the callers' week number. Expected
 * dates are built with d, which reads local time.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * DateUtils: the formats the callers parse and the Monday-Sunday weeks of the timetable (020).
 */
public class DateUtilsTest {

	private final SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * A ten-character date string is taken as midnight of that day.
	 */
	private Date d(String s) throws Exception {
		return full.parse(s.length() == 10 ? s + " 00:00:00" : s);
	}

	@Test
	public void formatsAndParses() throws Exception {
		Date date = d("2020-03-01 08:05:09");
		assertEquals("2020-03-01", DateUtils.getFormatedDate(date, "yyyy-MM-dd"));
		assertEquals("2020/03/01", DateUtils.getFormatedDate(date, "yyyy/MM/dd"));
		assertEquals("2020-03-01 08:05:09", DateUtils.getFormatedDate(date, "yyyy-MM-dd HH:mm:ss"));
		assertEquals("20200301080509", DateUtils.getFormatedDate(date, "yyyyMMddHHmmss"));
		// 041 builds year+"-"+month+"-1"; 019 sends "yyyy-MM-dd" halves
		assertEquals(d("2020-03-01"), DateUtils.parseDateFromString("2020-3-1"));
		assertEquals(d("2020-12-31"), DateUtils.parseDateFromString("2020-12-31"));
		assertEquals(d("2020-03-01"), DateUtils.parseDateFromString("2020-03-01", "yyyy-MM-dd"));
		// 020 import: a typed "HH:mm" cell, or a time cell read as a day fraction
		assertEquals(d("2020-03-01 09:30:00"), DateUtils.parseDate(d("2020-03-01"), "09:30"));
		// A day fraction is converted to time: 0.375 of 24 hours is 9 hours, giving 09:00.
		assertEquals(d("2020-03-01 09:00:00"), DateUtils.parseDate(d("2020-03-01"), "0.375"));
	}

	@Test
	public void arithmetic() throws Exception {
		// Days are counted across calendar dates, not 24-hour spans: 23:59 to 00:01 the next day
		// counts as 1, and 01:00 to 23:00 on the same day counts as 0.
		assertEquals(1, DateUtils.daysBetween(d("2020-03-01 23:59:00"), d("2020-03-02 00:01:00")));
		assertEquals(0, DateUtils.daysBetween(d("2020-03-01 01:00:00"), d("2020-03-01 23:00:00")));
		// March has 31 days, so the first of March to the first of April is 31.
		assertEquals(31, DateUtils.daysBetween(d("2020-03-01"), d("2020-04-01")));
		// The time of day is kept when days or hours are subtracted.
		assertEquals(d("2020-02-28 10:00:00"), DateUtils.getBeforeDay(d("2020-03-01 10:00:00"), 2));
		assertEquals(d("2020-03-01 07:00:00"), DateUtils.getBeforeHour(d("2020-03-01 10:00:00"), 3));
		assertEquals(d("2019-03-01"), DateUtils.getBeforeMonthDate(d("2020-03-01"), 12));
		// Adding a month keeps the day of month, so the 15th goes to the 15th.
		assertEquals(d("2020-04-15"), DateUtils.getAfterMonthDate(d("2020-03-15"), 1));
		// getFirstDay gives midnight of the first day of the month.
		assertEquals(d("2020-03-01"), DateUtils.getFirstDay(d("2020-03-18 10:00:00")));
	}

	@Test
	public void mondayToSundayWeeks() throws Exception {
		// 2020-03-04 is a Wednesday; its week runs Mon 03-02 .. Sun 03-08
		Date wed = d("2020-03-04 15:00:00");
		assertEquals(d("2020-03-02"), DateUtils.getCurrentMonday(wed));
		// getPreviousSunday returns the Sunday that ends the Wednesday's week, which falls after
		// it.
		assertEquals(d("2020-03-08"), DateUtils.getPreviousSunday(wed));
		// A Sunday belongs to the week of the Monday before it.
		assertEquals(d("2020-03-02"), DateUtils.getCurrentMonday(d("2020-03-08")));
		List<Date> days = DateUtils.findDates(d("2020-03-02"), d("2020-03-08"));
		assertEquals(7, days.size());
		// findDates includes both ends, so Monday to Sunday gives seven dates with Sunday last.
		assertEquals(d("2020-03-08"), days.get(6));
		// the caller's week number: calcWeekOffset, plus 1 unless dayForWeek(end) == 1
		assertEquals(1, weekOf(wed, d("2020-03-08")));
		assertEquals(2, weekOf(wed, d("2020-03-09")));
		assertEquals(2, weekOf(wed, d("2020-03-15")));
		assertEquals(3, weekOf(wed, d("2020-03-16")));
		assertEquals(1, weekOf(wed, wed));
	}

	/**
	 * weekOf adds one to calcWeekOffset unless dayForWeek of the end date is 1; for end equal to
	 * start it gives week 1.
	 */
	private int weekOf(Date start, Date end) {
		int week = DateUtils.calcWeekOffset(start, end);
		if (1 != DateUtils.dayForWeek(end)) {
			week++;
		}
		return week;
	}
}
