package org.solvera.components.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具类. Weeks run Monday to Sunday.
 */
public class DateUtils {

    /**
     * 按格式输出日期; a null date gives "".
     */
    public static String getFormatedDate(Date d, String pattern) {
        if (d == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(d);
    }

    public static Date parseDateFromString(String s, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(s);
    }

    /**
     * "yyyy-MM-dd" text; "2020-3-1" is accepted too.
     */
    public static Date parseDateFromString(String s) throws ParseException {
        return parseDateFromString(s, "yyyy-MM-dd");
    }

    /**
     * 相差的自然天数: the times of day are dropped, so two consecutive days give 1.
     */
    public static int daysBetween(Date from, Date to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long fromDay = format.parse(format.format(from)).getTime();
        long toDay = format.parse(format.format(to)).getTime();
        // rounded, so a daylight-saving hour does not cut a day off
        return (int) Math.round((toDay - fromDay) / (24 * 3600 * 1000.0));
    }

    /**
     * The number of weeks that have ended (Sundays passed) from start's day to end's day, both
     * included. The week of end is this count when end is a Sunday (dayForWeek 1), otherwise this
     * count plus one: start Wed 1st, end Sun 5th gives 1 (week 1); end Mon 6th gives 1, plus one is
     * week 2.
     */
    public static int calcWeekOffset(Date start, Date end) {
        Calendar cal = dayStart(start);
        Date endDay = dayStart(end).getTime();
        int weeks = 0;
        while (!cal.getTime().after(endDay)) {
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                weeks++;
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }

    /**
     * 星期几, as Calendar.DAY_OF_WEEK: 1 = Sunday, 2 = Monday ... 7 = Saturday.
     */
    public static int dayForWeek(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The Monday (00:00) that starts d's Monday-Sunday week.
     */
    public static Date getCurrentMonday(Date d) {
        Calendar cal = dayStart(d);
        // Sunday (1) goes back 6 days, Monday (2) 0, Tuesday (3) 1 ...
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return cal.getTime();
    }

    /**
     * The Sunday (00:00) that ends d's Monday-Sunday week.
     */
    public static Date getPreviousSunday(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getCurrentMonday(d));
        cal.add(Calendar.DAY_OF_MONTH, 6);
        return cal.getTime();
    }

    /**
     * 两日期之间的每一天, begin and end included.
     */
    public static List<Date> findDates(Date begin, Date end) {
        List<Date> dates = new ArrayList<Date>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(begin);
        while (!cal.getTime().after(end)) {
            dates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * 日期加时间: day at the time "HH:mm" (or "HH:mm:ss"), or at a day fraction such as "0.375"
     * (09:00), which is how ExcelUtil reads a time-formatted cell. An empty time gives null.
     */
    public static Date parseDate(Date day, String time) {
        if (time == null || "".equals(time.trim())) {
            return null;
        }
        int seconds;
        if (time.contains(":")) {
            String[] hms = (time.trim() + ":0").split(":");
            seconds = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        } else {
            seconds = (int) Math.round(Double.parseDouble(time.trim()) * 24 * 3600);
        }
        Calendar cal = dayStart(day);
        cal.add(Calendar.SECOND, seconds);
        return cal.getTime();
    }

    public static Date getBeforeDay(Date d, int days) {
        return org.apache.commons.lang3.time.DateUtils.addDays(d, -days);
    }

    public static Date getBeforeHour(Date d, int hours) {
        return org.apache.commons.lang3.time.DateUtils.addHours(d, -hours);
    }

    public static Date getBeforeMonthDate(Date d, int months) {
        return org.apache.commons.lang3.time.DateUtils.addMonths(d, -months);
    }

    public static Date getAfterMonthDate(Date d, int months) {
        return org.apache.commons.lang3.time.DateUtils.addMonths(d, months);
    }

    /**
     * 当月第一天 00:00
     */
    public static Date getFirstDay(Date d) {
        return org.apache.commons.lang3.time.DateUtils.truncate(d, Calendar.MONTH);
    }

    private static Calendar dayStart(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(org.apache.commons.lang3.time.DateUtils.truncate(d, Calendar.DAY_OF_MONTH));
        return cal;
    }
}
