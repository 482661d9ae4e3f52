package org.solvera.components.order.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.entity.OrderAdjustmentEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 类IOrderAdjustmentDao的实现描述：订单调整
 */
@MybatisRepository("org.solvera.components.order.dao.IOrderAdjustmentDao")
public interface IOrderAdjustmentDao {

    /**
     * 新增订单调整
     * @param orderAdjustmentEntity 订单调整
     */
    public void addOrderAdjustment(OrderAdjustmentEntity orderAdjustmentEntity);

    /**
     * 更新订单调整
     * @param orderAdjustmentEntity 订单调整
     */
    public void updateOrderAdjustment(OrderAdjustmentEntity orderAdjustmentEntity);

    /**
     * 删除订单调整
     * @param ids 订单调整ID数组
     * @return 请求删除的条数
     */
    public int deleteOrderAdjustment(@Param("ids") String[] ids);

    /**
     * 通过ID查询订单调整
     * @param id 订单调整ID
     * @return 返回订单调整
     */
    public OrderAdjustmentBean findOrderAdjustmentById(@Param("id") String id);

    /**
     * 通过条件查询订单调整
     * @param query OrderAdjustmentQuery类，订单调整条件
     * @return 返回查询的订单调整集合，带分页
     */
    public List<OrderAdjustmentBean> findOrderAdjustmentListByPage(@Param("query") OrderAdjustmentQuery query);
}
