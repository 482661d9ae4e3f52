package org.solvera.components.courseinfo.scorm.bean.importbean;

/**
 * SCORM 课件的SCO类型
 */
public class CourseWare {
	/** 单SCO课件 */
	public static final String SingleSco = "single";
	/** 多SCO课件 */
	public static final String MultipleSco = "multiple";
}
