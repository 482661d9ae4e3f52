/*
 * Links one post to one organization user by holding both IDs, so a person in several posts needs
 * one row per post.
 */
package org.solvera.components.organization.orgpost.entity;

/**
 * 岗位与机构用户关系实体
 */
public class OrgPostUserEntity {
	// 岗位人员关系ID
	private String postUserId;
	// 岗位ID
	private String postId;
	// 机构用户ID
	private String orgUserId;

	public String getPostUserId() {
		return postUserId;
	}

	public void setPostUserId(String postUserId) {
		this.postUserId = postUserId;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	/**
	 * Refers to the ID of the organization–user link, not directly to a user ID.
	 */
	public String getOrgUserId() {
		return orgUserId;
	}

	public void setOrgUserId(String orgUserId) {
		this.orgUserId = orgUserId;
	}
}
