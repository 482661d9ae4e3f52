/*
 * Wraps a UserTargetExtEntity holding one key/value row (targetKey, targetValue) tied to a user
 * target through userTargetId. Every accessor delegates to that entity, and toEntity hands back
 * the same wrapped instance.
 */
package org.solvera.components.gtchecks.usertarget.bean;

import org.solvera.components.gtchecks.usertarget.entity.UserTargetExtEntity;

/**
 * 人员考核指标扩展表Bean
 *
 */

public class UserTargetExtBean  {
	
	/**
	 * Must be non-null, because every accessor delegates to it.
	 */
	private UserTargetExtEntity userTargetExtEntity;
	
	/**
	 * Returns the wrapped instance without copying it, so later setter calls show up in it.
	 */
	public UserTargetExtEntity toEntity() {
		return userTargetExtEntity;
	}
	
	/**
	 * Creates a fresh entity so that a new bean can be filled through its setters.
	 */
	public UserTargetExtBean() {
		userTargetExtEntity = new UserTargetExtEntity();
	}

	/**
	 * Wraps the given entity directly; a null entity makes the accessors fail.
	 */
	public UserTargetExtBean(UserTargetExtEntity userTargetExtEntity) {
		this.userTargetExtEntity = userTargetExtEntity;
	}

	public Integer getUserExtId() {
		return userTargetExtEntity.getUserExtId();
	}
	
	public void setUserExtId(Integer userExtId) 
	{
		userTargetExtEntity.setUserExtId(userExtId);
	}
	
	public Integer getUserTargetId() {
		return userTargetExtEntity.getUserTargetId();
	}
	
	public void setUserTargetId(Integer userTargetId) 
	{
		userTargetExtEntity.setUserTargetId(userTargetId);
	}
	
	public String getTargetKey() {
		return userTargetExtEntity.getTargetKey();
	}
	
	public void setTargetKey(String targetKey) 
	{
		userTargetExtEntity.setTargetKey(targetKey);
	}
	
	public Float getTargetValue() {
		return userTargetExtEntity.getTargetValue();
	}
	
	public void setTargetValue(Float targetValue)
	{
		userTargetExtEntity.setTargetValue(targetValue);
	}

}
