/*
 * Plain data holder for one courseware record, with a private field and a matching getter and
 * setter for each property and no logic of its own. CoursewareBean wraps an instance and delegates
 * to it, and the DAO's add and update methods take this type directly. Numeric properties are
 * boxed Integers, so each one reads as null until it is set.
 */
package org.solvera.components.courseinfo.courseware.entity;

import java.util.Date;

/** 
 * @className	： org.solvera.components.courseinfo.courseware.entity.CoursewareEntity
 * @description	： 课件
 */
public class CoursewareEntity{
	/**
	 * Identifier of the record; the DAO finds single records and deletes records by courseware id.
	 */
	private String coursewareId;
	private String coursewareSrcName;
	private String coursewareTitle;
	/**
	 * Type code that JudgeHandlerBean reads to choose a handler; only 2, 3, 4 and 6 resolve to one
	 * there.
	 */
	private Integer coursewareType;
	/**
	 * This class fixes no unit for the size; the value is stored as given.
	 */
	private Integer fileSize;
	/**课件时长**/
	private Integer coursewareLength;
	private String coursewareDescribe;
	private String coursewareFormat;
	/**
	 * This and publishState are raw Integer codes; this class defines no allowed values and checks
	 * no range.
	 */
	private Integer activeState;
	private Integer publishState;
	/**
	 * Stored as given, with no check on path or format.
	 */
	private String coursewareLocation;
	/**原文件id**/
	private String orgFileId;
	/**
	 * Goes with mediaDealStatus and mediaServiceCode below; the three are independent fields here,
	 * and nothing keeps them consistent.
	 */
	private String mediaErrorMsg;
	private Integer mediaDealStatus;
	private String mediaServiceCode;
	/**是否支持在线浏览**/
	private Integer supportBrowse;
	private String userId;
	/**
	 * The getter returns and the setter stores the same Date object, so a caller that mutates it
	 * changes this entity's value too.
	 */
	private Date editTime;
	
	public String getCoursewareId() {
		return coursewareId;
	}

	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}

	public String getCoursewareSrcName() {
		return coursewareSrcName;
	}

	public void setCoursewareSrcName(String coursewareSrcName) {
		this.coursewareSrcName = coursewareSrcName;
	}

	public String getCoursewareTitle() {
		return coursewareTitle;
	}

	public void setCoursewareTitle(String coursewareTitle) {
		this.coursewareTitle = coursewareTitle;
	}

	public Integer getCoursewareType() {
		return coursewareType;
	}

	public void setCoursewareType(Integer coursewareType) {
		this.coursewareType = coursewareType;
	}

	public Integer getFileSize() {return fileSize;}

	public void setFileSize(Integer fileSize) {this.fileSize = fileSize;}

	public String getCoursewareDescribe() {
		return coursewareDescribe;
	}

	public void setCoursewareDescribe(String coursewareDescribe) {
		this.coursewareDescribe = coursewareDescribe;
	}

	public String getCoursewareFormat() {return coursewareFormat;}

	public void setCoursewareFormat(String coursewareFormat) {this.coursewareFormat = coursewareFormat;}

	public Integer getActiveState() {return activeState;}

	public void setActiveState(Integer activeState) {this.activeState = activeState;}

	public Integer getPublishState() {return publishState;}

	public void setPublishState(Integer publishState) {this.publishState = publishState;}

	public String getCoursewareLocation() {
		return coursewareLocation;
	}

	public void setCoursewareLocation(String coursewareLocation) {
		this.coursewareLocation = coursewareLocation;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) { this.userId = userId;}

	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	public String getOrgFileId() {
		return orgFileId;
	}

	public void setOrgFileId(String orgFileId) {
		this.orgFileId = orgFileId;
	}

	public String getMediaErrorMsg() {
		return mediaErrorMsg;
	}

	public void setMediaErrorMsg(String mediaErrorMsg) {
		this.mediaErrorMsg = mediaErrorMsg;
	}

	public Integer getMediaDealStatus() {
		return mediaDealStatus;
	}

	public void setMediaDealStatus(Integer mediaDealStatus) {
		this.mediaDealStatus = mediaDealStatus;
	}

	public String getMediaServiceCode() {
		return mediaServiceCode;
	}

	public void setMediaServiceCode(String mediaServiceCode) {
		this.mediaServiceCode = mediaServiceCode;
	}

	public Integer getCoursewareLength() {
		return coursewareLength;
	}

	public void setCoursewareLength(Integer coursewareLength) {
		this.coursewareLength = coursewareLength;
	}

	public Integer getSupportBrowse() {
		return supportBrowse;
	}

	public void setSupportBrowse(Integer supportBrowse) {
		this.supportBrowse = supportBrowse;
	}
}
