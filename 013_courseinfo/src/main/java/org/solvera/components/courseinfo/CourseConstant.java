package org.solvera.components.courseinfo;

/**
 * 课程组件常量：沿用 utils.CourseConstant 的全部常量，另加课程教师来源。
 */
public class CourseConstant extends org.solvera.components.courseinfo.utils.CourseConstant {
	/** 课程教师来源：自动（按课程作者等自动关联） */
	public static final Integer COURSE_TEACHER_TYPE_AUTO = 1;
	/** 课程教师来源：手动指定 */
	public static final Integer COURSE_TEACHER_TYPE_MANUAL = 2;
}
