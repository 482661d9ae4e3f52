/*
 * Wraps one class-course entity and exposes its key, class ID and course ID through getters and
 * setters that delegate to it. It also holds a courseIds array that exists only on the bean. The
 * service reads courseIds to bind a class to several courses, and passes toEntity() straight to
 * the DAO.
 */
package org.solvera.components.gtclasses.classcourse.bean;

import org.solvera.components.gtclasses.classcourse.entity.ClassCourseEntity;

/**
 * @Description:  班级课程的Bean对象接口
 */
public class ClassCourseBean{
	private ClassCourseEntity classCourseEntity;
	
	/*前台传递的参数*/
	private String [] courseIds;
	
	/**
	 * Returns the wrapped instance itself, not a copy, so the DAO works on the same object the
	 * setters filled.
	 */
	public ClassCourseEntity toEntity(){
		return classCourseEntity;
	}
	public ClassCourseBean(){
		classCourseEntity = new ClassCourseEntity();
	}
	public ClassCourseBean(ClassCourseEntity classCourseEntity){
		this.classCourseEntity = classCourseEntity;
	}

	/**
	 *班级课程的主键ID 
	 */	
	public String getClassCourseId() {
		return classCourseEntity.getClassCourseId();
	}
	public void setClassCourseId(String classCourseId) {
		classCourseEntity.setClassCourseId(classCourseId);;
	}
	/**
	 *课程ID，外键
	 */	
	public String getCourseId() {
		return classCourseEntity.getCourseId();
	}
	public void setCourseId(String courseId) {
		classCourseEntity.setCourseId(courseId);;
	}
	/**
	 *班级ID，外键
	 */	
	public String getClassId() {
		return classCourseEntity.getClassId();
	}
	public void setClassId(String classId) {
		classCourseEntity.setClassId(classId);;
	}
	public String[] getCourseIds() {
		return courseIds;
	}
	public void setCourseIds(String[] courseIds) {
		this.courseIds = courseIds;
	}
	
}
