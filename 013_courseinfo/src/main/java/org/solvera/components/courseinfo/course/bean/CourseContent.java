/*
 * Serializable holder for a course's content: the course id, the content text, a content
 * attachment id and who last changed it and when. Fields are only stored and returned.
 */
package org.solvera.components.courseinfo.course.bean;

import java.io.Serializable;
import java.util.Date;

public class CourseContent implements Serializable {
	private static final long serialVersionUID = 2075049755965309221L;
	private String courseId;
	private String modifyUserId;
	private String modifyUserName;
	/**
	 * java.util.Date is mutable and the getter returns the stored object, so a caller changing it
	 * changes this bean.
	 */
	private Date modifyTime;
	/**
	 * The text and contentAttaId are independent fields; nothing here requires either one to be
	 * set.
	 */
	private String contentStr;
	private String contentAttaId;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public String getContentStr() {
		return contentStr;
	}

	public void setContentStr(String contentStr) {
		this.contentStr = contentStr;
	}

	public String getContentAttaId() {
		return contentAttaId;
	}

	public void setContentAttaId(String contentAttaId) {
		this.contentAttaId = contentAttaId;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
}
