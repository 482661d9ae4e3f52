/*
 * Combines one user-check record with related data for display: the check's base info, the user,
 * the organization name and the score totals. Core fields such as ids, pass time, progress, active
 * and pass state delegate to a wrapped UserCheckEntity. Score fields delegate to a CheckCountBean,
 * and the rest are plain fields. toEntity returns only the entity, so base info, user,
 * organization name and scores are not part of it.
 */
package org.solvera.components.gtchecks.usercheck.bean;

import java.util.Date;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountBean;
import org.solvera.components.gtchecks.usercheck.entity.UserCheckEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class UserCheckBean {
	
	/**
	 * Holds the persisted fields. The no-arg constructor creates an empty one; the other
	 * constructor uses the one it is given.
	 */
	private UserCheckEntity userCheckEntity;
	/**
	 * 考核
	 */
	private CheckBaseInfoBean checkBaseInfoBean;
	/**
	 * 用户
	 */
	private BaseUserBean baseUserBean;
	/**
	 * 用户考核统计分数
	 */
	private CheckCountBean checkCountBean = new CheckCountBean();
	/**
	 * 所属单位名称
	 */
	private String organizationName;
	
	/**
	 * Returns the wrapped instance itself. Values set through the score setters or the plain
	 * fields are not included.
	 */
	public UserCheckEntity toEntity(){
		return userCheckEntity;
	}
	
	/**
	 * checkCountBean is created where it is declared, so both constructors get one and the score
	 * accessors have an object to call.
	 */
	public UserCheckBean(){
		this.userCheckEntity = new UserCheckEntity();
	}

	/**
	 * No copy is made. A null entity makes every entity-backed accessor throw
	 * NullPointerException.
	 */
	public UserCheckBean(UserCheckEntity userCheckEntity) {
		this.userCheckEntity = userCheckEntity;
	}

	/**
	 * 用户考核主键
	 * 
	 * @return
	 */
	public Integer getUserCheckId() {
		return userCheckEntity.getUserCheckId();
	}

	public void setUserCheckId(Integer userCheckId) {
		userCheckEntity.setUserCheckId(userCheckId);
	}

	/**
	 * 用户id
	 * 
	 * @return
	 */
	public String getUserId() {
		return userCheckEntity.getUserId();
	}

	public void setUserId(String userId) {
		userCheckEntity.setUserId(userId);
	}

	/**
	 * 通过时间
	 * 
	 * @return
	 */
	public Date getPassTime() {
		return userCheckEntity.getPassTime();
	}

	public void setPassTime(Date passTime) {
		userCheckEntity.setPassTime(passTime);
	}

	/**
	 * 考核id
	 * 
	 * @return
	 */
	public Integer getCheckId() {
		return userCheckEntity.getCheckId();
	}

	public void setCheckId(Integer checkId) {
		userCheckEntity.setCheckId(checkId);
	}

	/**
	 * 考核流程
	 * 
	 * @return
	 */
	public String getCheckProgress() {
		return userCheckEntity.getCheckProgress();
	}

	public void setCheckProgress(String checkProgress) {
		userCheckEntity.setCheckProgress(checkProgress);
	}

	/**
	 * 激活状态
	 * 
	 * @return
	 */
	public Integer getUserCheckActiveState() {
		return userCheckEntity.getUserCheckActiveState();
	}

	public void setUserCheckActiveState(Integer userCheckActiveState) {
		userCheckEntity.setUserCheckActiveState(userCheckActiveState);
	}

	/**
	 * 获取考核基本信息
	 * @return
	 */
	public CheckBaseInfoBean getCheckBaseInfoBean() {
		// Set separately from the entity, and null until a caller fills it.
		return checkBaseInfoBean;
	}

	public void setCheckBaseInfoBean(CheckBaseInfoBean checkBaseInfoBean) {
		this.checkBaseInfoBean = checkBaseInfoBean;
	}

	/**
	 * 获取用户信息
	 * @return
	 */
	public BaseUserBean getBaseUserBean() {
		// Like the base info, this is a plain field filled by the caller, not read from the
		// entity.
		return baseUserBean;
	}

	public void setBaseUserBean(BaseUserBean baseUserBean) {
		this.baseUserBean = baseUserBean;
	}

	/**
	 * 获取考核指标通过情况
	 * @return
	 */
	public Integer getPassState() {
		// Read from the entity, unlike the score values below.
		return userCheckEntity.getPassState();
	}

	public void setPassState(Integer passState) {
		userCheckEntity.setPassState(passState);
	}

	/**
	 * 线上课程分数
	 * 
	 * @return
	 */
	public Double getClassOnline() {
		// Score values live in checkCountBean, not in the entity, so they are lost when only
		// toEntity is persisted.
		return checkCountBean.getClassOnline();
	}

	public void setClassOnline(Double classOnline) {
		checkCountBean.setClassOnline(classOnline);
	}

	/**
	 * 线下课程分数
	 * 
	 * @return
	 */
	public Double getClassOffline() {
		return checkCountBean.getClassOffline();
	}

	public void setClassOffline(Double classOffline) {
		checkCountBean.setClassOffline(classOffline);
	}

	/**
	 * 选修分数
	 * 
	 * @return
	 */
	public Double getCourseElective() {
		return checkCountBean.getCourseElective();
	}

	public void setCourseElective(Double courseElective) {
		checkCountBean.setCourseElective(courseElective);
	}

	/**
	 * 必修分数
	 * 
	 * @return
	 */
	public Double getCourseRequired() {
		return checkCountBean.getCourseRequired();
	}

	public void setCourseRequired(Double courseRequired) {
		checkCountBean.setCourseRequired(courseRequired);
	}
	 /**
	 * 所属单位名称
	 * @return
	 */
	public String getOrganizationName() {
		// A plain field with no link to the entity or to baseUserBean.
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	/**
	 * 总分
	 * @return
	 */
	public Double getSumScore() {
		// Stored as given, not computed here from the four part scores. Setting a part score
		// leaves this value unchanged.
		return checkCountBean.getSumScore();
	}

	public void setSumScore(Double sumScore) {
		checkCountBean.setSumScore(sumScore);
	}
}
