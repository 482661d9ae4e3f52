/*
 * Holds one stored launch_data value of the SCORM runtime data model as a plain mutable bean. Each
 * row is keyed by course number and SCO id and, unlike the sibling entities, carries no student
 * id.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM cmi.launch_data（每个SCO一行）
 */
public class ScormCmiLaunchDataEntity {

	private String id;
	private String courseNumber;
	private String scoId;
	/**
	 * Kept as an opaque string exactly as set; this class neither parses nor checks it.
	 */
	private String launchData;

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

	public String getLaunchData() {
		return launchData;
	}

	public void setLaunchData(String launchData) {
		this.launchData = launchData;
	}

}
