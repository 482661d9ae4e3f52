/*
 * Adds the courseware ID as the only filter field declared here, beside whatever the inherited
 * Query type already carries.
 */
package org.solvera.components.courseinfo.coursewarevideo.bean;

import org.solvera.core.service.Query;

/**
 * 	课件视频信息的查询对象
 */
public class CoursewareVideoQuery extends Query<CoursewareVideoBean> {
	//课件ID
	private String coursewareId;
	/**
	 * 获取：课件ID
	 */
	public String getCoursewareId() {
		return coursewareId;
	}

	/**
	 * 设置：课件ID
	 */
	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}
}
