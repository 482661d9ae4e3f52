/*
 * Holds one exam plan as a serializable mutable bean. It carries the name and descriptions, the
 * time window from examBeginTime to examEndTime, the publish state with its publish time, and the
 * operator and time of the last change. It links to a paper, a theme and an organisation resource
 * by id. No method checks any value, so the order of the two times and moves between states are
 * left to the code that uses the plan.
 */
package org.solvera.components.examtheme.examplan.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 考试计划 (GT_EXAM_PLAN). publishState: 1 unpublished, 2 published, 3 in exam, 4 ended.
 */
public class ExamPlanEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String examPlanId;
	private String examPlanName;
	/**
	 * Both ends of the window are java.util.Date, and the getters return the stored instances.
	 * Nothing here ensures the begin time comes before the end time.
	 */
	private Date examBeginTime;
	private Date examEndTime;
	private String examDesc;
	private String stopExamDesc;
	private Date publishTime;
	/**
	 * Boxed, so besides the documented values 1 to 4 it can be null; unboxing a null throws
	 * NullPointerException.
	 */
	private Integer publishState;
	/**
	 * Held as one string with no format check in this class.
	 */
	private String examRule;
	private String operator;
	private String operatorId;
	/**
	 * operator, operatorId and updateTime are not filled by the bean; whoever saves the plan must
	 * set them.
	 */
	private Date updateTime;
	private String examPaperId;
	private String examThemeId;
	private String orgResId;
	/**
	 * A free string; this class fixes no allowed values for it.
	 */
	private String examSource;

	public String getExamPlanId() {
		return examPlanId;
	}

	public void setExamPlanId(String examPlanId) {
		this.examPlanId = examPlanId;
	}

	public String getExamPlanName() {
		return examPlanName;
	}

	public void setExamPlanName(String examPlanName) {
		this.examPlanName = examPlanName;
	}

	public Date getExamBeginTime() {
		return examBeginTime;
	}

	public void setExamBeginTime(Date examBeginTime) {
		this.examBeginTime = examBeginTime;
	}

	public Date getExamEndTime() {
		return examEndTime;
	}

	public void setExamEndTime(Date examEndTime) {
		this.examEndTime = examEndTime;
	}

	public String getExamDesc() {
		return examDesc;
	}

	public void setExamDesc(String examDesc) {
		this.examDesc = examDesc;
	}

	public String getStopExamDesc() {
		return stopExamDesc;
	}

	public void setStopExamDesc(String stopExamDesc) {
		this.stopExamDesc = stopExamDesc;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public String getExamRule() {
		return examRule;
	}

	public void setExamRule(String examRule) {
		this.examRule = examRule;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getExamPaperId() {
		return examPaperId;
	}

	public void setExamPaperId(String examPaperId) {
		this.examPaperId = examPaperId;
	}

	public String getExamThemeId() {
		return examThemeId;
	}

	public void setExamThemeId(String examThemeId) {
		this.examThemeId = examThemeId;
	}

	public String getOrgResId() {
		return orgResId;
	}

	public void setOrgResId(String orgResId) {
		this.orgResId = orgResId;
	}

	public String getExamSource() {
		return examSource;
	}

	public void setExamSource(String examSource) {
		this.examSource = examSource;
	}
}
