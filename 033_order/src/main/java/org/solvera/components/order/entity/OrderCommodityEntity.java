package org.solvera.components.order.entity;

import java.math.BigDecimal;

/**
 * 订单中的一件商品（gt_order_commodity）
 */
public class OrderCommodityEntity {

	private String orderCommodityId;
	private String orderId;
	private String commodityId;
	private String commodityName;
	private BigDecimal commodityPrice;
	private Integer commodityNum;
	private String commoditySnapshot;

	public String getOrderCommodityId() {
		return orderCommodityId;
	}

	public void setOrderCommodityId(String orderCommodityId) {
		this.orderCommodityId = orderCommodityId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public BigDecimal getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(BigDecimal commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	public Integer getCommodityNum() {
		return commodityNum;
	}

	public void setCommodityNum(Integer commodityNum) {
		this.commodityNum = commodityNum;
	}

	public String getCommoditySnapshot() {
		return commoditySnapshot;
	}

	public void setCommoditySnapshot(String commoditySnapshot) {
		this.commoditySnapshot = commoditySnapshot;
	}

}
