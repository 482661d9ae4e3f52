/*
 * Serializable holder for a course's content text and attachment id, stamped with who last changed
 * it and when.
 */
package org.solvera.components.gtclasses.facecourse.bean;

import java.io.Serializable;
import java.util.Date;

public class CourseContent implements Serializable{
	private static final long serialVersionUID = 2075049755965309221L;

	private  String courseId;
	private  String modifyUserId;
	private  String modifyUserName;
	/**
	 * Date is mutable, and the getter and setter pass the same instance through, so a caller that
	 * changes it alters this bean's value too.
	 */
	private  Date modifyTime;
	/**
	 * Text and attachment id are stored independently; either, both or neither may be set.
	 */
	private  String contentStr;
	private  String contentAttaId;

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
