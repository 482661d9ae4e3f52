/*
 * Query criteria that select SCORM CMI runtime data by course number, SCO ID and student ID. The
 * generic Query base types the results only as Object.
 */
package org.solvera.components.courseinfo.scorm.bean;

import org.solvera.core.service.Query;

/**
 * SCORM运行时数据（CMI）查询条件：课件编号、SCO、学员
 */
public class SCORMCMICoreQuery extends Query<Object> {

	private String courseNumber;
	private String scoId;
	private String studentId;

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

}
