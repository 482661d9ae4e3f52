/*
 * Bundles the filters for the per-user course-increase count: a user id, a check state, a course
 * target code and a start and end date, passed whole through the service to the DAO.
 */
package org.solvera.components.gtchecks.usercourse.bean;

import java.util.Date;

public class UserCourseQuery {
    private String queryUserId;
    /**
     * Boxed Integer, so it can stay null when unset.
     */
    private Integer queryCourseCheckState;
    private String courseTargetCode;
    /**
     * Date is mutable and the getters return the stored reference itself, so changing a returned
     * Date changes this query too.
     */
    private Date targetStartDate;
    private Date targetEndDate;

    public Integer getQueryCourseCheckState() {
        return queryCourseCheckState;
    }

    public void setQueryCourseCheckState(Integer queryCourseCheckState) {
        this.queryCourseCheckState = queryCourseCheckState;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getCourseTargetCode() {
        return courseTargetCode;
    }

    public void setCourseTargetCode(String courseTargetCode) {
        this.courseTargetCode = courseTargetCode;
    }

    public Date getTargetStartDate() {
        return targetStartDate;
    }

    public void setTargetStartDate(Date targetStartDate) {
        this.targetStartDate = targetStartDate;
    }

    public Date getTargetEndDate() {
        return targetEndDate;
    }

    public void setTargetEndDate(Date targetEndDate) {
        this.targetEndDate = targetEndDate;
    }
}
