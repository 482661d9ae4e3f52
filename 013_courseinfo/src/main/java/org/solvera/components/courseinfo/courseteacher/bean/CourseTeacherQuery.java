/*
 * Query criteria for course–teacher links, carrying a link id and a course id on top of the
 * generic Query typed to CourseTeacherBean, and passed to the DAO as "query".
 */
package org.solvera.components.courseinfo.courseteacher.bean;

import org.solvera.core.service.Query;

/**
 * 课程关联讲师查询条件
 */
public class CourseTeacherQuery extends Query<CourseTeacherBean> {
	private String courseTeacherId;

	private String queryCourseId;

	public String getCourseTeacherId() { return courseTeacherId; }

	public void setCourseTeacherId(String courseTeacherId) { this.courseTeacherId = courseTeacherId; }

	public String getQueryCourseId() {
		return queryCourseId;
	}

	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}
}
