/*
 * Carries the filter values for exam plan queries, typed on ExamPlanBean through the Query base
 * class. It has only accessors, so how each filter is applied is up to the code that reads it.
 */
package org.solvera.components.examtheme.examplan.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 *
 * <p>Description: [考试计划查询参数封装]</p>
 */
public class ExamPlanQuery extends Query<ExamPlanBean> {
    private String queryExamPlanName;
    /**
     * An array, so several publish states can be asked for together; the getter and setter pass
     * the same array reference, so changing the array after setting it changes the query.
     */
    private Integer[] queryPublishState;
    private String queryUserId;
    /**
     * Begin and end times are kept as strings, so no date format is checked here; queryThisDate is
     * the only date filter held as a Date.
     */
    private String queryExamBeginTime;
    private String queryExamEndTime;
    private String queryOrgSrcId;
    private String queryExamSource;
    private Date queryThisDate;
    /**
     * Integer, not int, so it can stay null when unset; ExamPlanBean notes isPass as 0 unknown, 1
     * pass, 2 fail.
     */
    private Integer queryIsPass;

    public String getQueryExamPlanName() {
        return queryExamPlanName;
    }

    public void setQueryExamPlanName(String queryExamPlanName) {
        this.queryExamPlanName = queryExamPlanName;
    }

    public Integer[] getQueryPublishState() {
        return queryPublishState;
    }

    public void setQueryPublishState(Integer[] queryPublishState) {
        this.queryPublishState = queryPublishState;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getQueryExamBeginTime() {
        return queryExamBeginTime;
    }

    public void setQueryExamBeginTime(String queryExamBeginTime) {
        this.queryExamBeginTime = queryExamBeginTime;
    }

    public String getQueryExamEndTime() {
        return queryExamEndTime;
    }

    public void setQueryExamEndTime(String queryExamEndTime) {
        this.queryExamEndTime = queryExamEndTime;
    }

    public String getQueryOrgSrcId() {
        return queryOrgSrcId;
    }

    public void setQueryOrgSrcId(String queryOrgSrcId) {
        this.queryOrgSrcId = queryOrgSrcId;
    }

    public String getQueryExamSource() {
        return queryExamSource;
    }

    public void setQueryExamSource(String queryExamSource) {
        this.queryExamSource = queryExamSource;
    }

    public Date getQueryThisDate() {
        return queryThisDate;
    }
    
    public void setQueryThisDate(Date queryThisDate) {
        this.queryThisDate = queryThisDate;
    }
    public Integer getQueryIsPass() {
        return queryIsPass;
    }
    
    public void setQueryIsPass(Integer queryIsPass) {
        this.queryIsPass = queryIsPass;
    }
}
