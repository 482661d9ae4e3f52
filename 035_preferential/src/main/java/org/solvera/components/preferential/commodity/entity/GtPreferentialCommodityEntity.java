/*
 * Plain data holder for one row linking a commodity or commodity category to a preferential, with
 * a rule text and a sort value. It has no logic of its own, and the bean class wraps it for the
 * service and web layers.
 */
package org.solvera.components.preferential.commodity.entity;

public class GtPreferentialCommodityEntity {

	private String preferentialCommodityId;  //商品优惠关系ID
	private String commodityCategory;  //商品目录ID
	private String commodityId;  //商品数据ID
	private String preferentialCommodityRule;  //规则
	/**
	 * Boxed Integer, so an unset sort value stays null rather than becoming zero.
	 */
	private Integer orderNum;  //排序值
	private String preferentialId;  //优惠ID
    /**
     * Accessors do no validation or copying; nulls and empty strings pass through unchanged.
     */
    public String getPreferentialCommodityId(){
        return preferentialCommodityId;
    }
    public void setPreferentialCommodityId(String preferentialCommodityId){
		this.preferentialCommodityId = preferentialCommodityId;
    }
    public String getCommodityCategory(){
        return commodityCategory;
    }
    public void setCommodityCategory(String commodityCategory){
		this.commodityCategory = commodityCategory;
    }
    public String getCommodityId(){
        return commodityId;
    }
    public void setCommodityId(String commodityId){
		this.commodityId = commodityId;
    }
    public String getPreferentialCommodityRule(){
        return preferentialCommodityRule;
    }
    public void setPreferentialCommodityRule(String preferentialCommodityRule){
		this.preferentialCommodityRule = preferentialCommodityRule;
    }
    public Integer getOrderNum(){
        return orderNum;
    }
    public void setOrderNum(Integer orderNum){
		this.orderNum = orderNum;
    }
    public String getPreferentialId(){
        return preferentialId;
    }
    public void setPreferentialId(String preferentialId){
		this.preferentialId = preferentialId;
    }
}
