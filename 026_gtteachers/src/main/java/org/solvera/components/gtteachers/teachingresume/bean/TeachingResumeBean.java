/*
 * A bean view of a teaching resume entry that holds one TeachingResumeEntity. Every getter and
 * setter reads or writes that entity directly, so the bean and the entity share their state. The
 * no-argument constructor creates a new entity, and the other constructor adopts the caller's
 * entity, so changes made through the bean show up in the caller's object.
 */
package org.solvera.components.gtteachers.teachingresume.bean;

import java.util.Date;

import org.solvera.components.gtteachers.teachingresume.entity.TeachingResumeEntity;

/**
 * @Description 教学简历信息表实体Bean
 */
public class TeachingResumeBean {

	private TeachingResumeEntity teachingResumeEntity;

	/**
	 * Returns the wrapped instance itself, not a copy. This is how the bean's values reach the
	 * entity-based DAO writes.
	 */
	public TeachingResumeEntity toEntity(){
		return teachingResumeEntity;
	}
	
	public TeachingResumeBean() {
		teachingResumeEntity = new TeachingResumeEntity();
	}
	public TeachingResumeBean(TeachingResumeEntity teachingResumeEntity) {
		this.teachingResumeEntity = teachingResumeEntity;
	}
	
	/** 主键 **/
	public String getResumeId() {
		return teachingResumeEntity.getResumeId();
	}

	public void setResumeId(String resumeId) {
		teachingResumeEntity.setResumeId(resumeId);
	}

	/** 经历时间 **/
	public String getResumeTime() {
		return teachingResumeEntity.getResumeTime();
	}

	public void setResumeTime(String resumeTime) {
		teachingResumeEntity.setResumeTime(resumeTime);
	}

	/** 经历描述 **/
	public String getResumeDesc() {
		return teachingResumeEntity.getResumeDesc();
	}

	public void setResumeDesc(String resumeDesc) {
		teachingResumeEntity.setResumeDesc(resumeDesc);
	}

	/** 教师标识 **/
	public String getTeacherId() {
		return teachingResumeEntity.getTeacherId();
	}

	public void setTeacherId(String teacherId) {
		teachingResumeEntity.setTeacherId(teacherId);
	}

	/** 修改时间 **/
	public Date getModifyTime() {
		return teachingResumeEntity.getModifyTime();
	}

	public void setModifyTime(Date modifyTime) {
		teachingResumeEntity.setModifyTime(modifyTime);
	}
}
