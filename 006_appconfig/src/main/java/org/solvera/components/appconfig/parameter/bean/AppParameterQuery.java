/*
 * Carries the filter fields for listing application parameters and, through the Query base type,
 * the result list the controller attaches after the search.
 */
package org.solvera.components.appconfig.parameter.bean;

import org.solvera.core.service.Query;

/**
 * AppParameterQuery
 */
public class AppParameterQuery extends Query<AppParameterBean> {

    /**
     * How each of these fields filters is set by the DAO mapping, which receives this object as
     * its "query" parameter.
     */
    private String parameterId;
    private String queryParameterId;
    private String queryAppId;

    public String getQueryParameterId() {
        return queryParameterId;
    }

    public void setQueryParameterId(String queryParameterId) {
        this.queryParameterId = queryParameterId;
    }

    public String getQueryAppId() {
        return queryAppId;
    }

    public void setQueryAppId(String queryAppId) {
        this.queryAppId = queryAppId;
    }

    public String getParameterId() {
        return parameterId;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

}
