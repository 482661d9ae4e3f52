/*
 * Serializable value holder tying a class id to a face course id, together with an instance item
 * id, a teacher id and the teacher, course and class names. Every field is a String with a plain
 * getter and setter. Nothing is checked, so any field may be null or empty, and callers fill in
 * only what they have.
 */
package org.solvera.components.gtclasses.facecourse.bean;

import java.io.Serializable;

public class ClassFaceCourse implements Serializable{


	/**
	 * Fixed so that serialized copies stay readable after the class changes; edit it only when the
	 * field layout must break compatibility.
	 */
	private static final long serialVersionUID = 447032073773712454L;
	private  String classFaceCourseId;
	private  String faceCourseId;
	private  String classId;
	private  String instanceItemId;
	


	private  String teacherName;
	private  String teacherId;
	private String faceCourseName;
	private String className;


	public String getClassFaceCourseId() {
		return classFaceCourseId;
	}

	public void setClassFaceCourseId(String classFaceCourseId) {
		this.classFaceCourseId = classFaceCourseId;
	}

	public String getFaceCourseId() {
		return faceCourseId;
	}

	public void setFaceCourseId(String faceCourseId) {
		this.faceCourseId = faceCourseId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getInstanceItemId() {
		return instanceItemId;
	}

	public void setInstanceItemId(String instanceItemId) {
		this.instanceItemId = instanceItemId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getFaceCourseName() {
		return faceCourseName;
	}

	public void setFaceCourseName(String faceCourseName) {
		this.faceCourseName = faceCourseName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

}
