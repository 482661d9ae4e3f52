/*
 * Wraps a ClassCheckStreamEntity and forwards every getter and setter to it, so the bean keeps no
 * fields of its own beyond that reference. The no-argument constructor starts from a new empty
 * entity, and the other constructor adopts the entity it is given. toEntity returns that same
 * instance, so a value set through the bean is already in the returned entity, and later changes
 * to the entity show through the bean.
 */
package org.solvera.components.gtclasses.checkclassstream.bean;

import java.util.Date;

import org.solvera.components.gtclasses.checkclassstream.entity.ClassCheckStreamEntity;

public class ClassCheckStreamBean {
	
	private ClassCheckStreamEntity classCheckStreamEntity ;

	public ClassCheckStreamBean() {
		classCheckStreamEntity = new ClassCheckStreamEntity();
	}
	
	public ClassCheckStreamEntity toEntity(){
		return this.classCheckStreamEntity;
	}

	/**
	 * The entity is kept by reference, not copied, and passing null makes every accessor below
	 * throw NullPointerException.
	 */
	public ClassCheckStreamBean(ClassCheckStreamEntity classCheckStreamEntity) {
		this.classCheckStreamEntity = classCheckStreamEntity;
	}

	public String getClassCheckId() {
		return classCheckStreamEntity.getClassCheckId();
	}

	public void setClassCheckId(String classCheckId) {
		classCheckStreamEntity.setClassCheckId(classCheckId);
	}

	public String getCheckContent() {
		return classCheckStreamEntity.getCheckContent();
	}

	public void setCheckContent(String checkContent) {
		classCheckStreamEntity.setCheckContent(checkContent);
	}

	public Integer getCheckState() {
		return classCheckStreamEntity.getCheckState();
	}

	public void setCheckState(Integer checkState) {
		classCheckStreamEntity.setCheckState(checkState);
	}

	public Date getCheckDatetime() {
		return classCheckStreamEntity.getCheckDatetime();
	}

	public void setCheckDatetime(Date checkDatetime) {
		classCheckStreamEntity.setCheckDatetime(checkDatetime);
	}

	public String getCheckUserId() {
		return classCheckStreamEntity.getCheckUserId();
	}

	public void setCheckUserId(String checkUserId) {
		classCheckStreamEntity.setCheckUserId(checkUserId);
	}

	public String getCheckUsername() {
		return classCheckStreamEntity.getCheckUsername();
	}

	public void setCheckUsername(String checkUsername) {
		classCheckStreamEntity.setCheckUsername(checkUsername);
	}

	public String getClassId() {
		return classCheckStreamEntity.getClassId();
	}

	public void setClassId(String classId) {
		classCheckStreamEntity.setClassId(classId);
	}

}
