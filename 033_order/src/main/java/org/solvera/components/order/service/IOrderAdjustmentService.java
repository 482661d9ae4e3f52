/*
 * Contract for adding, changing, deleting and looking up order adjustment records; add returns a
 * bean, and delete takes several IDs at once and returns an int.
 */
package org.solvera.components.order.service;

import java.util.List;

import org.solvera.components.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.bean.OrderAdjustmentQuery;

public interface IOrderAdjustmentService {
	OrderAdjustmentBean addOrderAdjustment(OrderAdjustmentBean orderAcjustment);

	void updateOrderAdjustment(OrderAdjustmentBean orderAcjustment);

	int deleteOrderAdjustment(String[] entityIDs);

	OrderAdjustmentBean findOrderAdjustmentById(String entityID);

	List<OrderAdjustmentBean> findOrderAdjustmentList(OrderAdjustmentQuery query);

}
