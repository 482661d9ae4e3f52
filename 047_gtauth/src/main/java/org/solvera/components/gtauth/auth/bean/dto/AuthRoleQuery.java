/*
 * Criteria handed whole to IRoleDao.findRoleByCondition under the parameter name query; both
 * role-search methods of RoleServiceImpl make that call.
 */
package org.solvera.components.gtauth.auth.bean.dto;

import org.solvera.core.service.Query;

/**
 * 按角色 code（queryRoleCode）或一组 code（queryRoleCodes）查找角色。
 */
public class AuthRoleQuery extends Query<AuthRoleDto> {

	private String queryRoleCode;
	/**
	 * An array of codes for matching several roles in one query.
	 */
	private String[] queryRoleCodes;

	public String getQueryRoleCode() {
		return queryRoleCode;
	}

	public void setQueryRoleCode(String queryRoleCode) {
		this.queryRoleCode = queryRoleCode;
	}

	public String[] getQueryRoleCodes() {
		return queryRoleCodes;
	}

	public void setQueryRoleCodes(String[] queryRoleCodes) {
		this.queryRoleCodes = queryRoleCodes;
	}
}
