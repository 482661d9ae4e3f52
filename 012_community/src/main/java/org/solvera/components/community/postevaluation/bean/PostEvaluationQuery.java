/*
 * Carries filter values for listing evaluations and, through the inherited Query base, the list of
 * PostEvaluationBean results. The DAO receives it as the "query" parameter, and the controller
 * stores the returned list back on it with setResultList.
 */
package org.solvera.components.community.postevaluation.bean;

import org.solvera.core.service.Query;

public class PostEvaluationQuery extends Query<PostEvaluationBean> {
	private String evaluationId;
	private String queryPostId;
	private String queryUserId;
	private Integer queryType;
	public String getEvaluationId() {
		return evaluationId;
	}
	public void setEvaluationId(String evaluationId) {
		this.evaluationId = evaluationId;
	}
	public String getQueryPostId() {
		return queryPostId;
	}
	public void setQueryPostId(String queryPostId) {
		this.queryPostId = queryPostId;
	}
	public String getQueryUserId() {
		return queryUserId;
	}
	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}
	public Integer getQueryType() {
		return queryType;
	}
	public void setQueryType(Integer queryType) {
		this.queryType = queryType;
	}
}
