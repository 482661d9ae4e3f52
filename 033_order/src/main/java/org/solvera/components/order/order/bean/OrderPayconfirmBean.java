/*
 * Represents a payment confirmation record for an order by delegating each persisted property to a
 * held OrderPayconfirmEntity, plus a list of AttachmentBean objects that lives only on the bean.
 * The entity refers to attachments only through attaGroupId, while attaList carries attachment
 * details. toEntity returns the entity alone, so the list is not part of what it returns.
 */
package org.solvera.components.order.order.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.order.order.entity.OrderPayconfirmEntity;

public class OrderPayconfirmBean {

    /**
     * Shared with whoever passed it to the constructor or calls toEntity; writes through the bean
     * land directly on it.
     */
    private OrderPayconfirmEntity orderPayconfirmEntity;

    //附件信息
    private List<AttachmentBean> attaList = new ArrayList<AttachmentBean>();

    public OrderPayconfirmEntity toEntity() {
        return this.orderPayconfirmEntity;
    }

    /**
     * Default construction creates a fresh entity, so accessors work immediately.
     */
    public OrderPayconfirmBean() {
        this.orderPayconfirmEntity = new OrderPayconfirmEntity();
    }

    /**
     * Keeps the given reference; a null entity makes every delegating accessor throw a
     * NullPointerException, though attaList still works.
     */
    public OrderPayconfirmBean(OrderPayconfirmEntity orderPayconfirmEntity) {
        this.orderPayconfirmEntity = orderPayconfirmEntity;
    }

    public String getOrderPayconfirmId() {
        return this.orderPayconfirmEntity.getOrderPayconfirmId();
    }

    public void setOrderPayconfirmId(String orderPayconfirmId) {
        this.orderPayconfirmEntity.setOrderPayconfirmId(orderPayconfirmId);
    }

    public String getOrderId() {
        return this.orderPayconfirmEntity.getOrderId();
    }

    public void setOrderId(String orderId) {
        this.orderPayconfirmEntity.setOrderId(orderId);
    }

    public String getPayOrderNum() {
        return this.orderPayconfirmEntity.getPayOrderNum();
    }

    public void setPayOrderNum(String payOrderNum) {
        this.orderPayconfirmEntity.setPayOrderNum(payOrderNum);
    }

    /**
     * Pay way is an Integer here, unlike the String payWay on OrderBean, so values cannot be
     * copied across without conversion.
     */
    public Integer getPayWay() {
        return this.orderPayconfirmEntity.getPayWay();
    }

    public void setPayWay(Integer payWay) {
        this.orderPayconfirmEntity.setPayWay(payWay);
    }

    public String getTransferBank() {
        return this.orderPayconfirmEntity.getTransferBank();
    }

    public void setTransferBank(String transferBank) {
        this.orderPayconfirmEntity.setTransferBank(transferBank);
    }

    public String getPayAccount() {
        return this.orderPayconfirmEntity.getPayAccount();
    }

    public void setPayAccount(String payAccount) {
        this.orderPayconfirmEntity.setPayAccount(payAccount);
    }

    /**
     * The paid amount is stored as given and is not compared with the order price in this class.
     */
    public BigDecimal getPayMoney() {
        return this.orderPayconfirmEntity.getPayMoney();
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.orderPayconfirmEntity.setPayMoney(payMoney);
    }

    public Date getPayTime() {
        return this.orderPayconfirmEntity.getPayTime();
    }

    public void setPayTime(Date payTime) {
        this.orderPayconfirmEntity.setPayTime(payTime);
    }

    public String getPayUserId() {
        return this.orderPayconfirmEntity.getPayUserId();
    }

    public void setPayUserId(String payUserId) {
        this.orderPayconfirmEntity.setPayUserId(payUserId);
    }

    public String getPayUserName() {
        return this.orderPayconfirmEntity.getPayUserName();
    }

    public void setPayUserName(String payUserName) {
        this.orderPayconfirmEntity.setPayUserName(payUserName);
    }

    public String getAttaGroupId() {
        return this.orderPayconfirmEntity.getAttaGroupId();
    }

    public void setAttaGroupId(String attaGroupId) {
        this.orderPayconfirmEntity.setAttaGroupId(attaGroupId);
    }

    public String getPayRemark() {
        return this.orderPayconfirmEntity.getPayRemark();
    }

    public void setPayRemark(String payRemark) {
        this.orderPayconfirmEntity.setPayRemark(payRemark);
    }

    /**
     * Starts as an empty list; the setter stores the caller's list, so null is possible only if
     * passed in.
     */
    public List<AttachmentBean> getAttaList() {
        return attaList;
    }

    public void setAttaList(List<AttachmentBean> attaList) {
        this.attaList = attaList;
    }
}
