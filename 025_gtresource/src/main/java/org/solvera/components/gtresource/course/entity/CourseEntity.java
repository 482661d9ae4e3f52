/*
 * Pairs a resource ID with a courseType. Both are plain Strings with no checks, so any text is
 * accepted as a type.
 */
package org.solvera.components.gtresource.course.entity;


/**
 * 课件类资源的课程类型（一条资源一行）
 */
public class CourseEntity {
	private String resourceId;
	private String courseType;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

}
