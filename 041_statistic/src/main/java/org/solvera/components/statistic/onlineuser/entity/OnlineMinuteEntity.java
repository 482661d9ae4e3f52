/*
 * Mutable holder for one half-hourly online-user sample, the type the minute mapper inserts and
 * updates. The sample time is split into year, month, day, hour and minute strings and is also
 * kept whole in onlineDate. Each setter stores its value alone, so nothing here keeps the parts
 * and the Date consistent. onlinePerson is boxed, so an unset count reads back as null rather than
 * 0.
 */
package org.solvera.components.statistic.onlineuser.entity;

import java.util.Date;

public class OnlineMinuteEntity {

    /**半小时统计id*/
    private String onlineMinuteId;
    /**统计年*/
    private String onlineYear;
    /**统计月*/
    private String onlineMonth;
    /**统计日*/
    private String onlineDay;
    /**统计时*/
    private String onlineHour;
    /**统计分*/
    private String onlineMinute;
    /**在线人数*/
    private Integer onlinePerson;
    /**记录时间，每半小时*/
    private Date onlineDate;

    public String getOnlineMinuteId() {
        return onlineMinuteId;
    }

    public void setOnlineMinuteId(String onlineMinuteId) {
        this.onlineMinuteId = onlineMinuteId;
    }

    public String getOnlineYear() {
        return onlineYear;
    }

    public void setOnlineYear(String onlineYear) {
        this.onlineYear = onlineYear;
    }

    public String getOnlineMonth() {
        return onlineMonth;
    }

    public void setOnlineMonth(String onlineMonth) {
        this.onlineMonth = onlineMonth;
    }

    public String getOnlineDay() {
        return onlineDay;
    }

    public void setOnlineDay(String onlineDay) {
        this.onlineDay = onlineDay;
    }

    /**
     * Any string is accepted here; no range such as 0 to 23 is enforced.
     */
    public String getOnlineHour() {
        return onlineHour;
    }

    public void setOnlineHour(String onlineHour) {
        this.onlineHour = onlineHour;
    }

    public String getOnlineMinute() {
        return onlineMinute;
    }

    public void setOnlineMinute(String onlineMinute) {
        this.onlineMinute = onlineMinute;
    }

    public Integer getOnlinePerson() {
        return onlinePerson;
    }

    public void setOnlinePerson(Integer onlinePerson) {
        this.onlinePerson = onlinePerson;
    }

    public Date getOnlineDate() {
        return onlineDate;
    }

    /**
     * The Date reference is stored, not copied, so mutating the passed Date afterwards also
     * changes this entity's value.
     */
    public void setOnlineDate(Date onlineDate) {
        this.onlineDate = onlineDate;
    }
}
