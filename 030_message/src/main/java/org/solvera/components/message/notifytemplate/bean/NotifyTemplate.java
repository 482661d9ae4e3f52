/*
 * Serializable bean for one notification template, tied to a model id and a sender code, with
 * plain accessors. The rule of one template per model and sender is not checked here.
 */
package org.solvera.components.message.notifytemplate.bean;

import java.io.Serializable;

/***
 * 通知模板：同一通知模型、同一发送机（按编码）仅一个模板
 */
public class NotifyTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 为空时保存为新增
	 */
	private String templateId;//模板id
	private String notifyModelId;//通知模型id
	/**
	 * Stored as free text; values outside the listed codes are accepted.
	 */
	private String notifySenderCode;//发送机编码（sms、notify）
	/**
	 * 通知方式为模板正文（参数形如${key}）；短信方式为短信平台的模板编号
	 */
	private String content;//模板内容
	/**
	 * Only 1 has a stated meaning; other values and null are stored without a check.
	 */
	private Integer state;//状态：1启用

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getNotifyModelId() {
		return notifyModelId;
	}

	public void setNotifyModelId(String notifyModelId) {
		this.notifyModelId = notifyModelId;
	}

	public String getNotifySenderCode() {
		return notifySenderCode;
	}

	public void setNotifySenderCode(String notifySenderCode) {
		this.notifySenderCode = notifySenderCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
