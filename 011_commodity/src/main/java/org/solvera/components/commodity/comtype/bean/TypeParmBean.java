/*
 * Wraps a TypeParmEntity and forwards the id, name and owning type id to it. The nested list of
 * TypeParmBean items lives only on this bean and is not carried by toEntity.
 */
package org.solvera.components.commodity.comtype.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.commodity.comtype.entity.TypeParmEntity;

public class TypeParmBean {

	private TypeParmEntity typeParmEntity;
	
	/**
	 * Returns the wrapped instance itself, so later setter calls still change what the caller
	 * holds.
	 */
	public TypeParmEntity toEntity(){
		return this.typeParmEntity;
	}
	
	public TypeParmBean(){
		this.typeParmEntity = new TypeParmEntity();
	}
	/**
	 * A null entity is stored as is, and every accessor except the list ones then throws
	 * NullPointerException.
	 */
	public TypeParmBean(TypeParmEntity typeParmEntity){
		this.typeParmEntity = typeParmEntity;
	}
	
	/**
	 * Starts empty, so getTypeParmList returns non-null until a setter replaces it.
	 */
	private List<TypeParmBean> typeParmList = new ArrayList<TypeParmBean>();

	public String getTypeParmId() {
		return typeParmEntity.getTypeParmId();
	}

	public void setTypeParmId(String typeParmId) {
		this.typeParmEntity.setTypeParmId(typeParmId);
	}

	public String getTypeParmName() {
		return typeParmEntity.getTypeParmName();
	}

	public void setTypeParmName(String typeParmName) {
		this.typeParmEntity.setTypeParmName(typeParmName);
	}

	public String getComTypeId() {
		return typeParmEntity.getComTypeId();
	}

	public void setComTypeId(String comTypeId) {
		this.typeParmEntity.setComTypeId(comTypeId);
	}

	public List<TypeParmBean> getTypeParmList() {
		return typeParmList;
	}

	public void setTypeParmList(List<TypeParmBean> typeParmList) {
		this.typeParmList = typeParmList;
	}

	

	
}
