/*
 * Query over OrderAdjustmentBean results that adds two filter values, an adjustment id and an
 * order id, to whatever the base Query class carries.
 */
package org.solvera.components.order.order.bean;

import org.solvera.core.service.Query;

public class OrderAdjustmentQuery extends Query<OrderAdjustmentBean> {

    private String adjustmentId;
    private String queryOrderId;

    public String getAdjustmentId() {
        return adjustmentId;
    }

    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    public String getQueryOrderId() {
        return queryOrderId;
    }

    public void setQueryOrderId(String queryOrderId) {
        this.queryOrderId = queryOrderId;
    }
}
