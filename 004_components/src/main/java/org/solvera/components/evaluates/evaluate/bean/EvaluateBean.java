/*
 * Wraps an EvaluateEntity and sends each stored field's getter and setter straight to that entity,
 * so the bean and the entity returned by toEntity always show the same stored values. Three values
 * live only on the bean: the account user bean, the evaluation config bean and a user name. The
 * no-argument constructor creates a new empty entity. The other constructor keeps the entity it is
 * given, so passing null makes every delegated accessor throw NullPointerException.
 */
package org.solvera.components.evaluates.evaluate.bean;

import java.util.Date;

import org.solvera.components.evaluates.evaluate.entity.EvaluateEntity;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class EvaluateBean {
	
	private EvaluateEntity evaluateEntity;
	/**
	 * 用户
	 */
	private BaseUserBean accountBean;
	
	/**
	 * 评价配置项
	 */
	private EvaluateConfigBean evaluateConfig;
	
	private String userName;
	
	/**
	 * Returns the wrapped instance itself, so setter calls made on this bean afterwards still
	 * change the entity the caller received.
	 */
	public EvaluateEntity toEntity(){
		return evaluateEntity;
	}
	public EvaluateBean(){
		this.evaluateEntity = new EvaluateEntity();
	}
	/**
	 * The given entity is shared rather than copied; a change made through either object is
	 * visible through the other.
	 */
	public EvaluateBean(EvaluateEntity evaluateEntity){
		this.evaluateEntity = evaluateEntity;
	}
	/**
	 * 评价ID
	 */
	public String getEvaluateId() {
	   return evaluateEntity.getEvaluateId();
	}
	//评价ID
	public void setEvaluateId(String evaluateId) {
	   evaluateEntity.setEvaluateId(evaluateId);
	}
	
	/**
	 * 用户ID 
	 */
	public String getUserId() {
	   return evaluateEntity.getUserId();
	}
	//用户ID 
	public void setUserId(String userId) {
	   evaluateEntity.setUserId(userId);
	}
	
	/**
	 * 评价分数 
	 */
	public Integer getEvaluateScore() {
	   return evaluateEntity.getEvaluateScore();
	}
	//评价分数 
	public void setEvaluateScore(Integer evaluateScore) {
	   evaluateEntity.setEvaluateScore(evaluateScore);
	}
	
	/**
	 * 评价目标记录ID号Id
	 */
	public String getEvaluateOrgId() {
	   return evaluateEntity.getEvaluateOrgId();
	}
	//评价目标记录ID号Id
	public void setEvaluateOrgId(String evaluateOrgId) {
	  evaluateEntity.setEvaluateOrgId(evaluateOrgId);
	}
	
	/**
	 * 评价配置ID
	 */
	public String getEvaluateConfigId() {
	  return evaluateEntity.getEvaluateConfigId();
	}
	public void setEvaluateConfigId(String evaluateConfigId) {
	  evaluateEntity.setEvaluateConfigId(evaluateConfigId);
	}
	
	/**
	 * 评价内容
	 */
	public String getEvaluateContent() {
		return evaluateEntity.getEvaluateContent();
	}
	public void setEvaluateContent(String evaluateContent) {
		evaluateEntity.setEvaluateContent(evaluateContent);
	}
	
	/**
	 * 评价时间
	 */
	public Date getEditTime() {
	  return evaluateEntity.getEditTime();
	}
	public void setEditTime(Date editTime) {
	  evaluateEntity.setEditTime(editTime);
	}
	
	/**
	 * 发布状态
	 */
	public Integer getPublishState() {
	  return evaluateEntity.getPublishState();
	}
	public void setPublishState(Integer publishState) {
	   evaluateEntity.setPublishState(publishState);
	}
	/**
	 * 账号信息
	 */
	public BaseUserBean getAccountBean() {
	   return accountBean;
	}
	/**
	 * accountBean, evaluateConfig and userName are plain fields of this bean, so toEntity does not
	 * carry them and they are lost once only the entity is kept.
	 */
	public void setAccountBean(BaseUserBean accountBean) {
	   this.accountBean = accountBean;
	}
	/**
	 * 评价配置配置项
	 */
	public EvaluateConfigBean getEvaluateConfig() {
	  return evaluateConfig;
	}
	public void setEvaluateConfig(EvaluateConfigBean evaluateConfig) {
	  this.evaluateConfig = evaluateConfig;
	}
	/**
	 * srcId is a stored field, so, like the other entity fields, it is read from and written to
	 * the wrapped entity.
	 */
	public String getSrcId() {
		return evaluateEntity.getSrcId();
	}
	public void setSrcId(String srcId) {
		evaluateEntity.setSrcId(srcId);
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
