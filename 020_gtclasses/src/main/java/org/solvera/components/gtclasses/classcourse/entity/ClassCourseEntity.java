/*
 * Joins one course id to one class id under its own classCourseId key. The accessors store values
 * as given, and nothing in this class stops the same pair from appearing twice.
 */
package org.solvera.components.gtclasses.classcourse.entity;

/**
 * @Description: 班级课程持久化对象
 */
public class ClassCourseEntity {
	private String classCourseId;
	private String courseId;
	private String classId;
	public String getClassCourseId() {
		return classCourseId;
	}
	public void setClassCourseId(String classCourseId) {
		this.classCourseId = classCourseId;
	}
	public String getCourseId() {
		return courseId;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
}
