/*
 * Order service that assigns order numbers and writes orders and their commodity lists through the
 * order DAO. After each update it reloads the order and broadcasts it as JSON through
 * OrderObservable. Both update paths follow the same sequence: write, then read back by ID, then
 * notify. Any notification failure is rethrown as a RuntimeException after the write call has
 * already run. It also contributes one config item naming the default update-state observer bean.
 */
package org.solvera.components.order.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.order.bean.OrderBean;
import org.solvera.components.order.bean.OrderQuery;
import org.solvera.components.order.dao.IOrderDao;
import org.solvera.components.order.order.entity.OrderEntity;
import org.solvera.components.order.observable.OrderObservable;
import org.solvera.components.order.service.IOrderAdjustmentService;
import org.solvera.components.order.service.IOrderService;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.order.service.OrderServiceImpl")
public class OrderServiceImpl implements IOrderService, Configurable{
	
	@Autowired
	@Qualifier("org.solvera.components.order.dao.IOrderDao")
	private IOrderDao orderDao;
	
	@Autowired
	@Qualifier("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
	private ISnSeqService snSeqService;
	
	@Autowired
	@Qualifier("org.solvera.components.order.observable.OrderObservable")
	private OrderObservable orderObservable;
	
	@Autowired
	@Qualifier("org.solvera.components.order.service.OrderAdjustmentServiceImpl")
	private IOrderAdjustmentService orderAdjustmentService;

	/**
	 * 添加订单信息, 为订单编号赋值
	 */
	@Override
	public OrderBean addOrder(OrderBean order) {
		//为订单编号赋值
		if(order.getOrderNumber() == null || "".equals(order.getOrderNumber().trim())){
			// A missing or blank order number is replaced by a serial from the sequence service
			// under the key orderSerialNum; a number supplied by the caller is kept as it is.
			String docNumber = snSeqService.generateNextSn(new Date(), "orderSerialNum",6);
			order.setOrderNumber(docNumber);
		}
		//添加订单
		OrderEntity orderEntity = order.toEntity();
		// The insert runs first because the commodity rows and the returned bean both read the ID
		// from the entity after this call, so an ID set during the insert carries through.
		orderDao.addOrder(orderEntity);
		//若订单商品表存在则添加订单商品表
		if(PropertyUtil.objectNotEmpty(order.getCommodityList()))
		{
			orderDao.addCommodityList(order.getCommodityList(),orderEntity.getOrderId());
		}
		order.setOrderId(orderEntity.getOrderId());
		return order;
	}

	/**
	 * 更新订单信息
	 */
	@Override
	public int updateOrder(OrderBean order) {
		OrderEntity orderEntity = order.toEntity();
		int result = orderDao.updateOrder(orderEntity);
		// Commodities are replaced wholesale only when the new list is non-empty; a null or empty
		// list leaves the stored commodities untouched.
		if(PropertyUtil.objectNotEmpty(order.getCommodityList()))
		{
			orderDao.deleteOrderCommodityList(orderEntity.getOrderId());
			orderDao.addCommodityList(order.getCommodityList(),orderEntity.getOrderId());
		}
		try {
			// Reloads from storage so observers see the saved order rather than the request bean.
			OrderBean orderBean = this.findOrderById(order.getOrderId());
			orderObservable.updateState(orderBean);
		} catch (Exception e) {
			 throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * 更新订单状态并通知观察者
	 */
	@Override
	public int updateOrderState(String orderId,int toState) {
		// Builds an entity holding only the ID and the new state, and sends it through the same
		// DAO update used for full updates.
		OrderEntity orderEntity = new OrderEntity();
		orderEntity.setOrderId(orderId);
		orderEntity.setOrderState(toState);
		int result = orderDao.updateOrder(orderEntity);
		try {
			OrderBean orderBean = this.findOrderById(orderId);
			orderObservable.updateState(orderBean);
		} catch (Exception e) {
			 throw new RuntimeException(e);
		}
		return result;
	}
	
	/**
	 * 删除订单信息
	 */
	@Override
	public int deleteOrder(String[] entityIDs) {
		return orderDao.deleteOrder(entityIDs);
	}

	/**
	 * 搜索订单信息
	 */
	@Override
	public List<OrderBean> findOrderList(OrderQuery query) {
		return orderDao.findOrderListByPage(query);
	}

	/**
	 * ID搜索订单信息
	 */
	@Override
	public OrderBean findOrderById(String entityID) {
		return orderDao.findOrderById(entityID);
	}

	public List<ConfigItem> initConfig() {
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		// Gives a label, a key and a default value; the default is the bean name of ObserverDemo.
		configList.add(new ConfigItem("更新订单状态观察者（实例ID，多个用逗号分隔）",
				"plugins_order_updatestate_observer", "org.solvera.components.order.service.ObserverDemo"));
		return configList;
	}

}
