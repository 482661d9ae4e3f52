/*
 * Query criteria returning UserResourceDto rows, narrowed by the single queryOwnId field, which
 * stays null until set.
 */
package org.solvera.components.gtresource.userresource.bean;

import org.solvera.core.service.Query;

/**
 * 用户拥有资源查询
 */
public class UserResourceQuery extends Query<UserResourceDto> {
	private static final long serialVersionUID = 1L;
	private String queryOwnId;

	public String getQueryOwnId() {
		return queryOwnId;
	}

	public void setQueryOwnId(String queryOwnId) {
		this.queryOwnId = queryOwnId;
	}

}
