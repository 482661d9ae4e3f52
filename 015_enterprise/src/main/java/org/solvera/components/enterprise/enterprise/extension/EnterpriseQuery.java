/*
 * Enterprise criteria typed for EnterpriseResult rows, plus an id array. The setter stores the
 * caller's array itself, so later edits to that array show through.
 */
package org.solvera.components.enterprise.enterprise.extension;

import org.solvera.components.enterprise.enterprise.bean.EnterpriseAbstractQuery;

public class EnterpriseQuery extends EnterpriseAbstractQuery<EnterpriseResult> {

    private String[] queryEnterpriseIds;

    public String[] getQueryEnterpriseIds() {
        return queryEnterpriseIds;
    }

    public void setQueryEnterpriseIds(String[] queryEnterpriseIds) {
        this.queryEnterpriseIds = queryEnterpriseIds;
    }
}
