/*
 * Carries one SCO's runtime values for one learner in one course: lesson location, status, raw
 * score, total time, suspend data and launch data. All are plain strings, so nothing here checks a
 * score range or a time format.
 */
package org.solvera.components.courseinfo.scorm.bean;

/**
 * 一个SCO的运行时数据（课件、SCO、学员、cmi.core 主要值）
 */
public class SCOData {

	private String courseNumber;
	private String scoId;
	private String studentId;
	private String lessonLocation;
	private String lessonStatus;
	/**
	 * The raw score stays a string, so empty and non-numeric values pass through unchanged.
	 */
	private String scoreRaw;
	private String totalTime;
	/**
	 * Suspend and launch data are opaque strings kept as given, with no length limit at this
	 * level.
	 */
	private String suspendData;
	private String launchData;

	public String getCourseNumber() {
		return courseNumber;
	}

	public void setCourseNumber(String courseNumber) {
		this.courseNumber = courseNumber;
	}

	public String getScoId() {
		return scoId;
	}

	public void setScoId(String scoId) {
		this.scoId = scoId;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getLessonLocation() {
		return lessonLocation;
	}

	public void setLessonLocation(String lessonLocation) {
		this.lessonLocation = lessonLocation;
	}

	public String getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(String lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public String getScoreRaw() {
		return scoreRaw;
	}

	public void setScoreRaw(String scoreRaw) {
		this.scoreRaw = scoreRaw;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getSuspendData() {
		return suspendData;
	}

	public void setSuspendData(String suspendData) {
		this.suspendData = suspendData;
	}

	public String getLaunchData() {
		return launchData;
	}

	public void setLaunchData(String launchData) {
		this.launchData = launchData;
	}

}
