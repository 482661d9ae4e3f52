/*
 * Wraps a TypeAttrEntity and forwards every scalar accessor to it, so the entity always holds the
 * current values. The nested list of further TypeAttrBean items is kept only on the bean and
 * cannot be reached through toEntity.
 */
package org.solvera.components.commodity.comtype.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.commodity.comtype.entity.TypeAttrEntity;

public class TypeAttrBean {

	private TypeAttrEntity typeAttrEntity;
	/**
	 * Returns the wrapped instance itself rather than a copy, so values set through this bean
	 * afterwards are visible to whoever holds the entity.
	 */
	public TypeAttrEntity toEntity(){
		return this.typeAttrEntity;
	}
	public TypeAttrBean(){
		this.typeAttrEntity = new TypeAttrEntity();
	}
	/**
	 * A null entity is stored as is, and every scalar accessor then throws NullPointerException.
	 */
	public TypeAttrBean(TypeAttrEntity typeAttrEntity){
		this.typeAttrEntity = typeAttrEntity;
	}
	
	/**
	 * Starts empty, so getTypeAttrList returns non-null until a setter replaces it.
	 */
	private List<TypeAttrBean> typeAttrList = new ArrayList<TypeAttrBean>();

	public String getTypeAttrId() {
		return typeAttrEntity.getTypeAttrId();
	}

	public void setTypeAttrId(String typeAttrId) {
		this.typeAttrEntity.setTypeAttrId(typeAttrId);
	}

	public String getTypeAttrName() {
		return typeAttrEntity.getTypeAttrName();
	}

	public void setTypeAttrName(String typeAttrName) {
		this.typeAttrEntity.setTypeAttrName(typeAttrName);
	}

	public String getTypeAttrScope() {
		return typeAttrEntity.getTypeAttrScope();
	}

	public void setTypeAttrScope(String typeAttrScope) {
		this.typeAttrEntity.setTypeAttrScope(typeAttrScope);
	}

	/**
	 * This value, isSearch and typeAttrOrder are boxed Integer and come back exactly as the entity
	 * holds them, null included, so a caller that unboxes must check for null first.
	 */
	public Integer getTypeAttrType() {
		return typeAttrEntity.getTypeAttrType();
	}

	public void setTypeAttrType(Integer typeAttrType) {
		this.typeAttrEntity.setTypeAttrType(typeAttrType);
	}

	public String getComTypeId() {
		return typeAttrEntity.getComTypeId();
	}

	public void setComTypeId(String comTypeId) {
		this.typeAttrEntity.setComTypeId(comTypeId);
	}

	public List<TypeAttrBean> getTypeAttrList() {
		return typeAttrList;
	}

	public void setTypeAttrList(List<TypeAttrBean> typeAttrList) {
		this.typeAttrList = typeAttrList;
	}

	public Integer getIsSearch() {
		return typeAttrEntity.getIsSearch();
	}

	public void setIsSearch(Integer isSearch) {
		this.typeAttrEntity.setIsSearch(isSearch);
	}

	public Integer getTypeAttrOrder() {
		return typeAttrEntity.getTypeAttrOrder();
	}

	public void setTypeAttrOrder(Integer typeAttrOrder) {
		this.typeAttrEntity.setTypeAttrOrder(typeAttrOrder);
	}
	
	
	
}
