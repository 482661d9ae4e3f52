/*
 * Holds one suggestion record by wrapping a SuggestionEntity and passing every property read and
 * write through to it. The bean adds no state of its own, so the bean and the entity it wraps
 * always show the same values. The service layer moves between the two with toEntity and the
 * entity constructor.
 */
package org.solvera.components.suggestion.bean;

import java.util.Date;

import org.solvera.components.suggestion.entity.SuggestionEntity;

/**
 * <p>Title: SuggestionBean.java</p>
 * <p>Description:意见建议列表Bean</p>
 */
public class SuggestionBean{

	/**
	 * The only state. Every accessor reads or writes this object, so it must be non-null before
	 * any getter or setter is called.
	 */
	private SuggestionEntity suggestionEntity;

	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on this bean still
	 * change the returned entity.
	 */
	public SuggestionEntity toEntity() {
        return suggestionEntity;
    }

	/**
	 * Starts with an empty entity so that form binding and the setters have a target to write
	 * into.
	 */
	public SuggestionBean() {
		suggestionEntity = new SuggestionEntity();
    }
	
	/**
	 * Adopts the given entity as shared state. A null argument makes every later accessor throw
	 * NullPointerException.
	 */
	public SuggestionBean(SuggestionEntity suggestionEntity) {
        this.suggestionEntity = suggestionEntity;
    }

	public String getUserName() {
		return suggestionEntity.getUserName();
	}

	public void setUserName(String userName) {
		suggestionEntity.setUserName(userName);
	}
	
	/**
	 * Display text for the creation time, filled in by the controller from createTime as
	 * "yyyy-MM-dd HH:mm". Nothing here keeps it in step with createTime.
	 */
	public String getCreateTimeStr() {
		return suggestionEntity.getCreateTimeStr();
	}

	public void setCreateTimeStr(String createTimeStr) {
		suggestionEntity.setCreateTimeStr(createTimeStr);
	}
	
	public String getSuggestionId() {
		return suggestionEntity.getSuggestionId();
	}

	public void setSuggestionId(String suggestionId) {
		suggestionEntity.setSuggestionId(suggestionId);
	}

	public String getSuggestionTopic() {
		return suggestionEntity.getSuggestionTopic();
	}

	public void setSuggestionTopic(String suggestionTopic) {
		suggestionEntity.setSuggestionTopic(suggestionTopic);
	}

	public String getSuggestionContent() {
		return suggestionEntity.getSuggestionContent();
	}

	public void setSuggestionContent(String suggestionContent) {
		suggestionEntity.setSuggestionContent(suggestionContent);
	}

	public String getCreateUserId() {
		return suggestionEntity.getCreateUserId();
	}

	public void setCreateUserId(String createUserId) {
		suggestionEntity.setCreateUserId(createUserId);
	}

	public Date getCreateTime() {
		return suggestionEntity.getCreateTime();
	}

	public void setCreateTime(Date createTime) {
		suggestionEntity.setCreateTime(createTime);
	}

	public Integer getAuditingState() {
		return suggestionEntity.getAuditingState();
	}

	public void setAuditingState(Integer auditingState) {
		suggestionEntity.setAuditingState(auditingState);
	}
	
	
	
}
