/*
 * Mutable carrier for a course's ID, name, classification ID and content text. It does no
 * validation, and every field is null until set.
 */
package org.solvera.components.courseinfo.course.bean;

/**
 * 课程方案：课程信息连同一级分类与课程简介全文
 */
public class CourseSolution {

	private String courseId;
	private String courseName;
	private String classifyId;
	/**
	 * Unlike the other fields, this holds the full content text rather than a key, so it can be
	 * long.
	 */
	private String courseContent;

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

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getCourseContent() {
		return courseContent;
	}

	public void setCourseContent(String courseContent) {
		this.courseContent = courseContent;
	}

}
