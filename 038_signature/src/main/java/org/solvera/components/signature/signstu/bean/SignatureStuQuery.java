/*
 * Filter values for attendance record lookups, typed through the framework Query to
 * SignatureStuBean results; the DAO receives it under the parameter name query.
 */
package org.solvera.components.signature.signstu.bean;

import org.solvera.core.service.Query;

/**
 * description:考勤查询条件实体类
 */
public class SignatureStuQuery extends Query<SignatureStuBean>{

    //人员名称
    private String queryStuName;
    //考勤记录日期
    private String querySignDate;
    //机构id
    private String queryOrgId;
    //用户id
    private String queryUserId;
    //签到规则id
    private String queryRuleId;

    public String getQueryRuleId() {
        return queryRuleId;
    }

    public void setQueryRuleId(String queryRuleId) {
        this.queryRuleId = queryRuleId;
    }

    public String getQueryStuName() {
        return queryStuName;
    }

    public void setQueryStuName(String queryStuName) {
        this.queryStuName = queryStuName;
    }

    /**
     * Held as plain text and not parsed here, so its format is whatever the mapper query compares
     * it against.
     */
    public String getQuerySignDate() {
        return querySignDate;
    }

    public void setQuerySignDate(String querySignDate) {
        this.querySignDate = querySignDate;
    }

    public String getQueryOrgId() {
        return queryOrgId;
    }

    public void setQueryOrgId(String queryOrgId) {
        this.queryOrgId = queryOrgId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }
}
