/*
 * Wraps one CoursewareBasicEntity and exposes its courseware ID, type and duration through getters
 * and setters that delegate to it. The bean keeps no values of its own, so every read or write
 * goes straight to the wrapped entity. The service layer unwraps it with toEntity before calling
 * the DAO.
 */
package org.solvera.components.courseinfo.coursewarebasic.bean;

import org.solvera.components.courseinfo.coursewarebasic.entity.CoursewareBasicEntity;

/**
 * 课件基础信息的视图对象
 * {@link org.solvera.components.courseinfo.coursewarebasic.entity.CoursewareBasicEntity Entity}
 */
public class CoursewareBasicBean {
	/**
	 * 课件基础信息的实体对象
	 */
	private CoursewareBasicEntity coursewareBasicEntity;

	/**
	 * 将该视图对象转换为课件基础信息的实体对象
	 * @return 课件基础信息的实体对象
	 */
	public CoursewareBasicEntity toEntity(){
		// Returns the wrapped instance itself, not a copy, so later setter calls on this bean
		// still change the entity handed out here.
		return coursewareBasicEntity;
	}

	public CoursewareBasicBean(){
		this.coursewareBasicEntity = new CoursewareBasicEntity();
	}

	public CoursewareBasicBean(
					CoursewareBasicEntity coursewareBasicEntity){
		// The reference is stored as given; passing null makes every getter and setter throw
		// NullPointerException.
		this.coursewareBasicEntity = coursewareBasicEntity;
	}

	/**
	 * 获取:课件ID
	 */
	public String getCoursewareId(){
		return coursewareBasicEntity.getCoursewareId();
	}

	/**
	 * 设置:课件ID
	 */
	public void setCoursewareId(String coursewareId){
		coursewareBasicEntity.setCoursewareId(coursewareId);
	}
	/**
	 * 获取:课件类型
	 */
	public String getCoursewareType(){
		return coursewareBasicEntity.getCoursewareType();
	}

	/**
	 * 设置:课件类型
	 */
	public void setCoursewareType(String coursewareType){
		coursewareBasicEntity.setCoursewareType(coursewareType);
	}
	/**
	 * 获取:课件时长
	 */
	public String getTotaltime(){
		return coursewareBasicEntity.getTotaltime();
	}

	/**
	 * 设置:课件时长
	 */
	public void setTotaltime(String totaltime){
		coursewareBasicEntity.setTotaltime(totaltime);
	}
}
