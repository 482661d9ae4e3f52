/*
 * A class learning-resource record that wraps a ClassLearnResourceEntity. Most accessors read and
 * write that entity directly, so the bean and its entity always show the same values. Four fields
 * are kept on the bean alone and are not part of the entity: convertType, mediaDealStatus,
 * courseName and mediaConfigId. The service layer builds or receives beans, calls toEntity to hand
 * the wrapped entity to the DAO, and wraps entities again with the one-argument constructor.
 */
package org.solvera.components.gtclasses.learnresource.bean;

import java.util.Date;

import org.solvera.components.gtclasses.learnresource.entity.ClassLearnResourceEntity;

public class ClassLearnResourceBean{
	/**
	 * Backing store for every delegating accessor. The one-argument constructor stores whatever it
	 * is given, so a null here makes each delegating getter or setter throw NullPointerException.
	 */
	private ClassLearnResourceEntity classLearnResourceEntity;
	/**
	 * Kept on the bean only, so values set here are not in the object that toEntity returns.
	 */
	private Integer convertType;
	//媒体处理状态
	private Integer mediaDealStatus;
	public Integer getConvertType() {
		return convertType;
	}

	public void setConvertType(Integer convertType) {
		this.convertType = convertType;
	}

	public Integer getMediaDealStatus() {
		return mediaDealStatus;
	}

	public void setMediaDealStatus(Integer mediaDealStatus) {
		this.mediaDealStatus = mediaDealStatus;
	}

	/**
	 * Like mediaConfigId below, this is bean-only state and is lost when an entity is rewrapped in
	 * a new bean.
	 */
	private String courseName;//课程名称
	private String mediaConfigId;
	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on this bean still
	 * change what was returned.
	 */
	public ClassLearnResourceEntity toEntity(){
		return classLearnResourceEntity;
	}
	/**
	 * Starts with an empty entity so that the delegating setters can be called straight away.
	 */
	public ClassLearnResourceBean(){
		classLearnResourceEntity = new ClassLearnResourceEntity();
	}
	/**
	 * Shares the given entity, so this bean and any other holder of that entity see each other's
	 * changes.
	 */
	public ClassLearnResourceBean(ClassLearnResourceEntity classLearnResourceEntity){
		this.classLearnResourceEntity = classLearnResourceEntity;
	}

	/** 课程微资源标识 **/
	public String getResourceId(){return classLearnResourceEntity.getResourceId();}
	public void setResourceId(String resourceId){classLearnResourceEntity.setResourceId(resourceId);}
	/** 标题 **/
	public String getTitle(){return classLearnResourceEntity.getTitle();}
	public void setTitle(String title){classLearnResourceEntity.setTitle(title);}
	/** 上传时间 **/
	public Date getUploadTime(){return classLearnResourceEntity.getUploadTime();}
	public void setUploadTime(Date uploadTime){classLearnResourceEntity.setUploadTime(uploadTime);}
	/** 上传人 **/
	public String getUploadUser(){return classLearnResourceEntity.getUploadUser();}
	public void setUploadUser(String uploadUser){classLearnResourceEntity.setUploadUser(uploadUser);}
	/** 附件标识 **/
	public String getResAttrId(){return classLearnResourceEntity.getResAttrId();}
	public void setResAttrId(String resAttrId){classLearnResourceEntity.setResAttrId(resAttrId);}
	
	/** 班级标识 **/
	public String getClassId(){return classLearnResourceEntity.getClassId();}
	public void setClassId(String classId){classLearnResourceEntity.setClassId(classId);}
	/** 文件大小 **/
	public Integer getResAttrSize(){return classLearnResourceEntity.getResAttrSize();}
	public void setResAttrSize(Integer resAttrSize){classLearnResourceEntity.setResAttrSize(resAttrSize);}
	/** 文件类型 **/
	public String getResAttrSuf(){return classLearnResourceEntity.getResAttrSuf();}
	public void setResAttrSuf(String resAttrSuf){classLearnResourceEntity.setResAttrSuf(resAttrSuf);}

	public String getEventId() {
		return classLearnResourceEntity.getEventId();
	}

	public void setEventId(String eventId) {
		classLearnResourceEntity.setEventId(eventId);
	}
	
	public String getCourseId() {
		return classLearnResourceEntity.getCourseId();
	}
	
	public void setCourseId(String courseId) {
		classLearnResourceEntity.setCourseId(courseId);
	}

	public String getResResId() {
		return classLearnResourceEntity.getResResId();
	}

	public void setResResId(String resResId) {
		classLearnResourceEntity.setResResId(resResId);
	}

	public Integer getResResType() {
		return classLearnResourceEntity.getResResType();
	}

	public void setResResType(Integer resResType) {
		classLearnResourceEntity.setResResType(resResType);
	}
	
	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getMediaConfigId() {
		return mediaConfigId;
	}
	public void setMediaConfigId(String mediaConfigId) {
		this.mediaConfigId = mediaConfigId;
	}
	
}
