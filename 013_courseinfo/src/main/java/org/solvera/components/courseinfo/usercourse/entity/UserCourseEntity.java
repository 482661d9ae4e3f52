/*
 * Holds one stored user-course row: which user studied which course, with start and end times,
 * time spent, source, check state, score and progress. The service builds it from a UserCourseBean
 * through toEntity and hands it to the mapper for inserts and updates. Every field is a nullable
 * wrapper or reference, so an unset value stays null rather than becoming zero.
 */
package org.solvera.components.courseinfo.usercourse.entity;

import java.util.Date;

public class UserCourseEntity {
	
	//主键,自动生成 
	private String userCourseId;

	//课件ID
	private String courseId;

	//课件类型
	private String courseType;
	
	//学员用户ID，指向学员对象
	private String userId;
		
	//开始学习时间
	private Date startLearnTime;

	//完成学习时间
	private Date endLearnTime;

	//学习课件时长
	private Integer currentCourseTime;

	//课程学习来源
	private String courseLearnSource;
	
	//是否考核完成，1、完成
	private Integer courseCheckState;
	
	//当前得分
	private Float currentScore;

	//学员学习课程进度
	private String currentProgress;


	/**
	 * The public no-argument constructor lets MyBatis and the bean conversion create an empty
	 * instance and fill it through the setters.
	 */
	public UserCourseEntity() {
		super();
	}

	public String getUserCourseId() {
		return this.userCourseId;
	}

	public void setUserCourseId(String userCourseId) {
		this.userCourseId = userCourseId;
	}

	public String getCourseId() {
		return this.courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getStartLearnTime() {
		return this.startLearnTime;
	}

	public void setStartLearnTime(Date startLearnTime) {
		this.startLearnTime = startLearnTime;
	}

	/**
	 * UserCourseServiceImpl compares the bean-side value of this state with
	 * CourseConstant.COURSE_CHECK_STATE_YES to decide whether an update sends a notification.
	 */
	public Integer getCourseCheckState() {
		return this.courseCheckState;
	}

	public void setCourseCheckState(Integer courseCheckState) {
		this.courseCheckState = courseCheckState;
	}

	public Float getCurrentScore() {
		return this.currentScore;
	}

	public void setCurrentScore(Float currentScore) {
		this.currentScore = currentScore;
	}

	public String getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(String currentProgress) {
		this.currentProgress = currentProgress;
	}

	public Date getEndLearnTime() {
		return endLearnTime;
	}

	public void setEndLearnTime(Date endLearnTime) {
		this.endLearnTime = endLearnTime;
	}

	/**
	 * The service compares the stored time with the incoming time using Objects.equals, so two
	 * nulls count as equal.
	 */
	public Integer getCurrentCourseTime() {
		return currentCourseTime;
	}

	public void setCurrentCourseTime(Integer currentCourseTime) {
		this.currentCourseTime = currentCourseTime;
	}

	public String getCourseLearnSource() {
		return courseLearnSource;
	}

	public void setCourseLearnSource(String courseLearnSource) {
		this.courseLearnSource = courseLearnSource;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
}
