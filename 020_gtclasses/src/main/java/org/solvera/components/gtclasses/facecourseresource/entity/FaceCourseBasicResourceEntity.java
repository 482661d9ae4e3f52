/*
 * Holds one face course resource row as plain mutable fields with getters and setters: the row's
 * own id, the title, type, size and format copied from a basic resource, that resource's id, and
 * the face course the row belongs to. The service builds it from a bean before each insert or
 * update and then builds a bean back from it.
 */
package org.solvera.components.gtclasses.facecourseresource.entity;

/**
 * 面授课程资源实体
 */
public class FaceCourseBasicResourceEntity {


	//资源的关联ID
	private String faceCourseResourceId;
	//资源标题
	private String title;
	//资源类型
	private Integer resourceType;
	//资源大小
	private Integer fileSize;
	//资源格式
	private String resourceFormat;
	//资源ID
	private String resourceId;
	//面授课程ID
	private String faceCourseId;

	public String getFaceCourseResourceId() {
		return faceCourseResourceId;
	}

	/**
	 * After an insert the service builds its returned bean from this same entity object, so any
	 * key the mapper writes back into this field reaches the caller and the create notice.
	 */
	public void setFaceCourseResourceId(String faceCourseResourceId) {
		this.faceCourseResourceId = faceCourseResourceId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public String getResourceFormat() {
		return resourceFormat;
	}

	public void setResourceFormat(String resourceFormat) {
		this.resourceFormat = resourceFormat;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getFaceCourseId() {
		return faceCourseId;
	}

	public void setFaceCourseId(String faceCourseId) {
		this.faceCourseId = faceCourseId;
	}
}
