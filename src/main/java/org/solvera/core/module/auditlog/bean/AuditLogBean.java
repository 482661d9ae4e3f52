/*
 * Carries one audit record to IAuditLogService. The constructor fixes the type and the current
 * time. When a request is given, it also fills the client address and request URI, and seeds
 * operateContent with url= and the URI. Module, operation, user and state are set afterwards.
 * Type, IP, URL and time have no setters.
 */
package org.solvera.core.module.auditlog.bean;

import java.io.Serializable;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * 审计日志：构造时从请求中填入地址、IP 与参数（operateContent）
 */
public class AuditLogBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String moduleName;
	private String operateName;
	private String operateType;
	private String operateUserId;
	private String operateUserName;
	/**
	 * operateState stays 0 until setOperateState is called.
	 */
	private int operateState;
	private String operateContent;
	private String operateIp;
	private String operateUrl;
	private Date operateTime;

	/**
	 * A null request is accepted; IP, URL and content then stay null.
	 */
	public AuditLogBean(HttpServletRequest request, String operateType) {
		this.operateType = operateType;
		this.operateTime = new Date();
		if (request != null) {
			// getRemoteAddr gives the immediate peer, so behind a proxy this is the proxy's
			// address.
			this.operateIp = request.getRemoteAddr();
			this.operateUrl = request.getRequestURI();
			this.operateContent = "url=" + operateUrl;
		}
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getOperateType() {
		return operateType;
	}

	public String getOperateUserId() {
		return operateUserId;
	}

	public void setOperateUserId(String operateUserId) {
		this.operateUserId = operateUserId;
	}

	public String getOperateUserName() {
		return operateUserName;
	}

	public void setOperateUserName(String operateUserName) {
		this.operateUserName = operateUserName;
	}

	public int getOperateState() {
		return operateState;
	}

	public void setOperateState(int operateState) {
		this.operateState = operateState;
	}

	public String getOperateContent() {
		return operateContent;
	}

	public void setOperateContent(String operateContent) {
		this.operateContent = operateContent;
	}

	public String getOperateIp() {
		return operateIp;
	}

	public String getOperateUrl() {
		return operateUrl;
	}

	public Date getOperateTime() {
		return operateTime;
	}
}
