/*
 * Holds one review entry on a class: who reviewed it (user id and name), when, with what state and
 * content, and which class it concerns. The accessors copy values in and out without checks.
 */
package org.solvera.components.gtclasses.checkclassstream.entity;

import java.util.Date;

/**
 * @Description: 班级审核记录持久化对象
 */
public class ClassCheckStreamEntity {
	private String classCheckId;
	private String checkContent;
	/**
	 * checkState is a boxed Integer and is null until set; this class defines no meaning for its
	 * values.
	 */
	private Integer checkState;
	private Date checkDatetime;
	private String checkUserId;
	/**
	 * checkUsername is a separate field from checkUserId, so the stored name is whatever was set
	 * and is not looked up from the id.
	 */
	private String checkUsername;
	private String classId;
	public String getClassCheckId() {
		return classCheckId;
	}
	public void setClassCheckId(String classCheckId) {
		this.classCheckId = classCheckId;
	}
	public String getCheckContent() {
		return checkContent;
	}
	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}
	public Integer getCheckState() {
		return checkState;
	}
	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}
	public Date getCheckDatetime() {
		return checkDatetime;
	}
	public void setCheckDatetime(Date checkDatetime) {
		this.checkDatetime = checkDatetime;
	}
	public String getCheckUserId() {
		return checkUserId;
	}
	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}
	public String getCheckUsername() {
		return checkUsername;
	}
	public void setCheckUsername(String checkUsername) {
		this.checkUsername = checkUsername;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
}
