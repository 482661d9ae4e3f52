/*
 * Carries one batch request as a plain mutable bean: several user ids, the enterprise they join,
 * and one target named by type and id.
 */
package org.solvera.components.enterprise.enterpriseuser.bean;

/**
 * 批量加入企业的用户，以及加入后要去的目标（dstType为目标类型，如classId；dstId为目标id）
 */
public class EnterpriseDstUser {
	private String[] userIds;//用户id
	private String enterpriseId;//企业id
	private String dstType;//目标类型
	private String dstId;//目标id

	/**
	 * Returns the stored array as is; it is null until set, so callers must check it before
	 * iterating.
	 */
	public String[] getUserIds() {
		return userIds;
	}

	public void setUserIds(String[] userIds) {
		this.userIds = userIds;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getDstType() {
		return dstType;
	}

	public void setDstType(String dstType) {
		this.dstType = dstType;
	}

	public String getDstId() {
		return dstId;
	}

	public void setDstId(String dstId) {
		this.dstId = dstId;
	}
}
