/*
 * Holds optional filter values for evaluation lookups and extends the framework Query typed to
 * EvaluateBean. IEvaluateDao receives instances under the parameter name query in its paged list,
 * organisation, user-information and count lookups. Every field is a plain property with no
 * default or validation, so a filter that is never set stays null. String filters and the Integer
 * count alike can be null.
 */
package org.solvera.components.evaluates.evaluate.bean;

import org.solvera.core.service.Query;

public class EvaluateQuery extends Query<EvaluateBean>{
	/**
	 * 评价ID
	 */
	private String evaluateId;
	/**
	 * 评价配置Id
	 */
	private String queryEvaluateConfigId;
	
	/**
	 * The content filter is independent of the config id filter above, and either one can be set
	 * without the other.
	 */
	private String queryEvaluateContent;
	/**
	 * 组织机构id
	 */
	private String orgId;
	/**
	 * 评价配置编号
	 */
	private String configCode;
	/**
	 * 查询数量
	 */
	private Integer queryCount;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 所要查询的评价编号
	 */
	private String queryEvaluateCode;
	
	private String queryScrId;
	
	/**
	 * queryEvaluateOrgId is separate from orgId; setting one leaves the other untouched, and the
	 * accessor names have to be used exactly as spelled.
	 */
	private String queryEvaluateOrgId;
	/**
	 * 获取评价配置ID
	 * @return
	 */
	public String getQueryEvaluateConfigId() {
		return queryEvaluateConfigId;
	}
	public void setQueryEvaluateConfigId(String queryEvaluateConfigId) {
		this.queryEvaluateConfigId = queryEvaluateConfigId;
	}
	public String getQueryEvaluateContent() {
		return queryEvaluateContent;
	}
	public void setQueryEvaluateContent(String queryEvaluateContent) {
		this.queryEvaluateContent = queryEvaluateContent;
	}
	public String getEvaluateId() {
		return evaluateId;
	}
	public void setEvaluateId(String evaluateId) {
		this.evaluateId = evaluateId;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getConfigCode() {
		return configCode;
	}
	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}
	/**
	 * queryCount is an Integer, so an unset count is null rather than zero, and unboxing it to int
	 * without a check would throw.
	 */
	public Integer getQueryCount() {
		return queryCount;
	}
	public void setQueryCount(Integer queryCount) {
		this.queryCount = queryCount;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getQueryEvaluateCode() {
		return queryEvaluateCode;
	}
	public void setQueryEvaluateCode(String queryEvaluateCode) {
		this.queryEvaluateCode = queryEvaluateCode;
	}
	public String getQueryScrId() {
		return queryScrId;
	}
	public void setQueryScrId(String queryScrId) {
		this.queryScrId = queryScrId;
	}
	public String getQueryEvaluateOrgId() {
		return queryEvaluateOrgId;
	}
	public void setQueryEvaluateOrgId(String queryEvaluateOrgId) {
		this.queryEvaluateOrgId = queryEvaluateOrgId;
	}
	
	
}
