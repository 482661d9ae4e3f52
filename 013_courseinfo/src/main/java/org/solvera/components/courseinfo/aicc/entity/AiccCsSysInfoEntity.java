package org.solvera.components.courseinfo.aicc.entity;

/**
 * AICC 课程描述（.crs文件）
 */
public class AiccCsSysInfoEntity {

	private String csSysInfoId;
	private String resourceId;
	private String courseCreator;
	private String courseCode;
	private String courseSystem;
	private String courseTitle;
	private String courseLevel;
	private String maxFieldsCst;
	private String totalAus;
	private String totalBlocks;
	private String courseVersion;
	private String maxNormal;
	private String courseDescription;

	public String getCsSysInfoId() {
		return csSysInfoId;
	}

	public void setCsSysInfoId(String csSysInfoId) {
		this.csSysInfoId = csSysInfoId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getCourseCreator() {
		return courseCreator;
	}

	public void setCourseCreator(String courseCreator) {
		this.courseCreator = courseCreator;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseSystem() {
		return courseSystem;
	}

	public void setCourseSystem(String courseSystem) {
		this.courseSystem = courseSystem;
	}

	public String getCourseTitle() {
		return courseTitle;
	}

	public void setCourseTitle(String courseTitle) {
		this.courseTitle = courseTitle;
	}

	public String getCourseLevel() {
		return courseLevel;
	}

	public void setCourseLevel(String courseLevel) {
		this.courseLevel = courseLevel;
	}

	public String getMaxFieldsCst() {
		return maxFieldsCst;
	}

	public void setMaxFieldsCst(String maxFieldsCst) {
		this.maxFieldsCst = maxFieldsCst;
	}

	public String getTotalAus() {
		return totalAus;
	}

	public void setTotalAus(String totalAus) {
		this.totalAus = totalAus;
	}

	public String getTotalBlocks() {
		return totalBlocks;
	}

	public void setTotalBlocks(String totalBlocks) {
		this.totalBlocks = totalBlocks;
	}

	public String getCourseVersion() {
		return courseVersion;
	}

	public void setCourseVersion(String courseVersion) {
		this.courseVersion = courseVersion;
	}

	public String getMaxNormal() {
		return maxNormal;
	}

	public void setMaxNormal(String maxNormal) {
		this.maxNormal = maxNormal;
	}

	public String getCourseDescription() {
		return courseDescription;
	}

	public void setCourseDescription(String courseDescription) {
		this.courseDescription = courseDescription;
	}

}
