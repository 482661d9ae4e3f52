/*
 * Query over UserTargetExtBean rows, with a single filter value, queryUserTargetId, to pick rows
 * of one user target.
 */
package org.solvera.components.gtchecks.usertarget.bean;

import org.solvera.core.service.Query;

/**
 * 人员考核指标扩展表Query
 * 
 */

public class UserTargetExtQuery extends Query<UserTargetExtBean>{
	/**
     * 查询参数
     */

	private Integer queryUserTargetId;

	public Integer getQueryUserTargetId() {
		return queryUserTargetId;
	}

	public void setQueryUserTargetId(Integer queryUserTargetId) {
		this.queryUserTargetId = queryUserTargetId;
	}
	
	
}
