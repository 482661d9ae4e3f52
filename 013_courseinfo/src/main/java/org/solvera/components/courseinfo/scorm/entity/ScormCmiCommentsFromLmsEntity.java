/*
 * Row holding the cmi.comments_from_lms text, which in SCORM is supplied by the LMS rather than
 * the learner, for one SCO, course and student under its own id. All fields are plain strings with
 * no validation.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.comments_from_lms
 */
public class ScormCmiCommentsFromLmsEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	private String studentId;
	private String commentsFromLms;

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

	public String getCommentsFromLms() {
		return commentsFromLms;
	}

	public void setCommentsFromLms(String commentsFromLms) {
		this.commentsFromLms = commentsFromLms;
	}

}
