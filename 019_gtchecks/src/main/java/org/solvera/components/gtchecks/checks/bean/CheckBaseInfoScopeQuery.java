/*
 * Adds an organization scope code to the check query so it satisfies IOrgSopeQuery. The setter
 * overrides the interface method, so code that holds only that interface can still set the scope
 * code.
 */
package org.solvera.components.gtchecks.checks.bean;

import org.solvera.components.organization.scope.api.IOrgSopeQuery;

public class CheckBaseInfoScopeQuery extends CheckBaseInfoQuery implements IOrgSopeQuery {
	private String queryScopeCode;

	public CheckBaseInfoScopeQuery() {
	}
	public String getQueryScopeCode() {
		return queryScopeCode;
	}

	@Override
	public void setQueryScopeCode(String queryScopeCode) {
		this.queryScopeCode = queryScopeCode;
	}
}
