/*
 * Holds a user's course learning statistics as plain fields with getters and setters. Nothing is
 * computed or checked here, so every value is whatever the caller or mapper sets.
 */
package org.solvera.components.courseinfo.usercourse.bean;

import java.util.Date;

/**
 * <p>
 * Description:[课程用户学习统计信息]
 * </p>
 */
public class CountUserCourse {

	/**
	 * All fields use wrapper types, so a statistic that is never set stays null rather than 0, and
	 * callers doing arithmetic on them must handle null.
	 */
	private Long totalCourse;
	private Long passTotalCourse;
	private Long totalCourseTime;
	/**
	 * The elective, required and other counts each sit beside a matching time field; nothing here
	 * keeps the counts summing to totalCourse or the times summing to totalCourseTime.
	 */
	private Long electiveNum;
	private Long electiveTime;
	private Long requiredNum;
	private Long requiredTime;
	private Long otherNum;
	private Long otherTime;
	/**
	 * The PC, app and system time totals are stored separately, and no sum across them is derived
	 * here.
	 */
	private Long pcTotalTime;
	private Long appTotalTime;
	private Long systemTotalTime;
	private Date firstStudyTime;
	/**
	 * Float, unlike the Long fields, so it can carry a fractional score.
	 */
	private Float totalCourseScore;

	public Float getTotalCourseScore() {
		return totalCourseScore;
	}

	public void setTotalCourseScore(Float totalCourseScore) {
		this.totalCourseScore = totalCourseScore;
	}

	public Long getTotalCourseTime() {
		return totalCourseTime;
	}

	public void setTotalCourseTime(Long totalCourseTime) {
		this.totalCourseTime = totalCourseTime;
	}

	public Long getTotalCourse() {
		return totalCourse;
	}

	public void setTotalCourse(Long totalCourse) {
		this.totalCourse = totalCourse;
	}

	public Long getSystemTotalTime() {
		return systemTotalTime;
	}

	public void setSystemTotalTime(Long systemTotalTime) {
		this.systemTotalTime = systemTotalTime;
	}

	public Long getElectiveNum() {
		return electiveNum;
	}

	public void setElectiveNum(Long electiveNum) {
		this.electiveNum = electiveNum;
	}

	public Long getElectiveTime() {
		return electiveTime;
	}

	public void setElectiveTime(Long electiveTime) {
		this.electiveTime = electiveTime;
	}

	public Long getRequiredNum() {
		return requiredNum;
	}

	public void setRequiredNum(Long requiredNum) {
		this.requiredNum = requiredNum;
	}

	public Long getRequiredTime() {
		return requiredTime;
	}

	public void setRequiredTime(Long requiredTime) {
		this.requiredTime = requiredTime;
	}

	public Long getOtherNum() {
		return otherNum;
	}

	public void setOtherNum(Long otherNum) {
		this.otherNum = otherNum;
	}

	public Long getOtherTime() {
		return otherTime;
	}

	public void setOtherTime(Long otherTime) {
		this.otherTime = otherTime;
	}

	public Long getPcTotalTime() {
		return pcTotalTime;
	}

	public void setPcTotalTime(Long pcTotalTime) {
		this.pcTotalTime = pcTotalTime;
	}

	public Long getAppTotalTime() {
		return appTotalTime;
	}

	public void setAppTotalTime(Long appTotalTime) {
		this.appTotalTime = appTotalTime;
	}

	public Long getPassTotalCourse() {
		return passTotalCourse;
	}

	public void setPassTotalCourse(Long passTotalCourse) {
		this.passTotalCourse = passTotalCourse;
	}

	public Date getFirstStudyTime() {
		return firstStudyTime;
	}

	public void setFirstStudyTime(Date firstStudyTime) {
		this.firstStudyTime = firstStudyTime;
	}
}
