/*
 * Serializable row bean for the course report demo with getters and setters only. Stored forms
 * stay readable across edits only while serialVersionUID stays 1L and the field types stay
 * compatible.
 */
package org.solvera.components.simplereport.demo.bean;

import java.io.Serializable;

/**
 * @ClassName: CourseInfo
 * @Description: 课程报表示例的行（CourseInfoDao 查询的 courseId、courseName 两列）
 */
public class CourseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	// 课程ID
	private String courseId;

	// 课程名称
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
