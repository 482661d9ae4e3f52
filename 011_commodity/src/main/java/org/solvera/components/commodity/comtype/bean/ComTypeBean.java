/*
 * Wraps a ComTypeEntity and forwards the type id and name to it, while the attribute and parameter
 * lists live only on this bean. toEntity hands back the wrapped entity, so those lists are not
 * part of what it returns.
 */
package org.solvera.components.commodity.comtype.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.commodity.comtype.entity.ComTypeEntity;

public class ComTypeBean {

	private ComTypeEntity comTypeEntity;
	
	/**
	 * Returns the same instance the setters write to, not a copy, so later setter calls still
	 * change it.
	 */
	public ComTypeEntity toEntity(){
		return this.comTypeEntity;
	}
	
	public ComTypeBean(){
		this.comTypeEntity = new ComTypeEntity();
	}
	/**
	 * A null entity is stored as is, and every id or name accessor then throws
	 * NullPointerException.
	 */
	public ComTypeBean(ComTypeEntity comTypeEntity){
		this.comTypeEntity = comTypeEntity;
	}
	
	/**
	 * Both lists start empty, so their getters return non-null until a setter replaces them.
	 */
	private List<TypeAttrBean> attrList = new ArrayList<TypeAttrBean>();
	
	private List<TypeParmBean> parmList = new ArrayList<TypeParmBean>();
	
	public String getComTypeId() {
		return comTypeEntity.getComTypeId();
	}

	public void setComTypeId(String comTypeId) {
		this.comTypeEntity.setComTypeId(comTypeId);
	}

	public String getComTypeName() {
		return comTypeEntity.getComTypeName();
	}

	public void setComTypeName(String comTypeName) {
		this.comTypeEntity.setComTypeName(comTypeName);
	}

	public List<TypeAttrBean> getAttrList() {
		return attrList;
	}

	public void setAttrList(List<TypeAttrBean> attrList) {
		this.attrList = attrList;
	}

	public List<TypeParmBean> getParmList() {
		return parmList;
	}

	public void setParmList(List<TypeParmBean> parmList) {
		this.parmList = parmList;
	}
	
	
}
