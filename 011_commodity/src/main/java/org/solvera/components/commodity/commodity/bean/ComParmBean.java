/*
 * Bean form of a ComParmEntity holding one named parameter value of a commodity; all accessors
 * delegate to the wrapped entity, and CommodityBean keeps a list of these.
 */
package org.solvera.components.commodity.commodity.bean;

import org.solvera.components.commodity.commodity.entity.ComParmEntity;

public class ComParmBean {
	// 关联ComParmEntity实体作为Bean的属性
	private ComParmEntity comParmEntity;
	
	/**
	 * Returns the wrapped instance, so values set through the bean are already on it.
	 */
	public ComParmEntity toEntity(){
		return comParmEntity;
	}
	
	// 无参构造
	public ComParmBean(){
		comParmEntity = new ComParmEntity();
	}
	
	// 根据实体类构造
	public ComParmBean(ComParmEntity comParmEntity) {
		super();
		// The entity must not be null, since each accessor calls it directly.
		this.comParmEntity = comParmEntity;
	}

	// 构建属性值getter、setter方法
	
	public String getComParmId() {
		return comParmEntity.getComParmId();
	}

	public void setComParmId(String comParmId) {
		comParmEntity.setComParmId(comParmId);
	}

	public String getComParmName() {
		return comParmEntity.getComParmName();
	}

	public void setComParmName(String comParmName) {
		comParmEntity.setComParmName(comParmName);
	}

	public String getComParmValue() {
		return comParmEntity.getComParmValue();
	}

	public void setComParmValue(String comParmValue) {
		comParmEntity.setComParmValue(comParmValue);
	}

	public String getCommodityId() {
		return comParmEntity.getCommodityId();
	}

	public void setCommodityId(String commodityId) {
		comParmEntity.setCommodityId(commodityId);
	}

	
}
