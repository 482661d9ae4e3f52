/*
 * Holds a commodity-classification link row. CommodityServiceImpl.addCommodity inserts one such
 * row and updateCommodity updates it, through ICommodityDao. The classification name travels with
 * the classification ID.
 */
package org.solvera.components.commodity.commodity.entity;

public class ComClassifyRelEntity {
	
	//商品-----分类关联ID
	private String comClassifyRelId;
	//分类ID
	private String classifyId;
	//商品ID
	private String commodityId;
	//分类名称
	private String classifyName;
	
	public String getComClassifyRelId() {
		return comClassifyRelId;
	}
	public void setComClassifyRelId(String comClassifyRelId) {
		this.comClassifyRelId = comClassifyRelId;
	}
	public String getClassifyId() {
		return classifyId;
	}
	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}
	public String getCommodityId() {
		return commodityId;
	}
	/**
	 * addCommodity copies the commodity's ID onto the classify bean before conversion, but
	 * updateCommodity does not, so on update this value is whatever the caller sent.
	 */
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public String getClassifyName() {
		return classifyName;
	}
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

}
