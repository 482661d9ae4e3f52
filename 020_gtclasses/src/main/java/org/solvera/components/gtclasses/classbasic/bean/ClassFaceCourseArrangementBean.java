/*
 * Holds a flat row that pairs a class with one face course and its schedule: the training date,
 * time slot, start and end times, and location. The accessors only store and return values, and
 * nothing relates the fields to each other.
 */
package org.solvera.components.gtclasses.classbasic.bean;

import java.util.Date;

/**
 * @Description: 班级面授课程安排（课表）行
 */
public class ClassFaceCourseArrangementBean {
	private String classId;
	private String className;
	private String faceCourseId;
	private String faceCourseName;
	/**
	 * trainingDate is a Date, while startTime and endTime are plain Strings. This class neither
	 * parses nor compares them, and it does not check that the start comes before the end.
	 */
	private Date trainingDate;
	/**
	 * timeSlot is separate from startTime and endTime, so setting one does not update the others.
	 */
	private String timeSlot;
	private String startTime;
	private String endTime;
	private String location;
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getFaceCourseId() {
		return faceCourseId;
	}
	public void setFaceCourseId(String faceCourseId) {
		this.faceCourseId = faceCourseId;
	}
	public String getFaceCourseName() {
		return faceCourseName;
	}
	public void setFaceCourseName(String faceCourseName) {
		this.faceCourseName = faceCourseName;
	}
	public Date getTrainingDate() {
		return trainingDate;
	}
	public void setTrainingDate(Date trainingDate) {
		this.trainingDate = trainingDate;
	}
	public String getTimeSlot() {
		return timeSlot;
	}
	public void setTimeSlot(String timeSlot) {
		this.timeSlot = timeSlot;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
}
