/*
 * Mutable holder for one monthly online-user statistic row used by the monthly mapper. Year and
 * month are separate strings beside a full Date, set independently with no consistency check.
 * onlinePerson is boxed and null until set.
 */
package org.solvera.components.statistic.onlineuser.entity;

import java.util.Date;

public class OnlineMonthEntity {

    /**月统计id*/
    private String onlineMonthId;
    /**统计年*/
    private String onlineYear;
    /**统计月*/
    private String onlineMonth;
    /**在线人数*/
    private Integer onlinePerson;
    /**记录时间*/
    private Date onlineDate;

    public String getOnlineMonthId() {
        return onlineMonthId;
    }

    public void setOnlineMonthId(String onlineMonthId) {
        this.onlineMonthId = onlineMonthId;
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
     * The caller's Date reference is kept rather than a copy, so later changes to that object show
     * here.
     */
    public void setOnlineDate(Date onlineDate) {
        this.onlineDate = onlineDate;
    }
}
