/*
 * Groups the identifiers of one learning session (student, course, session, studyCource ID and
 * type, SCO) with its SCOData payload in one mutable holder read and written only through getters
 * and setters.
 */
package org.solvera.components.courseinfo.scorm.wrap;

import org.solvera.components.courseinfo.scorm.bean.SCOData;

public class ScormCourseDataWrap {
    private String studentId;
    private String courseId;
    private String sessionId;
	private String studyCourceId;
	private Integer studyCourceType;
    private String scoId;
    /**
     * Held by reference: setScoData stores the given object and getScoData returns that same
     * instance, so changes through either caller are shared.
     */
    private SCOData scoData;

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getStudyCourceId() {
		return studyCourceId;
	}

	public void setStudyCourceId(String studyCourceId) {
		this.studyCourceId = studyCourceId;
	}

	public Integer getStudyCourceType() {
		return studyCourceType;
	}

	public void setStudyCourceType(Integer studyCourceType) {
		this.studyCourceType = studyCourceType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getScoId() {
		return scoId;
	}

	public void setScoId(String scoId) {
		this.scoId = scoId;
	}

	public SCOData getScoData() {
		return scoData;
	}

	public void setScoData(SCOData scoData) {
		this.scoData = scoData;
	}
}
