/*
 * Wraps an OrderEntity and exposes its fields through getters and setters that delegate to the
 * wrapped entity, plus a commodity list kept on the bean itself. toEntity returns the wrapped
 * entity, the type IOrderDao.addOrder and updateOrder take, while the list is not part of that
 * entity. IOrderDao.addCommodityList takes the list together with an order ID as separate
 * arguments, so saving a full order takes one call for the entity and another for the list.
 * IOrderDao.findOrderById and findOrderListByPage return beans of this type.
 */
package org.solvera.components.order.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.solvera.components.order.order.entity.OrderCommodityEntity;
import org.solvera.components.order.order.entity.OrderEntity;

/**
 * 类OrderBean的实现描述：订单表
 */
public class OrderBean{

    /**
     * Gives back the same OrderEntity this bean writes to, not a copy; the commodity list is not
     * included and has to be passed on separately.
     */
    public OrderEntity toEntity(){
        return this.orderEntity;
    }
    /**
     * Creates a fresh empty entity so setters work at once; the commodity list starts as null, not
     * as an empty list.
     */
    public OrderBean(){
        this.orderEntity = new OrderEntity();
    }
    /**
     * Uses the given entity as the backing store; a null argument makes every delegating accessor
     * throw NullPointerException, though the commodity list accessors still work because they
     * touch only this bean.
     */
    public OrderBean(OrderEntity orderEntity){
        this.orderEntity = orderEntity;
    }
    /**
     * Single target for all delegated properties, assigned only by the constructors.
     */
    private OrderEntity orderEntity;

    /**
     * Held apart from the entity, so toEntity leaves it out; getCommodityList returns null until
     * setCommodityList is called.
     */
    private List<OrderCommodityEntity> commodityList;

    public String getOrderId() {
        return orderEntity.getOrderId();
    }

    public void setOrderId(String orderId) {
        this.orderEntity.setOrderId(orderId);
    }

    public String getOrderNumber() {
        return orderEntity.getOrderNumber();
    }

    public void setOrderNumber(String orderNumber) {
        this.orderEntity.setOrderNumber(orderNumber);
    }

    public String getUserId() {
        return orderEntity.getUserId();
    }

    public void setUserId(String userId) {
        this.orderEntity.setUserId(userId);
    }

    public String getSellerCode() {
        return orderEntity.getSellerCode();
    }

    public void setSellerCode(String sellerCode) {
        this.orderEntity.setSellerCode(sellerCode);
    }

    public BigDecimal getOrderPrice() {
        return orderEntity.getOrderPrice();
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderEntity.setOrderPrice(orderPrice);
    }

    public String getPayWay() {
        return orderEntity.getPayWay();
    }

    public void setPayWay(String payWay) {
        this.orderEntity.setPayWay(payWay);
    }

    public String getPayAccount() {
        return orderEntity.getPayAccount();
    }

    public void setPayAccount(String payAccount) {
        this.orderEntity.setPayAccount(payAccount);
    }

    public Integer getOrderState() {
        return orderEntity.getOrderState();
    }

    public void setOrderState(Integer orderState) {
        this.orderEntity.setOrderState(orderState);
    }

    public String getStateInstanceCode() {
        return orderEntity.getStateInstanceCode();
    }

    public void setStateInstanceCode(String stateInstanceCode) {
        this.orderEntity.setStateInstanceCode(stateInstanceCode);
    }

    public String getThirdPartyCode() {
        return orderEntity.getThirdPartyCode();
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.orderEntity.setThirdPartyCode(thirdPartyCode);
    }

    public String getParentContainerCode() {
        return orderEntity.getParentContainerCode();
    }

    public void setParentContainerCode(String parentContainerCode) {
        this.orderEntity.setParentContainerCode(parentContainerCode);
    }

    public Integer getInvoiceState() {
        return orderEntity.getInvoiceState();
    }

    public void setInvoiceState(Integer invoiceState) {
        this.orderEntity.setInvoiceState(invoiceState);
    }

    public Integer getOrderType() {
        return orderEntity.getOrderType();
    }

    public void setOrderType(Integer orderType) {
        this.orderEntity.setOrderType(orderType);
    }

    public String getPayChannel() {
        return orderEntity.getPayChannel();
    }

    public void setPayChannel(String payChannel) {
        this.orderEntity.setPayChannel(payChannel);
    }

    public String getOrderRemark() {
        return orderEntity.getOrderRemark();
    }

    public void setOrderRemark(String orderRemark) {
        this.orderEntity.setOrderRemark(orderRemark);
    }

    public Date getCreateTime() {
        return orderEntity.getCreateTime();
    }

    public void setCreateTime(Date createTime) {
        this.orderEntity.setCreateTime(createTime);
    }

    public Date getPayTime() {
        return orderEntity.getPayTime();
    }

    public void setPayTime(Date payTime) {
        this.orderEntity.setPayTime(payTime);
    }

    public Date getConfirmTime() {
        return orderEntity.getConfirmTime();
    }

    public void setConfirmTime(Date confirmTime) {
        this.orderEntity.setConfirmTime(confirmTime);
    }

    public String getConfirmUserId() {
        return orderEntity.getConfirmUserId();
    }

    public void setConfirmUserId(String confirmUserId) {
        this.orderEntity.setConfirmUserId(confirmUserId);
    }

    public String getConfirmUserName() {
        return orderEntity.getConfirmUserName();
    }

    public void setConfirmUserName(String confirmUserName) {
        this.orderEntity.setConfirmUserName(confirmUserName);
    }

    public List<OrderCommodityEntity> getCommodityList() {
        return commodityList;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes to that list show
     * through this bean; null is accepted and returned as is.
     */
    public void setCommodityList(List<OrderCommodityEntity> commodityList) {
        this.commodityList = commodityList;
    }
}
