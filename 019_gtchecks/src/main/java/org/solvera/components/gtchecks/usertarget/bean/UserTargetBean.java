/*
 * Wraps a UserTargetEntity for one person's assessment target within a check. Most getters and
 * setters read or write straight through to that entity. The extension list, targetServiceCode and
 * targetBean are held only on this bean, so toEntity does not carry them.
 */
package org.solvera.components.gtchecks.usertarget.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.usertarget.entity.UserTargetEntity;

/**
 * 
 * <li>Description: 人员评估考核指标关联表Bean</li>
 */

public class UserTargetBean  {
	
	/**
	 * Backing store for every delegating accessor; it must be non-null or those accessors throw
	 * NullPointerException.
	 */
	private UserTargetEntity userTargetEntity;
	
	/**
	 * Extension rows for this target, kept only on the bean and not written into the entity.
	 */
	private List<UserTargetExtBean> userTargetExtList;
	
	/**
	 * Held on the bean only, unlike the entity-backed target fields.
	 */
	private String targetServiceCode;
	
	private CheckTargetBean targetBean;
	
	
	/**
	 * Returns the wrapped instance itself, so later setter calls on this bean also change the
	 * returned entity.
	 */
	public UserTargetEntity toEntity() {
		return userTargetEntity;
	}
	
	/**
	 * Creates an empty entity so that setters can be called at once on a new bean, as during form
	 * binding.
	 */
	public UserTargetBean() {
		userTargetEntity = new UserTargetEntity();
	}

	/**
	 * Wraps the given entity without copying it; passing null makes every delegating accessor
	 * fail.
	 */
	public UserTargetBean(UserTargetEntity userTargetEntity) {
		this.userTargetEntity = userTargetEntity;
	}

	public Integer getUserTargetId() {
		return userTargetEntity.getUserTargetId();
	}
	
	public void setUserTargetId(Integer userTargetId) 
	{
		userTargetEntity.setUserTargetId(userTargetId);
	}
	
	public String getUserId() {
		return userTargetEntity.getUserId();
	}
	
	public void setUserId(String userId) 
	{
		userTargetEntity.setUserId(userId);
	}
	
	public Date getTargetPassTime() {
		return userTargetEntity.getTargetPassTime();
	}
	
	public void setTargetPassTime(Date targetPassTime) 
	{
		userTargetEntity.setTargetPassTime(targetPassTime);
	}
	
	@Deprecated
	public String getTargetProgress() {
		// Still reads from the entity even though the accessor is deprecated.
		return userTargetEntity.getTargetProgress();
	}
	
	@Deprecated
	public void setTargetProgress(String targetProgress) 
	{
		userTargetEntity.setTargetProgress(targetProgress);
	}
	
	public Integer getTargetId() {
		return userTargetEntity.getTargetId();
	}
	
	public void setTargetId(Integer targetId) 
	{
		userTargetEntity.setTargetId(targetId);
	}
	
	public Integer getCheckId() {
		return userTargetEntity.getCheckId();
	}
	
	public void setCheckId(Integer checkId) 
	{
		userTargetEntity.setCheckId(checkId);
	}

	public Float getCurrentRequireValue() {
		return userTargetEntity.getCurrentRequireValue();
	}
	
	public void setCurrentRequireValue(Float currentRequireValue)
	{
		userTargetEntity.setCurrentRequireValue(currentRequireValue);
	}

	@Deprecated
	public CheckTargetBean getTargetBean() {
		return targetBean;
	}
	
	@Deprecated
	public void setTargetBean(CheckTargetBean targetBean) {
		this.targetBean = targetBean;
	}

	public List<UserTargetExtBean> getUserTargetExtList() {
		return userTargetExtList;
	}

	public void setUserTargetExtList(List<UserTargetExtBean> userTargetExtList) {
		this.userTargetExtList = userTargetExtList;
	}

	public String getTargetRangeCode() {
		return userTargetEntity.getTargetRangeCode();
	}

	public void setTargetRangeCode(String targetRangeCode) {
		userTargetEntity.setTargetRangeCode(targetRangeCode);
	}

	public String getEntityId() {
		return userTargetEntity.getEntityId();
	}

	public void setEntityId(String entityId) {
		userTargetEntity.setEntityId(entityId);
	}

	public String getEntityName() {
		return userTargetEntity.getEntityName();
	}

	public void setEntityName(String entityName) {
		userTargetEntity.setEntityName(entityName);
	}

	public String getTargetServiceCode() {
		return targetServiceCode;
	}

	public void setTargetServiceCode(String targetServiceCode) {
		this.targetServiceCode = targetServiceCode;
	}

}
