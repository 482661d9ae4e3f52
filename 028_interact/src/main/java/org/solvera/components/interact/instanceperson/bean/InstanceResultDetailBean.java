/*
 * Holds one participant's result line: result ID, user ID and name, a submission state code, a
 * submission date and a score. All accessors are plain, and every field starts null.
 */
package org.solvera.components.interact.instanceperson.bean;

import java.util.Date;

/**
 * 问卷答题明细：每个参与人一行（提交状态、提交时间、得分）
 */
public class InstanceResultDetailBean {

	private String instanceResultId;
	private String userId;
	private String userName;
	private Integer submitState;
	/**
	 * The getter returns the same mutable Date object, not a copy.
	 */
	private Date submitDate;
	/**
	 * The field is named getScore, so its accessors become getGetScore and setGetScore;
	 * property-based mapping sees the name getScore.
	 */
	private Double getScore;

	public String getInstanceResultId() {
		return instanceResultId;
	}

	public void setInstanceResultId(String instanceResultId) {
		this.instanceResultId = instanceResultId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getSubmitState() {
		return submitState;
	}

	public void setSubmitState(Integer submitState) {
		this.submitState = submitState;
	}

	public Date getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(Date submitDate) {
		this.submitDate = submitDate;
	}

	public Double getGetScore() {
		return getScore;
	}

	public void setGetScore(Double getScore) {
		this.getScore = getScore;
	}
}
