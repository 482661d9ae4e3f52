/*
 * Wraps a PostEvaluationEntity and forwards the six evaluation accessors to it, so the bean and
 * the entity it holds read and write the same values. Two extra fields, threadId and isFirstPost,
 * live only on the bean. toEntity hands back the wrapped entity itself, so these two never reach
 * persistence and serve only the service's counter updates when an evaluation is added.
 */
package org.solvera.components.community.postevaluation.bean;

import java.util.Date;

import org.solvera.components.community.postevaluation.entity.PostEvaluationEntity;

public class PostEvaluationBean{

	/**
	 * Returns the wrapped instance, not a copy, so later setter calls on this bean still change
	 * it.
	 */
	public PostEvaluationEntity toEntity(){
		return this.postEvaluationEntity;
	}
	
	/**
	 * Starting with an empty entity keeps every delegating getter and setter from dereferencing
	 * null.
	 */
	public PostEvaluationBean(){
		this.postEvaluationEntity = new PostEvaluationEntity();
	}
	
	/**
	 * The entity must not be null, because each delegated getter and setter dereferences it.
	 */
	public PostEvaluationBean(PostEvaluationEntity postEvaluationEntity){
		this.postEvaluationEntity = postEvaluationEntity;
	}

	private PostEvaluationEntity postEvaluationEntity;
	
	private String threadId;    //帖子主题id
	
	private Integer isFirstPost; //是否首帖
	
	public String getEvaluationId() {
		return postEvaluationEntity.getEvaluationId();
	}

	public void setEvaluationId(String evaluationId) {
		postEvaluationEntity.setEvaluationId(evaluationId);
	}

	public String getPostId() {
		return postEvaluationEntity.getPostId();
	}
	
	public void setPostId(String postId) {
		postEvaluationEntity.setPostId(postId);
	}
	
	public Integer getEvaluationType() {
		return postEvaluationEntity.getEvaluationType();
	}
	
	public void setEvaluationType(Integer evaluationType) {
		postEvaluationEntity.setEvaluationType(evaluationType);
	}
	
	public String getEvaluationUserId() {
		return postEvaluationEntity.getEvaluationUserId();
	}
	
	public void setEvaluationUserId(String evaluationUserId) {
		postEvaluationEntity.setEvaluationUserId(evaluationUserId);
	}
	
	public String getEvaluationUserName() {
		return postEvaluationEntity.getEvaluationUserName();
	}
	
	public void setEvaluationUserName(String evaluationUserName) {
		postEvaluationEntity.setEvaluationUserName(evaluationUserName);
	}
	
	public Date getEvaluationTime() {
		return postEvaluationEntity.getEvaluationTime();
	}
	
	public void setEvaluationTime(Date evaluationTime) {
		postEvaluationEntity.setEvaluationTime(evaluationTime);
	}
	
	public PostEvaluationEntity getPostEvaluationEntity(){   
		return postEvaluationEntity;
	}
	
	/**
	 * Replacing the entity discards values set earlier through the delegating setters, while
	 * threadId and isFirstPost are kept.
	 */
	public void setPostEvaluationEntity(PostEvaluationEntity postEvaluationEntity){
		this.postEvaluationEntity = postEvaluationEntity;
	}

	public String getThreadId() {
		return threadId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public Integer getIsFirstPost() {
		return isFirstPost;
	}

	public void setIsFirstPost(Integer isFirstPost) {
		this.isFirstPost = isFirstPost;
	}
	
}
