/*
 * Extends the shared Query type with a single checkId filter for check user groups; the field
 * stays null until it is set.
 */
package org.solvera.components.gtchecks.checkusergroup.bean;

import org.solvera.core.service.Query;

public class CheckUserGroupQuery extends Query<CheckUserGroupBean> {

	private Integer checkId;

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}
}
