/*
 * MyBatis mapper for orders and their commodity lines: inserts, updates, a guarded switch to the
 * paid state, deletes and lookups, with orders read back as beans.
 */
package org.solvera.components.order.order.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderQuery;
import org.solvera.components.order.order.entity.OrderCommodityEntity;
import org.solvera.components.order.order.entity.OrderEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.order.order.dao.IOrderDao")
public interface IOrderDao {
    void addOrder(OrderEntity addEntity);

    /**
     * The order id is bound as its own parameter beside the list of commodity entities.
     */
    void addCommodityList(@Param("commodityList") List<OrderCommodityEntity> commodityList,@Param("orderId") String orderId);

    int updateOrder(OrderEntity updateEntity);

    /**
     * Sets state 5 (paid) only on an order not yet paid; 0 means another call had already paid it.
     */
    int updateOrderStatePaid(@Param("orderId") String orderId);

    int deleteOrder(@Param("ids") String[] entityIds);

    int deleteOrderCommodityList(@Param("orderId") String orderId);

    OrderBean findOrderByOrderNum(String orderNumber);

    /**
     * As a single-row MyBatis result, this gives null when no order matches and fails if more than
     * one row comes back.
     */
    OrderBean findOrderById(@Param("orderId") String orderId);

    List<OrderBean> findOrderListByPage(@Param("query") OrderQuery orderQuery);

    Long findUserOrderCount(String userId);
}
