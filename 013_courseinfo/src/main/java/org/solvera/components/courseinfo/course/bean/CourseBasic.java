/*
 * Serializable flat summary of a course that keeps every value in its own fields instead of
 * wrapping a Course entity as CourseBean does. Besides basic course data it carries classification
 * title and id, modifier details, custom fields a to e, an order number and a list of
 * Classification links. Fields are only stored and returned; nothing here checks or derives them.
 */
package org.solvera.components.courseinfo.course.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.components.courseinfo.classification.entity.Classification;

public class CourseBasic implements Serializable {
	private static final long serialVersionUID = 2075049755965309221L;
	private String courseId;
	private String courseName;
	/**
	 * Boxed Float, so an unset score stays null instead of reading as 0.
	 */
	private Float studyScore;
	private String description;
	/**
	 * Boxed Integer; null when unset.
	 */
	private Integer courseTime;
	//课程分类
	private String classificationTitle;
	//课程分类ID
	private String classificationId;
	private String modifyUserId;
	private String modifyUserName;
	/**
	 * Boxed Integer; this class sets no range for it.
	 */
	private Integer timePercent;
	/**
	 * Plain string with no validation; any value can be stored.
	 */
	private String classificationChange;
	/**
	 * Static, so it holds no per-course state and is not written out when the bean is serialized.
	 */
	public static final String CLASSIFY_CHANGE="CHANGE";
	/**
	 * Boxed Integer; null when unset.
	 */
	private Integer playSortKey;
	//作者
	private String author;
	/**
	 * Held as a string, while teacherType below is an Integer.
	 */
	private String courseType;
	private String courseProp;
	private String courseYear;
	/**
	 * Boxed Integer; null when unset.
	 */
	private Integer teacherType;
	//自定义字段a
	private String customFielda;
	//自定义字段b
	private String customFieldb;
	//自定义字段c
	private String customFieldc;
	//自定义字段d
	private String customFieldd;
	//自定义字段e
	private String customFielde;
	//课程序号
	private Integer orderNum;

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * Starts as an empty ArrayList, so getCourseClassifys returns a non-null list until
	 * setCourseClassifys stores null.
	 */
	private List<Classification> courseClassifys = new ArrayList<Classification>();

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public Float getStudyScore() {
		return studyScore;
	}

	public void setStudyScore(Float studyScore) {
		this.studyScore = studyScore;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getCourseTime() {
		return courseTime;
	}

	public void setCourseTime(Integer courseTime) {
		this.courseTime = courseTime;
	}

	public String getClassificationTitle() {
		return classificationTitle;
	}

	public void setClassificationTitle(String classificationTitle) {
		this.classificationTitle = classificationTitle;
	}

	public String getClassificationId() {
		return classificationId;
	}

	public void setClassificationId(String classificationId) {
		this.classificationId = classificationId;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public String getClassificationChange() {
		return classificationChange;
	}

	public void setClassificationChange(String classificationChange) {
		this.classificationChange = classificationChange;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Integer getTimePercent() {
		return timePercent;
	}

	public void setTimePercent(Integer timePercent) {
		this.timePercent = timePercent;
	}

	public Integer getPlaySortKey() {
		return playSortKey;
	}

	public void setPlaySortKey(Integer playSortKey) {
		this.playSortKey = playSortKey;
	}

	public String getCustomFielda() {
		return customFielda;
	}

	public void setCustomFielda(String customFielda) {
		this.customFielda = customFielda;
	}

	public String getCustomFieldb() {
		return customFieldb;
	}

	public void setCustomFieldb(String customFieldb) {
		this.customFieldb = customFieldb;
	}

	public String getCustomFieldc() {
		return customFieldc;
	}

	public void setCustomFieldc(String customFieldc) {
		this.customFieldc = customFieldc;
	}

	public String getCustomFieldd() {
		return customFieldd;
	}

	public void setCustomFieldd(String customFieldd) {
		this.customFieldd = customFieldd;
	}

	public String getCustomFielde() {
		return customFielde;
	}

	public void setCustomFielde(String customFielde) {
		this.customFielde = customFielde;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getCourseProp() {
		return courseProp;
	}

	public void setCourseProp(String courseProp) {
		this.courseProp = courseProp;
	}

	public String getCourseYear() {
		return courseYear;
	}

	public void setCourseYear(String courseYear) {
		this.courseYear = courseYear;
	}

	public Integer getTeacherType() {
		return teacherType;
	}

	public void setTeacherType(Integer teacherType) {
		this.teacherType = teacherType;
	}

	/**
	 * Returns the stored list itself, so changes made through it by a caller show up in this bean.
	 */
	public List<Classification> getCourseClassifys() {
		return courseClassifys;
	}

	/**
	 * Keeps the given reference without copying and accepts null.
	 */
	public void setCourseClassifys(List<Classification> courseClassifys) {
		this.courseClassifys = courseClassifys;
	}
}
