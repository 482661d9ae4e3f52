/*
 * Row linking one interaction ID to one objective ID for a learner's SCO in a course, after
 * cmi.interactions.n.objectives.n. With a single objectiveId field, an interaction that has
 * several objectives needs one row for each. Nothing here checks that the interaction exists.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.interactions.n.objectives.n
 */
public class ScormCmiInteractionsNObjEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	private String studentId;
	private String interactionId;
	private String objectiveId;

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

	public String getObjectiveId() {
		return objectiveId;
	}

	public void setObjectiveId(String objectiveId) {
		this.objectiveId = objectiveId;
	}

}
