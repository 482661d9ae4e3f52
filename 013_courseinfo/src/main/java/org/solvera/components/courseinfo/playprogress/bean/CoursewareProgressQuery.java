/*
 * Query criteria for courseware play progress that filter by courseware ID and user ID, extending
 * the generic Query typed to CoursewareProgressBean results.
 */
package org.solvera.components.courseinfo.playprogress.bean;

import org.solvera.core.service.Query;

/**
 * 课件播放进度查询条件
 */
public class CoursewareProgressQuery extends Query<CoursewareProgressBean> {

	private String coursewareId;
	private String userId;

	public String getCoursewareId() {
		return coursewareId;
	}

	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
