/*
 * A cache of roles with their resources, looked up by role id.
 */
package org.solvera.components.gtauth.cache.service;

import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;

public interface RoleCacheService {

	/**
	 * 重新读取全部角色及其资源。
	 */
	public void buildCache();
	public AuthRoleDto getRoleByRoleId(String roleId);
}
