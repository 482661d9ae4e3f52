/*
 * Presents one order price adjustment as a bean whose every property reads and writes straight
 * through to an OrderAdjustmentEntity it holds. The bean keeps no fields of its own besides that
 * entity. As a result, toEntity hands back exactly the state the setters built, and a bean created
 * from an entity changes that entity directly.
 */
package org.solvera.components.order.order.bean;

import java.math.BigDecimal;
import java.util.Date;

import org.solvera.components.order.order.entity.OrderAdjustmentEntity;

public class OrderAdjustmentBean {

    /**
     * Shared, not copied: changes made through the bean and through the returned entity are the
     * same changes.
     */
    private OrderAdjustmentEntity orderAdjustmentEntity;

    public OrderAdjustmentEntity toEntity() {
        return this.orderAdjustmentEntity;
    }

    public OrderAdjustmentBean() {
        this.orderAdjustmentEntity = new OrderAdjustmentEntity();
    }

    /**
     * Keeps the given reference; passing null makes every accessor throw a NullPointerException.
     */
    public OrderAdjustmentBean(OrderAdjustmentEntity orderAdjustmentEntity) {
        this.orderAdjustmentEntity = orderAdjustmentEntity;
    }

    public String getAdjustmentId() {
        return this.orderAdjustmentEntity.getAdjustmentId();
    }

    public void setAdjustmentId(String adjustmentId) {
        this.orderAdjustmentEntity.setAdjustmentId(adjustmentId);
    }

    public String getOrderId() {
        return this.orderAdjustmentEntity.getOrderId();
    }

    public void setOrderId(String orderId) {
        this.orderAdjustmentEntity.setOrderId(orderId);
    }

    public String getAdjustmentContent() {
        return this.orderAdjustmentEntity.getAdjustmentContent();
    }

    public void setAdjustmentContent(String adjustmentContent) {
        this.orderAdjustmentEntity.setAdjustmentContent(adjustmentContent);
    }

    /**
     * The price before adjustment and the adjustment price are stored side by side; nothing here
     * derives one from the other.
     */
    public BigDecimal getAdjustBeforePrice() {
        return this.orderAdjustmentEntity.getAdjustBeforePrice();
    }

    public void setAdjustBeforePrice(BigDecimal adjustBeforePrice) {
        this.orderAdjustmentEntity.setAdjustBeforePrice(adjustBeforePrice);
    }

    public BigDecimal getAdjustmentPrice() {
        return this.orderAdjustmentEntity.getAdjustmentPrice();
    }

    public void setAdjustmentPrice(BigDecimal adjustmentPrice) {
        this.orderAdjustmentEntity.setAdjustmentPrice(adjustmentPrice);
    }

    /**
     * Stored as given; the bean does not stamp the time itself.
     */
    public Date getAdjustmentTime() {
        return this.orderAdjustmentEntity.getAdjustmentTime();
    }

    public void setAdjustmentTime(Date adjustmentTime) {
        this.orderAdjustmentEntity.setAdjustmentTime(adjustmentTime);
    }

    public String getAdjustmentUserId() {
        return this.orderAdjustmentEntity.getAdjustmentUserId();
    }

    public void setAdjustmentUserId(String adjustmentUserId) {
        this.orderAdjustmentEntity.setAdjustmentUserId(adjustmentUserId);
    }

    public String getAdjustmentUserName() {
        return this.orderAdjustmentEntity.getAdjustmentUserName();
    }

    public void setAdjustmentUserName(String adjustmentUserName) {
        this.orderAdjustmentEntity.setAdjustmentUserName(adjustmentUserName);
    }

    /**
     * Integer direction stored as given; this class defines and checks no allowed values.
     */
    public Integer getAdjustmentDirection() {
        return this.orderAdjustmentEntity.getAdjustmentDirection();
    }

    public void setAdjustmentDirection(Integer adjustmentDirection) {
        this.orderAdjustmentEntity.setAdjustmentDirection(adjustmentDirection);
    }
}
