/*
 * Wraps a shopping cart entity in a bean that also carries the related commodity. Each cart getter
 * and setter reads or writes the wrapped entity directly, and toEntity hands that same instance
 * back, so changes made through the bean are changes to the entity.
 */
package org.solvera.components.commodity.shoppingcart.bean;

import java.util.Date;

import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.shoppingcart.entity.ShoppingCartEntity;

public class ShoppingCartBean
{
    /**
     * 包含的购物车实体
     */
    private ShoppingCartEntity shoppingCartEntity;
    /**
     * 描述：对应商品
     */
    private CommodityBean commodity = new CommodityBean();
    
    public CommodityBean getCommodity() {
		return commodity;
	}
	public void setCommodity(CommodityBean commodity) {
		this.commodity = commodity;
	}
	/**
	 * Returns the wrapped entity itself, not a copy, so it can be given straight to persistence
	 * code.
	 */
	public ShoppingCartEntity toEntity(){
        return this.shoppingCartEntity;
    }
    /**
     * Starts with an empty entity so the setters can be used at once. The commodity also starts as
     * an empty CommodityBean, not null.
     */
    public ShoppingCartBean(){
        this.shoppingCartEntity = new ShoppingCartEntity();
    }

    /**
     * A null entity makes every cart getter and setter throw NullPointerException.
     */
    public ShoppingCartBean(ShoppingCartEntity shoppingCartEntity){
        this.shoppingCartEntity = shoppingCartEntity;
    }

    public String getShoppingCartId()
    {
        return this.shoppingCartEntity.getShoppingCartId();
    }
    public void setShoppingCartId(String shoppingCartId)
    {
        this.shoppingCartEntity.setShoppingCartId(shoppingCartId);
    }
    public String getBuyUserId()
    {
        return this.shoppingCartEntity.getBuyUserId();
    }
    public void setBuyUserId(String buyUserId)
    {
        this.shoppingCartEntity.setBuyUserId(buyUserId);
    }
    /**
     * This is Integer, so it may be null when the quantity is unset. Unboxing it to int without a
     * check throws NullPointerException.
     */
    public Integer getCommodityNum()
    {
        return this.shoppingCartEntity.getCommodityNum();
    }
    public void setCommodityNum(Integer commodityNum)
    {
        this.shoppingCartEntity.setCommodityNum(commodityNum);
    }
    public Date getAddTime()
    {
        return this.shoppingCartEntity.getAddTime();
    }
    public void setAddTime(Date addTime)
    {
        this.shoppingCartEntity.setAddTime(addTime);
    }
    public String getCommodityId()
    {
        return this.shoppingCartEntity.getCommodityId();
    }
    public void setCommodityId(String commodityId)
    {
        this.shoppingCartEntity.setCommodityId(commodityId);
    }
}
