/*
 * Service contract for order price adjustments and payment confirmations, where callers pass and
 * receive beans rather than entities.
 */
package org.solvera.components.order.order.service;

import java.util.List;

import org.solvera.components.order.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.order.bean.OrderPayconfirmBean;

public interface IOrderAdjustmentService {
    /**
     * 添加订单调整记录
     * @param orderAdjustmentBean
     */
    OrderAdjustmentBean addOrderAdjustment(OrderAdjustmentBean orderAdjustmentBean) throws Exception;

    /**
     * 分页查询订单调整记录
     * @param orderAdjustmentQuery
     * @return
     */
    public List<OrderAdjustmentBean> findOrderAdjustmentList(OrderAdjustmentQuery orderAdjustmentQuery);

    void addOrderPayconfirm(OrderPayconfirmBean orderPayconfirmBean);

    /**
     * Returns the number of rows updated, 0 when none changed.
     */
    public int updateOrderPayconfirm(OrderPayconfirmBean orderPayconfirmBean);

    /**
     * Returns null when the order has no confirmation, because the lookup behind it is a
     * single-row MyBatis select.
     */
    OrderPayconfirmBean findPayconfirmByOrderId(String orderId);
}
