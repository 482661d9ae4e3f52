/*
 * Query criteria for ResultDetailBean pages, adding only a result detail id to the shared Query
 * type.
 */
package org.solvera.components.interact.instanceperson.bean;

import org.solvera.core.service.Query;

public class ResultDetailQuery extends Query<ResultDetailBean> {
	
	private String resultDetailId;
	
	public String getResultDetailId() {
		return resultDetailId;
	}
	
	public void setResultDetailId(String resultDetailId) {
		this.resultDetailId = resultDetailId;
	}
}
