/*
 * Wraps a SignatureRuleEntity and adds per-view data to it. Rule ID, application code and name,
 * daily sign count, interval, creator, sign-in and sign-out windows, active state and rule flag
 * all read and write the wrapped entity, so setting them changes what toEntity returns. The other
 * fields (orgCode, the head counts, the time strings, currentRuleState, signTime and
 * attendanceStuBean) live only on the bean and are not carried into the entity. The no-arg
 * constructor creates a fresh entity, while the other constructor shares the one it is given.
 */
package org.solvera.components.signature.signrule.bean;

import java.util.Date;

import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.signrule.entity.SignatureRuleEntity;

/**
 * 课程签到规则.
 */
public class SignatureRuleBean {
    /**
     * 课程签到规则类.
     */
    private SignatureRuleEntity signatureRuleEntity;

    /**
     * 记录当前对象的签到规则类型.
     */
    private Integer currentRuleState;

    /**
     * 考勤学员管理对象.
     */
    private AttendanceStuBean attendanceStuBean = new AttendanceStuBean();

    /**
     * 考勤组织机构编码.
     */
    private String orgCode;

    /**
     * 已签到人数.
     */
    private Integer signInNum;

    /**
     * 迟到人数.
     */
    private Integer signInLaterNum;

    /**
     * 已签退人数.
     */
    private Integer signOutNum;

    /**
     * 提早签退人数.
     */
    private Integer signOutBeforeNum;

    /**
     * 请假人数.
     */
    private Integer leaveNum;

    /**
     * 已签人数.
     */
    private Integer signNum;

    /**
     * 未签人数.
     */
    private Integer noSignNum;

    /**
     * 是否显示缺勤人数.
     */
    private boolean showNoSign;

    /**
     * 签到开始时间字符串.
     */
    private String signInBeginTimeStr;

    /**
     * 签到结束时间字符串.
     */
    private String signInEndTimeStr;

    /**
     * 签退开始时间字符串.
     */
    private String signOutBeginTimeStr;

    /**
     * 签退结束时间字符串.
     */
    private String signOutEndTimeStr;

    /**
     * 签到时间.
     */
    private Date signTime;

    /**
     * signTime is held on the bean, not the entity, so it is not part of what toEntity returns.
     */
    public Date getSignTime() {
		return signTime;
	}

	public void setSignTime(Date signTime) {
		this.signTime = signTime;
	}

	/**
	 * Returns the wrapped instance itself rather than a copy, so later setter calls on this bean
	 * still alter the returned entity.
	 */
	public SignatureRuleEntity toEntity() {
        return signatureRuleEntity;
    }

    /**
     * Creates an empty entity so that every delegating accessor has a target instead of hitting
     * null.
     */
    public SignatureRuleBean() {
        signatureRuleEntity = new SignatureRuleEntity();
    }

    /**
     * Shares the given entity: changes made through this bean are visible to any other holder of
     * it. Passing null makes every delegating accessor throw NullPointerException.
     */
    public SignatureRuleBean(SignatureRuleEntity signatureRuleEntity) {
        this.signatureRuleEntity = signatureRuleEntity;
    }

    /**
     * 获取签到规则ID.
     *
     * @return ruleId.
     */
    public String getRuleId() {
        return signatureRuleEntity.getRuleId();
    }

    /**
     * 设置签到规则ID.
     *
     * @param ruleId 签到规则ID.
     */
    public void setRuleId(String ruleId) {
        signatureRuleEntity.setRuleId(ruleId);
    }

    /**
     * ClassSignObservable fills the application name with the class name.
     */
    public String getApplicationName() {
        return signatureRuleEntity.getApplicationName();
    }

    public void setApplicationName(String applicationName) {
        signatureRuleEntity.setApplicationName(applicationName);
    }

    /**
     * ClassSignObservable fills the application code with the class ID.
     */
    public String getApplicationCode() {
        return signatureRuleEntity.getApplicationCode();
    }

    public void setApplicationCode(String applicationCode) {
        signatureRuleEntity.setApplicationCode(applicationCode);
    }

    /**
     * Boxed Integer read from the entity; ClassSignObservable sets it from single_day_sign_times.
     */
    public Integer getSingleSignTimes() {
        return signatureRuleEntity.getSingleSignTimes();
    }

    public void setSingleSignTimes(Integer singleSignTimes) {
        signatureRuleEntity.setSingleSignTimes(singleSignTimes);
    }

    /**
     * Boxed Integer read from the entity; ClassSignObservable sets it from
     * single_sign_interval_time.
     */
    public Integer getSignIntervalTime() {
        return signatureRuleEntity.getSignIntervalTime();
    }

    public void setSignIntervalTime(Integer signIntervalTime) {
        signatureRuleEntity.setSignIntervalTime(signIntervalTime);
    }

    /**
     * 获取创建时间.
     *
     * @return createTime.
     */
    public Date getCreateTime() {
        return signatureRuleEntity.getCreateTime();
    }

    /**
     * ClassSignObservable passes the current time when it creates a rule for a new class.
     */
    public void setCreateTime(Date createTime) {
        signatureRuleEntity.setCreateTime(createTime);
    }

    /**
     * 获取创建用户ID.
     *
     * @return createUserId.
     */
    public String getCreateUserId() {
        return signatureRuleEntity.getCreateUserId();
    }

    public void setCreateUserId(String createUserId) {
        signatureRuleEntity.setCreateUserId(createUserId);
    }

    /**
     * 获取创建用户name.
     *
     * @return createUserName.
     */
    public String getCreateUserName() {
        return signatureRuleEntity.getCreateUserName();
    }

    public void setCreateUserName(String createUserName) {
        signatureRuleEntity.setCreateUserName(createUserName);
    }

    /**
     * 获取签到开始时间.
     *
     * @return signInBeginTime.
     */
    public Date getSignInBeginTime() {
        // The Date window fields are stored in the entity and are separate from the *TimeStr
        // string fields. Setting one form never updates the other.
        return signatureRuleEntity.getSignInBeginTime();
    }

    /**
     * 设置签到开始时间.
     *
     * @param signInBeginTime 签到开始时间.
     */
    public void setSignInBeginTime(Date signInBeginTime) {
        signatureRuleEntity.setSignInBeginTime(signInBeginTime);
    }

    /**
     * 获取签到结束时间.
     *
     * @return signInEndTime.
     */
    public Date getSignInEndTime() {
        return signatureRuleEntity.getSignInEndTime();
    }

    /**
     * 设置签到结束时间.
     *
     * @param signInEndTime 签到结束时间.
     */
    public void setSignInEndTime(Date signInEndTime) {
        signatureRuleEntity.setSignInEndTime(signInEndTime);
    }

    /**
     * 获取签退开始时间.
     *
     * @return signOutBeginTime.
     */
    public Date getSignOutBeginTime() {
        return signatureRuleEntity.getSignOutBeginTime();
    }

    /**
     * 设置签退开始时间.
     *
     * @param signOutBeginTime .
     */
    public void setSignOutBeginTime(Date signOutBeginTime) {
        signatureRuleEntity.setSignOutBeginTime(signOutBeginTime);
    }

    /**
     * 获取签退结束时间.
     *
     * @return .
     */
    public Date getSignOutEndTime() {
        return signatureRuleEntity.getSignOutEndTime();
    }

    /**
     * 设置签退结束时间.
     *
     * @param signOutEndTime .
     */
    public void setSignOutEndTime(Date signOutEndTime) {
        signatureRuleEntity.setSignOutEndTime(signOutEndTime);
    }

    /**
     * 获取激活状态.
     *
     * @return .
     */
    public Integer getActiveState() {
        // Stored in the entity, so it is carried by toEntity, unlike currentRuleState.
        return signatureRuleEntity.getActiveState();
    }

    /**
     * 设置激活状态.
     *
     * @param activeState 激活状态
     */
    public void setActiveState(Integer activeState) {
        signatureRuleEntity.setActiveState(activeState);
    }


    /**
     * Stored in the entity alongside the other persisted rule fields.
     */
    public Integer getSignRuleFlag() {
        return signatureRuleEntity.getSignRuleFlag();
    }

    public void setSignRuleFlag(Integer signRuleFlag) {
        signatureRuleEntity.setSignRuleFlag(signRuleFlag);
    }


    /**
     * 获取记录当前状态的签到规则类型.
     *
     * @return .
     */
    public Integer getCurrentRuleState() {
        // Bean-only value that stays null until set, and toEntity does not carry it.
        return currentRuleState;
    }

    /**
     * 设置记录当前状态的签到规则类型.
     *
     * @param currentRuleState
     */
    public void setCurrentRuleState(Integer currentRuleState) {
        this.currentRuleState = currentRuleState;
    }

    /**
     * 获取已签到人数.
     *
     * @return .
     */
    public Integer getSignInNum() {
        // The head counts are bean-only boxed Integers that stay null until set, so callers doing
        // arithmetic on them must handle null.
        return signInNum;
    }

    /**
     * 设置已签到人数.
     *
     * @param signInNum 已签到人数.
     */
    public void setSignInNum(Integer signInNum) {
        this.signInNum = signInNum;
    }

    /**
     * 获取迟到人数.
     *
     * @return .
     */
    public Integer getSignInLaterNum() {
        return signInLaterNum;
    }

    /**
     * 设置迟到人数.
     *
     * @param signInLaterNum 迟到人数.
     */
    public void setSignInLaterNum(Integer signInLaterNum) {
        this.signInLaterNum = signInLaterNum;
    }

    /**
     * 获取已签退人数.
     *
     * @return .
     */
    public Integer getSignOutNum() {
        return signOutNum;
    }

    /**
     * 设置已签退人数.
     *
     * @param signOutNum 已签退人数.
     */
    public void setSignOutNum(Integer signOutNum) {
        this.signOutNum = signOutNum;
    }

    /**
     * 获取提早签退人数.
     *
     * @return .
     */
    public Integer getSignOutBeforeNum() {
        return signOutBeforeNum;
    }

    /**
     * 设置提早签退人数.
     *
     * @param signOutBeforeNum 提早签退人数.
     */
    public void setSignOutBeforeNum(Integer signOutBeforeNum) {
        this.signOutBeforeNum = signOutBeforeNum;
    }

    /**
     * 获取请假人数.
     *
     * @return .
     */
    public Integer getLeaveNum() {
        return leaveNum;
    }

    /**
     * 设置请假人数.
     *
     * @param leaveNum 请假人数.
     */
    public void setLeaveNum(Integer leaveNum) {
        this.leaveNum = leaveNum;
    }

    /**
     * 获取已签人数.
     *
     * @return .
     */
    public Integer getSignNum() {
        return signNum;
    }

    /**
     * 设置已签人数.
     *
     * @param signNum 已签人数.
     */
    public void setSignNum(Integer signNum) {
        this.signNum = signNum;
    }

    /**
     * 获取未签人数.
     *
     * @return .
     */
    public Integer getNoSignNum() {
        return noSignNum;
    }

    /**
     * 设置未签人数.
     *
     * @param noSignNum 未签人数.
     */
    public void setNoSignNum(Integer noSignNum) {
        this.noSignNum = noSignNum;
    }

    /**
     * 判断是否显示缺勤人数.
     *
     * @return .
     */
    public boolean isShowNoSign() {
        // Primitive boolean, so it is false until set.
        return showNoSign;
    }

    /**
     * 设置是否显示缺勤人数.
     *
     * @param showNoSign .
     */
    public void setShowNoSign(boolean showNoSign) {
        this.showNoSign = showNoSign;
    }

    /**
     * 获取考勤组织机构编码.
     *
     * @return .
     */
    public String getOrgCode() {
        // orgCode lives on the bean, not the entity. ClassSignObservable sets it to the class-info
        // code, but toEntity does not include it.
        return orgCode;
    }

    /**
     * 设置考勤组织机构编码.
     *
     * @param orgCode .
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * 获取签到开始时间字符串.
     *
     * @return .
     */
    public String getSignInBeginTimeStr() {
        // The string forms are independent of the Date getters. Nothing in this class converts
        // between them.
        return signInBeginTimeStr;
    }

    /**
     * 设置签到开始时间字符串.
     *
     * @param signInBeginTimeStr 签到开始时间字符串.
     */
    public void setSignInBeginTimeStr(String signInBeginTimeStr) {
        this.signInBeginTimeStr = signInBeginTimeStr;
    }

    /**
     * 获取签到结束时间字符串.
     *
     * @return .
     */
    public String getSignInEndTimeStr() {
        return signInEndTimeStr;
    }

    /**
     * 设置签到结束时间字符串.
     *
     * @param signInEndTimeStr 签到结束时间字符串.
     */
    public void setSignInEndTimeStr(String signInEndTimeStr) {
        this.signInEndTimeStr = signInEndTimeStr;
    }

    /**
     * 获取签退开始时间字符串.
     *
     * @return .
     */
    public String getSignOutBeginTimeStr() {
        return signOutBeginTimeStr;
    }

    /**
     * 设置签退开始时间字符串.
     *
     * @param signOutBeginTimeStr 签退开始时间字符串.
     */
    public void setSignOutBeginTimeStr(String signOutBeginTimeStr) {
        this.signOutBeginTimeStr = signOutBeginTimeStr;
    }

    /**
     * 获取签退结束时间字符串.
     *
     * @return .
     */
    public String getSignOutEndTimeStr() {
        return signOutEndTimeStr;
    }

    /**
     * 设置签退结束时间字符串.
     *
     * @param signOutEndTimeStr 签退结束时间字符串.
     */
    public void setSignOutEndTimeStr(String signOutEndTimeStr) {
        this.signOutEndTimeStr = signOutEndTimeStr;
    }

    /**
     * 获取考勤学员对象.
     *
     * @return .
     */
    public AttendanceStuBean getAttendanceStuBean() {
        // Non-null by default, because the field is initialized when the bean is built. It becomes
        // null only after setAttendanceStuBean(null).
        return attendanceStuBean;
    }

    /**
     * 设置考勤学员对象.
     *
     * @param attendanceStuBean .
     */
    public void setAttendanceStuBean(AttendanceStuBean attendanceStuBean) {
        // Replaces the default instance with no copy and no null check.
        this.attendanceStuBean = attendanceStuBean;
    }
}
