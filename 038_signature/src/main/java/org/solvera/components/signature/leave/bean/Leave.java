/*
 * Serializable bean for one leave application that links an applicant to a class or class course
 * and an attendance rule and records the review outcome. It only holds values. No check is made
 * here, for example that a rejection carries a suggestion.
 */
package org.solvera.components.signature.leave.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 请假申请 关联数据库GT_SIGNATURE_LEAVE表
 */
public class Leave implements Serializable {

	/**
	 * Fixed at 1L; Java serialization compares this number when reading saved objects, so it
	 * decides which stored forms of the class are accepted.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 请假id
	 */
	private String leaveId;

	/**
	 * 申请人id
	 */
	private String userId;

	/**
	 * 上级组织(班级)id
	 */
	private String parentId;

	/**
	 * 下级组织(班级课程)id
	 */
	private String childId;

	/**
	 * 考勤规则id
	 */
	private String ruleId;

	/**
	 * 请假业务类型 class整班 classCourse班级课程
	 */
	private String leaveBusType;

	/**
	 * 请假日期
	 */
	private Date leaveDate;

	/**
	 * 申请时间
	 */
	private Date applyDate;

	/**
	 * 审核状态 1通过 2驳回
	 */
	private Integer state;

	/**
	 * 审核意见
	 */
	private String suggestion;

	public String getLeaveId() {
		return leaveId;
	}

	public void setLeaveId(String leaveId) {
		this.leaveId = leaveId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getLeaveBusType() {
		return leaveBusType;
	}

	public void setLeaveBusType(String leaveBusType) {
		this.leaveBusType = leaveBusType;
	}

	/**
	 * Date getters and setters pass the same instance through, not a copy, so changing a returned
	 * Date changes this bean.
	 */
	public Date getLeaveDate() {
		return leaveDate;
	}

	public void setLeaveDate(Date leaveDate) {
		this.leaveDate = leaveDate;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

}
