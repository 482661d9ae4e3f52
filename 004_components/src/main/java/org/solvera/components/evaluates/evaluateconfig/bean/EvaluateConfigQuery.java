/*
 * Carries name and code values and an array of ids on top of the Query base, typed to
 * EvaluateConfigBean; the config DAO's delete takes this object.
 */
package org.solvera.components.evaluates.evaluateconfig.bean;

import org.solvera.core.service.Query;

public class EvaluateConfigQuery extends Query<EvaluateConfigBean> {

	private String queryEvaluateName;

	private String queryEvaluateCode;

	// 操作id
	private String[] ids;

	public String getQueryEvaluateName() {
		return queryEvaluateName;
	}

	public void setQueryEvaluateName(String queryEvaluateName) {
		this.queryEvaluateName = queryEvaluateName;
	}

	public String getQueryEvaluateCode() {
		return queryEvaluateCode;
	}

	public void setQueryEvaluateCode(String queryEvaluateCode) {
		this.queryEvaluateCode = queryEvaluateCode;
	}

	public String[] getIds() {
		return ids;
	}

	public void setIds(String[] ids) {
		// Stores the caller's array itself, so later edits to that array are seen here.
		this.ids = ids;
	}
}
