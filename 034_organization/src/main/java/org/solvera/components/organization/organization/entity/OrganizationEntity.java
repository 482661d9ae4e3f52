/*
 * Plain entity for an organization row. It links each organization to its parent through parentId
 * and places it in the hierarchy two more ways, scopeCode and treePath, each built from the
 * parent's value. The class only stores what it is given, so the code that sets these fields must
 * keep them consistent with each other.
 */
package org.solvera.components.organization.organization.entity;

/**
 * 组织机构实体（表GT_ORGANIZATION）
 */
public class OrganizationEntity {
	// 组织机构ID
	private String organizationId;
	// 组织机构编码
	private String organizationCode;
	// 组织机构名称
	private String organizationName;
	// 上级组织机构ID，顶层为-1
	private String parentId;
	// 排序号
	private Integer orderNum;
	// 同步机构唯一标识
	private String orgNumber;
	// 管理范围编码：上级范围编码加本级流水号
	private String scopeCode;
	// 组织机构类型
	private String organizationType;
	// 组织机构级别
	private Integer organizationLevel;
	// 树路径：上级路径加本机构ID和/
	private String treePath;
	// 组织机构状态 1：有效 2：作废
	private Integer organizationState;

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public String getOrgNumber() {
		return orgNumber;
	}

	public void setOrgNumber(String orgNumber) {
		this.orgNumber = orgNumber;
	}

	/**
	 * A child's code begins with its parent's full code, so every descendant of an organization
	 * shares that code as a prefix. For a parent code P, a child's code is P followed by its own
	 * serial, and a grandchild's code also starts with P.
	 */
	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public String getOrganizationType() {
		return organizationType;
	}

	public void setOrganizationType(String organizationType) {
		this.organizationType = organizationType;
	}

	public Integer getOrganizationLevel() {
		return organizationLevel;
	}

	public void setOrganizationLevel(Integer organizationLevel) {
		this.organizationLevel = organizationLevel;
	}

	/**
	 * Example: a parent path P and an organization ID X give the child path P + X + "/".
	 */
	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Integer getOrganizationState() {
		return organizationState;
	}

	public void setOrganizationState(Integer organizationState) {
		this.organizationState = organizationState;
	}
}
