/*
 * Holds filter values for exam-user queries, typed on ExamUserBean through the Query base class,
 * with plain accessors only.
 */
package org.solvera.components.examtheme.examplan.bean;

import org.solvera.core.service.Query;

public class ExamUserQuery extends Query<ExamUserBean>{
    /**
     * The first five fields have no query prefix, unlike the rest; renaming a field changes the
     * property name seen by anything that reads it by name.
     */
    private String examUserId;
    private String examPlanId;
    private String userName;
    /**
     * The boxed Double and Integer filters can be left null, unlike the primitive isPass on
     * ExamUserBean, whose note gives 0 not answered, 1 pass, 2 fail.
     */
    private Double examGetScore;
    private String orgSrcName;
    private String queryExamType;
    /**
     * queryExamResultState and queryExamResultStateName are set separately, and nothing here keeps
     * the name in step with the state.
     */
    private Integer queryExamResultState;
    private Integer queryIsPass;
    private String queryExamResultStateName;

    public String getExamUserId() {
        return examUserId;
    }

    public void setExamUserId(String examUserId) {
        this.examUserId = examUserId;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Double getExamGetScore() {
        return examGetScore;
    }

    public void setExamGetScore(Double examGetScore) {
        this.examGetScore = examGetScore;
    }

    public String getOrgSrcName() {
        return orgSrcName;
    }

    public void setOrgSrcName(String orgSrcName) {
        this.orgSrcName = orgSrcName;
    }

    public String getQueryExamType() {
        return queryExamType;
    }

    public void setQueryExamType(String queryExamType) {
        this.queryExamType = queryExamType;
    }

    public Integer getQueryExamResultState() {
        return queryExamResultState;
    }
    public void setQueryExamResultState(Integer queryExamResultState) {
        this.queryExamResultState = queryExamResultState;
    }

    public Integer getQueryIsPass() {
        return queryIsPass;
    }

    public void setQueryIsPass(Integer queryIsPass) {
        this.queryIsPass = queryIsPass;
    }

    public String getQueryExamResultStateName() {
        return queryExamResultStateName;
    }

    public void setQueryExamResultStateName(String queryExamResultStateName) {
        this.queryExamResultStateName = queryExamResultStateName;
    }
}
