/*
 * Serializable record linking one teacher ID to one course ID under its own row ID. The bean
 * enforces nothing, so nulls or duplicate pairs are not rejected here.
 */
package org.solvera.components.courseinfo.courseteacher.entity;

import java.io.Serializable;

/**
 * 课程-教师关联
 */
public class CourseTeacherEntity implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances deserialize across recompiles while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String courseTeacherId;
	private String teacherId;
	private String courseId;

	public String getCourseTeacherId() {
		return courseTeacherId;
	}

	public void setCourseTeacherId(String courseTeacherId) {
		this.courseTeacherId = courseTeacherId;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

}
