/*
 * Plain holder for one courseware video record, with a private field plus a getter and setter for
 * each value and no other logic. Frame count, sampling and video length use Integer, so each stays
 * null until set, and reading an unset one into an int would throw.
 */
package org.solvera.components.courseinfo.coursewarevideo.entity;

/**
 * 课件视频信息的实体
 */
public class CoursewareVideoEntity{
	//课件ID
	private String coursewareId;
	//帧数
	private Integer frameCount;
	//规格
	private String specification;
	//采样
	private Integer sampling;
	//采样格式
	private String samplingFormat;
	//视频时长
	private Integer totalTime;

	public String getCoursewareId(){
		return coursewareId;
	}
	public void setCoursewareId(String coursewareId){
		this.coursewareId = coursewareId;
	}
	public Integer getFrameCount(){
		return frameCount;
	}
	public void setFrameCount(Integer frameCount){
		this.frameCount = frameCount;
	}
	public String getSpecification(){
		return specification;
	}
	public void setSpecification(String specification){
		this.specification = specification;
	}
	public Integer getSampling(){
		return sampling;
	}
	public void setSampling(Integer sampling){
		this.sampling = sampling;
	}
	public String getSamplingFormat(){
		return samplingFormat;
	}
	public void setSamplingFormat(String samplingFormat){
		this.samplingFormat = samplingFormat;
	}
	public Integer getTotalTime(){
		return totalTime;
	}
	public void setTotalTime(Integer totalTime){
		this.totalTime = totalTime;
	}
}
