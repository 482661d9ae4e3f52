package org.solvera.components.order;

/**
 * The order states jump 1, 5, 10, so code must compare against these constants and never assume
 * consecutive values.
 */
public class OrderConstants
{
    //订单状态
    public static final int ORDER_STATE_WAITING_PAY = 1;//待付款
    public static final int ORDER_STATE_PAY_SUCCESS = 5;//交易完成
    public static final int ORDER_STATE_EVALUATE = 10;//已评价
    //订单删除状态
    public static final int ORDER_DELETE_YES = 1;//删除
    /**
     * "Not deleted" is 2, not 0, so a 0 or null flag matches neither delete constant.
     */
    public static final int ORDER_DELETE_NO = 2;//未删除
    //订单支付方式
    public static final String ORDER_PAY_WAY_ONLINE = "online";//在线支付
    public static final String ORDER_PAY_WAY_UNDERLINE = "underline";//线下支付
    //企业订单授权方式
    public static final String ORDER_AUTH_ENTERPRISE = "enterprise";//查看企业全部课程订单
    public static final String ORDER_AUTH_MANAGE = "manage";//查看学习中心下的课程订单
    public static final String ORDER_AUTH_TEACHER = "teacher";//查看教师下的课程订单
    //订单类型
    public static final int ORDER_TYPE_USER = 1;//用户（C端）订单
    public static final int ORDER_TYPE_ENTERPRISE = 2;//企业（B端）订单
}
