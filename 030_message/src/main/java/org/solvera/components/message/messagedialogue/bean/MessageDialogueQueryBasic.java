package org.solvera.components.message.messagedialogue.bean;

import org.solvera.core.service.Query;

@SuppressWarnings("hiding")
public abstract class MessageDialogueQueryBasic<T> extends Query<T>{
	
	private String queryDialogueId;
	
	private Integer queryLastDialogueState;
	
	private String queryParticipantOne;

	private Integer queryParticipantOneType;

	private Integer queryParticipantOneShow;

	private String queryParticipantTwo;

	private Integer queryParticipantTwoType;

	private Integer queryParticipantTwoShow;
	
	private String queryLastMessageContent;
	
	//查询指定用户
	private String queryUserId;
	
	//查询结果是否不按照默认规则进行排序
	private Integer queryIgnoreSort;
	
	//忽略的会话参与者一
	private String queryIngoreOne;
	
	//忽略的会话参与者二
	private String queryIngoreTwo;
	
	private Integer querySelfDialogue;
	
	public String getQueryDialogueId() {
		return queryDialogueId;
	}

	public void setQueryDialogueId(String queryDialogueId) {
		this.queryDialogueId = queryDialogueId;
	}

	public Integer getQueryLastDialogueState() {
		return queryLastDialogueState;
	}

	public void setQueryLastDialogueState(Integer queryLastDialogueState) {
		this.queryLastDialogueState = queryLastDialogueState;
	}

	public String getQueryParticipantOne() {
		return queryParticipantOne;
	}

	public void setQueryParticipantOne(String queryParticipantOne) {
		this.queryParticipantOne = queryParticipantOne;
	}

	public Integer getQueryParticipantOneType() {
		return queryParticipantOneType;
	}

	public void setQueryParticipantOneType(Integer queryParticipantOneType) {
		this.queryParticipantOneType = queryParticipantOneType;
	}

	public Integer getQueryParticipantOneShow() {
		return queryParticipantOneShow;
	}

	public void setQueryParticipantOneShow(Integer queryParticipantOneShow) {
		this.queryParticipantOneShow = queryParticipantOneShow;
	}

	public String getQueryParticipantTwo() {
		return queryParticipantTwo;
	}

	public void setQueryParticipantTwo(String queryParticipantTwo) {
		this.queryParticipantTwo = queryParticipantTwo;
	}

	public Integer getQueryParticipantTwoType() {
		return queryParticipantTwoType;
	}

	public void setQueryParticipantTwoType(Integer queryParticipantTwoType) {
		this.queryParticipantTwoType = queryParticipantTwoType;
	}

	public Integer getQueryParticipantTwoShow() {
		return queryParticipantTwoShow;
	}

	public void setQueryParticipantTwoShow(Integer queryParticipantTwoShow) {
		this.queryParticipantTwoShow = queryParticipantTwoShow;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Integer getQueryIgnoreSort() {
		return queryIgnoreSort;
	}

	public void setQueryIgnoreSort(Integer queryIgnoreSort) {
		this.queryIgnoreSort = queryIgnoreSort;
	}

	public String getQueryIngoreOne() {
		return queryIngoreOne;
	}

	public void setQueryIngoreOne(String queryIngoreOne) {
		this.queryIngoreOne = queryIngoreOne;
	}

	public String getQueryIngoreTwo() {
		return queryIngoreTwo;
	}

	public void setQueryIngoreTwo(String queryIngoreTwo) {
		this.queryIngoreTwo = queryIngoreTwo;
	}

	public Integer getQuerySelfDialogue() {
		return querySelfDialogue;
	}

	public void setQuerySelfDialogue(Integer querySelfDialogue) {
		this.querySelfDialogue = querySelfDialogue;
	}

	public String getQueryLastMessageContent() {
		return queryLastMessageContent;
	}

	public void setQueryLastMessageContent(String queryLastMessageContent) {
		this.queryLastMessageContent = queryLastMessageContent;
	}
	
}
