/*
 * Data holder for one comment on an article: its ID, the article ID, the text, the msgUser ID and
 * name, a state code and a time. Each field stays null until its setter runs.
 */
package org.solvera.components.information.informationmsg.entity;

import java.util.Date;

/**
 * 资讯评论表实体
 */
public class InformationMsgEntity {

	// 评论ID
	private String msgId;
	// 资讯ID
	private String informationId;
	// 评论内容
	private String msgContent;
	// 评论人
	private String msgUser;
	// 评论人名称
	private String msgUserName;
	// 评论状态（审核状态 1:通过 2:不通过 3:未审核）
	private Integer msgState;
	// 评论时间
	private Date msgTime;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getInformationId() {
		return informationId;
	}

	public void setInformationId(String informationId) {
		this.informationId = informationId;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public String getMsgUser() {
		return msgUser;
	}

	public void setMsgUser(String msgUser) {
		this.msgUser = msgUser;
	}

	public String getMsgUserName() {
		return msgUserName;
	}

	public void setMsgUserName(String msgUserName) {
		// Stored separately from msgUser; changing one does not update the other.
		this.msgUserName = msgUserName;
	}

	public Integer getMsgState() {
		return msgState;
	}

	public void setMsgState(Integer msgState) {
		// Any Integer or null is accepted; there is no check against the expected state codes.
		this.msgState = msgState;
	}

	public Date getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(Date msgTime) {
		this.msgTime = msgTime;
	}
}
