/*
 * Holds the persisted fields of one evaluation: its id, the evaluated post, the type, the
 * evaluating user's id and name, and the time. It carries no thread or first-post data, which
 * exist only on PostEvaluationBean.
 */
package org.solvera.components.community.postevaluation.entity;

import java.util.Date;

public class PostEvaluationEntity {

	private String evaluationId;
	private String postId;
	/**
	 * The service treats a value equal to CommunityConstants.ACTIVE_YES as one kind of evaluation
	 * and every other value, null included, as the other.
	 */
	private Integer evaluationType;
	private String evaluationUserId;
	private String evaluationUserName;
	private Date evaluationTime;
	public String getEvaluationId() {
		return evaluationId;
	}
	public void setEvaluationId(String evaluationId) {
		this.evaluationId = evaluationId;
	}
	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public Integer getEvaluationType() {
		return evaluationType;
	}
	public void setEvaluationType(Integer evaluationType) {
		this.evaluationType = evaluationType;
	}
	public String getEvaluationUserId() {
		return evaluationUserId;
	}
	public void setEvaluationUserId(String evaluationUserId) {
		this.evaluationUserId = evaluationUserId;
	}
	public String getEvaluationUserName() {
		return evaluationUserName;
	}
	public void setEvaluationUserName(String evaluationUserName) {
		this.evaluationUserName = evaluationUserName;
	}
	public Date getEvaluationTime() {
		return evaluationTime;
	}
	public void setEvaluationTime(Date evaluationTime) {
		this.evaluationTime = evaluationTime;
	}
	
	
}
