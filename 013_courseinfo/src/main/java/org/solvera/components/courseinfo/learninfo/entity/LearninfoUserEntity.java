/*
 * Mutable holder for one record linking a user, a course and a unit to a last study date and a
 * course time value. Each field has a plain getter and setter with no checks, so every field stays
 * null until it is set.
 */
package org.solvera.components.courseinfo.learninfo.entity;

import java.util.Date;

public class LearninfoUserEntity {
    private String userLearnInfoId;
    private String userId;
    private String courseId;
    /**
     * The setter keeps the same Date object it receives, so any later change the caller makes to
     * that object shows through the getter.
     */
    private Date lastLearnDate;
    private String unitId;
    private Integer courseTime;

    public String getUserLearnInfoId() {
        return userLearnInfoId;
    }

    public void setUserLearnInfoId(String userLearnInfoId) {
        this.userLearnInfoId = userLearnInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public Date getLastLearnDate() {
        return lastLearnDate;
    }

    public void setLastLearnDate(Date lastLearnDate) {
        this.lastLearnDate = lastLearnDate;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }
}
