/*
 * Plain entity for one type attribute row, tied to its commodity type through comTypeId;
 * TypeAttrParmServiceImpl builds it with the bean's toEntity before the mapper inserts it.
 */
package org.solvera.components.commodity.comtype.entity;

/**
 * 类型属性entity对象
 * 
 */
public class TypeAttrEntity {
	private String typeAttrId;
	private String typeAttrName;
	private String typeAttrScope;
	/**
	 * This field, the order and isSearch are boxed Integers, so each can be null when a request
	 * leaves it out.
	 */
	private Integer typeAttrType;
	/**
	 * The service writes the owning type id onto each bean just before it calls toEntity.
	 */
	private String comTypeId;
	private Integer typeAttrOrder;
	private Integer isSearch;
	
	public String getTypeAttrId() {
		return typeAttrId;
	}
	public void setTypeAttrId(String typeAttrId) {
		this.typeAttrId = typeAttrId;
	}
	public String getTypeAttrName() {
		return typeAttrName;
	}
	public void setTypeAttrName(String typeAttrName) {
		this.typeAttrName = typeAttrName;
	}
	public String getTypeAttrScope() {
		return typeAttrScope;
	}
	public void setTypeAttrScope(String typeAttrScope) {
		this.typeAttrScope = typeAttrScope;
	}
	public Integer getTypeAttrType() {
		return typeAttrType;
	}
	public void setTypeAttrType(Integer typeAttrType) {
		this.typeAttrType = typeAttrType;
	}
	public String getComTypeId() {
		return comTypeId;
	}
	public void setComTypeId(String comTypeId) {
		this.comTypeId = comTypeId;
	}
	public Integer getIsSearch() {
		return isSearch;
	}
	public void setIsSearch(Integer isSearch) {
		this.isSearch = isSearch;
	}
	public Integer getTypeAttrOrder() {
		return typeAttrOrder;
	}
	public void setTypeAttrOrder(Integer typeAttrOrder) {
		this.typeAttrOrder = typeAttrOrder;
	}
	
}
