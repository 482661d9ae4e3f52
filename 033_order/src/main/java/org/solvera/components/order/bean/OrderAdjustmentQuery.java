/*
 * Carries the filter values for a paged lookup of order adjustments; an instance is passed to
 * IOrderAdjustmentDao.findOrderAdjustmentListByPage under the name query, with the inherited Query
 * typed to OrderAdjustmentBean results.
 */
package org.solvera.components.order.bean;

import org.solvera.core.service.Query;

/**
 * 类OrderAdjustmentQuery的实现描述：订单调整查询条件
 */
public class OrderAdjustmentQuery extends Query<OrderAdjustmentBean>
{
    /**
     * 调整记录Id
     */
    private String adjustmentId;

    /**
     * 查询订单ID
     */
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
