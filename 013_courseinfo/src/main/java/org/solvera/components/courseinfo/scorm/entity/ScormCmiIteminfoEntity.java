/*
 * Stored form of one item from a SCORM manifest within a course: its manifest identifier, type,
 * title and launch location; the parameter, data-from-LMS, prerequisite, mastery score, maximum
 * time and time-limit values; and its sequence and depth. Every value but the two integers is a
 * string, so nothing here checks formats.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * SCORM课件清单(imsmanifest.xml)中的一个item
 */
public class ScormCmiIteminfoEntity {

	private String id;
	private String courseNumber;
	/**
	 * The identifier taken from the manifest, kept apart from the row id.
	 */
	private String scormIdentifier;
	private String type;
	private String title;
	private String launch;
	private String parameterString;
	private String dataFromLms;
	private String preRequisites;
	/**
	 * Mastery score stays text, so a missing or non-numeric value is not rejected here.
	 */
	private String masteryScore;
	private String maxtimeAllowed;
	private String timeLimitAction;
	/**
	 * Boxed, so it is null rather than 0 when unset; sorting by it needs a comparison that handles
	 * null.
	 */
	private Integer sequence;
	/**
	 * Also boxed; ManifestFileHandler gives its ADLItem levels 1 for top-level items and one more
	 * for each nesting step.
	 */
	private Integer theLevel;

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

	public String getScormIdentifier() {
		return scormIdentifier;
	}

	public void setScormIdentifier(String scormIdentifier) {
		this.scormIdentifier = scormIdentifier;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLaunch() {
		return launch;
	}

	public void setLaunch(String launch) {
		this.launch = launch;
	}

	public String getParameterString() {
		return parameterString;
	}

	public void setParameterString(String parameterString) {
		this.parameterString = parameterString;
	}

	public String getDataFromLms() {
		return dataFromLms;
	}

	public void setDataFromLms(String dataFromLms) {
		this.dataFromLms = dataFromLms;
	}

	public String getPreRequisites() {
		return preRequisites;
	}

	public void setPreRequisites(String preRequisites) {
		this.preRequisites = preRequisites;
	}

	public String getMasteryScore() {
		return masteryScore;
	}

	public void setMasteryScore(String masteryScore) {
		this.masteryScore = masteryScore;
	}

	public String getMaxtimeAllowed() {
		return maxtimeAllowed;
	}

	public void setMaxtimeAllowed(String maxtimeAllowed) {
		this.maxtimeAllowed = maxtimeAllowed;
	}

	public String getTimeLimitAction() {
		return timeLimitAction;
	}

	public void setTimeLimitAction(String timeLimitAction) {
		this.timeLimitAction = timeLimitAction;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public Integer getTheLevel() {
		return theLevel;
	}

	public void setTheLevel(Integer theLevel) {
		this.theLevel = theLevel;
	}

}
