/*
 * Wraps an OrderAdjustmentEntity and exposes each of its fields through getters and setters that
 * read and write the wrapped entity directly, so the bean keeps no values of its own. Either
 * constructor fixes the wrapped instance, and toEntity hands that same instance back. A bean
 * filled through its setters therefore yields an entity in the form
 * IOrderAdjustmentDao.addOrderAdjustment and updateOrderAdjustment take, while that DAO's find
 * methods return beans of this type.
 */
package org.solvera.components.order.bean;

import java.math.BigDecimal;
import java.util.Date;

import org.solvera.components.order.entity.OrderAdjustmentEntity;

/**
 * 类OrderAdjustmentBean的实现描述：订单调整
 */
public class OrderAdjustmentBean{

    /**
     * Returns the wrapped entity itself rather than a copy, so later setter calls on this bean
     * still change the object already returned.
     */
    public OrderAdjustmentEntity toEntity(){
        return this.orderAdjustmentEntity;
    }
    /**
     * Starts from an empty entity so that every setter can be called straight away without a null
     * check.
     */
    public OrderAdjustmentBean(){
        this.orderAdjustmentEntity = new OrderAdjustmentEntity();
    }
    /**
     * Adopts the given entity as is; passing null leaves the wrapper without a target, and any
     * getter or setter then throws NullPointerException.
     */
    public OrderAdjustmentBean(OrderAdjustmentEntity orderAdjustmentEntity){
        this.orderAdjustmentEntity = orderAdjustmentEntity;
    }
    /**
     * Backing store for every property; it is assigned only in the constructors, so bean and
     * entity stay paired for the bean's whole life.
     */
    private OrderAdjustmentEntity orderAdjustmentEntity;

    public String getAdjustmentId() {
        return orderAdjustmentEntity.getAdjustmentId();
    }

    public void setAdjustmentId(String adjustmentId) {
        this.orderAdjustmentEntity.setAdjustmentId(adjustmentId);
    }

    public String getOrderId() {
        return orderAdjustmentEntity.getOrderId();
    }

    public void setOrderId(String orderId) {
        this.orderAdjustmentEntity.setOrderId(orderId);
    }

    public String getAdjustmentContent() {
        return orderAdjustmentEntity.getAdjustmentContent();
    }

    public void setAdjustmentContent(String adjustmentContent) {
        this.orderAdjustmentEntity.setAdjustmentContent(adjustmentContent);
    }

    public BigDecimal getAdjustBeforePrice() {
        return orderAdjustmentEntity.getAdjustBeforePrice();
    }

    public void setAdjustBeforePrice(BigDecimal adjustBeforePrice) {
        this.orderAdjustmentEntity.setAdjustBeforePrice(adjustBeforePrice);
    }

    public BigDecimal getAdjustmentPrice() {
        return orderAdjustmentEntity.getAdjustmentPrice();
    }

    public void setAdjustmentPrice(BigDecimal adjustmentPrice) {
        this.orderAdjustmentEntity.setAdjustmentPrice(adjustmentPrice);
    }

    public Date getAdjustmentTime() {
        return orderAdjustmentEntity.getAdjustmentTime();
    }

    public void setAdjustmentTime(Date adjustmentTime) {
        this.orderAdjustmentEntity.setAdjustmentTime(adjustmentTime);
    }

    public String getAdjustmentUserId() {
        return orderAdjustmentEntity.getAdjustmentUserId();
    }

    public void setAdjustmentUserId(String adjustmentUserId) {
        this.orderAdjustmentEntity.setAdjustmentUserId(adjustmentUserId);
    }

    public String getAdjustmentUserName() {
        return orderAdjustmentEntity.getAdjustmentUserName();
    }

    public void setAdjustmentUserName(String adjustmentUserName) {
        this.orderAdjustmentEntity.setAdjustmentUserName(adjustmentUserName);
    }

    public Integer getAdjustmentDirection() {
        return orderAdjustmentEntity.getAdjustmentDirection();
    }

    public void setAdjustmentDirection(Integer adjustmentDirection) {
        this.orderAdjustmentEntity.setAdjustmentDirection(adjustmentDirection);
    }
}
