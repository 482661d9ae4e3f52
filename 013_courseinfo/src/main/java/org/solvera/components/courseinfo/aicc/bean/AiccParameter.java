package org.solvera.components.courseinfo.aicc.bean;

import java.io.Serializable;

/**
 * AICC HACP 请求参数（经中转时以Java序列化对象传递）
 */
public class AiccParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String command;
	private String sessionId;
	private String version;
	private String auPassword;
	private String aiccData;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAuPassword() {
		return auPassword;
	}

	public void setAuPassword(String auPassword) {
		this.auPassword = auPassword;
	}

	public String getAiccData() {
		return aiccData;
	}

	public void setAiccData(String aiccData) {
		this.aiccData = aiccData;
	}

}
