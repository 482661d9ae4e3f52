/*
 * Pairs a resource's id and code with its group; role cache entries hold lists of these.
 */
package org.solvera.components.gtauth.auth.bean.dto;

/**
 * 资源（表 gt_auth_resource）：resourceCode 是处理方法的 @ModuleOperating code，resGroup 是它所属的菜单。
 */
public class AuthResourceDto {

	private String resourceId;
	private String resourceCode;
	/**
	 * A nested object instead of a group id, so the menu code can be reached without another
	 * lookup.
	 */
	private AuthResGroupDto resGroup;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceCode() {
		return resourceCode;
	}

	public void setResourceCode(String resourceCode) {
		this.resourceCode = resourceCode;
	}

	public AuthResGroupDto getResGroup() {
		return resGroup;
	}

	public void setResGroup(AuthResGroupDto resGroup) {
		this.resGroup = resGroup;
	}
}
