/*
 * Plain bean for one offline payment voucher against an order: payer, amount, bank, account, time,
 * attachment group and remark, held in twelve fields with accessors and no logic.
 */
package org.solvera.components.order.order.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 线下支付的付款凭证（gt_order_payconfirm）
 */
public class OrderPayconfirmEntity {

	private String orderPayconfirmId;
	/**
	 * orderId is a plain string; nothing here checks that the order exists or limits an order to
	 * one voucher.
	 */
	private String orderId;
	private String payOrderNum;
	/**
	 * Integer here, unlike the String payWay on OrderEntity.
	 */
	private Integer payWay;
	private String transferBank;
	private String payAccount;
	/**
	 * payMoney is not compared with the order price in this class; a voucher of 80.00 against an
	 * order of 100.00 is stored unchanged.
	 */
	private BigDecimal payMoney;
	private Date payTime;
	private String payUserId;
	private String payUserName;
	/**
	 * attaGroupId is an opaque id; no attachment lookup happens here.
	 */
	private String attaGroupId;
	private String payRemark;

	public String getOrderPayconfirmId() {
		return orderPayconfirmId;
	}

	public void setOrderPayconfirmId(String orderPayconfirmId) {
		this.orderPayconfirmId = orderPayconfirmId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPayOrderNum() {
		return payOrderNum;
	}

	public void setPayOrderNum(String payOrderNum) {
		this.payOrderNum = payOrderNum;
	}

	public Integer getPayWay() {
		return payWay;
	}

	public void setPayWay(Integer payWay) {
		this.payWay = payWay;
	}

	public String getTransferBank() {
		return transferBank;
	}

	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public BigDecimal getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public Date getPayTime() {
		return payTime;
	}

	/**
	 * Stores the caller's Date reference itself.
	 */
	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String getPayUserId() {
		return payUserId;
	}

	public void setPayUserId(String payUserId) {
		this.payUserId = payUserId;
	}

	public String getPayUserName() {
		return payUserName;
	}

	public void setPayUserName(String payUserName) {
		this.payUserName = payUserName;
	}

	public String getAttaGroupId() {
		return attaGroupId;
	}

	public void setAttaGroupId(String attaGroupId) {
		this.attaGroupId = attaGroupId;
	}

	public String getPayRemark() {
		return payRemark;
	}

	public void setPayRemark(String payRemark) {
		this.payRemark = payRemark;
	}

}
