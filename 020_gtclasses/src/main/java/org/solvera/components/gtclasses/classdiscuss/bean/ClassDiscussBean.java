/*
 * Wraps one class-discussion entity and passes the discussion's ID, user, content, modify time,
 * class, verify state, type, attachment and event fields through to it. headPhoto and name are
 * held only on the bean, so they can be filled alongside a discussion but are not part of what
 * toEntity() returns. toEntity() returns the wrapped instance itself, not a copy.
 */
package org.solvera.components.gtclasses.classdiscuss.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classdiscuss.entity.ClassDiscussEntity;

/**
 * @Description:  班级讨论的Bean对象接口
 */
public class ClassDiscussBean{

	/**
	 * Every delegating getter and setter reads or writes this instance, so a bean built with the
	 * second constructor shares state with the entity passed in.
	 */
	private ClassDiscussEntity classDiscussEntity;

	/**
	 * Not stored in the entity; only this bean's own getter and setter reach it.
	 */
	private String headPhoto;
	private String name;

	public ClassDiscussEntity toEntity(){
		return classDiscussEntity;
	}
	public ClassDiscussBean(){
		classDiscussEntity = new ClassDiscussEntity();
	}
	public ClassDiscussBean(ClassDiscussEntity classDiscussEntity){
		this.classDiscussEntity = classDiscussEntity;
	}

	/**
	 *讨论ID
	 */
	public String getDiscussId() {
		return classDiscussEntity.getDiscussId();
	}
	public void setDiscussId(String discussId) {
		classDiscussEntity.setDiscussId(discussId);
	}
	;/**
	 *用户ID
	 */
	public String getUserId() {
		return classDiscussEntity.getUserId();
	}
	public void setUserId(String userId) {
		classDiscussEntity.setUserId(userId);
	}
	;/**
	 *讨论内容
	 */
	public String getContent() {
		return classDiscussEntity.getContent();
	}
	public void setContent(String content) {
		classDiscussEntity.setContent(content);
	}
	;/**
	 *修改时间
	 */
	public Date getModifyTime() {
		return classDiscussEntity.getModifyTime();
	}
	public void setModifyTime(Date modifyTime) {
		classDiscussEntity.setModifyTime(modifyTime);
	}
	;/**
	 *班级ID
	 */
	public String getClassId() {
		return classDiscussEntity.getClassId();
	}
	public void setClassId(String classId) {
		classDiscussEntity.setClassId(classId);
	}
	;/**
	 *审核状态
	 */
	public Integer getVerifyState() {
		return classDiscussEntity.getVerifyState();
	}
	public void setVerifyState(Integer verifyState) {
		classDiscussEntity.setVerifyState(verifyState);
	}
	;/**
	 *用户名称
	 */
	public String getUserName() {
		return classDiscussEntity.getUserName();
	}
	public void setUserName(String userName) {
		classDiscussEntity.setUserName(userName);
	}
	public String getHeadPhoto() {
		return headPhoto;
	}
	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	;/**
	 *附件ID
	 */
	public String getAttId() {
		return classDiscussEntity.getAttId();
	}
	public void setAttId(String attId) {
		classDiscussEntity.setAttId(attId);
	}
	;/**
	 *附件名称
	 */
	public String getAttName() {
		return classDiscussEntity.getAttName();
	}
	public void setAttName(String attName) {
		classDiscussEntity.setAttName(attName);
	}
	;/**
	 *事件ID
	 */
	public String getEventId() {
		return classDiscussEntity.getEventId();
	}
	public void setEventId(String eventId) {
		classDiscussEntity.setEventId(eventId);
	}
	;/**
	 *记录类型
	 */
	public Integer getDiscussType() {
		return classDiscussEntity.getDiscussType();
	}
	public void setDiscussType(Integer discussType) {
		classDiscussEntity.setDiscussType(discussType);
	}

	/**
	 * Separate from getUserName, which reads the entity; this value lives only on the bean.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
