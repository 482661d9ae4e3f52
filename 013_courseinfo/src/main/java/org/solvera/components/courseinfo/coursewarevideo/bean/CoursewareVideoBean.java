/*
 * Wraps one CoursewareVideoEntity and exposes its courseware ID, frame count, specification,
 * sampling, sampling format and video length through getters and setters that delegate to it. The
 * bean keeps no state besides that single reference. Numeric values are Integer objects, so an
 * unset value reads back as null.
 */
package org.solvera.components.courseinfo.coursewarevideo.bean;

import org.solvera.components.courseinfo.coursewarevideo.entity.CoursewareVideoEntity;

/**
 * 课件视频信息的视图对象
 * {@link org.solvera.components.courseinfo.coursewarevideo.entity.CoursewareVideoEntity Entity}
 */
public class CoursewareVideoBean {
	/**
	 * 课件视频信息的实体对象
	 */
	private CoursewareVideoEntity coursewareVideoEntity;

	/**
	 * 将该视图对象转换为课件视频信息的实体对象
	 * @return 课件视频信息的实体对象
	 */
	public CoursewareVideoEntity toEntity(){
		// Hands out the wrapped instance itself, not a copy, so later setter calls on this bean
		// still change it.
		return coursewareVideoEntity;
	}

	public CoursewareVideoBean(){
		// A fresh entity is created here so setters can be called at once without a null
		// reference.
		this.coursewareVideoEntity = new CoursewareVideoEntity();
	}

	public CoursewareVideoBean(
					CoursewareVideoEntity coursewareVideoEntity){
		// The reference is stored as given; passing null makes every getter and setter throw
		// NullPointerException.
		this.coursewareVideoEntity = coursewareVideoEntity;
	}

	/**
	 * 获取:课件ID
	 */
	public String getCoursewareId(){
		return coursewareVideoEntity.getCoursewareId();
	}

	/**
	 * 设置:课件ID
	 */
	public void setCoursewareId(String coursewareId){
		coursewareVideoEntity.setCoursewareId(coursewareId);
	}
	/**
	 * 获取:帧数
	 */
	public Integer getFrameCount(){
		return coursewareVideoEntity.getFrameCount();
	}

	/**
	 * 设置:帧数
	 */
	public void setFrameCount(Integer frameCount){
		coursewareVideoEntity.setFrameCount(frameCount);
	}
	/**
	 * 获取:规格
	 */
	public String getSpecification(){
		return coursewareVideoEntity.getSpecification();
	}

	/**
	 * 设置:规格
	 */
	public void setSpecification(String specification){
		coursewareVideoEntity.setSpecification(specification);
	}
	/**
	 * 获取:采样
	 */
	public Integer getSampling(){
		return coursewareVideoEntity.getSampling();
	}

	/**
	 * 设置:采样
	 */
	public void setSampling(Integer sampling){
		coursewareVideoEntity.setSampling(sampling);
	}
	/**
	 * 获取:采样格式
	 */
	public String getSamplingFormat(){
		return coursewareVideoEntity.getSamplingFormat();
	}

	/**
	 * 设置:采样格式
	 */
	public void setSamplingFormat(String samplingFormat){
		coursewareVideoEntity.setSamplingFormat(samplingFormat);
	}
	/**
	 * 获取:视频时长
	 */
	public Integer getTotalTime(){
		return coursewareVideoEntity.getTotalTime();
	}

	/**
	 * 设置:视频时长
	 */
	public void setTotalTime(Integer totalTime){
		coursewareVideoEntity.setTotalTime(totalTime);
	}
}
