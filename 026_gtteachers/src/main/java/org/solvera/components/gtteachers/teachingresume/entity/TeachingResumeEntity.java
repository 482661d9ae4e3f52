/*
 * Plain data holder for one teaching resume row: its key, the period as free text, the
 * description, the owning teacher id and the time it was last modified. TeachingResumeBean wraps
 * it, and the DAO's insert and update take it.
 */
package org.solvera.components.gtteachers.teachingresume.entity;

import java.util.Date;

/**
 * @Description 教学简历信息表实体Entity
 */
public class TeachingResumeEntity {
	/** 主键 **/
	private String resumeId;
	/** 经历时间 **/
	private String resumeTime;
	/** 经历描述 **/
	private String resumeDesc;
	/** 教师标识 **/
	private String teacherId;
	/** 修改时间 **/
	private Date modifyTime;
	
	/** 主键 **/
	public String getResumeId() {
		return resumeId;
	}
	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}
	/** 经历时间 **/
	public String getResumeTime() {
		return resumeTime;
	}
	public void setResumeTime(String resumeTime) {
		this.resumeTime = resumeTime;
	}
	/** 经历描述 **/
	public String getResumeDesc() {
		return resumeDesc;
	}
	public void setResumeDesc(String resumeDesc) {
		this.resumeDesc = resumeDesc;
	}
	/** 教师标识 **/
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	/** 修改时间 **/
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
}
