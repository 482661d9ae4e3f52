/*
 * Order adjustment service that converts beans to entities for writes and hands every call to the
 * injected adjustment DAO, with no extra checks or notifications. Reads come back from the DAO
 * already as beans.
 */
package org.solvera.components.order.service.impl;

import java.util.List;

import org.solvera.components.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.dao.IOrderAdjustmentDao;
import org.solvera.components.order.entity.OrderAdjustmentEntity;
import org.solvera.components.order.service.IOrderAdjustmentService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.order.service.OrderAdjustmentServiceImpl")
public class OrderAdjustmentServiceImpl implements IOrderAdjustmentService {

	@Autowired
	@Qualifier("org.solvera.components.order.dao.IOrderAdjustmentDao")
	private IOrderAdjustmentDao orderAdjustmentDao;

	/**
	 * 调整订单
	 */
	@Override
	public OrderAdjustmentBean addOrderAdjustment(
			OrderAdjustmentBean orderAdjustment) {
		// The bean is rebuilt from the entity after the insert, so any fields the DAO fills in
		// during the insert appear in the returned bean.
		OrderAdjustmentEntity orderAdjustmentEntity = orderAdjustment.toEntity();
		orderAdjustmentDao.addOrderAdjustment(orderAdjustmentEntity);

		return new OrderAdjustmentBean(orderAdjustmentEntity);
	}

	/**
	 * 更新调整订单信息
	 */
	@Override
	public void updateOrderAdjustment(OrderAdjustmentBean orderAdjustment) {
		// Nothing is returned, so callers get no count of updated rows.
		orderAdjustmentDao.updateOrderAdjustment(orderAdjustment.toEntity());
	}

	/**
	 * 删除调整订单信息
	 */
	@Override
	public int deleteOrderAdjustment(String[] entityIDs) {
		return orderAdjustmentDao.deleteOrderAdjustment(entityIDs);
	}

	/**
	 * 查询调整订单信息
	 */
	@Override
	public List<OrderAdjustmentBean> findOrderAdjustmentList(OrderAdjustmentQuery query) {
		// Uses the DAO's by-page list query and passes the query object through unchanged.
		return orderAdjustmentDao.findOrderAdjustmentListByPage(query);
	}

	/**
	 * 通过ID查询调整订单信息
	 */
	@Override
	public OrderAdjustmentBean findOrderAdjustmentById(String entityID) {
		return orderAdjustmentDao.findOrderAdjustmentById(entityID);
	}


}
