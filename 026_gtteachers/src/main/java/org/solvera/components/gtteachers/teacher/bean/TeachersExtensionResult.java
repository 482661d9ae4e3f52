/*
 * Wraps one TeachersEntity. Most accessors read and write straight through to it, so the wrapper
 * and the entity always hold the same persisted values. A few display-only values (default
 * password, role ids, skill names, reply counts) are stored only on the wrapper and never reach
 * the entity. toEntity hands back the wrapped instance itself.
 */
package org.solvera.components.gtteachers.teacher.bean;

import java.util.Date;

import org.solvera.components.gtteachers.teacher.entity.TeachersEntity;
import org.solvera.core.web.validator.annotation.NotNull;

/**
 * 
 * <p>Title:TeachersExtensionResult</p>
 */
public class TeachersExtensionResult {
	/**
	 * Every delegating accessor dereferences this field, so building with a null entity makes them
	 * throw NullPointerException.
	 */
	private TeachersEntity teachersEntity;
	//默认密码(查询数据库密码无意义)
	private String defaultPwd;
	//角色ID（逗号分割 注意此处不能为必填项因为前台页面获取角色ID有取消）
	private String roleIds;
	//擅长领域(汉字显示用)
	private String skillFieldStr;
	//回复数
	private Integer replyNum;
	//未回复数
	private Integer unReplyNum;
	
	/**
	 * Reply counts are filled in for display. They are null until set.
	 */
	public Integer getReplyNum() {
		return replyNum;
	}
	public void setReplyNum(Integer replyNum) {
		this.replyNum = replyNum;
	}
	public Integer getUnReplyNum() {
		return unReplyNum;
	}
	public void setUnReplyNum(Integer unReplyNum) {
		this.unReplyNum = unReplyNum;
	}
	/**
	 * Returns the same instance, not a copy: later setter calls on this wrapper still change the
	 * returned entity.
	 */
	public TeachersEntity toEntity() {
        return this.teachersEntity;
    }
    /**
     * A fresh entity lets form binding call the setters safely before any data is loaded.
     */
    public TeachersExtensionResult() {
        this.teachersEntity = new TeachersEntity();
    }
    /**
     * Shares the caller's entity, so changes through this wrapper show on that object too.
     */
    public TeachersExtensionResult(TeachersEntity teachersEntity) {
        this.teachersEntity = teachersEntity;
    }
    public String getTeacherId() {
    	return this.teachersEntity.getTeacherId();
    }
    public void setTeacherId(String teacherId) {
        this.teachersEntity.setTeacherId(teacherId);
    }
    /**
     * The validator reads this annotation on the getter and rejects a null name with the given
     * message.
     */
    @NotNull(fieldDesc="教师姓名", message="教师姓名不能为空")
    public String getTeacherName() {
    	return this.teachersEntity.getTeacherName();
    }
    public void setTeacherName(String teacherName) {
        this.teachersEntity.setTeacherName(teacherName);
    }
    public String getTeacherHeadPhoto() {
    	return this.teachersEntity.getTeacherHeadPhoto();
    }
    public void setTeacherHeadPhoto(String teacherHeadPhoto) {
        this.teachersEntity.setTeacherHeadPhoto(teacherHeadPhoto);
    }
    public String getTeacherTitle() {
    	return this.teachersEntity.getTeacherTitle();
    }
    public void setTeacherTitle(String teacherTitle) {
        this.teachersEntity.setTeacherTitle(teacherTitle);
    }
    public String getTeacherType() {
    	return this.teachersEntity.getTeacherType();
    }
    public void setTeacherType(String teacherType) {
        this.teachersEntity.setTeacherType(teacherType);
    }
    /**
     * Login flag uses TeacherConstant LOGIN_OK (1) or LOGIN_REFUSE (2).
     */
    public Integer getLoginFlag(){
    	return this.teachersEntity.getLoginFlag();
    }
    public void setLoginFlag(Integer loginFlag){
    	this.teachersEntity.setLoginFlag(loginFlag);
    }
    public String getGraduateSchool() {
    	return this.teachersEntity.getGraduateSchool();
    }
    public void setGraduateSchool(String graduateSchool) {
        this.teachersEntity.setGraduateSchool(graduateSchool);
    }
    public String getEducationLevel() {
    	return this.teachersEntity.getEducationLevel();
    }
    public void setEducationLevel(String educationLevel) {
        this.teachersEntity.setEducationLevel(educationLevel);
    }
    public String getSkillField() {
    	return this.teachersEntity.getSkillField();
    }
    public void setSkillField(String skillField) {
        this.teachersEntity.setSkillField(skillField);
    }
    public String getGuidDepartment() {
    	return this.teachersEntity.getGuidDepartment();
    }
    public void setGuidDepartment(String guidDepartment) {
        this.teachersEntity.setGuidDepartment(guidDepartment);
    }
    /**
     * State values are TeacherConstant TEACHER_STATE_YES (1) or TEACHER_STATE_NO (2).
     */
    public Integer getTeacherState() {
    	return this.teachersEntity.getTeacherState();
    }
    public void setTeacherState(Integer teacherState) {
        this.teachersEntity.setTeacherState(teacherState);
    }
    public String getDescription() {
    	return this.teachersEntity.getDescription();
    }
    public void setDescription(String description) {
        this.teachersEntity.setDescription(description);
    }
    public String getModifyUser() {
    	return this.teachersEntity.getModifyUser();
    }
    public void setModifyUser(String modifyUser) {
        this.teachersEntity.setModifyUser(modifyUser);
    }
    public Date getModifyTime() {
    	return this.teachersEntity.getModifyTime();
    }
    public void setModifyTime(Date modifyTime) {
        this.teachersEntity.setModifyTime(modifyTime);
    }
    public String getAccountId() {
    	return this.teachersEntity.getAccountId();
    }
    public void setAccountId(String accountId) {
        this.teachersEntity.setAccountId(accountId);
    }
    public String getAccountName() {
    	return this.teachersEntity.getAccountName();
    }
    public void setAccountName(String accountName) {
        this.teachersEntity.setAccountName(accountName);
    }
    public String getJobTitle() {
    	return this.teachersEntity.getJobTitle();
    }
    public void setJobTitle(String jobTitle) {
        this.teachersEntity.setJobTitle(jobTitle);
    }
    /**
     * The default password lives only on the wrapper; toEntity does not carry it.
     */
    public String getDefaultPwd() {
		return defaultPwd;
	}
	public void setDefaultPwd(String defaultPwd) {
		this.defaultPwd = defaultPwd;
	}
	/**
	 * Admin flag uses TeacherConstant USER_ADMIN_YES (1) or USER_ADMIN_NO (2).
	 */
	public Integer getUserAdminFlag() {
		return this.teachersEntity.getUserAdminFlag();
	}
	public void setUserAdminFlag(Integer userAdminFlag) {
		this.teachersEntity.setUserAdminFlag(userAdminFlag);
	}
	/**
	 * A comma-separated role id string kept on the wrapper only, not on the entity.
	 */
	public String getRoleIds() {
		return roleIds;
	}
	public void setRoleIds(String roleIds) {
		this.roleIds = roleIds;
	}
	/**
	 * Display names filled by TeacherConstant.convertSkill from skillField; they are not
	 * persisted.
	 */
	public String getSkillFieldStr() {
		return skillFieldStr;
	}
	public void setSkillFieldStr(String skillFieldStr) {
		this.skillFieldStr = skillFieldStr;
	}
	public String getIdCode() {
		return this.teachersEntity.getIdCode();
	}
	public void setIdCode(String idCode) {
		this.teachersEntity.setIdCode(idCode);
	}
	public String getAdminId() {
		return this.teachersEntity.getAdminId();
	}
	public void setAdminId(String adminId) {
		this.teachersEntity.setAdminId(adminId);
	}
	public String getMobilePhone() {
		return this.teachersEntity.getMobilePhone();
	}
	public void setMobilePhone(String mobilePhone) {
		this.teachersEntity.setMobilePhone(mobilePhone);
	}
}
