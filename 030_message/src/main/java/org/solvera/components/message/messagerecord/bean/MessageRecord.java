/*
 * Serializable bean for one private message within a dialogue: nine fields with plain accessors
 * and no checks. MessageRecordServiceImpl.addMessageRecord overwrites sendTime and messageState
 * before the insert, then copies the content, send time and sender id onto the owning dialogue.
 */
package org.solvera.components.message.messagerecord.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 私信消息记录（属于一个会话）
 */
public class MessageRecord implements Serializable{

	private static final long serialVersionUID = 1L;

	private String messageId;//消息id
	/**
	 * addMessageRecord loads the dialogue by this id; if none matches, the message is still saved
	 * but no dialogue is updated.
	 */
	private String dialogueId;//所属会话id
	private String senderId;//发送者id
	private String senderName;//发送者名称
	private Integer senderType;//发送者类型：1后台用户 2APP用户
	private String receiverId;//接收者id
	private String messageContent;//消息内容
	/**
	 * The service replaces any caller-set value with the current time when it adds the record.
	 */
	private Date sendTime;//发送时间
	/**
	 * The service gives new records MessageConstant.RECEIVE_STATE_NO, whatever the caller set.
	 */
	private Integer messageState;//消息状态：1已读 2未读

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getDialogueId() {
		return dialogueId;
	}

	public void setDialogueId(String dialogueId) {
		this.dialogueId = dialogueId;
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

	public Integer getSenderType() {
		return senderType;
	}

	public void setSenderType(Integer senderType) {
		this.senderType = senderType;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public Integer getMessageState() {
		return messageState;
	}

	public void setMessageState(Integer messageState) {
		this.messageState = messageState;
	}
}
