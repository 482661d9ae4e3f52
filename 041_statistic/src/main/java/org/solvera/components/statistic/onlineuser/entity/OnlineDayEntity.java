/*
 * Mutable holder for one daily online-user statistic row, handed to the daily mapper for insert
 * and update. Year, month and day are kept as separate strings next to a full Date. Each setter
 * stores only its own value, so the caller must keep the parts and the Date in agreement.
 * onlinePerson is a boxed Integer and stays null until set.
 */
package org.solvera.components.statistic.onlineuser.entity;

import java.util.Date;

public class OnlineDayEntity {

    /**日统计id*/
    private String onlineDayId;
    /**统计年*/
    private String onlineYear;
    /**统计月*/
    private String onlineMonth;
    /**统计日*/
    private String onlineDay;
    /**在线人数*/
    private Integer onlinePerson;
    /**记录时间*/
    private Date onlineDate;

    public String getOnlineDayId() {
        return onlineDayId;
    }

    public void setOnlineDayId(String onlineDayId) {
        this.onlineDayId = onlineDayId;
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
     * The passed Date reference is stored as is, so later changes to that object show through this
     * entity.
     */
    public void setOnlineDate(Date onlineDate) {
        this.onlineDate = onlineDate;
    }
}
