package org.solvera.components.courseinfo.aicc.entity;

/**
 * AICC 可分配单元（.au文件的一行）
 */
public class AiccAuSysInfoEntity {

	private String auSysInfoId;
	private String resourceId;
	private String auSystemId;
	private String type;
	private String commandLine;
	private String fileName;
	private String coreVendor;
	private String maxScore;
	private String masteryScore;
	private String maxTimeAllowed;
	private String timeLimitAction;
	private String systemVendor;
	private String webLaunch;
	private String auPassword;

	public String getAuSysInfoId() {
		return auSysInfoId;
	}

	public void setAuSysInfoId(String auSysInfoId) {
		this.auSysInfoId = auSysInfoId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getAuSystemId() {
		return auSystemId;
	}

	public void setAuSystemId(String auSystemId) {
		this.auSystemId = auSystemId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCommandLine() {
		return commandLine;
	}

	public void setCommandLine(String commandLine) {
		this.commandLine = commandLine;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getCoreVendor() {
		return coreVendor;
	}

	public void setCoreVendor(String coreVendor) {
		this.coreVendor = coreVendor;
	}

	public String getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(String maxScore) {
		this.maxScore = maxScore;
	}

	public String getMasteryScore() {
		return masteryScore;
	}

	public void setMasteryScore(String masteryScore) {
		this.masteryScore = masteryScore;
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

	public String getSystemVendor() {
		return systemVendor;
	}

	public void setSystemVendor(String systemVendor) {
		this.systemVendor = systemVendor;
	}

	public String getWebLaunch() {
		return webLaunch;
	}

	public void setWebLaunch(String webLaunch) {
		this.webLaunch = webLaunch;
	}

	public String getAuPassword() {
		return auPassword;
	}

	public void setAuPassword(String auPassword) {
		this.auPassword = auPassword;
	}

}
