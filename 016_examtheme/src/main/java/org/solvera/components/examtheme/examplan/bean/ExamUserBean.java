/*
 * Wraps the persisted ExamUserEntity that links a user to an exam plan, and adds per-attempt
 * display data such as the user's profile, scores, times and organisation name. Only the exam-user
 * id, user id and plan id go through to the entity. All other fields live on the bean alone, so
 * this bean writes only those three into the entity.
 */
package org.solvera.components.examtheme.examplan.bean;

import java.util.Date;

import org.solvera.components.examtheme.examplan.entity.ExamUserEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class ExamUserBean {

	private ExamUserEntity examUserEntity;
	private BaseUserBean userBean;
	/**
	 * Boxed numbers start as null, so getExamTotal, getExamTime and getExamGetScore can return
	 * null; unboxing them unchecked throws NullPointerException.
	 */
	private Integer examTotal;
	private Integer examTime;
	private Double examGetScore;
	private Date examEndTime;
	private Date examStartTime;
	private String recordId;
	private String organizationName;

	private String optName;
	/**
	 * 回答是否合格0未回答1合格2不合格
	 */
	private int isPass;

	/**
	 * Hands out the wrapped entity itself, so later setExamUserId, setUserId or setExamPlanId
	 * calls show up in it.
	 */
	public ExamUserEntity toEntity(){
		return this.examUserEntity;
	}
	public ExamUserBean(){
		this.examUserEntity = new ExamUserEntity();
	}
	/**
	 * Uses the given entity without copying; with null, the three delegated accessors throw
	 * NullPointerException.
	 */
	public ExamUserBean(ExamUserEntity examUserEntity){
		this.examUserEntity = examUserEntity;
	}

	/**
	 * 学员考试ID
	 */
	public String getExamUserId() {
		return examUserEntity.getExamUserId();
	}

	public void setExamUserId(String examUserId) {
		this.examUserEntity.setExamUserId(examUserId);
	}

	/**
	 * 用户ID
	 */
	public String getUserId() {
		return examUserEntity.getUserId();
	}

	public void setUserId(String userId) {
		this.examUserEntity.setUserId(userId);
	}

	/**
	 * 考试计划ID
	 */
	public String getExamPlanId() {
		return examUserEntity.getExamPlanId();
	}

	public void setExamPlanId(String examPlanId) {
		this.examUserEntity.setExamPlanId(examPlanId);
	}
	/**
	 * 用户信息
	 */
	public BaseUserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(BaseUserBean userBean) {
		this.userBean = userBean;
	}
	/**
	 * 总题数
	 */
	public Integer getExamTotal() {
		return examTotal;
	}

	public void setExamTotal(Integer examTotal) {
		this.examTotal = examTotal;
	}
	/**
	 * 答题总时间
	 */
	public Integer getExamTime() {
		return examTime;
	}

	public void setExamTime(Integer examTime) {
		this.examTime = examTime;
	}
	/**
	 * 得分
	 */
	public Double getExamGetScore() {
		return examGetScore;
	}

	public void setExamGetScore(Double examGetScore) {
		this.examGetScore = examGetScore;
	}
	/**
	 * 答题结束时间
	 */
	public Date getExamEndTime() {
		return examEndTime;
	}

	public void setExamEndTime(Date examEndTime) {
		this.examEndTime = examEndTime;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getOptName() {
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	/**
	 * Primitive, so a new bean reads 0, which the field's own note defines as not answered.
	 */
	public int getIsPass() {
		return isPass;
	}

	public void setIsPass(int isPass) {
		this.isPass = isPass;
	}

	public Date getExamStartTime() {
		return examStartTime;
	}

	public void setExamStartTime(Date examStartTime) {
		this.examStartTime = examStartTime;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
}
