/*
 * Wraps a ClassTeacherEntity and forwards each single-teacher getter and setter to it. Writes
 * through the bean therefore land in the entity that toEntity returns. The only state kept on the
 * bean itself is teacherIds, the batch of teacher IDs sent from the page.
 */
package org.solvera.components.gtclasses.classteacher.bean;

import org.solvera.components.gtclasses.classteacher.entity.ClassTeacherEntity;

/**
 * @Description: 班级教师Bean，包装ClassTeacherEntity；teacherIds为前台一次提交的多个教师ID
 */
public class ClassTeacherBean {
	private ClassTeacherEntity classTeacherEntity;
	/*前台传递的参数*/
	private String[] teacherIds;

	/**
	 * Creates an empty entity so that the delegating accessors work right away.
	 */
	public ClassTeacherBean() {
		classTeacherEntity = new ClassTeacherEntity();
	}
	/**
	 * Keeps the given entity by reference. Passing null makes every delegating accessor throw
	 * NullPointerException.
	 */
	public ClassTeacherBean(ClassTeacherEntity classTeacherEntity) {
		this.classTeacherEntity = classTeacherEntity;
	}
	/**
	 * Returns the wrapped instance itself, not a copy, so setter calls made on the bean afterwards
	 * still show up in it.
	 */
	public ClassTeacherEntity toEntity() {
		return classTeacherEntity;
	}
	public String getClassTeacherId() {
		return classTeacherEntity.getClassTeacherId();
	}
	public void setClassTeacherId(String classTeacherId) {
		classTeacherEntity.setClassTeacherId(classTeacherId);
	}
	public String getClassId() {
		return classTeacherEntity.getClassId();
	}
	public void setClassId(String classId) {
		classTeacherEntity.setClassId(classId);
	}
	public String getTeacherId() {
		return classTeacherEntity.getTeacherId();
	}
	public void setTeacherId(String teacherId) {
		classTeacherEntity.setTeacherId(teacherId);
	}
	public Integer getIsClassManager() {
		return classTeacherEntity.getIsClassManager();
	}
	public void setIsClassManager(Integer isClassManager) {
		classTeacherEntity.setIsClassManager(isClassManager);
	}
	public String[] getTeacherIds() {
		return teacherIds;
	}
	public void setTeacherIds(String[] teacherIds) {
		this.teacherIds = teacherIds;
	}
}
