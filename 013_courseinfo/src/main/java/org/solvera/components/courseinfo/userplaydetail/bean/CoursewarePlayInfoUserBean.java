/*
 * Wraps one CoursewarePlayInfoUserEntity and forwards every getter and setter to it, so the bean
 * keeps no field values of its own. The no-argument constructor starts from a fresh empty entity,
 * while the other constructor adopts the entity it is given. Because toEntity returns that same
 * instance, the bean and whoever holds the entity always see the same values.
 */
package org.solvera.components.courseinfo.userplaydetail.bean;

import java.util.Date;

import org.solvera.components.courseinfo.userplaydetail.entity.CoursewarePlayInfoUserEntity;

public class CoursewarePlayInfoUserBean{

	private CoursewarePlayInfoUserEntity coursewarePlayInfoUserEntity;

	/**
	 * Hands back the wrapped entity itself, not a copy, so anything later written into that entity
	 * is also seen through this bean.
	 */
	public CoursewarePlayInfoUserEntity toEntity() {
		return coursewarePlayInfoUserEntity;
	}

	public CoursewarePlayInfoUserBean() {
		coursewarePlayInfoUserEntity = new CoursewarePlayInfoUserEntity();
	}

	/**
	 * The entity must not be null: every accessor below dereferences it, so a null here makes any
	 * later get or set throw NullPointerException.
	 */
	public CoursewarePlayInfoUserBean(CoursewarePlayInfoUserEntity coursewarePlayInfoUserEntity) {
		this.coursewarePlayInfoUserEntity = coursewarePlayInfoUserEntity;
	}

	/**
	 * 播放详情用户表ID
	 * 
	 * @return Integer playDetailUserId
	 */
	public Integer getPlayDetailUserId() {
		return coursewarePlayInfoUserEntity.getPlayDetailUserId();
	}
	
	public void setPlayDetailUserId(Integer playDetailUserId) {
		coursewarePlayInfoUserEntity.setPlayDetailUserId(playDetailUserId);
	}
	
	/**
	 * 素材ID
	 * 
	 * @return String coursewareId
	 */
	public String getCoursewareId() {
		return coursewarePlayInfoUserEntity.getCoursewareId();
	}
	
	public void setCoursewareId(String coursewareId) {
		coursewarePlayInfoUserEntity.setCoursewareId(coursewareId);
	}
	
	/**
	 * 学员ID
	 * 
	 * @return String userId
	 */
	public String getUserId() {
		return coursewarePlayInfoUserEntity.getUserId();
	}
	
	public void setUserId(String userId) {
		coursewarePlayInfoUserEntity.setUserId(userId);
	}
	
	/**
	 * 学员完成时间
	 * 
	 * @return Date playFinishTime
	 */
	public Date getPlayFinishTime() {
		return coursewarePlayInfoUserEntity.getPlayFinishTime();
	}
	
	public void setPlayFinishTime(Date playFinishTime) {
		coursewarePlayInfoUserEntity.setPlayFinishTime(playFinishTime);
	}
	
	/**
	 * 播放总时长
	 * 
	 * @return Integer playTotalTime
	 */
	public Integer getPlayTotalTime() {
		return coursewarePlayInfoUserEntity.getPlayTotalTime();
	}
	
	public void setPlayTotalTime(Integer playTotalTime) {
		coursewarePlayInfoUserEntity.setPlayTotalTime(playTotalTime);
	}
	
	/**
	 * 组织id
	 * 
	 * @return String orgId
	 */
	public String getOrgId() {
		return coursewarePlayInfoUserEntity.getOrgId();
	}
	
	public void setOrgId(String orgId) {
		coursewarePlayInfoUserEntity.setOrgId(orgId);
	}
	
	
}
