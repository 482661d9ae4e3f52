package org.solvera.components.message.messagedialogue.bean;

import java.io.Serializable;
import java.util.Date;

public class MessageDialogue implements Serializable{

	private static final long serialVersionUID = 1L;

	private String dialogueId;
	
	private Integer lastDialogueState;
	
	private Integer messageNum;

	private String lastMessageContent;

	private Date lastMessageTime;

	private String lastSenderId;
	
	private String participantOne;

	private Integer participantOneType;

	private Integer participantOneShow;

	private String participantTwo;

	private Integer participantTwoType;

	private Integer participantTwoShow;
	
	//另一个参与者的头像
	private String chatHeadPhoto;
	
	//另一个参与者的姓名
	private String chatUserName;
	
	//当前用户未读的消息数
	private Integer unReadNum;
	
	public String getDialogueId() {
		return dialogueId;
	}

	public void setDialogueId(String dialogueId) {
		this.dialogueId = dialogueId;
	}

	public Integer getLastDialogueState() {
		return lastDialogueState;
	}

	public void setLastDialogueState(Integer lastDialogueState) {
		this.lastDialogueState = lastDialogueState;
	}

	public Integer getMessageNum() {
		return messageNum;
	}

	public void setMessageNum(Integer messageNum) {
		this.messageNum = messageNum;
	}

	public String getLastMessageContent() {
		return lastMessageContent;
	}

	public void setLastMessageContent(String lastMessageContent) {
		this.lastMessageContent = lastMessageContent;
	}

	public Date getLastMessageTime() {
		return lastMessageTime;
	}

	public void setLastMessageTime(Date lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}

	public String getLastSenderId() {
		return lastSenderId;
	}

	public void setLastSenderId(String lastSenderId) {
		this.lastSenderId = lastSenderId;
	}

	public String getParticipantOne() {
		return participantOne;
	}

	public void setParticipantOne(String participantOne) {
		this.participantOne = participantOne;
	}

	public Integer getParticipantOneType() {
		return participantOneType;
	}

	public void setParticipantOneType(Integer participantOneType) {
		this.participantOneType = participantOneType;
	}

	public Integer getParticipantOneShow() {
		return participantOneShow;
	}

	public void setParticipantOneShow(Integer participantOneShow) {
		this.participantOneShow = participantOneShow;
	}

	public String getParticipantTwo() {
		return participantTwo;
	}

	public void setParticipantTwo(String participantTwo) {
		this.participantTwo = participantTwo;
	}

	public Integer getParticipantTwoType() {
		return participantTwoType;
	}

	public void setParticipantTwoType(Integer participantTwoType) {
		this.participantTwoType = participantTwoType;
	}

	public Integer getParticipantTwoShow() {
		return participantTwoShow;
	}

	public void setParticipantTwoShow(Integer participantTwoShow) {
		this.participantTwoShow = participantTwoShow;
	}

	public Integer getUnReadNum() {
		return unReadNum;
	}

	public void setUnReadNum(Integer unReadNum) {
		this.unReadNum = unReadNum;
	}

	public String getChatUserName() {
		return chatUserName;
	}

	public void setChatUserName(String chatUserName) {
		this.chatUserName = chatUserName;
	}

	public String getChatHeadPhoto() {
		return chatHeadPhoto;
	}

	public void setChatHeadPhoto(String chatHeadPhoto) {
		this.chatHeadPhoto = chatHeadPhoto;
	}
	
}
