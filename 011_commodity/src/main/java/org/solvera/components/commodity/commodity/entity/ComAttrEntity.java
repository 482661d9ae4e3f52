/*
 * Holds one commodity attribute row as passed to IComAttrParmDao.addComAttr: its own ID, the
 * owning commodity ID, a type-attribute ID, and a name/value pair.
 */
package org.solvera.components.commodity.commodity.entity;

public class ComAttrEntity {
	
	//商品属性ID
	private String comAttrId;
	//所属商品ID
	private String commodityId;
	//所属商品类型属性
	private String comTypeAttrId;
	//属性名称
	private String comAttrName;
	//属性的值
	private String comAttrValue;
	
	public String getComAttrId() {
		return comAttrId;
	}
	public void setComAttrId(String comAttrId) {
		this.comAttrId = comAttrId;
	}
	public String getCommodityId() {
		return commodityId;
	}
	/**
	 * On both add and update, CommodityServiceImpl sets the owning ID on the attribute bean before
	 * toEntity, replacing whatever the caller supplied.
	 */
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public String getComTypeAttrId() {
		return comTypeAttrId;
	}
	public void setComTypeAttrId(String comTypeAttrId) {
		this.comTypeAttrId = comTypeAttrId;
	}
	public String getComAttrName() {
		return comAttrName;
	}
	public void setComAttrName(String comAttrName) {
		this.comAttrName = comAttrName;
	}
	public String getComAttrValue() {
		return comAttrValue;
	}
	public void setComAttrValue(String comAttrValue) {
		this.comAttrValue = comAttrValue;
	}
	
}
