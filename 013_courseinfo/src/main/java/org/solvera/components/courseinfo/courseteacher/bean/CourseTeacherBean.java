/*
 * Wraps a course–teacher link entity, forwarding the link id, teacher id and course id accessors
 * straight to it, and adds a teacher name held only on the bean. toEntity hands back the wrapped
 * entity itself, so changes made through the bean's setters show in that entity.
 */
package org.solvera.components.courseinfo.courseteacher.bean;

import org.solvera.components.courseinfo.courseteacher.entity.CourseTeacherEntity;

/**
 * 课程关联讲师bean
 */
public class CourseTeacherBean {
	private CourseTeacherEntity courseTeacherEntity;
	/**
	 * Not forwarded to the entity, so it is left behind when toEntity is used for inserts or
	 * updates.
	 */
	private String teacherName;//讲师名称

	public CourseTeacherEntity toEntity(){
		return this.courseTeacherEntity;
	}

	public CourseTeacherBean() { courseTeacherEntity = new CourseTeacherEntity(); }
	/**
	 * Wraps the given entity without copying; passing null makes every forwarded accessor throw
	 * NullPointerException.
	 */
	public CourseTeacherBean(CourseTeacherEntity courseTeacherEntity) { this.courseTeacherEntity = courseTeacherEntity; }

	public String getCourseTeacherId() { return courseTeacherEntity.getCourseTeacherId(); }

	public void setCourseTeacherId(String courseTeacherId) { courseTeacherEntity.setCourseTeacherId(courseTeacherId); }

	public String getTeacherId() { return courseTeacherEntity.getTeacherId(); }

	public void setTeacherId(String teacherId) { courseTeacherEntity.setTeacherId(teacherId); }

	public String getCourseId() { return courseTeacherEntity.getCourseId(); }

	public void setCourseId(String courseId) { courseTeacherEntity.setCourseId(courseId); }

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
}
