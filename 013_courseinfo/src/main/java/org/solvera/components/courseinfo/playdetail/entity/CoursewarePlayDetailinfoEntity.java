/*
 * Plain mutable holder for one play detail record's columns, with no logic or validation. It is
 * the form passed to the DAO's insert and update calls. Every field is a boxed type, so null means
 * "not set" rather than zero. The service reads the stored play length from here and adds each new
 * segment to it.
 */
package org.solvera.components.courseinfo.playdetail.entity;

import java.util.Date;

public class CoursewarePlayDetailinfoEntity {

	/**
	 * The service calls toString on this id for lookups, so it must be set before an update.
	 */
	private java.lang.Integer playDetailId;

	private java.lang.String coursewareId;

	private java.lang.String userId;

	private java.util.Date playStartTime;

	private java.util.Date playEndTime;

	private java.lang.Integer terminal;

	private java.lang.String orgId;

	/**
	 * The accumulated play length is compared against the courseware total time. For AICC and
	 * SCORM courseware that total is a number of seconds.
	 */
	private Integer playLength;
	/***以下为属性的set和get方法***/
	public java.lang.Integer getPlayDetailId(){
		return playDetailId;
	}
	public void setPlayDetailId(java.lang.Integer playDetailId){
		this.playDetailId = playDetailId;
	}
	public java.lang.String getCoursewareId(){
		return coursewareId;
	}
	public void setCoursewareId(java.lang.String coursewareId){
		this.coursewareId = coursewareId;
	}
	public java.lang.String getUserId(){
		return userId;
	}
	public void setUserId(java.lang.String userId){
		this.userId = userId;
	}
	public Date getPlayStartTime(){
		return playStartTime;
	}
	public void setPlayStartTime(Date playStartTime){
		this.playStartTime = playStartTime;
	}
	public Date getPlayEndTime(){
		return playEndTime;
	}
	public void setPlayEndTime(Date playEndTime){
		this.playEndTime = playEndTime;
	}
	public java.lang.Integer getTerminal(){
		return terminal;
	}
	public void setTerminal(java.lang.Integer terminal){
		this.terminal = terminal;
	}

	/**
	 * 获得组织机构ID
	 * @return
     */
	public java.lang.String getOrgId() {
		return orgId;
	}

	/**
	 * 设置组织机构ID
	 * @param orgId
     */
	public void setOrgId(java.lang.String orgId) {
		this.orgId = orgId;
	}

	/**
	 * 获取播放时长
	 * @return
     */
	public Integer getPlayLength()
	{
		return playLength;
	}

	/**
	 * 设置播放时长
	 * @param playLength
     */
	public void setPlayLength(Integer playLength)
	{
		this.playLength = playLength;
	}
}
