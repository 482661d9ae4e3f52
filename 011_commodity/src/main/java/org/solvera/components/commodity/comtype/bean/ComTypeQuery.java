/*
 * Query filter for commodity types. It carries a type id and a name to match, and its results are
 * typed as ComTypeBean through the Query base.
 */
package org.solvera.components.commodity.comtype.bean;

import org.solvera.core.service.Query;

public class ComTypeQuery extends Query<ComTypeBean>{

	//商品类型ID
	private String comTypeId;
	
	//商品类型名称
	private String queryComTypeName;

	public String getComTypeId() {
		return comTypeId;
	}

	public void setComTypeId(String comTypeId) {
		this.comTypeId = comTypeId;
	}

	public String getQueryComTypeName() {
		return queryComTypeName;
	}

	public void setQueryComTypeName(String queryComTypeName) {
		this.queryComTypeName = queryComTypeName;
	}
	
	
}
