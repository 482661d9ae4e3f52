/*
 * A plain record of one evaluation: the evaluator, the target, the config used, the score, the
 * text, the time, the publish state and a source reference. The fields have no defaults and no
 * checks. Score and publish state are Integer, so they stay null until set. EvaluateBean wraps an
 * instance and forwards its stored-field accessors here.
 */
package org.solvera.components.evaluates.evaluate.entity;

import java.util.Date;

/**
 * 评价表
 * 
 */
public class EvaluateEntity 
{
	/**
	 * 评价主键id
	 */
	private String evaluateId;
	
	/**
	 * 评价者id
	 */
	private String userId;
	
	/**
	 * 评价分数
	 */
	private Integer evaluateScore;
	
	/**
	 * 评价目标ID
	 */
	private String evaluateOrgId;
	
	/**
	 * 评价配置ID
	 */
	private String evaluateConfigId;
	
	/**
	 * 评价内容
	 */
	private String evaluateContent;
	
	/**
	 * 评价时间
	 */
	private Date editTime;
	
	/**
	 * 发布状态
	 */
	private Integer publishState;
	
	/**
	 * 评价引用id
	 */
	private String srcId;

	public String getEvaluateId() {
		return evaluateId;
	}

	public void setEvaluateId(String evaluateId) {
		this.evaluateId = evaluateId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The score is boxed; reading a score that was never set into an int throws
	 * NullPointerException.
	 */
	public Integer getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(Integer evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public String getEvaluateOrgId() {
		return evaluateOrgId;
	}

	public void setEvaluateOrgId(String evaluateOrgId) {
		this.evaluateOrgId = evaluateOrgId;
	}

	public String getEvaluateConfigId() {
		return evaluateConfigId;
	}

	public void setEvaluateConfigId(String evaluateConfigId) {
		this.evaluateConfigId = evaluateConfigId;
	}

	public String getEvaluateContent() {
		return evaluateContent;
	}

	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}

	/**
	 * The stored Date object is returned as it is, so a caller that changes it also changes this
	 * record's time.
	 */
	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	/**
	 * The publish state is also boxed and has no range check here; any Integer, null included, is
	 * accepted by the setter below.
	 */
	public Integer getPublishState() {
		return publishState;
	} 

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public String getSrcId() {
		return srcId;
	}

	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}
	
}
