/*
 * Serializable record of a courseware item's ID, its type and its total time. All three are
 * strings, so nothing here checks the type value or the time format.
 */
package org.solvera.components.courseinfo.coursewarebasic.entity;

import java.io.Serializable;

/**
 * 课件基本信息（AICC/SCORM类型、总时长）
 */
public class CoursewareBasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String coursewareId;
	private String coursewareType;
	/**
	 * Total time is kept as text in whatever form it was given; callers must parse it themselves
	 * before doing arithmetic.
	 */
	private String totaltime;

	public String getCoursewareId() {
		return coursewareId;
	}

	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}

	public String getCoursewareType() {
		return coursewareType;
	}

	public void setCoursewareType(String coursewareType) {
		this.coursewareType = coursewareType;
	}

	public String getTotaltime() {
		return totaltime;
	}

	public void setTotaltime(String totaltime) {
		this.totaltime = totaltime;
	}

}
