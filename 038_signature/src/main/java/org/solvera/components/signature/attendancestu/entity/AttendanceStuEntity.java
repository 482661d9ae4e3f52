/*
 * Holds one student's attendance record for one sign-in group: ids, attendance date, creation
 * time, sign-in and sign-out states and times, and leave state. It has no logic of its own. Before
 * each DAO write, the service turns a bean into this entity with toEntity. After an insert, it
 * wraps the same entity object back into a bean.
 */
package org.solvera.components.signature.attendancestu.entity;

import java.util.Date;

/**
 * 学员考勤
 */
public class AttendanceStuEntity {
	/**
	 * 学员考勤ID
	 */
	private String stuAttendanceId;
	/**
	 * 学员ID
	 */
	private String stuId;
	/**
	 * 考勤日期
	 */
	private Date attendanceDate;
	/** 
	 * 生成时间 即考勤时间
	 */
	private Date createTime;
	/**
	 * 签到状态: 1已签到 2缺勤 3迟到,早退 4无效(未签到)
	 */
	private Integer signInState;
	/**
	 * 签退状态: 1已签退 2缺勤  3迟到,早退 4无效(未签退)
	 */
	private Integer signOutState;
	/**
	 * 签到时间
	 */
	private Date signInTime;
	/**
	 * 签退时间
	 */
	private Date signOutTime;
	/**
	 * 请假状态: 1请假 2销假
	 */
	private Integer leaveState;
	/**
	 * 签到组ID
	 */
	private String ruleId;
	
	
	
	
	public String getStuAttendanceId() {
		return stuAttendanceId;
	}
	public void setStuAttendanceId(String stuAttendanceId) {
		this.stuAttendanceId = stuAttendanceId;
	}
	public String getStuId() {
		return stuId;
	}
	public void setStuId(String stuId) {
		this.stuId = stuId;
	}
	public Date getAttendanceDate() {
		return attendanceDate;
	}
	public void setAttendanceDate(Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	/**
	 * The states are boxed Integers so that null can mean "not set". The service nulls them on
	 * purpose, so readers must check for null before comparing, as the controller does.
	 */
	public Integer getSignInState() {
		return signInState;
	}
	public void setSignInState(Integer signInState) {
		this.signInState = signInState;
	}
	public Integer getSignOutState() {
		return signOutState;
	}
	public void setSignOutState(Integer signOutState) {
		this.signOutState = signOutState;
	}
	public Date getSignInTime() {
		return signInTime;
	}
	public void setSignInTime(Date signInTime) {
		this.signInTime = signInTime;
	}
	public Date getSignOutTime() {
		return signOutTime;
	}
	public void setSignOutTime(Date signOutTime) {
		this.signOutTime = signOutTime;
	}
	public Integer getLeaveState() {
		return leaveState;
	}
	/**
	 * When updateAttendanceStuState saves a leave state and no sign state is given, the service
	 * nulls both sign states.
	 */
	public void setLeaveState(Integer leaveState) {
		this.leaveState = leaveState;
	}
	public String getRuleId() {
		return ruleId;
	}
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

}
