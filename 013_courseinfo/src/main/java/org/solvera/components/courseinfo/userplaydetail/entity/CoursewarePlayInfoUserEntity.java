package org.solvera.components.courseinfo.userplaydetail.entity;

import java.util.Date;

/**
 * Plain holder for one user play-detail row. Nothing is validated here, so any field may be null,
 * including the id before insert.
 */
public class CoursewarePlayInfoUserEntity {

	/**
	 * 播放详情用户表ID
	 */
	private Integer playDetailUserId;
	
	
	/**
	 * 素材ID
	 */
	private String coursewareId;
	
	
	/**
	 * 学员ID
	 */
	private String userId;
	
	
	/**
	 * 学员完成时间
	 */
	private Date playFinishTime;
	
	
	/**
	 * 播放总时长
	 */
	private Integer playTotalTime;
	
	
	/**
	 * 组织id
	 */
	private String orgId;
	

	/**
	 * 播放详情用户表ID
	 * 
	 * @return the value of playDetailUserId
	 */
	public Integer getPlayDetailUserId() {
		return playDetailUserId;
	}

	
	/**
	 * 播放详情用户表ID
	 * 
	 * @param playDetailUserId
	 */
	public void setPlayDetailUserId(Integer playDetailUserId) {
		this.playDetailUserId = playDetailUserId;
	}

	
	/**
	 * 素材ID
	 * 
	 * @return the value of coursewareId
	 */
	public String getCoursewareId() {
		return coursewareId;
	}

	
	/**
	 * 素材ID
	 * 
	 * @param coursewareId
	 */
	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}

	
	/**
	 * 学员ID
	 * 
	 * @return the value of userId
	 */
	public String getUserId() {
		return userId;
	}

	
	/**
	 * 学员ID
	 * 
	 * @param userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	/**
	 * 学员完成时间
	 * 
	 * @return the value of playFinishTime
	 */
	public Date getPlayFinishTime() {
		// Returns the stored Date object itself, so a caller that mutates it changes this entity.
		return playFinishTime;
	}

	
	/**
	 * 学员完成时间
	 * 
	 * @param playFinishTime
	 */
	public void setPlayFinishTime(Date playFinishTime) {
		// Keeps the caller's Date by reference. Mutating that Date afterwards changes the value
		// held here.
		this.playFinishTime = playFinishTime;
	}

	
	/**
	 * 播放总时长
	 * 
	 * @return the value of playTotalTime
	 */
	public Integer getPlayTotalTime() {
		return playTotalTime;
	}

	
	/**
	 * 播放总时长
	 * 
	 * @param playTotalTime
	 */
	public void setPlayTotalTime(Integer playTotalTime) {
		this.playTotalTime = playTotalTime;
	}

	
	/**
	 * 组织id
	 * 
	 * @return the value of orgId
	 */
	public String getOrgId() {
		return orgId;
	}

	
	/**
	 * 组织id
	 * 
	 * @param orgId
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
