/*
 * Holds rule query filters on top of the generic Query typed to SignatureRuleBean. Each filter is
 * a String or boxed Integer that stays null until its setter is called. No setter validates, trims
 * or copies its input.
 */
package org.solvera.components.signature.signrule.bean;

import org.solvera.core.service.Query;

/**
 * 签到规则查询条件.
 */
public class SignatureRuleQuery extends Query<SignatureRuleBean> {

    /**
     * 查询指定id的对象.
     */
    private String ruleId;

    /**
     * 查询指定的用户ID.
     */
    private String queryUserId;

    /**
     * 查询指定的机构ID.
     */
    private String queryOrgId;

    /**
     * 查询指定的激活状态.
     */
    private Integer queryActiveState;

    /**
     * 查询指定的应用名称.
     */
    private String queryApplicationName;

    public String getQueryApplicationName() {
        return queryApplicationName;
    }

    public void setQueryApplicationName(String queryApplicationName) {
        this.queryApplicationName = queryApplicationName;
    }

    /**
     * Boxed so that an unset active-state filter stays null rather than defaulting to zero.
     */
    public Integer getQueryActiveState() {
        return queryActiveState;
    }

    public void setQueryActiveState(Integer queryActiveState) {
        this.queryActiveState = queryActiveState;
    }

    public String getQueryOrgId() {
        return queryOrgId;
    }

    public void setQueryOrgId(String queryOrgId) {
        this.queryOrgId = queryOrgId;
    }

    /**
     * Unlike the other filters, this one has no query prefix; it selects a single rule by its ID.
     */
    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

}
