/*
 * Adds a scope code to the information list query and implements the organization scope query
 * interface, so every inherited filter is available together with it.
 */
package org.solvera.components.information.information.bean;

import org.solvera.components.organization.scope.api.IOrgSopeQuery;

public class InformationScopeQuery extends InformationQuery implements IOrgSopeQuery {

    /**
     * Null until set, like the inherited filters.
     */
    private String queryScopeCode;

    public InformationScopeQuery() {
    }

    public String getQueryScopeCode() {
        return queryScopeCode;
    }

    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }
}
