/*
 * Wraps one OrderCommodityEntity line of an order, delegating each persisted property to it and
 * adding a thumbnail attachment id that exists only on the bean. The class has no constructors of
 * its own, so each instance starts with a fresh entity and cannot wrap an existing one.
 */
package org.solvera.components.order.order.bean;

import java.math.BigDecimal;

import org.solvera.components.order.order.entity.OrderCommodityEntity;

public class OrderCommodityBean 
{

	/**
	 * Created with the bean and never replaced; toEntity returns this same object, which lacks
	 * defaultAttaId.
	 */
	private OrderCommodityEntity orderCommodityEntity = new OrderCommodityEntity();
	//商品缩略图id
    private String defaultAttaId;
    public OrderCommodityEntity toEntity() {
        return this.orderCommodityEntity;
    }

	public String getOrderCommodityId() {
        return this.orderCommodityEntity.getOrderCommodityId();
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityEntity.setOrderCommodityId(orderCommodityId);
    }

	public String getOrderId() {
        return this.orderCommodityEntity.getOrderId();
    }

    /**
     * The order id is set per commodity; it is not taken from any OrderBean that lists this item.
     */
    public void setOrderId(String orderId) {
        this.orderCommodityEntity.setOrderId(orderId);
    }

	public String getCommodityId() {
        return this.orderCommodityEntity.getCommodityId();
    }

    public void setCommodityId(String commodityId) {
        this.orderCommodityEntity.setCommodityId(commodityId);
    }

	public String getCommodityName() {
        return this.orderCommodityEntity.getCommodityName();
    }

    public void setCommodityName(String commodityName) {
        this.orderCommodityEntity.setCommodityName(commodityName);
    }

	/**
	 * Price and quantity are stored separately; no product of the two is computed here.
	 */
	public BigDecimal getCommodityPrice() {
        return this.orderCommodityEntity.getCommodityPrice();
    }

    public void setCommodityPrice(BigDecimal commodityPrice) {
        this.orderCommodityEntity.setCommodityPrice(commodityPrice);
    }

	public Integer getCommodityNum() {
        return this.orderCommodityEntity.getCommodityNum();
    }

    public void setCommodityNum(Integer commodityNum) {
        this.orderCommodityEntity.setCommodityNum(commodityNum);
    }

	/**
	 * The snapshot is stored as an opaque String; the bean neither builds nor parses it.
	 */
	public String getCommoditySnapshot() {
        return this.orderCommodityEntity.getCommoditySnapshot();
    }

    public void setCommoditySnapshot(String commoditySnapshot) {
        this.orderCommodityEntity.setCommoditySnapshot(commoditySnapshot);
    }

    public String getDefaultAttaId() {
        return defaultAttaId;
    }

    public void setDefaultAttaId(String defaultAttaId) {
        this.defaultAttaId = defaultAttaId;
    }
    
}
