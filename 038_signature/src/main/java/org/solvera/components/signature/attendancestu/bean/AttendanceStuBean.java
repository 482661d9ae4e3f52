/*
 * Combines one student attendance record with a rule's sign-in and sign-out windows, its active
 * state and some display fields into a single bean. Most accessors forward to one of two wrapped
 * entities. Attendance data goes to attendanceStuEntity, while window times and active state go to
 * signatureRuleEntity. Only userSignState, name, loginAccount and attendanceState are stored on
 * the bean itself. toEntity hands back the wrapped attendance entity, so anything set through the
 * rule-side or bean-only setters is not part of what it returns.
 */
package org.solvera.components.signature.attendancestu.bean;

import java.util.Date;

import org.solvera.components.signature.attendancestu.entity.AttendanceStuEntity;
import org.solvera.components.signature.signrule.entity.SignatureRuleEntity;

public class AttendanceStuBean {
    /**
     * Backs every attendance getter and setter. The no-argument constructor creates it, and the
     * other constructor takes the caller's instance.
     */
    private AttendanceStuEntity attendanceStuEntity;
    /**
     * Holds only the rule window times and active state for this bean. No getter hands it out, and
     * toEntity does not include it.
     */
    private SignatureRuleEntity signatureRuleEntity;

    /**
     * Kept outside both entities, so this value is dropped when the bean is reduced to toEntity.
     */
    private Integer userSignState;//签到状态（1：未签到，2：签到中，3：已签到，4：未到场，5：已请假）

    private String name;//用户名称

    private String loginAccount; //登陆名（卡号）

    private Integer attendanceState;

    /**
     * Returns the wrapped object itself, so later setter calls on the bean still change what the
     * caller holds.
     */
    public AttendanceStuEntity toEntity(){
        return  attendanceStuEntity;
    }

    /**
     * Both entities start empty, so every forwarding accessor can be called straight away without
     * a null check.
     */
    public AttendanceStuBean(){
        this.attendanceStuEntity = new AttendanceStuEntity();
        this.signatureRuleEntity = new SignatureRuleEntity();
    }

    /**
     * Wraps the given attendance entity and creates an empty signatureRuleEntity, so the
     * rule-window and active-state accessors work on a bean built this way.
     */
    public AttendanceStuBean(AttendanceStuEntity attendanceStuEntity) {
        // The reference is stored as given; if it is null, every attendance accessor throws
        // NullPointerException when called.
        this.attendanceStuEntity = attendanceStuEntity;
        this.signatureRuleEntity = new SignatureRuleEntity();
    }

    public String getStuAttendanceId() {
        return attendanceStuEntity.getStuAttendanceId();
    }

    public void setStuAttendanceId(String stuAttendanceId) {
        attendanceStuEntity.setStuAttendanceId(stuAttendanceId);
    }

    public String getStuId() {
        return attendanceStuEntity.getStuId();
    }

    public void setStuId(String stuId) {
        attendanceStuEntity.setStuId(stuId);
    }

    public Date getAttendanceDate() {
        return attendanceStuEntity.getAttendanceDate();
    }

    public void setAttendanceDate(Date attendanceDate) {
        attendanceStuEntity.setAttendanceDate(attendanceDate);
    }

    public Date getCreateTime() {
        return attendanceStuEntity.getCreateTime();
    }

    public void setCreateTime(Date createTime) {
        attendanceStuEntity.setCreateTime(createTime);
    }

    public Integer getSignInState() {
        return attendanceStuEntity.getSignInState();
    }

    public void setSignInState(Integer signInState) {
        attendanceStuEntity.setSignInState(signInState);
    }

    public Integer getSignOutState() {
        return attendanceStuEntity.getSignOutState();
    }

    public void setSignOutState(Integer signOutState) {
        attendanceStuEntity.setSignOutState(signOutState);
    }

    public Date getSignInTime(){
        return  attendanceStuEntity.getSignInTime();
    }

    public void setSignInTime(Date signInTime) {
        attendanceStuEntity.setSignInTime(signInTime);
    }

    public Date getSignOutTime() {
        return attendanceStuEntity.getSignOutTime();
    }

    public void setSignOutTime(Date signOutTime) {
        attendanceStuEntity.setSignOutTime(signOutTime);
    }

    public Integer getLeaveState() {
        return attendanceStuEntity.getLeaveState();
    }

    public void setLeaveState(Integer leaveState) {
        attendanceStuEntity.setLeaveState(leaveState);
    }

    public String getRuleId() {
        return attendanceStuEntity.getRuleId();
    }

    public void setRuleId(String ruleId) {
        attendanceStuEntity.setRuleId(ruleId);
    }

    public Integer getUserSignState(){
        return this.userSignState;
    }

    public void setUserSignState(Integer userSignState){
        this.userSignState = userSignState;
    }

    /**
     * The window setters write into the bean's own rule entity; they change neither
     * attendanceStuEntity nor the object toEntity returns.
     */
    public Date getSignInBeginTime() {
        return signatureRuleEntity.getSignInBeginTime();
    }

    public void setSignInBeginTime(Date signInBeginTime) {
        signatureRuleEntity.setSignInBeginTime(signInBeginTime);
    }

    public Date getSignInEndTime() {
        return signatureRuleEntity.getSignInEndTime();
    }

    public void setSignInEndTime(Date signInEndTime) {
        signatureRuleEntity.setSignInEndTime(signInEndTime);
    }

    public Date getSignOutBeginTime() {
        return signatureRuleEntity.getSignOutBeginTime();
    }

    public void setSignOutBeginTime(Date signOutBeginTime) {
        signatureRuleEntity.setSignOutBeginTime( signOutBeginTime);
    }

    public Date getSignOutEndTime() {
        return signatureRuleEntity.getSignOutEndTime();
    }

    public void setSignOutEndTime(Date signOutEndTime) {
        signatureRuleEntity.setSignOutEndTime(signOutEndTime);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    /**
     * Stored only on the bean, apart from the entity's sign-in, sign-out and leave states.
     */
    public Integer getAttendanceState() {
        return attendanceState;
    }

    public void setAttendanceState(Integer attendanceState) {
        this.attendanceState = attendanceState;
    }

    /**
     * Read from the rule side rather than from the attendance record, so toEntity does not carry
     * it.
     */
    public Integer getActiveState() {
        return signatureRuleEntity.getActiveState();
    }

    public void setActiveState(Integer activeState) {
        signatureRuleEntity.setActiveState(activeState);
    }
}
