/*
 * STAND-IN for org.adl.parsers.dom.ADLItem of the ADL SCORM 1.2 RTE library, which no registry serves.
 * One <item> of an imsmanifest.xml organization with its resource's launch data; the getters are the
 * ones 013's ScormCourseImportServiceImpl reads, the setters are filled by 013's ManifestFileHandler.
 */
package org.adl.parsers.dom;

import java.io.Serializable;

public class ADLItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String scormType;
	private String title;
	private String launchLocation;
	private String parameterString;
	private String dataFromLMS;
	private String prerequisites;
	private String maxTimeAllowed;
	private String timeLimitAction;
	private int level;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getScormType() {
		return scormType;
	}

	public void setScormType(String scormType) {
		this.scormType = scormType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLaunchLocation() {
		return launchLocation;
	}

	public void setLaunchLocation(String launchLocation) {
		this.launchLocation = launchLocation;
	}

	public String getParameterString() {
		return parameterString;
	}

	public void setParameterString(String parameterString) {
		this.parameterString = parameterString;
	}

	public String getDataFromLMS() {
		return dataFromLMS;
	}

	public void setDataFromLMS(String dataFromLMS) {
		this.dataFromLMS = dataFromLMS;
	}

	public String getPrerequisites() {
		return prerequisites;
	}

	public void setPrerequisites(String prerequisites) {
		this.prerequisites = prerequisites;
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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
