/*
 * Holds one row of the face-course arrangement import sheet. Fields with ExcelFieldMeta are filled
 * from cells 1 to 13. The other four fields (classId, faceCourseId, teacherId, timeSlot) are
 * filled by the import service: classId and timeSlot in checkData, faceCourseId and teacherId in
 * modifySingleExcel. The finished row is copied by matching property names into
 * FaceCourseArrangementBean with Spring's BeanUtils.copyProperties, so renaming a property here
 * silently drops it from the saved arrangement.
 */
package org.solvera.components.gtclasses.facecoursearrangementimport.bean;

import java.util.Date;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * Five cells are declared nullAble = false: training date, course name, time-slot text, start time
 * and end time. Teacher, location, hours, score and the four sign times are optional. maxLength
 * caps apply only where given: for example 100 for course name and location, and 10 for start and
 * end times.
 */
public class FaceCourseArrangementExcelBean extends ExcelBean<FaceCourseArrangementExcelBean> {

	/**
	 * 培训班id
	 */
	private String classId;

	/**
	 * 培训时间
	 */
	@ExcelFieldMeta(cell = 1, nullAble = false, dateFormat = "yyyy/MM/dd")
	private Date trainingDate;

	/**
	 * 课程ID
	 */
	private String faceCourseId;

	/**
	 * 老师ID
	 */
	private String teacherId;

	/**
	 * 课程名称
	 */
	@ExcelFieldMeta(cell = 2, nullAble = false, maxLength = 100)
	private String faceCourseName;

	/**
	 * 老师
	 */
	@ExcelFieldMeta(cell = 3, maxLength = 50)
	private String teacherName;

	/**
	 * 上课时间段代码
	 */
	private String timeSlot;

	/**
	 * 上课时间段
	 */
	@ExcelFieldMeta(cell = 4, nullAble = false)
	private String timeSlotStr;

	/**
	 * 开始时间
	 */
	@ExcelFieldMeta(cell = 5, nullAble = false, maxLength = 10)
	private String startTime;

	/**
	 * 结束时间
	 */
	@ExcelFieldMeta(cell = 6, nullAble = false, maxLength = 10)
	private String endTime;

	/**
	 * 上课地点
	 */
	@ExcelFieldMeta(cell = 7, maxLength = 100)
	private String location;

	/**
	 * 课程学时
	 */
	@ExcelFieldMeta(cell = 8)
	private Integer courseSectionSer;
	/**
	 * 课程学分
	 */
	@ExcelFieldMeta(cell = 9)
	private Integer courseScore;

	/**
	 *	签到开始时间
	 */
	@ExcelFieldMeta(cell = 10)
	private String signInStartTime;

	/**
	 *	签到结束时间
	 */
	@ExcelFieldMeta(cell = 11)
	private String signInEndTime;

	/**
	 *	签退开始时间
	 */
	@ExcelFieldMeta(cell = 12)
	private String signOutStartTime;

	/**
	 *	签退结束时间
	 */
	@ExcelFieldMeta(cell = 13)
	private String signOutEndTime;

	/**
	 * Parsed from the sheet with the pattern yyyy/MM/dd. It is also the base date that each
	 * sign-in and sign-out time string is combined with through DateUtils.parseDate when a
	 * signature rule is built.
	 */
	public Date getTrainingDate() {
		return trainingDate;
	}

	public void setTrainingDate(Date trainingDate) {
		this.trainingDate = trainingDate;
	}

	/**
	 * Set only when course linking is on and exactly one library course matches. Otherwise it
	 * stays empty, and saveFaceCourseArrangementInfo may look up or create a course when
	 * isWithCourse is on.
	 */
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

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTimeSlotStr() {
		return timeSlotStr;
	}

	public void setTimeSlotStr(String timeSlotStr) {
		this.timeSlotStr = timeSlotStr;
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

	/**
	 * Holds the dictionary code resolved from timeSlotStr against the face_course_time_slot
	 * dictionary in checkData, not text read from the sheet.
	 */
	public String getTimeSlot() {
		return timeSlot;
	}

	public void setTimeSlot(String timeSlot) {
		this.timeSlot = timeSlot;
	}

	/**
	 * Copied onto every row from the import's source org id before any other check runs.
	 */
	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	/**
	 * A non-empty sign-in start time is the only trigger for creating a signature rule. The other
	 * three sign times are read only in that case.
	 */
	public String getSignInStartTime() {
		return signInStartTime;
	}

	public void setSignInStartTime(String signInStartTime) {
		this.signInStartTime = signInStartTime;
	}

	public String getSignInEndTime() {
		return signInEndTime;
	}

	public void setSignInEndTime(String signInEndTime) {
		this.signInEndTime = signInEndTime;
	}

	public String getSignOutStartTime() {
		return signOutStartTime;
	}

	public void setSignOutStartTime(String signOutStartTime) {
		this.signOutStartTime = signOutStartTime;
	}

	public String getSignOutEndTime() {
		return signOutEndTime;
	}

	public void setSignOutEndTime(String signOutEndTime) {
		this.signOutEndTime = signOutEndTime;
	}

	/**
	 * Set only when teacher linking is on and the teacher name is non-empty and unique. A
	 * non-empty value makes the save step link the teacher to the class.
	 */
	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
}
