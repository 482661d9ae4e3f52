/*
 * Holds one order adjustment record as plain fields with a getter and setter for each, with no
 * checks and no defaults, so every field starts as null. OrderAdjustmentBean keeps an instance and
 * forwards its accessors here, and IOrderAdjustmentDao takes this type for inserts and updates.
 */
package org.solvera.components.order.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 类OrderAdjustmentEntity的实现描述：订单调整
 */
public class OrderAdjustmentEntity {
    private String adjustmentId;

    private String orderId;

    private String adjustmentContent;

    /**
     * Prices use BigDecimal, so amounts keep exact decimal values; nothing in this class relates
     * adjustBeforePrice to adjustmentPrice.
     */
    private BigDecimal adjustBeforePrice;

    private BigDecimal adjustmentPrice;

    /**
     * Stored and returned by reference, so changing a Date obtained from the getter, or one passed
     * to the setter, also changes this record.
     */
    private Date adjustmentTime;

    private String adjustmentUserId;

    private String adjustmentUserName;

    /**
     * Boxed Integer, so it may be null as well as any int value; no range is enforced here.
     */
    private Integer adjustmentDirection;

    public String getAdjustmentId() {
        return adjustmentId;
    }

    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAdjustmentContent() {
        return adjustmentContent;
    }

    public void setAdjustmentContent(String adjustmentContent) {
        this.adjustmentContent = adjustmentContent;
    }

    public BigDecimal getAdjustBeforePrice() {
        return adjustBeforePrice;
    }

    public void setAdjustBeforePrice(BigDecimal adjustBeforePrice) {
        this.adjustBeforePrice = adjustBeforePrice;
    }

    public BigDecimal getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public void setAdjustmentPrice(BigDecimal adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public Date getAdjustmentTime() {
        return adjustmentTime;
    }

    public void setAdjustmentTime(Date adjustmentTime) {
        this.adjustmentTime = adjustmentTime;
    }

    public String getAdjustmentUserId() {
        return adjustmentUserId;
    }

    public void setAdjustmentUserId(String adjustmentUserId) {
        this.adjustmentUserId = adjustmentUserId;
    }

    public String getAdjustmentUserName() {
        return adjustmentUserName;
    }

    public void setAdjustmentUserName(String adjustmentUserName) {
        this.adjustmentUserName = adjustmentUserName;
    }

    public Integer getAdjustmentDirection() {
        return adjustmentDirection;
    }

    public void setAdjustmentDirection(Integer adjustmentDirection) {
        this.adjustmentDirection = adjustmentDirection;
    }
}
