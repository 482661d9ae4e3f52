package org.solvera.components.order.order.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One price change on an order: the price before, the price after, who made it and when. The price
 * after is the full new order price, not a difference. The adjustment service writes it straight
 * onto the order as orderPrice, so for an order at 100 adjusted to 80, the order then reads 80.
 * The direction is stored as given, with no range check here.
 */
public class OrderAdjustmentEntity {
    /**
     * 主键
     */
    private String adjustmentId;
    /**
     * 订单主键
     */
    private String orderId;
    /**
     *调整原因
     */
    private String adjustmentContent;
    /**
     *原价
     */
    private BigDecimal adjustBeforePrice;
    /**
     *调整后价格
     */
    private BigDecimal adjustmentPrice;
    /**
     * 调整时间
     */
    private Date adjustmentTime;
    /**
     *调价人id
     */
    private String adjustmentUserId;
    /**
     * 用户名字
     */
    private String adjustmentUserName;
    /**
     * 调价方向
     */
    private Integer adjustmentDirection;

    /**
     * 获取主键
     *
     * @return
     */
    public String getAdjustmentId() {
        return adjustmentId;
    }

    /**
     * 设置 主键
     *
     * @param adjustmentId
     */
    public void setAdjustmentId(String adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    /**
     * 获取 订单主键
     * @return
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 设置 订单主键
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 获取 调整原因
     * @return
     */
    public String getAdjustmentContent() {
        return adjustmentContent;
    }

    /**
     * 设置 调整原因
     * @param adjustmentContent
     */
    public void setAdjustmentContent(String adjustmentContent) {
        this.adjustmentContent = adjustmentContent;
    }

    /**
     * 获取 原价
     * @return
     */
    public BigDecimal getAdjustBeforePrice() {
        return adjustBeforePrice;
    }

    /**
     * 设置 原价
     * @param adjustBeforePrice
     */
    public void setAdjustBeforePrice(BigDecimal adjustBeforePrice) {
        this.adjustBeforePrice = adjustBeforePrice;
    }

    /**
     * 获取 调整后价格
     * @return
     */
    public BigDecimal getAdjustmentPrice() {
        return adjustmentPrice;
    }

    /**
     * 设置 调整后价格
     * @param adjustmentPrice
     */
    public void setAdjustmentPrice(BigDecimal adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    /**
     * 获取 调整时间
     * @return
     */
    public Date getAdjustmentTime() {
        return adjustmentTime;
    }

    /**
     * 设置 调整时间
     * @param adjustmentTime
     */
    public void setAdjustmentTime(Date adjustmentTime) {
        this.adjustmentTime = adjustmentTime;
    }

    /**
     * 获取 调价人id
     * @return
     */
    public String getAdjustmentUserId() {
        return adjustmentUserId;
    }

    /**
     * 设置 调价人id
     * @param adjustmentUserId
     */
    public void setAdjustmentUserId(String adjustmentUserId) {
        this.adjustmentUserId = adjustmentUserId;
    }

    /**
     * 获取 用户名字
     * @return
     */
    public String getAdjustmentUserName() {
        return adjustmentUserName;
    }

    /**
     * 设置 用户名字
     * @param adjustmentUserName
     */
    public void setAdjustmentUserName(String adjustmentUserName) {
        this.adjustmentUserName = adjustmentUserName;
    }

    /**
     * 获取 调价方向
     * @return
     */
    public Integer getAdjustmentDirection() {
        return adjustmentDirection;
    }

    /**
     * 设置 调价方向
     * @param adjustmentDirection
     */
    public void setAdjustmentDirection(Integer adjustmentDirection) {
        this.adjustmentDirection = adjustmentDirection;
    }
}
