/*
 * Grants one administrator a data permission over one organization. Each row pairs an admin ID, an
 * organization ID and a permission code, and stores the permission name beside the code as
 * separate text.
 */
package org.solvera.components.organization.scope.entity;

/**
 * 管理员管理范围实体：管理员、组织机构与数据权限代码
 */
public class OrgScopeEntity {
	// 管理范围ID
	private String orgAdminScopeId;
	// 管理员ID
	private String adminId;
	// 组织机构ID
	private String organizationId;
	// 数据权限代码
	private String dataCode;
	// 数据权限名称
	private String dataName;

	public String getOrgAdminScopeId() {
		return orgAdminScopeId;
	}

	public void setOrgAdminScopeId(String orgAdminScopeId) {
		this.orgAdminScopeId = orgAdminScopeId;
	}

	public String getAdminId() {
		return adminId;
	}

	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * The code and the name are separate fields, so nothing here keeps them matched.
	 */
	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}
}
