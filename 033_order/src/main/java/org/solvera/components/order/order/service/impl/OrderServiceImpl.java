/*
 * Spring service for the order lifecycle: creating an order with its commodity lines, editing and
 * deleting it, and confirming payment. Creation takes a serial number from the sequence service,
 * inserts the order, then inserts its commodities under the same id. Payment confirmation looks
 * the order up by number, moves it to paid through a guarded update, writes the payment details
 * and passes the order subject's listeners one record per commodity.
 */
package org.solvera.components.order.order.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.order.OrderConstants;
import org.solvera.components.order.observable.OrderSubject;
import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderCommodityBean;
import org.solvera.components.order.order.bean.OrderQuery;
import org.solvera.components.order.order.dao.IOrderDao;
import org.solvera.components.order.order.entity.OrderCommodityEntity;
import org.solvera.components.order.order.entity.OrderEntity;
import org.solvera.components.order.order.service.IOrderAdjustmentService;
import org.solvera.components.order.order.service.IOrderService;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.order.order.service.impl.OrderServiceImpl")
public class OrderServiceImpl implements IOrderService{
    @Autowired
    @Qualifier("org.solvera.components.order.order.dao.IOrderDao")
    private IOrderDao orderDao;

    @Autowired
    @Qualifier("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
    private ISnSeqService snSeqService;

    @Autowired
    @Qualifier("org.solvera.components.order.order.service.impl.OrderAdjustmentServiceImpl")
    private IOrderAdjustmentService orderAdjustmentService;

    @Autowired
    @Qualifier("org.solvera.components.order.observable.OrderSubject")
    private OrderSubject orderSubject;

    @Override
    public OrderBean addOrder(OrderBean order){
        // The order number comes from the sequence service, given the current date, the key
        // orderSerialNum and 6. It is set before the insert, so the stored order and the returned
        // bean both carry it.
        order.setOrderNumber(snSeqService.generateNextSn(new Date(),"orderSerialNum",6));
        orderDao.addOrder(order.toEntity());
        List<OrderCommodityEntity> list = new ArrayList<>();
        // Each commodity is stamped with the bean's order id before conversion. An order with no
        // commodities still reaches addCommodityList, with an empty list.
        for (OrderCommodityBean bean : order.getCommodityList()){
            bean.setOrderId(order.getOrderId());
            list.add(bean.toEntity());
        }
        orderDao.addCommodityList(list,order.getOrderId());
        return order;
    }

    @Override
    public int updateOrder(OrderBean orderBean) {
        OrderEntity orderEntity = orderBean.toEntity();
        return orderDao.updateOrder(orderEntity);
    }

    @Override
    public int updateOrderState(String orderId,int toState) {
        // Only the id and the target state are set on the new entity before it goes to
        // updateOrder.
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setOrderId(orderId);
        orderEntity.setOrderState(toState);
        return orderDao.updateOrder(orderEntity);
    }

    @Override
    public int deleteOrder(String[] entityIDs) {
        return orderDao.deleteOrder(entityIDs);
    }

    @Override
    public List<OrderBean> findOrderList(OrderQuery orderQuery) {
        return orderDao.findOrderListByPage(orderQuery);
    }

    @Override
    public OrderBean findOrderById(String entityID) {
        return orderDao.findOrderById(entityID);
    }

    @Override
    public OrderBean findOrderByOrderNum(String orderNumber){
        return orderDao.findOrderByOrderNum(orderNumber);
    }

    @Override
    public boolean updatePublishOrderCommodity(OrderBean order) {
        OrderBean orderInfo = orderDao.findOrderByOrderNum(order.getOrderNumber());
        // An order already in the paid state returns true at once, with no update and no
        // notification.
        if(orderInfo.getOrderState()==OrderConstants.ORDER_STATE_PAY_SUCCESS){
            return true;
        }
        // Only the call that moves the order to state 5 goes on: a concurrent confirmation waits for
        // the row, then finds it paid and returns true without updating or notifying again.
        if(orderDao.updateOrderStatePaid(orderInfo.getOrderId()) == 0){
            return true;
        }
        //订单状态已付款
        order.setOrderId(orderInfo.getOrderId());
        // The caller's bean receives the stored id, the paid state and the current time as pay
        // time. The full update then writes these together with whatever else the caller filled
        // in.
        order.setOrderState(OrderConstants.ORDER_STATE_PAY_SUCCESS);
        //付款时间为当前时间
        order.setPayTime(new Date());
        //更新订单,状态为已付款
        orderDao.updateOrder(order.toEntity());
        // One record per order commodity {commodityId, commodityNum, userId}, as the commodity
        // observer reads it. userId is the buyer's user id.
        List<Map<String,String>> list = new ArrayList<>();
        //循环商品添加
        for(OrderCommodityBean bean :orderInfo.getCommodityList()){
            Map<String,String> map = new HashMap<>();
            map.put("commodityId", bean.getCommodityId());
            // Quantities become strings. With commodities A×3 and B×1 the list holds two maps,
            // {commodityId=A, commodityNum=3} and {commodityId=B, commodityNum=1}, each with the
            // buyer's userId.
            map.put("commodityNum", String.valueOf(bean.getCommodityNum()));
            map.put("userId", orderInfo.getUserId());
            list.add(map);
        }
        // Listeners are told only after the order row is written, and an order with no commodities
        // sends them an empty list.
        orderSubject.notifyListeners(list);
        return true;
    }

    @Override
    public Long findUserOrderCount(String userId) {
        return orderDao.findUserOrderCount(userId);
    }
}
