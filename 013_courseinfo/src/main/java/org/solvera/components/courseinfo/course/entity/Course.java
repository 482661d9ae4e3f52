/*
 * Mutable holder for one course's data: identity, classification, scoring, cover images, active
 * and publish flags, last-modifier audit data, counters and five free-form string fields.
 * ICourseDao takes it in addCourse and updateCourse, while reads come back as CourseBean instead.
 * Every accessor is a plain field get or set, with no validation and no derived value.
 */
package org.solvera.components.courseinfo.course.entity;

import java.io.Serializable;
import java.util.Date;

public class Course implements Serializable{

	/**
	 * Fixes the version of the serialized form. Changing this number makes previously serialized
	 * Course instances fail to deserialize. Adding a field while keeping the number leaves that
	 * field null when old data is read.
	 */
	private static final long serialVersionUID = 2075049755965309221L;
	
	/**
	 * 课程ID
	 */
	private String courseId;
	
	/**
	 * 课程名称
	 */
	private String courseName;
	
	/**
	 * 课程分类
	 */
	private String courseProp;
	
	/**
	 * 开课年份
	 */
	private String courseYear;
	
	/**
	 * 课程授课人
	 */
	private String author;
	
	/**
	 * 课程所获学分
	 */
	private Float  studyScore;
	
	/**
	 * 关键字
	 */
	private String keyWords;
	
	/**
	 * 课程描述
	 */
	private String description;
	
	/**
	 * 课程时长
	 */
	private Integer  courseTime;
	
	/**
	 * 默认封面图片
	 */
	private String defaultImageId;
	
	/**
	 * 自定义封面图片1
	 */
	private String custom1ImageId;
	
	/**
	 * 自定义封面图片2
	 */
	private String custom2ImageId;
	
	/**
	 * 活跃状态：0非活跃；1活跃
	 */
	private Integer activeState;
	
	/**
	 * 发布状态：0未发布；1已发布
	 */
	private Integer publishState;
	
	/**
	 * 最后修改用户ID
	 */
	private String modifyUserId;
	
	/**
	 * 最后修改用户名称
	 */
	private String modifyUserName;
	
	/**
	 * 最后修改时间
	 */
	private Date modifyTime;
	
	/**
	 * 课程内容附件ID
	 */
	private String contentAttaId;
	
	/**
	 * 学习人数
	 */
	private Integer studyCount;
	
	/**
	 * 学习到课程百分比后计算为已学习
	 */
	private Integer timePercent;
	
	/**
	 * 连播时的序号
	 */
	private Integer playSortKey;
	
	/**
	 * 浏览次数
	 */
	private Integer browseCount;

	/**
	 * 授课老师类型
	 */
	private Integer teacherType;

	//课程类型
	private String courseType;

	/**
	 * customFielda through customFielde are untyped text values, and nothing in this class gives
	 * them a meaning or a format.
	 */
	private String customFielda;
	
	private String customFieldb;
	
	private String customFieldc;
	
	private String customFieldd;
	
	private String customFielde;
	
	/**
	 * Boxed like the other numeric fields, so null means no value was set, which is different from
	 * 0.
	 */
	private Integer orderNum;
	
	
	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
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

	/**
	 * Float keeps about seven significant digits, so a score of 0.1 is stored as roughly
	 * 0.100000001. Comparisons of scores need a tolerance rather than ==.
	 */
	public void setStudyScore(Float studyScore) {
		this.studyScore = studyScore;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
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

	public String getDefaultImageId() {
		return defaultImageId;
	}

	public void setDefaultImageId(String defaultImageId) {
		this.defaultImageId = defaultImageId;
	}

	public String getCustom1ImageId() {
		return custom1ImageId;
	}

	public void setCustom1ImageId(String custom1ImageId) {
		this.custom1ImageId = custom1ImageId;
	}

	public String getCustom2ImageId() {
		return custom2ImageId;
	}

	public void setCustom2ImageId(String custom2ImageId) {
		this.custom2ImageId = custom2ImageId;
	}

	public Integer getActiveState() {
		return activeState;
	}

	/**
	 * The value is not checked against the 0/1 meaning given on the field, so for example 2 or
	 * null is stored unchanged.
	 */
	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Integer getPublishState() {
		return publishState;
	}

	/**
	 * As with activeState, any Integer is accepted here, including null and values other than 0
	 * and 1.
	 */
	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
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

	public Date getModifyTime() {
		return modifyTime;
	}

	/**
	 * Stores the caller's Date reference, not a copy, so later changes to that Date object also
	 * change this course's modifyTime. getModifyTime hands out the same reference.
	 */
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getContentAttaId() {
		return contentAttaId;
	}

	public void setContentAttaId(String contentAttaId) {
		this.contentAttaId = contentAttaId;
	}

	public Integer getStudyCount() {
		return studyCount;
	}

	public void setStudyCount(Integer studyCount) {
		this.studyCount = studyCount;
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

	/**
	 * The field comment reads this as a percentage, so 80 means 80 percent of the course. Values
	 * outside 0 to 100 are not rejected here.
	 */
	public void setTimePercent(Integer timePercent) {
		this.timePercent = timePercent;
	}

	public Integer getPlaySortKey() {
		return playSortKey;
	}

	public void setPlaySortKey(Integer playSortKey) {
		this.playSortKey = playSortKey;
	}

	public Integer getBrowseCount() {
		return browseCount;
	}

	public void setBrowseCount(Integer browseCount) {
		this.browseCount = browseCount;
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

	/**
	 * The year is kept as text and is never parsed or range-checked in this class.
	 */
	public void setCourseYear(String courseYear) {
		this.courseYear = courseYear;
	}

	public Integer getTeacherType() {
		return teacherType;
	}

	public void setTeacherType(Integer teacherType) {
		this.teacherType = teacherType;
	}
	
	
	
	
}
