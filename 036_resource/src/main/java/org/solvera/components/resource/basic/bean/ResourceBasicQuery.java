/*
 * Holds the filters for a resource list, a title and a type, on top of the inherited Query
 * settings.
 */
package org.solvera.components.resource.basic.bean;

import org.solvera.core.service.Query;

/**
 * 资源列表查询条件；查询结果放回resultList
 */
public class ResourceBasicQuery extends Query<ResourceBasicBean> {

	private String resourceTitle;//标题
	private Integer resourceType;//类型

	public String getResourceTitle() {
		return resourceTitle;
	}

	public void setResourceTitle(String resourceTitle) {
		this.resourceTitle = resourceTitle;
	}

	/**
	 * Boxed, so an unset type is null rather than 0.
	 */
	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}
}
