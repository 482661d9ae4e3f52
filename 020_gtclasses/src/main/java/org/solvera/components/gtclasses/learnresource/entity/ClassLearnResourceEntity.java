/*
 * Stores one learning resource attached to a class. It holds a title, the uploader as a String and
 * the upload time, three resAttr fields, and further link IDs to an event, a course and a
 * resResId/resResType pair. All of them are unchecked getters and setters.
 */
package org.solvera.components.gtclasses.learnresource.entity;

import java.util.Date;

/**
 * @Description: 班级学习资料持久化对象
 */
public class ClassLearnResourceEntity {
	private String resourceId;
	private String title;
	private Date uploadTime;
	private String uploadUser;
	private String resAttrId;
	private String classId;
	/**
	 * An Integer, so the largest value it can hold is 2,147,483,647, and an unset size is null,
	 * not 0.
	 */
	private Integer resAttrSize;
	private String resAttrSuf;
	private String eventId;
	private String courseId;
	private String resResId;
	/**
	 * An Integer code that this class does not validate; it reads null until set.
	 */
	private Integer resResType;
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Returns the stored Date itself, so mutating the returned object changes this entity.
	 */
	public Date getUploadTime() {
		return uploadTime;
	}
	public void setUploadTime(Date uploadTime) {
		this.uploadTime = uploadTime;
	}
	public String getUploadUser() {
		return uploadUser;
	}
	public void setUploadUser(String uploadUser) {
		this.uploadUser = uploadUser;
	}
	public String getResAttrId() {
		return resAttrId;
	}
	public void setResAttrId(String resAttrId) {
		this.resAttrId = resAttrId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public Integer getResAttrSize() {
		return resAttrSize;
	}
	public void setResAttrSize(Integer resAttrSize) {
		this.resAttrSize = resAttrSize;
	}
	public String getResAttrSuf() {
		return resAttrSuf;
	}
	public void setResAttrSuf(String resAttrSuf) {
		this.resAttrSuf = resAttrSuf;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getCourseId() {
		return courseId;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public String getResResId() {
		return resResId;
	}
	public void setResResId(String resResId) {
		this.resResId = resResId;
	}
	public Integer getResResType() {
		return resResType;
	}
	public void setResResType(Integer resResType) {
		this.resResType = resResType;
	}
}
