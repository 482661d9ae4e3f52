/*
 * Links one user to one exam plan through userId and examPlanId, with examUserId as the row's own
 * key. The bean itself does nothing to stop the same pair appearing twice.
 */
package org.solvera.components.examtheme.examplan.entity;

import java.io.Serializable;

/**
 * 考试计划的考生 (GT_EXAM_USER).
 */
public class ExamUserEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String examUserId;
	private String userId;
	private String examPlanId;

	public String getExamUserId() {
		return examUserId;
	}

	public void setExamUserId(String examUserId) {
		this.examUserId = examUserId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getExamPlanId() {
		return examPlanId;
	}

	public void setExamPlanId(String examPlanId) {
		this.examPlanId = examPlanId;
	}
}
