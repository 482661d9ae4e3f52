/*
 * Concrete query type for the enterprise-user list lookup: it fixes the inherited result type to
 * EnterpriseUserResult and adds two id arrays, one for users already selected and one for users
 * not selected.
 */
package org.solvera.components.enterprise.enterpriseuser.extension;

import org.solvera.components.enterprise.enterpriseuser.bean.EnterpriseUserAbstractQuery;

public class EnterpriseUserQuery extends EnterpriseUserAbstractQuery<EnterpriseUserResult> {
    /**
     * 已选用户集合
     */
    private String [] querySelUserIds;

    /**
     * 非选择用户集合
     */
    private String [] queryNoSelUserIds;

    /**
     * Both arrays are returned and stored by reference, not copied.
     */
    public String[] getQuerySelUserIds() {
        return querySelUserIds;
    }

    public void setQuerySelUserIds(String[] querySelUserIds) {
        this.querySelUserIds = querySelUserIds;
    }

    public String[] getQueryNoSelUserIds() {
        return queryNoSelUserIds;
    }

    public void setQueryNoSelUserIds(String[] queryNoSelUserIds) {
        this.queryNoSelUserIds = queryNoSelUserIds;
    }
}
