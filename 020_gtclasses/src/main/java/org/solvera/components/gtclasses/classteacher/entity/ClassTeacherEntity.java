/*
 * Links one teacher to one class by ID, together with a role flag. No method validates or relates
 * the fields.
 */
package org.solvera.components.gtclasses.classteacher.entity;

/**
 * @Description: 班级教师关联持久化对象（isClassManager：1班主任，2任课教师）
 */
public class ClassTeacherEntity {
	private String classTeacherId;
	private String classId;
	private String teacherId;
	/**
	 * An Integer, so it reads null until set. Nothing here restricts it to 1 or 2.
	 */
	private Integer isClassManager;
	public String getClassTeacherId() {
		return classTeacherId;
	}
	public void setClassTeacherId(String classTeacherId) {
		this.classTeacherId = classTeacherId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public Integer getIsClassManager() {
		return isClassManager;
	}
	public void setIsClassManager(Integer isClassManager) {
		this.isClassManager = isClassManager;
	}
}
