/*
 * Plain row for a mobile course list that carries only a course ID and name, both null until set.
 */
package org.solvera.components.courseinfo.course.bean;

/**
 * 移动端课程列表的一行
 */
public class MobileCourseBean {

	private String courseId;
	private String courseName;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

}
