/*
 * Contract for order persistence: add returns the saved bean, updates and deletes return an int
 * from the data layer, and updateOrderState sets one order's numeric state.
 */
package org.solvera.components.order.service;

import java.util.List;

import org.solvera.components.order.bean.OrderBean;
import org.solvera.components.order.bean.OrderQuery;

public interface IOrderService {
	public OrderBean addOrder(OrderBean order);

	public int updateOrder(OrderBean order);

	public int deleteOrder(String[] entityIDs);

	public OrderBean findOrderById(String entityID);

	public List<OrderBean> findOrderList(OrderQuery query);

	public int updateOrderState(String orderId, int toState);

}
