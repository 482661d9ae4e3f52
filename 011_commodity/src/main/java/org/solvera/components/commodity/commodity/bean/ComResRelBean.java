/*
 * Bean form of a ComResRelEntity linking a commodity to a resource, described by its id, type,
 * name and description. Those accessors delegate to the wrapped entity. The bean also holds a list
 * of further ComResRelBean objects, so one bean can carry several relations, and that list is not
 * part of the entity.
 */
package org.solvera.components.commodity.commodity.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.commodity.commodity.entity.ComResRelEntity;

/**
 * 商品课程关联实体关联层
 * 
 * */
public class ComResRelBean {
	
	// 关联ComResRelEntity实体作为Bean的属性
	private ComResRelEntity comResRelEntity;
	
	/**
	 * Starts empty so the getter returns a list; it is held only on the bean and toEntity leaves
	 * it out.
	 */
	private List<ComResRelBean> comResList = new ArrayList<>();
	
	/**
	 * Returns the wrapped instance, so setter calls on the bean are already reflected in it.
	 */
	public ComResRelEntity toEntity(){
		return comResRelEntity;
	}
	
	// 无参构造
	public ComResRelBean(){
		comResRelEntity = new ComResRelEntity();
	}
	
	// 根据实体类构造
	public ComResRelBean(ComResRelEntity comResRelEntity) {
		super();
		// The entity must not be null, since every delegating accessor dereferences it.
		this.comResRelEntity = comResRelEntity;
	}

	// 构建属性值getter、setter方法
	
	public String getComResRelId() {
		return comResRelEntity.getComResRelId();
	}
	public void setComResRelId(String comResRelId) {
		comResRelEntity.setComResRelId(comResRelId);
	}
	public String getResourceType() {
		return comResRelEntity.getResourceType();
	}
	public void setResourceType(String resourceType) {
		comResRelEntity.setResourceType(resourceType);
	}
	public String getResourceName() {
		return comResRelEntity.getResourceName();
	}
	public void setResourceName(String resourceName) {
		comResRelEntity.setResourceName(resourceName);
	}
	public String getResourceDesc() {
		return comResRelEntity.getResourceDesc();
	}
	public void setResourceDesc(String resourceDesc) {
		comResRelEntity.setResourceDesc(resourceDesc);
	}
	public String getResourceId() {
		return comResRelEntity.getResourceId();
	}
	public void setResourceId(String resourceId) {
		comResRelEntity.setResourceId(resourceId);
	}
	public String getCommodityId() {
		return comResRelEntity.getCommodityId();
	}
	public void setCommodityId(String commodityId) {
		comResRelEntity.setCommodityId(commodityId);
	}

	/**
	 * Returns the live list, so callers that add to it change this bean's contents.
	 */
	public List<ComResRelBean> getComResList() {
		return comResList;
	}

	public void setComResList(List<ComResRelBean> comResList) {
		this.comResList = comResList;
	}

	
}
