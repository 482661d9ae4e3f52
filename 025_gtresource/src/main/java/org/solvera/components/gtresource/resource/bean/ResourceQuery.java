/*
 * Filter parameters for searching resources, typed through Query to return ResourceInfoDto rows.
 * Each property is a nullable field with a plain getter and setter and no logic of its own.
 */
package org.solvera.components.gtresource.resource.bean;

import org.solvera.core.service.Query;

/**
 * 资源查询；resourceIds为逗号分隔的排除ID，控制器拆分成noIds
 */
public class ResourceQuery extends Query<ResourceInfoDto> {
	private static final long serialVersionUID = 1L;
	private String resourceTitle;
	private Integer resourceType;
	private Integer activeState;
	private Integer publishState;
	private String parId;
	private String classifyId;
	/**
	 * Setting this string leaves noIds untouched; the two fields stay independent until a caller
	 * stores a split result through setNoIds.
	 */
	private String resourceIds;
	/**
	 * Array of IDs held apart from resourceIds; it is null until set, and getNoIds returns the
	 * stored array itself, not a copy, so edits made by a caller change this query.
	 */
	private String[] noIds;

	public String getResourceTitle() {
		return resourceTitle;
	}

	public void setResourceTitle(String resourceTitle) {
		this.resourceTitle = resourceTitle;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public String getParId() {
		return parId;
	}

	public void setParId(String parId) {
		this.parId = parId;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getResourceIds() {
		return resourceIds;
	}

	public void setResourceIds(String resourceIds) {
		this.resourceIds = resourceIds;
	}

	public String[] getNoIds() {
		return noIds;
	}

	public void setNoIds(String[] noIds) {
		this.noIds = noIds;
	}

}
