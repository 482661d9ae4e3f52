/*
 * Extends the SwbUserEntity query with an active-state filter and an id list; both stay null
 * unless set.
 */
package org.solvera.components.securityworkbench.bean;

import org.solvera.core.service.Query;

/**
 * 工作台管理员查询条件
 */
public class SwbUserQuery extends Query<SwbUserEntity> {

	private Integer queryActiveState;

	private String[] queryUserIds;

	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	public String[] getQueryUserIds() {
		return queryUserIds;
	}

	public void setQueryUserIds(String[] queryUserIds) {
		this.queryUserIds = queryUserIds;
	}
}
