/*
 * Extends the shared Query type with filters for check, user, target, progress, check code and
 * range code. Every field starts null, and the accessors only store and return values.
 */
package org.solvera.components.gtchecks.usertarget.bean;

import org.solvera.core.service.Query;

public class UserTargetQuery extends Query<UserTargetBean> {

	private Integer checkId;
	private String userId;
	private Integer targetId;
	/**
	 * targetProgress is a String, not a number, so this class does no ordering or range comparison
	 * on it.
	 */
	private String targetProgress;
	private String checkCode;
	/**
	 * queryTargetRangeCode is its own field and is not derived from any other field here.
	 */
	private String queryTargetRangeCode;

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public String getTargetProgress() {
		return targetProgress;
	}

	public void setTargetProgress(String targetProgress) {
		this.targetProgress = targetProgress;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public String getQueryTargetRangeCode() {
		return queryTargetRangeCode;
	}

	public void setQueryTargetRangeCode(String queryTargetRangeCode) {
		this.queryTargetRangeCode = queryTargetRangeCode;
	}
}
