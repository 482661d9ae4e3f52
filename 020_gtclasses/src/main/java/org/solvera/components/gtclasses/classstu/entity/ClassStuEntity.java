/*
 * Carries one student's enrolment in a class as plain fields: the class and user it links, the
 * organisation and unit-purchase records the sign-up came through, review and completion state,
 * completion time and score, sign-up time and study-group membership. The class has no logic, and
 * none of its setters checks the values. Every state, score and time field is a wrapper or Date
 * type, so a field that was never set reads as null, not 0.
 */
package org.solvera.components.gtclasses.classstu.entity;

import java.util.Date;

/**
 * @Description: 班级学员持久化对象
 */
public class ClassStuEntity {
	/** 班级学员主键ID */
	private String classStuId;
	/** 班级ID */
	private String classId;
	/** 学员（用户）ID */
	private String userId;
	/** 报名所在的班级机构关联ID */
	private String classOrgId;
	/** 单位购买记录ID */
	private String classEnterpriseId;
	/** 审核状态 1：通过 2：待审核 */
	private Integer verifyState;
	/** 结业状态 1：通过 2：未通过 */
	private Integer passState;
	/** 结业时间 */
	private Date passTime;
	/** 结业成绩 */
	private Float endScore;
	/** 报名时间 */
	private Date entryTime;
	/** 小组名称 */
	private String groupName;
	/** 是否组长 1：是 2：否 */
	private Integer groupLeader;
	public String getClassStuId() {
		return classStuId;
	}
	public void setClassStuId(String classStuId) {
		this.classStuId = classStuId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getClassOrgId() {
		return classOrgId;
	}
	public void setClassOrgId(String classOrgId) {
		this.classOrgId = classOrgId;
	}
	public String getClassEnterpriseId() {
		return classEnterpriseId;
	}
	public void setClassEnterpriseId(String classEnterpriseId) {
		this.classEnterpriseId = classEnterpriseId;
	}
	public Integer getVerifyState() {
		return verifyState;
	}
	public void setVerifyState(Integer verifyState) {
		this.verifyState = verifyState;
	}
	/**
	 * Returns null when no completion state has been set. Unboxing that null into an int throws
	 * NullPointerException.
	 */
	public Integer getPassState() {
		return passState;
	}
	public void setPassState(Integer passState) {
		this.passState = passState;
	}
	/**
	 * Returns the stored Date itself rather than a copy. Because Date is mutable, changing the
	 * returned object changes this entity too.
	 */
	public Date getPassTime() {
		return passTime;
	}
	public void setPassTime(Date passTime) {
		this.passTime = passTime;
	}
	/**
	 * A Float, so a student without a final score yields null. Callers that compare or sum scores
	 * must check for null before unboxing.
	 */
	public Float getEndScore() {
		return endScore;
	}
	public void setEndScore(Float endScore) {
		this.endScore = endScore;
	}
	public Date getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	/**
	 * Uses the same 1/2 coding as verifyState and passState. Nothing here rejects other values.
	 */
	public Integer getGroupLeader() {
		return groupLeader;
	}
	public void setGroupLeader(Integer groupLeader) {
		this.groupLeader = groupLeader;
	}
}
