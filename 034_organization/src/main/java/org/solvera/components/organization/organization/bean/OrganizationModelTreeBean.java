/*
 * Carries one node of the organization tree used for selection in a modal, holding a display name,
 * an id and child nodes of the same type, so a whole tree nests through children.
 */
package org.solvera.components.organization.organization.bean;

import java.util.List;

/**
 * 组织机构树（模态框选择用）：{name, id, children}
 */
public class OrganizationModelTreeBean {

	/** 组织机构名称 */
	private String name;

	/** 组织机构ID */
	private String id;

	/** 下级机构 */
	private List<OrganizationModelTreeBean> children;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<OrganizationModelTreeBean> getChildren() {
		return children;
	}

	public void setChildren(List<OrganizationModelTreeBean> children) {
		this.children = children;
	}
}
