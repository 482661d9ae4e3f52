/*
 * Holds a post's ID, code and name; people are attached to posts through separate post–user
 * relation rows that refer to postId.
 */
package org.solvera.components.organization.orgpost.entity;

/**
 * 岗位实体
 */
public class OrgPostEntity {
	// 岗位ID
	private String postId;
	// 岗位编码
	private String postCode;
	// 岗位名称
	private String postName;

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}
}
