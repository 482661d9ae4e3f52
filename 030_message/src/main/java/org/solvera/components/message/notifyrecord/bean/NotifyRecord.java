/*
 * Serializable bean whose eighteen fields cover both what is chosen when sending (templateIds,
 * userList, paramList) and what one stored record holds for a single receiver and template. It has
 * plain accessors and no logic, so nothing here keeps the two groups consistent.
 */
package org.solvera.components.message.notifyrecord.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 通知记录：每个模板、每个接收者一条
 */
public class NotifyRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private String notifyRecordId;//通知记录id
	private String senderId;//发送者id
	private String senderName;//发送者名称
	private Date sendTime;//发送时间
	/**
	 * state, receiverState and visible are Integer codes whose listed values are not enforced; any
	 * number or null is stored.
	 */
	private Integer state;//发送状态：1成功 2失败
	private String modelId;//通知模型id
	private String modelDesc;//通知模型描述
	private String templateId;//通知模板id
	/**
	 * Array of chosen template ids, separate from the single templateId that a stored record
	 * carries.
	 */
	private String[] templateIds;//发送时选择的模板id
	private String notifySenderCode;//发送机编码（sms、notify）
	private String content;//通知内容
	/**
	 * notifyLog holds failure text; nothing here clears it when state changes.
	 */
	private String notifyLog;//发送失败日志
	private String receiverId;//接收者id
	private String receiverName;//接收者名称
	private Integer receiverState;//接收状态：1已阅 2未阅
	private Integer visible;//是否可见：1可见 2已删除
	private List<NotifyUserInfo> userList;//发送时选择的接收用户
	private List<NotifyParam> paramList;//发送时的模板参数

	public String getNotifyRecordId() {
		return notifyRecordId;
	}

	public void setNotifyRecordId(String notifyRecordId) {
		this.notifyRecordId = notifyRecordId;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public Date getSendTime() {
		return sendTime;
	}

	/**
	 * sendTime keeps the passed Date reference.
	 */
	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getModelDesc() {
		return modelDesc;
	}

	public void setModelDesc(String modelDesc) {
		this.modelDesc = modelDesc;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * Returns the stored array itself, so writes into it change this record.
	 */
	public String[] getTemplateIds() {
		return templateIds;
	}

	/**
	 * Keeps the caller's array, not a copy.
	 */
	public void setTemplateIds(String[] templateIds) {
		this.templateIds = templateIds;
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

	public String getNotifyLog() {
		return notifyLog;
	}

	public void setNotifyLog(String notifyLog) {
		this.notifyLog = notifyLog;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public Integer getReceiverState() {
		return receiverState;
	}

	public void setReceiverState(Integer receiverState) {
		this.receiverState = receiverState;
	}

	public Integer getVisible() {
		return visible;
	}

	public void setVisible(Integer visible) {
		this.visible = visible;
	}

	public List<NotifyUserInfo> getUserList() {
		return userList;
	}

	/**
	 * Keeps the caller's list, so later additions to it show up here.
	 */
	public void setUserList(List<NotifyUserInfo> userList) {
		this.userList = userList;
	}

	public List<NotifyParam> getParamList() {
		return paramList;
	}

	/**
	 * paramList likewise keeps the caller's list; each entry pairs a placeholder key with its
	 * replacement value.
	 */
	public void setParamList(List<NotifyParam> paramList) {
		this.paramList = paramList;
	}
}
