/*
 * Joins one user to one organization. Its orgUserId is the key that post relations use, so a user
 * in two organizations has two rows and two such IDs.
 */
package org.solvera.components.organization.orguser.entity;

/**
 * 组织机构与用户关系实体
 */
public class OrgUserEntity {
	// 机构用户ID
	private String orgUserId;
	// 组织机构ID
	private String organizationId;
	// 用户ID
	private String userId;

	public String getOrgUserId() {
		return orgUserId;
	}

	public void setOrgUserId(String orgUserId) {
		this.orgUserId = orgUserId;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
