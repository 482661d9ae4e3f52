/*
 * View wrapper that joins one CheckBaseInfoEntity with a CheckCountBean of statistics, plus two
 * values held only here. Identity, times, publish and active states, editor, certificate flag,
 * time flag and scope code delegate to the entity. Class, course and score figures, their targets
 * and the person counts delegate to the count bean. Only userGroupJson and passState live on the
 * bean itself, so neither the count figures nor those two values reach the entity.
 */
package org.solvera.components.gtchecks.checks.bean;

import java.util.Date;

import org.solvera.components.gtchecks.checks.entity.CheckBaseInfoEntity;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountBean;

public class CheckBaseInfoBean {

	//考核基本信息对象
	private CheckBaseInfoEntity checkBaseInfoEntity;
	//静态数据统计对象
	private CheckCountBean checkCountBean = new CheckCountBean();
	/**
	 * Stored on the bean, not the entity, so toEntity() does not carry it.
	 */
	private String userGroupJson;//考核用户组 json
	//学员考核通过标志
	private Integer passState;

	/**
	 * 将bean转换为entity对象
	 * @return
	 */
	public CheckBaseInfoEntity toEntity(){
		// Returns the wrapped instance itself, not a copy. Setters called on this bean afterwards
		// still change the returned entity.
		return checkBaseInfoEntity;
	}

	/**
	 * Creates an empty entity so the delegating setters have a target from the start.
	 */
	public CheckBaseInfoBean(){
		checkBaseInfoEntity = new CheckBaseInfoEntity();
	}
	/**
	 * Wraps the given entity as is. If it is null, every entity-backed getter or setter throws
	 * NullPointerException. The count bean here is a fresh one rather than anything from the
	 * entity.
	 */
	public CheckBaseInfoBean(CheckBaseInfoEntity checkBaseInfoEntity){
		this.checkBaseInfoEntity = checkBaseInfoEntity;
	}

	public Integer getCheckId() {
		return checkBaseInfoEntity.getCheckId();
	}
	public void setCheckId(Integer checkId) {
		checkBaseInfoEntity.setCheckId(checkId);
	}
	public String getCheckName() {
		return checkBaseInfoEntity.getCheckName();
	}
	public void setCheckName(String checkName) {
		checkBaseInfoEntity.setCheckName(checkName);
	}
	public Date getCheckBeginTime() {
		return checkBaseInfoEntity.getCheckBeginTime();
	}
	public void setCheckBeginTime(Date checkBeginTime) {
		checkBaseInfoEntity.setCheckBeginTime(checkBeginTime);
	}
	public Date getCheckEndTime() {
		return checkBaseInfoEntity.getCheckEndTime();
	}
	public void setCheckEndTime(Date checkEndTime) {
		checkBaseInfoEntity.setCheckEndTime(checkEndTime);
	}
	public Integer getActiveState() {
		return checkBaseInfoEntity.getActiveState();
	}
	public void setActiveState(Integer activeState) {
		checkBaseInfoEntity.setActiveState(activeState);
	}
	public Integer getPublishState() {
		return checkBaseInfoEntity.getPublishState();
	}
	public void setPublishState(Integer publishState) {
		checkBaseInfoEntity.setPublishState(publishState);
	}
	public String getEditor() {
		return checkBaseInfoEntity.getEditor();
	}
	public void setEditor(String editor) {
		checkBaseInfoEntity.setEditor(editor);
	}
	public Date getEditTime() {
		return checkBaseInfoEntity.getEditTime();
	}
	public void setEditTime(Date editTime) {
		checkBaseInfoEntity.setEditTime(editTime);
	}
	/**
	 * Achieved figures are Double, while the matching targets from getClassOnlineTarget onward are
	 * Integer, so comparing an achieved figure with its target needs a conversion.
	 */
	public Double getClassOnline() {
		return checkCountBean.getClassOnline();
	}
	public void setClassOnline(Double classOnline) {
		checkCountBean.setClassOnline(classOnline);
	}
	public Double getClassOffline() {
		return checkCountBean.getClassOffline();
	}
	public void setClassOffline(Double classOffline) {
		checkCountBean.setClassOffline(classOffline);
	}

	public Double getCourseElective() {
		return checkCountBean.getCourseElective();
	}
	public void setCourseElective(Double courseElective) {
		checkCountBean.setCourseElective(courseElective);
	}
	public Double getCourseRequired() {
		return checkCountBean.getCourseRequired();
	}
	public void setCourseRequired(Double courseRequired) {
		checkCountBean.setCourseRequired(courseRequired);
	}
	public Double getSumScore() {
		return checkCountBean.getSumScore();
	}
	public void setSumScore(Double sumScore) {
		checkCountBean.setSumScore(sumScore);
	}
	/**
	 * Certificate and time flags are kept on the entity, so unlike the count figures they survive
	 * toEntity().
	 */
	public Integer getIsCertificate() {
		return checkBaseInfoEntity.getIsCertificate();
	}
	public void setIsCertificate(Integer isCertificate) {
		checkBaseInfoEntity.setIsCertificate(isCertificate);
	}
	public Integer getIsTime() {
		return checkBaseInfoEntity.getIsTime();
	}
	public void setIsTime(Integer isTime) {
		checkBaseInfoEntity.setIsTime(isTime);
	}

	public String getUserGroupJson() {
		return userGroupJson;
	}

	public void setUserGroupJson(String userGroupJson) {
		this.userGroupJson = userGroupJson;
	}

	/**
	 * Person counts live in the count bean, so toEntity() drops them.
	 */
	public Integer getSumPersonNum() {
		return checkCountBean.getSumPersonNum();
	}

	public void setSumPersonNum(Integer sumPersonNum) {
		checkCountBean.setSumPersonNum(sumPersonNum);
	}

	public Integer getPassPersonNum() {
		return checkCountBean.getPassPersonNum();
	}

	public void setPassPersonNum(Integer passPersonNum) {
		checkCountBean.setPassPersonNum(passPersonNum);
	}

	public String getScopeCode() {
		return checkBaseInfoEntity.getScopeCode();
	}

	public void setScopeCode(String scopeCode) {
		checkBaseInfoEntity.setScopeCode(scopeCode);
	}

	/**
	 * Held on the bean only; it is not read from or written to the entity.
	 */
	public Integer getPassState() {
		return passState;
	}

	public void setPassState(Integer passState) {
		this.passState = passState;
	}

	/**
	 * Targets are Integer, unlike the Double achieved values above, and are kept in the same count
	 * bean.
	 */
	public Integer getClassOnlineTarget() {
		return checkCountBean.getClassOnlineTarget();
	}
	public void setClassOnlineTarget(Integer classOnlineTarget) {
		checkCountBean.setClassOnlineTarget(classOnlineTarget);
	}
	public Integer getClassOfflineTarget() {
		return checkCountBean.getClassOfflineTarget();
	}
	public void setClassOfflineTarget(Integer classOfflineTarget) {
		checkCountBean.setClassOfflineTarget(classOfflineTarget);
	}
	public Integer getCourseElectiveTarget() {
		return checkCountBean.getCourseElectiveTarget();
	}
	public void setCourseElectiveTarget(Integer courseElectiveTarget) {
		checkCountBean.setCourseElectiveTarget(courseElectiveTarget);
	}
	public Integer getCourseRequiredTarget() {
		return checkCountBean.getCourseRequiredTarget();
	}
	public void setCourseRequiredTarget(Integer courseRequiredTarget) {
		checkCountBean.setCourseRequiredTarget(courseRequiredTarget);
	}
	public Integer getSumScoreTarget() {
		return checkCountBean.getSumScoreTarget();
	}
	public void setSumScoreTarget(Integer sumScoreTarget) {
		checkCountBean.setSumScoreTarget(sumScoreTarget);
	}
}
