package org.solvera.components.order.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.order.bean.OrderBean;
import org.solvera.components.order.bean.OrderQuery;
import org.solvera.components.order.order.entity.OrderCommodityEntity;
import org.solvera.components.order.order.entity.OrderEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 类IOrderDao的实现描述：订单表
 */
@MybatisRepository("org.solvera.components.order.dao.IOrderDao")
public interface IOrderDao {

    /**
     * 新增订单
     * @param orderEntity 订单
     */
    public void addOrder(OrderEntity orderEntity);

    /**
     * 新增订单商品列表
     * @param commodityList 订单商品列表
     * @param orderId 订单ID
     */
    public void addCommodityList(@Param("commodityList") List<OrderCommodityEntity> commodityList, @Param("orderId") String orderId);

    /**
     * 更新订单
     * @param orderEntity 订单
     */
    public int updateOrder(OrderEntity orderEntity);

    /**
     * 删除订单
     * @param ids 订单ID数组
     * @return 请求删除的条数
     */
    public int deleteOrder(@Param("ids") String[] ids);

    /**
     * 通过ID删除订单商品信息记录
     * @param orderId 订单id
     * @return 删除的条数
     */
    public int deleteOrderCommodityList(@Param("orderId") String orderId);

    /**
     * 通过ID查询订单
     * @param orderId 订单ID
     * @return 返回订单
     */
    public OrderBean findOrderById(@Param("orderId") String orderId);

    /**
     * 通过条件查询订单
     * @param query OrderQuery类，订单条件
     * @return 返回查询的订单集合，带分页
     */
    public List<OrderBean> findOrderListByPage(@Param("query") OrderQuery query);
}
