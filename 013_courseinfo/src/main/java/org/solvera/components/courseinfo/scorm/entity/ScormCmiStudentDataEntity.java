/*
 * Holds a student's limits for one SCO as a plain mutable bean keyed by course number, SCO id and
 * student id. The limits are the mastery score, the maximum time allowed and the action taken when
 * time runs out.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.student_data（每个SCO一行）
 */
public class ScormCmiStudentDataEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	private String studentId;
	/**
	 * Mastery score, time allowance and time-limit action are plain strings with no format check.
	 * Callers must parse them and deal with null themselves.
	 */
	private String masteryScore;
	private String maxTimeAllowed;
	private String timeLimitAction;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	public String getMasteryScore() {
		return masteryScore;
	}

	public void setMasteryScore(String masteryScore) {
		this.masteryScore = masteryScore;
	}

	public String getMaxTimeAllowed() {
		return maxTimeAllowed;
	}

	public void setMaxTimeAllowed(String maxTimeAllowed) {
		this.maxTimeAllowed = maxTimeAllowed;
	}

	public String getTimeLimitAction() {
		return timeLimitAction;
	}

	public void setTimeLimitAction(String timeLimitAction) {
		this.timeLimitAction = timeLimitAction;
	}

}
