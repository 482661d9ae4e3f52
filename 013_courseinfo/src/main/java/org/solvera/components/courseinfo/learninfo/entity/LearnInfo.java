/*
 * Serializable record of one learning access: the user, the course, unit and resource, the access
 * and exit times, the play length, and the session, source, terminal and originating unit. Every
 * field is a nullable reference type, so an absent value stays null rather than defaulting to
 * zero.
 */
package org.solvera.components.courseinfo.learninfo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 学习流水记录
 */
public class LearnInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null can stand for an ID that has not been assigned.
	 */
	private Integer learnInfoId;
	private String courseId;
	private String unitId;
	private String resourceId;
	private String userId;
	/**
	 * Date is mutable, and the getters and setters hand over the same instance, so changing a
	 * returned Date changes this record.
	 */
	private Date accessTime;
	private Date exitTime;
	/**
	 * Not derived from the access and exit times here; it is set on its own, and nothing checks
	 * that it agrees with them.
	 */
	private Integer playLength;
	private String sessionId;
	private Integer sourceType;
	private String sourceId;
	private Integer terminal;
	private String fromUnitId;

	public Integer getLearnInfoId() {
		return learnInfoId;
	}

	public void setLearnInfoId(Integer learnInfoId) {
		this.learnInfoId = learnInfoId;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(Date accessTime) {
		this.accessTime = accessTime;
	}

	public Date getExitTime() {
		return exitTime;
	}

	public void setExitTime(Date exitTime) {
		this.exitTime = exitTime;
	}

	public Integer getPlayLength() {
		return playLength;
	}

	public void setPlayLength(Integer playLength) {
		this.playLength = playLength;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getTerminal() {
		return terminal;
	}

	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public String getFromUnitId() {
		return fromUnitId;
	}

	public void setFromUnitId(String fromUnitId) {
		this.fromUnitId = fromUnitId;
	}

}
