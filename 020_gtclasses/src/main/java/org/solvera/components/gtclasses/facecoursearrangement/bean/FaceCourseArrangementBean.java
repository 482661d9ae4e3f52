/*
 * Carries one face-course arrangement for display. It is itself a FaceCourseArrangement, so
 * inherited properties such as training date, time slot and section number are read straight from
 * it, and it also holds a separate wrapped FaceCourseArrangement that toEntity returns. On top of
 * that it adds attendance counts, sign-in and sign-out windows, an application name and a rule ID.
 * Built with the no-argument constructor, it serves as the blank placeholder that pads the weekly
 * timetable grid.
 */
package org.solvera.components.gtclasses.facecoursearrangement.bean;

import java.util.Date;

public class FaceCourseArrangementBean extends FaceCourseArrangement {

	/**
	 * The wrapped entity is a different object from this bean, so values set through the inherited
	 * setters on the bean are not written into it; toEntity hands back this same reference.
	 */
	private FaceCourseArrangement faceCourseArrangement;

    public FaceCourseArrangement toEntity() {
        return faceCourseArrangement;
    }

    /**
     * Starts with a new blank entity, so toEntity returns a non-null object unless a null is
     * passed in later through the other constructor or the setter.
     */
    public FaceCourseArrangementBean() {
        faceCourseArrangement = new FaceCourseArrangement();
    }

    public FaceCourseArrangementBean(FaceCourseArrangement faceCourseArrangement) {
        this.faceCourseArrangement = faceCourseArrangement;
    }

	/**
	 * The counts are Integer rather than int, so an unset count stays null instead of reading as
	 * 0.
	 */
	private Integer countStu; // 签到总人数
	private Integer signCount; // 签到人数
	private Integer unSignCount; // 未签到人数
	private Date signInBeginTime; //上课签到开始时间
	private Date signInEndTime; //上课签到结束时间
	private Date signOutBeginTime; //下课签退开始时间
	private Date signOutEndTime; //下课签退结束时间
	private Integer leaveCount;//请假人数
	private Integer lateNum; //迟到人数
	private Integer leaveEarlyNum; //早退人数
	private String applicationName; //关联申请名称
	private String ruleId; //规则ID
	
	public Integer getCountStu() {
		return countStu;
	}

	public void setCountStu(Integer countStu) {
		this.countStu = countStu;
	}

	public Integer getSignCount() {
		return signCount;
	}

	public void setSignCount(Integer signCount) {
		this.signCount = signCount;
	}

	public Integer getUnSignCount() {
		return unSignCount;
	}

	public void setUnSignCount(Integer unSignCount) {
		this.unSignCount = unSignCount;
	}

	public Integer getLeaveCount() {
		return leaveCount;
	}

	public void setLeaveCount(Integer leaveCount) {
		this.leaveCount = leaveCount;
	}

	public Date getSignInBeginTime() {
		return signInBeginTime;
	}

	public void setSignInBeginTime(Date signInBeginTime) {
		this.signInBeginTime = signInBeginTime;
	}

	public Date getSignInEndTime() {
		return signInEndTime;
	}

	public void setSignInEndTime(Date signInEndTime) {
		this.signInEndTime = signInEndTime;
	}

	public Date getSignOutBeginTime() {
		return signOutBeginTime;
	}

	public void setSignOutBeginTime(Date signOutBeginTime) {
		this.signOutBeginTime = signOutBeginTime;
	}

	public Date getSignOutEndTime() {
		return signOutEndTime;
	}

	public void setSignOutEndTime(Date signOutEndTime) {
		this.signOutEndTime = signOutEndTime;
	}

	public FaceCourseArrangement getFaceCourseArrangement() {
		return faceCourseArrangement;
	}

	public void setFaceCourseArrangement(FaceCourseArrangement faceCourseArrangement) {
		this.faceCourseArrangement = faceCourseArrangement;
	}
	
	public Integer getLateNum() {
		return lateNum;
	}

	public void setLateNum(Integer lateNum) {
		this.lateNum = lateNum;
	}

	public Integer getLeaveEarlyNum() {
		return leaveEarlyNum;
	}

	public void setLeaveEarlyNum(Integer leaveEarlyNum) {
		this.leaveEarlyNum = leaveEarlyNum;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	
}
