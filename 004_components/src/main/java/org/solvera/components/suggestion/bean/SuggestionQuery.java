/*
 * Carries the filter values for listing suggestions and, through the inherited Query type, the
 * list of matching beans. The controller passes it to the service, which gives it to the DAO under
 * the name "query". The controller then stores the returned beans back into it with setResultList.
 * The getters and setters only store and return their field.
 */
package org.solvera.components.suggestion.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 * <p>Title: SuggestionQuery.java</p>
 * <p>Description:意见建议列表Query</p>
 */
public class SuggestionQuery extends Query<SuggestionBean> {

	/**
	 * Unlike the query-prefixed filters, this field has no "query" prefix. It exists next to
	 * querySuggestionId, and the two are set independently.
	 */
	private String suggestionId; // 建议Id
	private String querySuggestionId;// 查询建议id
	private String querySuggestionTopic; // 查询意见建议主题
	private String querySuggestionContent; // 查询意见建议内容
	private String queryCreateUserId; // 查询创建人ID
	/**
	 * Only the date half is likely to be filled from a form, because the controller's binder
	 * parses dates as "yyyy-MM-dd".
	 */
	private Date queryCreateTime; // 查询创建时间
	private Integer queryAuditingState; // 建议状态
	

	public String getQuerySuggestionId() {
		return querySuggestionId;
	}

	public void setQuerySuggestionId(String querySuggestionId) {
		this.querySuggestionId = querySuggestionId;
	}

	public String getQuerySuggestionTopic() {
		return querySuggestionTopic;
	}

	public void setQuerySuggestionTopic(String querySuggestionTopic) {
		this.querySuggestionTopic = querySuggestionTopic;
	}

	public String getQuerySuggestionContent() {
		return querySuggestionContent;
	}

	public void setQuerySuggestionContent(String querySuggestionContent) {
		this.querySuggestionContent = querySuggestionContent;
	}

	public String getQueryCreateUserId() {
		return queryCreateUserId;
	}

	public void setQueryCreateUserId(String queryCreateUserId) {
		this.queryCreateUserId = queryCreateUserId;
	}

	public Date getQueryCreateTime() {
		return queryCreateTime;
	}

	public void setQueryCreateTime(Date queryCreateTime) {
		this.queryCreateTime = queryCreateTime;
	}

	public Integer getQueryAuditingState() {
		return queryAuditingState;
	}

	public void setQueryAuditingState(Integer queryAuditingState) {
		this.queryAuditingState = queryAuditingState;
	}

	public String getSuggestionId() {
		return suggestionId;
	}

	public void setSuggestionId(String suggestionId) {
		this.suggestionId = suggestionId;
	}

	

}
