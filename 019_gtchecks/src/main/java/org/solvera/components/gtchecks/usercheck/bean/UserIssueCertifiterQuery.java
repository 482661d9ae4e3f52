/*
 * Abstract base for certificate-issue queries: it adds check id and user name filters to the
 * Query<T> base and leaves the result type to subclasses.
 */
package org.solvera.components.gtchecks.usercheck.bean;

import org.solvera.core.service.Query;

/**
 *
 * @Description:发证查询
 */
public abstract class UserIssueCertifiterQuery<T> extends Query<T>{


	/**
	 * 考核id
	 */
	private Integer queryCheckId;

	/**
	 * 用户真实姓名
	 */
	private String queryUserName;

	/**
	 * Null when no check filter is set.
	 */
	public Integer getQueryCheckId() {
		return queryCheckId;
	}

	public void setQueryCheckId(Integer queryCheckId) {
		this.queryCheckId = queryCheckId;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}
}
