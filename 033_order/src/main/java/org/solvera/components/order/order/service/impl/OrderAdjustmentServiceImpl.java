/*
 * Spring service that records order adjustments and payment confirmations through the adjustment
 * mapper. Adding an adjustment also rewrites the order's price through the order mapper, so it
 * writes to both mappers in turn. The other methods convert beans to entities and hand them
 * straight to one mapper call each.
 */
package org.solvera.components.order.order.service.impl;

import java.util.List;

import org.solvera.components.order.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.order.bean.OrderPayconfirmBean;
import org.solvera.components.order.order.dao.IOrderAdjustmentDao;
import org.solvera.components.order.order.dao.IOrderDao;
import org.solvera.components.order.order.entity.OrderAdjustmentEntity;
import org.solvera.components.order.order.entity.OrderEntity;
import org.solvera.components.order.order.service.IOrderAdjustmentService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.order.order.service.impl.OrderAdjustmentServiceImpl")
public class OrderAdjustmentServiceImpl implements IOrderAdjustmentService{
    @Autowired
    @Qualifier("org.solvera.components.order.order.dao.IOrderAdjustmentDao")
    private IOrderAdjustmentDao orderAdjustmentDao;
    @Autowired
    @Qualifier("org.solvera.components.order.order.dao.IOrderDao")
    private  IOrderDao orderDao;

    /**
     * This implementation throws no checked exception, though the interface method allows
     * Exception.
     */
    @Override
    public OrderAdjustmentBean addOrderAdjustment(OrderAdjustmentBean orderAdjustmentBean){
        // The entity that is inserted here is the same object that is wrapped as the returned
        // bean.
        OrderAdjustmentEntity orderAdjustmentEntity = orderAdjustmentBean.toEntity();
        orderAdjustmentDao.addOrderAdjustment(orderAdjustmentEntity);
        // A fresh entity carrying only the order id and the adjusted price goes to updateOrder.
        // For example, an adjustment from 100.00 to 80.00 sends the price 80.00, while the
        // before-price stays only in the adjustment record.
        OrderEntity orderEntity = new OrderEntity();
        //调价后的订单价格
        orderEntity.setOrderPrice(orderAdjustmentBean.getAdjustmentPrice());
        orderEntity.setOrderId(orderAdjustmentBean.getOrderId());
        //更新订单的价格
        orderDao.updateOrder(orderEntity);
        return new OrderAdjustmentBean(orderAdjustmentEntity);
    }

    @Override
    public List<OrderAdjustmentBean> findOrderAdjustmentList(OrderAdjustmentQuery orderAdjustmentQuery) {
        return orderAdjustmentDao.findOrderAdjustmentListByPage(orderAdjustmentQuery);
    }

    @Override
    public void addOrderPayconfirm(OrderPayconfirmBean orderPayconfirmBean){
        orderAdjustmentDao.addOrderPayconfirm(orderPayconfirmBean.toEntity());
    }

    @Override
    public int updateOrderPayconfirm(OrderPayconfirmBean orderPayconfirmBean) {
        return orderAdjustmentDao.updateOrderPayconfirm(orderPayconfirmBean.toEntity());
    }

    @Override
    public OrderPayconfirmBean findPayconfirmByOrderId(String orderId) {
        return orderAdjustmentDao.findPayconfirmByOrderId(orderId);
    }
}
