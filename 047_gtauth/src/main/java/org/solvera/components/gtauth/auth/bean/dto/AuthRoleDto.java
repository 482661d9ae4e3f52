/*
 * A role with its id, code, name and resources. RoleCacheServiceImpl keys its map by roleId, and
 * the role lookups in IRoleDao return lists of it.
 */
package org.solvera.components.gtauth.auth.bean.dto;

import java.util.List;

/**
 * 角色（表 gt_auth_role）。resourceList 只在角色缓存中填充。
 */
public class AuthRoleDto {

	private String roleId;
	private String roleCode;
	private String roleName;
	/**
	 * Null on roles from the plain role finders, so check it before iterating outside the cache.
	 */
	private List<AuthResourceDto> resourceList;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public List<AuthResourceDto> getResourceList() {
		return resourceList;
	}

	public void setResourceList(List<AuthResourceDto> resourceList) {
		this.resourceList = resourceList;
	}
}
