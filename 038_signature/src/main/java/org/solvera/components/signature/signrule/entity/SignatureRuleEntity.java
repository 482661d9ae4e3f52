/*
 * Serializable bean for one attendance rule tied to an organization or class, with no logic of its
 * own. It records the sign-in and sign-out time windows, an interval, a daily sign count, the
 * active state and who created the rule. The signRuleFlag field chooses between the interval form
 * and the begin/end form of the rule, so code reading a rule checks it before using either set of
 * fields.
 */
package org.solvera.components.signature.signrule.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 考勤规则 关联数据库GT_SIGNATURE_RULE表
 */
public class SignatureRuleEntity implements Serializable {

	/**
	 * Fixed at 1L; Java serialization compares this number when reading saved rules, so it governs
	 * which stored forms are accepted after the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 规则id
	 */
	private String ruleId;

	/**
	 * 应用(组织/班级)编码或id
	 */
	private String applicationCode;

	/**
	 * 应用(组织/班级)名称
	 */
	private String applicationName;

	/**
	 * 启用状态
	 */
	private Integer activeState;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 创建人id
	 */
	private String createUserId;

	/**
	 * 创建人姓名
	 */
	private String createUserName;

	/**
	 * 签到开始时间
	 */
	private Date signInBeginTime;

	/**
	 * 签到截止时间
	 */
	private Date signInEndTime;

	/**
	 * 签退开始时间
	 */
	private Date signOutBeginTime;

	/**
	 * 签退截止时间
	 */
	private Date signOutEndTime;

	/**
	 * 签到间隔时间
	 */
	private Integer signIntervalTime;

	/**
	 * 规则类型 1按间隔 2按起止时间
	 */
	private Integer signRuleFlag;

	/**
	 * 每日签到次数
	 */
	private Integer singleSignTimes;

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * The four window values are java.util.Date objects passed through as the same instances, so a
	 * caller that keeps and changes a returned Date also changes this rule.
	 */
	public Date getSignInBeginTime() {
		return signInBeginTime;
	}

	public void setSignInBeginTime(Date signInBeginTime) {
		this.signInBeginTime = signInBeginTime;
	}

	public Date getSignInEndTime() {
		return signInEndTime;
	}

	public void setSignInEndTime(Date signInEndTime) {
		this.signInEndTime = signInEndTime;
	}

	public Date getSignOutBeginTime() {
		return signOutBeginTime;
	}

	public void setSignOutBeginTime(Date signOutBeginTime) {
		this.signOutBeginTime = signOutBeginTime;
	}

	public Date getSignOutEndTime() {
		return signOutEndTime;
	}

	public void setSignOutEndTime(Date signOutEndTime) {
		this.signOutEndTime = signOutEndTime;
	}

	/**
	 * A boxed Integer like the other counts, so an unset interval is null; unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer getSignIntervalTime() {
		return signIntervalTime;
	}

	public void setSignIntervalTime(Integer signIntervalTime) {
		this.signIntervalTime = signIntervalTime;
	}

	/**
	 * The value decides which timing fields apply; a null flag matches neither rule type.
	 */
	public Integer getSignRuleFlag() {
		return signRuleFlag;
	}

	public void setSignRuleFlag(Integer signRuleFlag) {
		this.signRuleFlag = signRuleFlag;
	}

	/**
	 * Boxed, so a rule loaded without this value holds null rather than 0.
	 */
	public Integer getSingleSignTimes() {
		return singleSignTimes;
	}

	public void setSingleSignTimes(Integer singleSignTimes) {
		this.singleSignTimes = singleSignTimes;
	}

}
