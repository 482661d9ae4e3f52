/*
 * Wraps a ComAttrEntity so that id, commodity, type-attribute id, name and value accessors read
 * and write the entity directly. Scope, type and order from the type attribute are held only on
 * the bean. getAttValue turns the comma-separated stored value into a list.
 */
package org.solvera.components.commodity.commodity.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.solvera.components.commodity.commodity.entity.ComAttrEntity;
import org.solvera.components.utils.PropertyUtil;

public class ComAttrBean {
	// 关联ComAttrEntity实体作为Bean的属性
	private ComAttrEntity comAttrEntity;
	
	/**
	 * Held on the bean only, like type and order below, so toEntity does not carry these values.
	 */
	private String typeAttrScope;
	
	private String typeAttrType;
	
	private String typeAttrOrder;
	
	/**
	 * Starts as an empty list, which getAttValue returns when the stored value is empty.
	 */
	private List<String> attValue = new ArrayList<>();
	
	/**
	 * Returns the wrapped instance itself, so changes made through the bean's setters are already
	 * in the returned entity.
	 */
	public ComAttrEntity toEntity(){
		return comAttrEntity;
	}
	
	// 无参构造
	public ComAttrBean(){
		comAttrEntity = new ComAttrEntity();
	}
	
	// 根据实体类构造
	public ComAttrBean(ComAttrEntity comAttrEntity) {
		super();
		// The entity must not be null, because every delegating accessor calls into it.
		this.comAttrEntity = comAttrEntity;
	}

	// 构建属性值getter、setter方法
	
	public String getComAttrId() {
		return comAttrEntity.getComAttrId();
	}

	public void setComAttrId(String comAttrId) {
		comAttrEntity.setComAttrId(comAttrId);
	}

	public String getCommodityId() {
		return comAttrEntity.getCommodityId();
	}

	public void setCommodityId(String commodityId) {
		comAttrEntity.setCommodityId(commodityId);
	}

	public String getComTypeAttrId() {
		return comAttrEntity.getComTypeAttrId();
	}

	public void setComTypeAttrId(String comTypeAttrId) {
		comAttrEntity.setComTypeAttrId(comTypeAttrId);
	}
	
	public String getComAttrName() {
		return comAttrEntity.getComAttrName();
	}

	public void setComAttrName(String comAttrName) {
		comAttrEntity.setComAttrName(comAttrName);
	}

	public String getComAttrValue() {
		return comAttrEntity.getComAttrValue();
	}

	public void setComAttrValue(String comAttrValue) {
		comAttrEntity.setComAttrValue(comAttrValue);
	}
	
	public String getTypeAttrScope() {
		return typeAttrScope;
	}

	public void setTypeAttrScope(String typeAttrScope) {
		this.typeAttrScope = typeAttrScope;
	}
	
	public String getTypeAttrType() {
		return typeAttrType;
	}

	public void setTypeAttrType(String typeAttrType) {
		this.typeAttrType = typeAttrType;
	}
	
	public String getTypeAttrOrder() {
		return typeAttrOrder;
	}

	public void setTypeAttrOrder(String typeAttrOrder) {
		this.typeAttrOrder = typeAttrOrder;
	}

	public List<String> getAttValue() {
		// Splits on a literal comma, for example "red,blue" gives [red, blue] and trailing empty
		// pieces are dropped ("a,b," gives [a, b]); the result is fixed-size and replaces any list
		// set via setAttValue whenever the value is non-empty.
		if(PropertyUtil.objectNotEmpty(getComAttrValue())){
			String[] split = getComAttrValue().split("\\,");
			attValue = Arrays.asList(split);
		}
		return attValue;
	}

	public void setAttValue(List<String> attValue) {
		this.attValue = attValue;
	}

	
}
