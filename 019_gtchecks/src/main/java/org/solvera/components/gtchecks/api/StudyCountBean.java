/*
 * Carries one user's study figures for a check, as returned by ICheckTarget.findUserCheckStudy. It
 * holds courses studied, courses passed, total study time and the first study time. Every field is
 * a boxed Long or a Date that stays null until set, so callers should test for null before
 * unboxing.
 */
package org.solvera.components.gtchecks.api;

import java.util.Date;

public class StudyCountBean {

    private Long totalCourse;//学习课程数量
    private Long passTotalCourse;//通过课程数量
    private Long systemTotalTime;//学习总学时
    private Date firstStudyTime;//第一次学习时间

    public Long getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(Long totalCourse) {
        this.totalCourse = totalCourse;
    }

    public Long getPassTotalCourse() {
        return passTotalCourse;
    }

    public void setPassTotalCourse(Long passTotalCourse) {
        this.passTotalCourse = passTotalCourse;
    }

    public Long getSystemTotalTime() {
        return systemTotalTime;
    }

    public void setSystemTotalTime(Long systemTotalTime) {
        this.systemTotalTime = systemTotalTime;
    }

    public Date getFirstStudyTime() {
        return firstStudyTime;
    }

    public void setFirstStudyTime(Date firstStudyTime) {
        this.firstStudyTime = firstStudyTime;
    }
}
