/*
 * Mutable bean describing a course's main speaker. It holds the teacher id and account id, display
 * data such as name, photo, title and job title, background details, state and login flags, the
 * last modifier and time, and one extended admin flag. Each accessor just reads or writes its
 * field. Unlike CourseImage, it does not implement Serializable.
 */
package org.solvera.components.courseinfo.course.bean;

import java.util.Date;

public class MainSpeaker {
	/** 主讲老师id*/
	private String teacherId;
	
	/** 讲师姓名*/
	private String teacherName;
	
	/** 讲师头像*/
	private String teacherHeadPhoto;
	
	/** 讲师头衔*/
	private String teacherTitle;
	
	/** 讲师类型*/
	private String teacherType;
	
	/** 是否生成登录用户 */
	private Integer loginFlag;
	
	/** 毕业院校*/
	private String graduateSchool;
	
	/** 学历*/
	private String educationLevel;
	
	/** 擅长领域*/
	private String skillField;
	
	/** 指导部门/所带学院*/
	private String guidDepartment;
	
	/** 讲师状态*/
	private Integer teacherState;
	
	/**讲师简介*/
	private String description;
	
	/** 修改人*/
	private String modifyUser;
	
	/** 修改时间*/
	private Date modifyTime;
	
	/** 账号id*/
	private String accountId;
	
	/** 讲师职位 */
	private String jobTitle;

	//====【拓展属性】=======================================================================
	/** 用户管理员标识 **/
	private Integer userAdminFlag;
	
	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherHeadPhoto() {
		return teacherHeadPhoto;
	}

	public void setTeacherHeadPhoto(String teacherHeadPhoto) {
		this.teacherHeadPhoto = teacherHeadPhoto;
	}

	public String getTeacherTitle() {
		return teacherTitle;
	}

	public void setTeacherTitle(String teacherTitle) {
		this.teacherTitle = teacherTitle;
	}

	public String getTeacherType() {
		return teacherType;
	}

	public void setTeacherType(String teacherType) {
		this.teacherType = teacherType;
	}

	/**
	 * The Integer flags here (login, state, admin) have no default, so each stays null until set.
	 */
	public Integer getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(Integer loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getGraduateSchool() {
		return graduateSchool;
	}

	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool;
	}

	public String getEducationLevel() {
		return educationLevel;
	}

	public void setEducationLevel(String educationLevel) {
		this.educationLevel = educationLevel;
	}

	public String getSkillField() {
		return skillField;
	}

	public void setSkillField(String skillField) {
		this.skillField = skillField;
	}

	public String getGuidDepartment() {
		return guidDepartment;
	}

	public void setGuidDepartment(String guidDepartment) {
		this.guidDepartment = guidDepartment;
	}

	public Integer getTeacherState() {
		return teacherState;
	}

	public void setTeacherState(Integer teacherState) {
		this.teacherState = teacherState;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Keeps a single modifier string, while CourseImage stores the modifier's id and name
	 * separately.
	 */
	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	/**
	 * The Date is mutable and is returned without copying, so changing the result changes this
	 * bean.
	 */
	public Date getModifyTime() {
		return modifyTime;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show up here.
	 */
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * The account id is stored apart from teacherId; nothing here links or checks the two.
	 */
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public Integer getUserAdminFlag() {
		return userAdminFlag;
	}

	public void setUserAdminFlag(Integer userAdminFlag) {
		this.userAdminFlag = userAdminFlag;
	}

}
