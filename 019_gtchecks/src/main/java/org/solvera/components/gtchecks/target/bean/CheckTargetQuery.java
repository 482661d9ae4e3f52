/*
 * Extends the shared Query type with three optional Integer filters for check targets; each one is
 * null until set.
 */
package org.solvera.components.gtchecks.target.bean;

import org.solvera.core.service.Query;

public class CheckTargetQuery extends Query<CheckTargetBean> {

	private Integer checkId;
	/**
	 * queryCheckId is a separate field from checkId, so setting one does not set the other.
	 */
	private Integer queryCheckId;
	private Integer targetId;

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public Integer getQueryCheckId() {
		return queryCheckId;
	}

	public void setQueryCheckId(Integer queryCheckId) {
		this.queryCheckId = queryCheckId;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}
}
