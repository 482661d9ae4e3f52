/*
 * Holds one student's objective record for a SCO in a course as a plain mutable bean. A row is
 * tied to course number, SCO id, student id and objective id together.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.objectives.n
 */
public class ScormCmiObjectivesEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	private String studentId;
	/**
	 * Names the objective inside the SCO and is separate from the row key held in id.
	 */
	private String objectiveId;
	/**
	 * Raw, max and min scores are all strings, so any numeric comparison or range check must parse
	 * them first. A null or blank value is stored as given.
	 */
	private String scoreRaw;
	private String scoreMax;
	private String scoreMin;
	private String status;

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

	public String getObjectiveId() {
		return objectiveId;
	}

	public void setObjectiveId(String objectiveId) {
		this.objectiveId = objectiveId;
	}

	public String getScoreRaw() {
		return scoreRaw;
	}

	public void setScoreRaw(String scoreRaw) {
		this.scoreRaw = scoreRaw;
	}

	public String getScoreMax() {
		return scoreMax;
	}

	public void setScoreMax(String scoreMax) {
		this.scoreMax = scoreMax;
	}

	public String getScoreMin() {
		return scoreMin;
	}

	public void setScoreMin(String scoreMin) {
		this.scoreMin = scoreMin;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
