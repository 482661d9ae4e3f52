/*
 * Row for one SCORM cmi.interactions.n entry within a learner's SCO in a course, keyed by row id
 * plus course number, SCO ID and student ID. It carries the interaction's own ID, time, type,
 * weighting, response, result and latency, each kept as a string.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.interactions.n
 */
public class ScormCmiInteractionsEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	private String studentId;
	private String interactionId;
	/**
	 * Time and latency stay as strings in whatever format the SCO reported; nothing here parses
	 * them, so comparing or summing them needs conversion first.
	 */
	private String interactionTime;
	private String interactionType;
	/**
	 * Weighting is numeric in SCORM but stored as text here, so an empty or malformed value is not
	 * rejected.
	 */
	private String weighting;
	private String studentResponse;
	private String result;
	private String latency;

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

	public String getInteractionId() {
		return interactionId;
	}

	public void setInteractionId(String interactionId) {
		this.interactionId = interactionId;
	}

	public String getInteractionTime() {
		return interactionTime;
	}

	public void setInteractionTime(String interactionTime) {
		this.interactionTime = interactionTime;
	}

	public String getInteractionType() {
		return interactionType;
	}

	public void setInteractionType(String interactionType) {
		this.interactionType = interactionType;
	}

	public String getWeighting() {
		return weighting;
	}

	public void setWeighting(String weighting) {
		this.weighting = weighting;
	}

	public String getStudentResponse() {
		return studentResponse;
	}

	public void setStudentResponse(String studentResponse) {
		this.studentResponse = studentResponse;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getLatency() {
		return latency;
	}

	public void setLatency(String latency) {
		this.latency = latency;
	}

}
