/*
 * Plain entity for one type parameter row: an id, a name and the owning commodity type id, which
 * TypeAttrParmServiceImpl sets on each bean before converting it for insert.
 */
package org.solvera.components.commodity.comtype.entity;

/**
 * 类型参数Entity对象
 * 
 */
public class TypeParmEntity {
	private String typeParmId;
	private String typeParmName;
	private String comTypeId;
	
	public String getTypeParmId() {
		return typeParmId;
	}
	public void setTypeParmId(String typeParmId) {
		this.typeParmId = typeParmId;
	}
	public String getTypeParmName() {
		return typeParmName;
	}
	public void setTypeParmName(String typeParmName) {
		this.typeParmName = typeParmName;
	}
	public String getComTypeId() {
		return comTypeId;
	}
	public void setComTypeId(String comTypeId) {
		this.comTypeId = comTypeId;
	}
	
}
