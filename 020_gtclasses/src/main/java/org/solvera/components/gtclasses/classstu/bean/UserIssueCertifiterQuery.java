/*
 * Abstract base for certificate-issue queries that adds user-name, class-id and issue-state
 * filters to Query<T> through plain accessors.
 */
package org.solvera.components.gtclasses.classstu.bean;

import org.solvera.core.service.Query;

public abstract class UserIssueCertifiterQuery<T> extends Query<T> {

    //查询用户姓名
    private String queryUserName;

    public String getQueryUserName() {
        return queryUserName;
    }

    public void setQueryUserName(String queryUserName) {
        this.queryUserName = queryUserName;
    }

    /**
     * 查询班级id
     */
    private String queryClassId;

    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }

    /** 发放证书状态  0 未发放 1已发放 **/
    private Integer queryIssueUserState;


    public Integer getQueryIssueUserState() {
        return queryIssueUserState;
    }

    /**
     * Per the field comment, 0 and 1 are the meaningful values. The boxed type also allows null,
     * and the setter accepts any number.
     */
    public void setQueryIssueUserState(Integer queryIssueUserState) {
        this.queryIssueUserState = queryIssueUserState;
    }
}
