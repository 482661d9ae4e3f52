/*
 * Carries filter values for listing OrderBean results through the base Query class. The filters
 * are the order id, several order states at once, user, delete flag, order number, pay way and
 * channel, a creation time range given as text, commodity name, and a teacher id with an
 * authorization mode for enterprise orders.
 */
package org.solvera.components.order.order.bean;

import org.solvera.core.service.Query;

public class OrderQuery extends Query<OrderBean>
{
	
	private String orderId;
	
	/**
	 * An array so one query can match several order states; it is stored and returned by
	 * reference.
	 */
	private Integer[] queryOrderState;
	
	private String queryUserId;

	/**
	 * Integer delete flag filter; OrderConstants declares ORDER_DELETE_YES as 1 and
	 * ORDER_DELETE_NO as 2, and no check against them happens here.
	 */
	private Integer queryIsDelete;

	private String queryOrderNumber;

	private String queryPayWay;
	//查询支付渠道
	private String queryPayChannel;

	/**
	 * The time bounds are plain Strings; this class does not parse or validate their format.
	 */
	private String beginCreateTime;//创建开始时间

	private String endCreateTime;//创建结束时间

	//企业订单查询：查询该企业下的教师的订单
	private String queryTeacherId;
	//企业订单查询：查看企业订单的授权
	private String queryOrderAuth;

	private String queryCommodityName;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Integer[] getQueryOrderState() {
		return queryOrderState;
	}

	public void setQueryOrderState(Integer[] queryOrderState) {
		this.queryOrderState = queryOrderState;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Integer getQueryIsDelete() {
		return queryIsDelete;
	}

	public void setQueryIsDelete(Integer queryIsDelete) {
		this.queryIsDelete = queryIsDelete;
	}

	public String getQueryOrderNumber() {
		return queryOrderNumber;
	}

	public void setQueryOrderNumber(String queryOrderNumber) {
		this.queryOrderNumber = queryOrderNumber;
	}

	public String getQueryPayWay() {
		return queryPayWay;
	}

	public void setQueryPayWay(String queryPayWay) {
		this.queryPayWay = queryPayWay;
	}

	public String getQueryPayChannel() {
		return queryPayChannel;
	}

	public void setQueryPayChannel(String queryPayChannel) {
		this.queryPayChannel = queryPayChannel;
	}

	public String getBeginCreateTime() {
		return beginCreateTime;
	}

	public void setBeginCreateTime(String beginCreateTime) {
		this.beginCreateTime = beginCreateTime;
	}

	public String getEndCreateTime() {
		return endCreateTime;
	}

	public void setEndCreateTime(String endCreateTime) {
		this.endCreateTime = endCreateTime;
	}

	/**
	 * The auth mode is free text; OrderConstants declares the ORDER_AUTH_* strings enterprise,
	 * manage and teacher, but nothing here checks against them.
	 */
	public String getQueryOrderAuth() {
		return queryOrderAuth;
	}

	public void setQueryOrderAuth(String queryOrderAuth) {
		this.queryOrderAuth = queryOrderAuth;
	}

	public String getQueryTeacherId() {
		return queryTeacherId;
	}

	public void setQueryTeacherId(String queryTeacherId) {
		this.queryTeacherId = queryTeacherId;
	}

	public String getQueryCommodityName() {
		return queryCommodityName;
	}

	public void setQueryCommodityName(String queryCommodityName) {
		this.queryCommodityName = queryCommodityName;
	}
}
