package org.solvera.components.gtteachers.teacher.entity;

import java.util.Date;

/**
 * Persisted form of a teacher, built by TeachersBean.toEntity and passed to ITeachersDao for
 * insert and update. Nothing is validated here, so any field may be null.
 */
public class TeachersEntity{
    //讲师id
    private String   teacherId;
    //讲师名称
    private String   teacherName;
    //讲师头像ID
    private String   teacherHeadPhoto;
    //工作头衔
    private String   teacherTitle;
    //讲师类型
    private String   teacherType;
    //是否是后台用户
    private Integer  loginFlag;
    //毕业学校
    private String   graduateSchool;
    //最高学历
    private String   educationLevel;
    //专业方向
    private String   skillField;
    //指导部门
    private String   guidDepartment;
    //讲师状态
    private Integer  teacherState;
    //讲师描述
    private String   description;
    //讲师添加人
    private String   modifyUser;
    //添加时间
    private Date 	 modifyTime;
    /**
     * Id of the linked login account. When login is enabled the service fills it in, either from
     * the stored row or from a newly registered account.
     */
    private String accountId;
    private String jobTitle;
    /**
     * The service sets this to 1 whenever login is enabled.
     */
    private Integer userAdminFlag;
    /**
     * Read as a set of codes by substring match. Containing "1" makes the service create or reuse
     * a login account. Containing "2" adds the CLASS_MANAGER role next to TEACHER, so "12" gets
     * both. Null counts as neither.
     */
    private String idCode;
    /**
     * Login name used for both the new account and the admin user. Registering a new account fails
     * with CustomTeacherException if this name is already taken.
     */
    private String accountName;
    /**
     * Id of the admin user created for the teacher. It is the base user's id when one is found,
     * otherwise the teacher id. findCurrentTeacher and findTeacherByAdminId look teachers up by
     * it.
     */
    private String adminId;
    /* 移动电话 */
    private String mobilePhone;
    /**
     * Getter method for property <tt>teacherId</tt>.
     *
     * @return property value of teacherId
     */
    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Setter method for property <tt>teacherId</tt>.
     *
     * @param teacherId value to be assigned to property teacherId
     */
    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Getter method for property <tt>teacherName</tt>.
     *
     * @return property value of teacherName
     */
    public String getTeacherName() {
        return teacherName;
    }

    /**
     * Setter method for property <tt>teacherName</tt>.
     *
     * @param teacherName value to be assigned to property teacherName
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Getter method for property <tt>teacherHeadPhoto</tt>.
     *
     * @return property value of teacherHeadPhoto
     */
    public String getTeacherHeadPhoto() {
        return teacherHeadPhoto;
    }

    /**
     * Setter method for property <tt>teacherHeadPhoto</tt>.
     *
     * @param teacherHeadPhoto value to be assigned to property teacherHeadPhoto
     */
    public void setTeacherHeadPhoto(String teacherHeadPhoto) {
        this.teacherHeadPhoto = teacherHeadPhoto;
    }

    /**
     * Getter method for property <tt>teacherTitle</tt>.
     *
     * @return property value of teacherTitle
     */
    public String getTeacherTitle() {
        return teacherTitle;
    }

    /**
     * Setter method for property <tt>teacherTitle</tt>.
     *
     * @param teacherTitle value to be assigned to property teacherTitle
     */
    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    /**
     * Getter method for property <tt>teacherType</tt>.
     *
     * @return property value of teacherType
     */
    public String getTeacherType() {
        return teacherType;
    }

    /**
     * Setter method for property <tt>teacherType</tt>.
     *
     * @param teacherType value to be assigned to property teacherType
     */
    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    /**
     * Getter method for property <tt>loginFlag</tt>.
     *
     * @return property value of loginFlag
     */
    public Integer getLoginFlag() {
        return loginFlag;
    }

    /**
     * Setter method for property <tt>loginFlag</tt>.
     *
     * @param loginFlag value to be assigned to property loginFlag
     */
    public void setLoginFlag(Integer loginFlag) {
        // In the service, 1 enables login and any other non-null value disables the teacher's
        // admin user. Null leaves login set-up untouched.
        this.loginFlag = loginFlag;
    }

    /**
     * Getter method for property <tt>graduateSchool</tt>.
     *
     * @return property value of graduateSchool
     */
    public String getGraduateSchool() {
        return graduateSchool;
    }

    /**
     * Setter method for property <tt>graduateSchool</tt>.
     *
     * @param graduateSchool value to be assigned to property graduateSchool
     */
    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    /**
     * Getter method for property <tt>educationLevel</tt>.
     *
     * @return property value of educationLevel
     */
    public String getEducationLevel() {
        return educationLevel;
    }

    /**
     * Setter method for property <tt>educationLevel</tt>.
     *
     * @param educationLevel value to be assigned to property educationLevel
     */
    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    /**
     * Getter method for property <tt>skillField</tt>.
     *
     * @return property value of skillField
     */
    public String getSkillField() {
        return skillField;
    }

    /**
     * Setter method for property <tt>skillField</tt>.
     *
     * @param skillField value to be assigned to property skillField
     */
    public void setSkillField(String skillField) {
        this.skillField = skillField;
    }

    /**
     * Getter method for property <tt>guidDepartment</tt>.
     *
     * @return property value of guidDepartment
     */
    public String getGuidDepartment() {
        return guidDepartment;
    }

    /**
     * Setter method for property <tt>guidDepartment</tt>.
     *
     * @param guidDepartment value to be assigned to property guidDepartment
     */
    public void setGuidDepartment(String guidDepartment) {
        this.guidDepartment = guidDepartment;
    }

    /**
     * Getter method for property <tt>teacherState</tt>.
     *
     * @return property value of teacherState
     */
    public Integer getTeacherState() {
        return teacherState;
    }

    /**
     * Setter method for property <tt>teacherState</tt>.
     *
     * @param teacherState value to be assigned to property teacherState
     */
    public void setTeacherState(Integer teacherState) {
        // On update, state 2 forces the login flag to 2, whatever value was sent.
        this.teacherState = teacherState;
    }

    /**
     * Getter method for property <tt>description</tt>.
     *
     * @return property value of description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Setter method for property <tt>description</tt>.
     *
     * @param description value to be assigned to property description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Getter method for property <tt>modifyUser</tt>.
     *
     * @return property value of modifyUser
     */
    public String getModifyUser() {
        return modifyUser;
    }

    /**
     * Setter method for property <tt>modifyUser</tt>.
     *
     * @param modifyUser value to be assigned to property modifyUser
     */
    public void setModifyUser(String modifyUser) {
        // Copied onto each role assignment as its operator.
        this.modifyUser = modifyUser;
    }

    /**
     * Getter method for property <tt>modifyTime</tt>.
     *
     * @return property value of modifyTime
     */
    public Date getModifyTime() {
        return modifyTime;
    }

    /**
     * Setter method for property <tt>modifyTime</tt>.
     *
     * @param modifyTime value to be assigned to property modifyTime
     */
    public void setModifyTime(Date modifyTime) {
        // Copied onto each role assignment as its update time.
        this.modifyTime = modifyTime;
    }

    /**
     * Getter method for property <tt>accountId</tt>.
     *
     * @return property value of accountId
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Setter method for property <tt>accountId</tt>.
     *
     * @param accountId value to be assigned to property accountId
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Getter method for property <tt>jobTitle</tt>.
     *
     * @return property value of jobTitle
     */
    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Setter method for property <tt>jobTitle</tt>.
     *
     * @param jobTitle value to be assigned to property jobTitle
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * Getter method for property <tt>userAdminFlag</tt>.
     *
     * @return property value of userAdminFlag
     */
    public Integer getUserAdminFlag() {
        return userAdminFlag;
    }

    /**
     * Setter method for property <tt>userAdminFlag</tt>.
     *
     * @param userAdminFlag value to be assigned to property userAdminFlag
     */
    public void setUserAdminFlag(Integer userAdminFlag) {
        this.userAdminFlag = userAdminFlag;
    }

    /**
     * Getter method for property <tt>idCode</tt>.
     *
     * @return property value of idCode
     */
    public String getIdCode() {
        return idCode;
    }

    /**
     * Setter method for property <tt>idCode</tt>.
     *
     * @param idCode value to be assigned to property idCode
     */
    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Getter method for property <tt>adminId</tt>.
     *
     * @return property value of adminId
     */
    public String getAdminId() {
        return adminId;
    }

    /**
     * Setter method for property <tt>adminId</tt>.
     *
     * @param adminId value to be assigned to property adminId
     */
    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    /**
     * Getter method for property <tt>mobilePhone</tt>.
     *
     * @return property value of mobilePhone
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Setter method for property <tt>mobilePhone</tt>.
     *
     * @param mobilePhone value to be assigned to property mobilePhone
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
