/*
 * Search parameters for listing baselines; it adds a baseline id filter to the shared Query, which
 * also receives the result list.
 */
package org.solvera.components.preferential.baseline.bean;

import org.solvera.core.service.Query;

/**
 * 优惠基线 Query
 */
public class GtPreferentialBaselineQuery extends Query<GtPreferentialBaselineBean>{

    private String baselineId;

    public String getBaselineId() {
        return baselineId;
    }

    public void setBaselineId(String baselineId) {
        this.baselineId = baselineId;
    }
}
