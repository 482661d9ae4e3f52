/*
 * MyBatis mapper for two kinds of per-order records, price adjustments and payment confirmations,
 * each written from an entity and read back as a bean.
 */
package org.solvera.components.order.order.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.order.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.order.bean.OrderPayconfirmBean;
import org.solvera.components.order.order.entity.OrderAdjustmentEntity;
import org.solvera.components.order.order.entity.OrderPayconfirmEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The adjustment service injects this mapper by this exact name through its qualifier, so both
 * strings must change together.
 */
@MybatisRepository("org.solvera.components.order.order.dao.IOrderAdjustmentDao")
public interface IOrderAdjustmentDao {
    /**
     * 添加订单调整记录
     * @param orderAdjustmentEntity
     */
    void addOrderAdjustment(OrderAdjustmentEntity orderAdjustmentEntity);

    /**
     * 分页查询订单调整记录
     * @param orderAdjustmentQuery
     * @return
     */
    List<OrderAdjustmentBean> findOrderAdjustmentListByPage(@Param("query") OrderAdjustmentQuery orderAdjustmentQuery);

    void addOrderPayconfirm(OrderPayconfirmEntity orderPayconfirmEntity);

    /**
     * Returns the row count MyBatis reports for the update, where 0 means nothing was changed.
     */
    int updateOrderPayconfirm(OrderPayconfirmEntity orderPayconfirmEntity);

    OrderPayconfirmBean findPayconfirmByOrderId(String orderId);
}
