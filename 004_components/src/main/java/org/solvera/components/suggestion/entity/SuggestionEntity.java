/*
 * Mutable holder for one suggestion record plus two display-only values, with one plain getter and
 * setter per field and no logic. The stored fields and the display fields are independent: no
 * member derives one from another.
 */
package org.solvera.components.suggestion.entity;

import java.util.Date;

/**
 * <p>Title: SuggestionEntity.java</p>
 * <p>Description:意见建议实体（userName、createTimeStr 为显示值，不入库）</p>
 */
public class SuggestionEntity {

	private String suggestionId; // 建议ID
	private String suggestionTopic; // 主题
	private String suggestionContent; // 内容
	private String createUserId; // 创建人ID
	private Date createTime; // 创建时间
	/**
	 * Integer, not int, so an unset state stays null and is not confused with any numeric state.
	 */
	private Integer auditingState; // 审核状态
	private String userName; // 创建人姓名（显示）
	/**
	 * Filled by callers for display; setting createTime does not update it, and setting it does
	 * not change createTime.
	 */
	private String createTimeStr; // 创建时间（显示）

	public String getSuggestionId() {
		return suggestionId;
	}

	public void setSuggestionId(String suggestionId) {
		this.suggestionId = suggestionId;
	}

	public String getSuggestionTopic() {
		return suggestionTopic;
	}

	public void setSuggestionTopic(String suggestionTopic) {
		this.suggestionTopic = suggestionTopic;
	}

	public String getSuggestionContent() {
		return suggestionContent;
	}

	public void setSuggestionContent(String suggestionContent) {
		this.suggestionContent = suggestionContent;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		// Stores the given Date reference, so later changes to that Date object also change this
		// entity.
		this.createTime = createTime;
	}

	public Integer getAuditingState() {
		// May return null when no state was set, so unboxing into int without a check can throw.
		return auditingState;
	}

	public void setAuditingState(Integer auditingState) {
		this.auditingState = auditingState;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
}
