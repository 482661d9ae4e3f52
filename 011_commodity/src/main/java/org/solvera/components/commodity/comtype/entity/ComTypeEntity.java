package org.solvera.components.commodity.comtype.entity;

/**
 * 商品类型（GT_COMMODITY_TYPE）
 */
public class ComTypeEntity {

	private String comTypeId;
	private String comTypeName;

	public String getComTypeId() {
		return comTypeId;
	}

	public void setComTypeId(String comTypeId) {
		this.comTypeId = comTypeId;
	}

	public String getComTypeName() {
		return comTypeName;
	}

	public void setComTypeName(String comTypeName) {
		this.comTypeName = comTypeName;
	}

}
