package org.solvera.components.order.bean;

import org.solvera.core.service.Query;

/**
 * 类OrderQuery的实现描述：订单查询条件（分页）
 */
public class OrderQuery extends Query<OrderBean>
{
}
