/*
 * Describes one node in a mixed tree where organizations and posts share one shape; type tells
 * which kind it is, and for a post node the code and name fields hold the post's own values.
 */
package org.solvera.components.organization.organization.bean;

import java.util.List;

/**
 * 组织机构（含岗位）树节点
 */
public class OrganizationTreeBean {

	/** 组织机构ID */
	private String orgId;

	/** 组织机构编码（岗位节点为岗位编码） */
	private String orgCode;

	/** 组织机构名称（岗位节点为岗位名称） */
	private String orgName;

	/** 岗位ID（仅岗位节点） */
	private String orgPostId;

	/** 节点类型 1：组织机构 2：岗位 */
	private Integer type;

	/** 下级节点 */
	private List<OrganizationTreeBean> children;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgPostId() {
		return orgPostId;
	}

	public void setOrgPostId(String orgPostId) {
		this.orgPostId = orgPostId;
	}

	/**
	 * Boxed Integer, so an unset node returns null rather than 1 or 2; callers must check for null
	 * before unboxing.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public List<OrganizationTreeBean> getChildren() {
		return children;
	}

	public void setChildren(List<OrganizationTreeBean> children) {
		this.children = children;
	}
}
