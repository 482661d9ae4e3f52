/*
 * Holds one student's preferences for a SCO as a plain mutable bean keyed by course number, SCO id
 * and student id. The preferences are audio, language, speed and text.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.student_preference
 */
public class ScormCmiStudentPreferenceEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	private String studentId;
	/**
	 * Audio, speed and text are kept as strings even where numeric. The bean accepts any value and
	 * leaves range handling to its users.
	 */
	private String audio;
	private String language;
	private String speed;
	private String text;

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

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
