package org.solvera.components.courseinfo.aicc.entity;

import java.util.Date;

/**
 * 学员在AICC课件上的学习状态（每个学员+课件+会话一行）
 */
public class AiccCsPrefEntity {

	private String csPrefId;
	private String studentId;
	private String sessionId;
	private String resourceId;
	private Date operdate;
	private Integer attemptNumber;
	private String score;
	private String lessonStatus;
	private String lessonLocation;
	private String coreLesson;
	private String totaltime;

	public String getCsPrefId() {
		return csPrefId;
	}

	public void setCsPrefId(String csPrefId) {
		this.csPrefId = csPrefId;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public Date getOperdate() {
		return operdate;
	}

	public void setOperdate(Date operdate) {
		this.operdate = operdate;
	}

	public Integer getAttemptNumber() {
		return attemptNumber;
	}

	public void setAttemptNumber(Integer attemptNumber) {
		this.attemptNumber = attemptNumber;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(String lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public String getLessonLocation() {
		return lessonLocation;
	}

	public void setLessonLocation(String lessonLocation) {
		this.lessonLocation = lessonLocation;
	}

	public String getCoreLesson() {
		return coreLesson;
	}

	public void setCoreLesson(String coreLesson) {
		this.coreLesson = coreLesson;
	}

	public String getTotaltime() {
		return totaltime;
	}

	public void setTotaltime(String totaltime) {
		this.totaltime = totaltime;
	}

}
