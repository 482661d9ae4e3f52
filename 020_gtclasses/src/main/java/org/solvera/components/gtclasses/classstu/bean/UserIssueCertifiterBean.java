/*
 * Serializable row giving one user's certificate-issue status in a class. It holds the user's name
 * and department, pass state and time, issue state, total score, certificate id and class-student
 * record id. All fields are plain get/set properties with no derived values.
 */
package org.solvera.components.gtclasses.classstu.bean;

import java.io.Serializable;
import java.util.Date;

public class UserIssueCertifiterBean implements Serializable {
    /**
     * Fixed serialization id. Changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1420024470868702117L;
    /** 用户id**/
    private String userId;
    /** 通过认证时间**/
    private Date passTime;
    /** 是否通过认证 **/
    private Integer passState;
    /** 用户姓名 **/
    private String userName;
    /** 用户所属组织机构名称 **/
    private String deptName;
    /** 发放状态 **/
    private Integer issueState;
    /** 班级id **/
    private String classId;
    /** 总成绩 **/
    private float endScore;
    /** 证书id **/
    private String certicateId;
    /** 班级成员证书学习信息ID**/
    private String classStuId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getPassTime() {
        return passTime;
    }

    public void setPassTime(Date passTime) {
        this.passTime = passTime;
    }

    /**
     * Boxed, so null is possible and must be handled before unboxing to int.
     */
    public Integer getPassState() {
        return passState;
    }

    public void setPassState(Integer passState) {
        this.passState = passState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Also boxed, so unboxing a null issue state throws NullPointerException.
     */
    public Integer getIssueState() {
        return issueState;
    }

    public void setIssueState(Integer issueState) {
        this.issueState = issueState;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Primitive float, so an unset score reads 0.0 and cannot be null, unlike the Integer states.
     */
    public float getEndScore() {
        return endScore;
    }

    public void setEndScore(float endScore) {
        this.endScore = endScore;
    }

    public String getCerticateId() {
        return certicateId;
    }

    public void setCerticateId(String certicateId) {
        this.certicateId = certicateId;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }
}
