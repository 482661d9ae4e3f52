/*
 * Carries one order between layers. Most properties read and write straight through to a held
 * OrderEntity, while the commodity list, the raw commodity JSON text, the shopping cart ids and
 * the buy channel live only on the bean. Because toEntity returns the held entity itself, those
 * four bean-only values are not part of what it returns and must be handled separately by whoever
 * persists an order. OrderCommodityBean items in the list wrap their own entities.
 */
package org.solvera.components.order.order.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.order.order.entity.OrderEntity;

public class OrderBean 
{
	/**
	 * Every delegating accessor goes through this entity. A constructor's assignment replaces this
	 * initial instance, and the entity constructor keeps the given reference, so passing null
	 * there makes those accessors throw.
	 */
	private OrderEntity orderEntity = new OrderEntity();
	//订单中的商品
	private List<OrderCommodityBean> commodityList = new ArrayList<OrderCommodityBean>();
	//前端创建订单时传过来的json商品数据
	private String commodityListStr;
	//购物车记录的ID，用于从购物车创建订单
	private String[] shoppingCartIds;
	//购买渠道
	private Integer buyChannel;

	/**
	 * Returns the live entity, not a copy, so later setter calls on the bean still show up in it.
	 */
	public OrderEntity toEntity() {
        return this.orderEntity;
    }

    public OrderBean() {
        this.orderEntity = new OrderEntity();
    }

    public OrderBean(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

	public String getOrderId() {
        return this.orderEntity.getOrderId();
    }

    /**
     * Setting the order id writes only the order; commodity beans keep their own orderId, so the
     * two are not linked automatically.
     */
    public void setOrderId(String orderId) {
        this.orderEntity.setOrderId(orderId);
    }

	public String getOrderNumber() {
        return this.orderEntity.getOrderNumber();
    }

    public void setOrderNumber(String orderNumber) {
        this.orderEntity.setOrderNumber(orderNumber);
    }

	public String getUserId() {
        return this.orderEntity.getUserId();
    }

    public void setUserId(String userId) {
        this.orderEntity.setUserId(userId);
    }

    public String getSellerCode() {
        return this.orderEntity.getSellerCode();
    }

    public void setSellerCode(String sellerCode) {
        this.orderEntity.setSellerCode(sellerCode);
    }

    /**
     * The total is stored as set; nothing in this bean sums commodity prices into it.
     */
    public BigDecimal getOrderPrice() {
        return this.orderEntity.getOrderPrice();
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderEntity.setOrderPrice(orderPrice);
    }

	/**
	 * Kept as a String here, while OrderPayconfirmBean stores its payWay as an Integer.
	 */
	public String getPayWay() {
        return this.orderEntity.getPayWay();
    }

    public void setPayWay(String payWay) {
        this.orderEntity.setPayWay(payWay);
    }

	public String getPayAccount() {
        return this.orderEntity.getPayAccount();
    }

    public void setPayAccount(String payAccount) {
        this.orderEntity.setPayAccount(payAccount);
    }

	/**
	 * Stored as a raw Integer with no range check; the bean enforces no order of state changes.
	 */
	public Integer getOrderState() {
        return this.orderEntity.getOrderState();
    }

    public void setOrderState(Integer orderState) {
        this.orderEntity.setOrderState(orderState);
    }

    public String getStateInstanceCode() {
        return this.orderEntity.getStateInstanceCode();
    }

    public void setStateInstanceCode(String stateInstanceCode) {
        this.orderEntity.setStateInstanceCode(stateInstanceCode);
    }

	public String getThirdPartyCode() {
        return this.orderEntity.getThirdPartyCode();
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.orderEntity.setThirdPartyCode(thirdPartyCode);
    }

	public String getParentContainerCode() {
        return this.orderEntity.getParentContainerCode();
    }

    public void setParentContainerCode(String parentContainerCode) {
        this.orderEntity.setParentContainerCode(parentContainerCode);
    }

	public Integer getInvoiceState() {
        return this.orderEntity.getInvoiceState();
    }

    public void setInvoiceState(Integer invoiceState) {
        this.orderEntity.setInvoiceState(invoiceState);
    }

    /**
     * Order type is an Integer passed through unchecked to the entity.
     */
    public Integer getOrderType() {
        return this.orderEntity.getOrderType();
    }

    public void setOrderType(Integer orderType) {
        this.orderEntity.setOrderType(orderType);
    }

    public String getPayChannel() {
        return this.orderEntity.getPayChannel();
    }

    public void setPayChannel(String payChannel) {
        this.orderEntity.setPayChannel(payChannel);
    }

    public String getOrderRemark() {
        return this.orderEntity.getOrderRemark();
    }

    public void setOrderRemark(String orderRemark) {
        this.orderEntity.setOrderRemark(orderRemark);
    }

    public Date getCreateTime() {
        return this.orderEntity.getCreateTime();
    }

    public void setCreateTime(Date createTime) {
        this.orderEntity.setCreateTime(createTime);
    }

    public Date getPayTime() {
        return this.orderEntity.getPayTime();
    }

    public void setPayTime(Date payTime) {
        this.orderEntity.setPayTime(payTime);
    }

    public Date getConfirmTime() {
        return this.orderEntity.getConfirmTime();
    }

    public void setConfirmTime(Date confirmTime) {
        this.orderEntity.setConfirmTime(confirmTime);
    }

    public String getConfirmUserId() {
        return this.orderEntity.getConfirmUserId();
    }

    public void setConfirmUserId(String confirmUserId) {
        this.orderEntity.setConfirmUserId(confirmUserId);
    }

    public String getConfirmUserName() {
        return this.orderEntity.getConfirmUserName();
    }

    public void setConfirmUserName(String confirmUserName) {
        this.orderEntity.setConfirmUserName(confirmUserName);
    }

	/**
	 * Starts as an empty list, so it is null only after setCommodityList(null); the setter stores
	 * the caller's list reference.
	 */
	public List<OrderCommodityBean> getCommodityList() {
		return commodityList;
	}

	public void setCommodityList(List<OrderCommodityBean> commodityList) {
		this.commodityList = commodityList;
	}

	/**
	 * The delete flag lives on the entity, unlike the bean-only fields below it.
	 */
	public Integer getIsDelete() {
		return this.orderEntity.getIsDelete();
	}

	public void setIsDelete(Integer isDelete) {
		this.orderEntity.setIsDelete(isDelete);
	}

	/**
	 * Null until set; the array is returned and stored by reference.
	 */
	public String[] getShoppingCartIds() {
		return shoppingCartIds;
	}

	public void setShoppingCartIds(String[] shoppingCartIds) {
		this.shoppingCartIds = shoppingCartIds;
	}

	public Integer getBuyChannel() {
		return buyChannel;
	}

	public void setBuyChannel(Integer buyChannel) {
		this.buyChannel = buyChannel;
	}

	/**
	 * Holds the commodity data as unparsed text; nothing in this class fills commodityList from
	 * it.
	 */
	public String getCommodityListStr() {
		return commodityListStr;
	}

	public void setCommodityListStr(String commodityListStr) {
		this.commodityListStr = commodityListStr;
	}

    public Integer getNeedInvoice() {
        return orderEntity.getNeedInvoice();
    }

    public void setNeedInvoice(Integer needInvoice) {
        this.orderEntity.setNeedInvoice(needInvoice);
    }
}
