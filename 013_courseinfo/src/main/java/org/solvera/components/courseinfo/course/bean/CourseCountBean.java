/*
 * Plain holder for three aggregate figures, a count, a score total and a time total, each starting
 * at zero until set.
 */
package org.solvera.components.courseinfo.course.bean;

/**
 * 某课程类型下已发布课程的数量、学时合计、时长合计
 */
public class CourseCountBean {

	private long courseNum;
	/**
	 * Held as a double, unlike the long count and time, so a total with a fraction is kept as is.
	 */
	private double courseScore;
	private long courseTime;

	public long getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(long courseNum) {
		this.courseNum = courseNum;
	}

	public double getCourseScore() {
		return courseScore;
	}

	public void setCourseScore(double courseScore) {
		this.courseScore = courseScore;
	}

	public long getCourseTime() {
		return courseTime;
	}

	public void setCourseTime(long courseTime) {
		this.courseTime = courseTime;
	}

}
