/*
 * Query typed to ComResRelBean whose only filter of its own is the relation id.
 */
package org.solvera.components.commodity.commodity.bean;

import org.solvera.core.service.Query;

/**
 * 商品课程关联
 * 
 * */
public class ComResRelQuery extends Query<ComResRelBean>{
	//商品课程关联实体主键ID
	private String comResRelId;

	//getter、setter
	public String getComResRelId() {
		return comResRelId;
	}

	public void setComResRelId(String comResRelId) {
		this.comResRelId = comResRelId;
	}
}
