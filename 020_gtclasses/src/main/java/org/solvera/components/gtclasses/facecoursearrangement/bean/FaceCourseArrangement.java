/*
 * Stores a timetable row as independent, unchecked fields. The training day is a Date, but the
 * time slot and the start and end times are Strings, so any ordering of times depends on how those
 * strings are written. The course and the teacher are each kept both as an ID and as a display
 * name, and the setters do not keep the pairs in step.
 */
package org.solvera.components.gtclasses.facecoursearrangement.bean;

import java.util.Date;

/**
 * @Description: 面授课程安排（班级课表的一行）：培训日期、时段（上午/下午/晚上）、起止时间、地点、课程、教师、节次、学时及关联的签到规则
 */
public class FaceCourseArrangement {
	private String faceCourseArrangeId;
	private String faceCourseId;
	private String classId;
	/**
	 * A java.util.Date also carries a time of day, so two rows for the same day are equal as Dates
	 * only if those times match too.
	 */
	private Date trainingDate;
	private String teacherId;
	private String faceCourseName;
	private String teacherName;
	/**
	 * A plain String. This class does not limit it to the morning, afternoon and evening values.
	 */
	private String timeSlot;
	/**
	 * Because times are text, ordering is lexical. For example, "9:00" sorts after "10:00" because
	 * '9' is greater than '1'.
	 */
	private String startTime;
	private String endTime;
	private String location;
	/**
	 * An Integer that reads null until set, so callers must check it before unboxing.
	 */
	private Integer courseSectionSer;
	/**
	 * Also an Integer with no range check; it may be null.
	 */
	private Integer courseScore;
	/**
	 * Keeps only the ID of the linked sign-in rule, not the rule itself.
	 */
	private String signRuleId;
	public String getFaceCourseArrangeId() {
		return faceCourseArrangeId;
	}
	public void setFaceCourseArrangeId(String faceCourseArrangeId) {
		this.faceCourseArrangeId = faceCourseArrangeId;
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
	public Date getTrainingDate() {
		return trainingDate;
	}
	public void setTrainingDate(Date trainingDate) {
		this.trainingDate = trainingDate;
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
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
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
	public Integer getCourseSectionSer() {
		return courseSectionSer;
	}
	public void setCourseSectionSer(Integer courseSectionSer) {
		this.courseSectionSer = courseSectionSer;
	}
	public Integer getCourseScore() {
		return courseScore;
	}
	public void setCourseScore(Integer courseScore) {
		this.courseScore = courseScore;
	}
	public String getSignRuleId() {
		return signRuleId;
	}
	public void setSignRuleId(String signRuleId) {
		this.signRuleId = signRuleId;
	}
}
