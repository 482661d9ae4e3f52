/*
 * Service contract for creating, updating, deleting and finding orders, for confirming payment and
 * for counting a user's orders.
 */
package org.solvera.components.order.order.service;

import java.util.List;

import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderQuery;

public interface IOrderService {
    OrderBean addOrder(OrderBean addBean);

    int updateOrder(OrderBean orderBean);

    int updateOrderState(String orderId, int toOrderStatus);

    int deleteOrder(String[] entityIDs);

    OrderBean findOrderById(String entityID);

    OrderBean findOrderByOrderNum(String orderNumber);

    List<OrderBean> findOrderList(OrderQuery orderQuery);

    /**
     * This is declared to throw Exception, so callers using this interface must handle it even
     * where an implementation throws none.
     */
    boolean updatePublishOrderCommodity(OrderBean order) throws Exception;

    Long findUserOrderCount(String userId);
}
