/*
 * Paged query over business PV beans, adding the id of the business category that narrows the
 * results.
 */
package org.solvera.components.statistic.businesspv.bean;

import org.solvera.core.service.Query;

public class BusinessQuery extends Query<BusinessBean> {

    //业务分类id
    private String queryClassifyId;

    public String getQueryClassifyId() {
        return queryClassifyId;
    }

    public void setQueryClassifyId(String queryClassifyId) {
        this.queryClassifyId = queryClassifyId;
    }
}
