/*
 * Holds one student's homework record as plain fields: the homework and student it belongs to, the
 * student's name, an attrId, a submission state and time, and a comment.
 */
package org.solvera.components.gtclasses.classstujob.entity;

import java.util.Date;

/**
 * @Description: 学员作业持久化对象
 */
public class ClassStuJobEntity {
	private String id;
	private String attrId;
	/**
	 * A primitive int, so a new object reports state 0 until it is set, and the value can never be
	 * null. The Date and String fields, by contrast, start as null.
	 */
	private int homeworkState;
	private Date submitTime;
	private String stuName;
	private String homeworkId;
	private String stuId;
	private String comment;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAttrId() {
		return attrId;
	}
	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}
	public int getHomeworkState() {
		return homeworkState;
	}
	public void setHomeworkState(int homeworkState) {
		this.homeworkState = homeworkState;
	}
	/**
	 * Returns the stored Date itself rather than a copy, so mutating the returned object alters
	 * this record.
	 */
	public Date getSubmitTime() {
		return submitTime;
	}
	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}
	public String getStuName() {
		return stuName;
	}
	public void setStuName(String stuName) {
		this.stuName = stuName;
	}
	public String getHomeworkId() {
		return homeworkId;
	}
	public void setHomeworkId(String homeworkId) {
		this.homeworkId = homeworkId;
	}
	public String getStuId() {
		return stuId;
	}
	public void setStuId(String stuId) {
		this.stuId = stuId;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
}
