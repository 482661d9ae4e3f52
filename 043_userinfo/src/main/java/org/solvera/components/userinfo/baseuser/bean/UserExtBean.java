/*
 * Wraps a UserExtEntity and exposes its fields through delegating getters and setters, so edits
 * made through this bean land in the same entity that toEntity returns. Only fieldType is stored
 * on the bean itself.
 */
package org.solvera.components.userinfo.baseuser.bean;

import org.solvera.components.userinfo.baseuser.entity.UserExtEntity;

/**
 * 扩展字段数据传输类
 */
public class UserExtBean {

	/**
	 * Set by every constructor; the entity constructor keeps whatever it gets, and a null there
	 * makes each delegating accessor throw NullPointerException.
	 */
	private UserExtEntity userExtEntity;

	/**
	 * 此字段仅查询字段属性传递,不作实际业务用处
	 */
	private Integer fieldType;

	/**
	 * Returns the wrapped instance itself, not a copy.
	 */
	public UserExtEntity toEntity(){
		return userExtEntity;
	}

	public UserExtBean() {
		userExtEntity=new UserExtEntity();
	}

	public UserExtBean(UserExtEntity userExtEntity) {
		this.userExtEntity = userExtEntity;
	}

	/**
	 * Builds a new entity holding display name, code and value; its id and user id stay unset.
	 */
	public UserExtBean(String colDisName, String colCode, String colValue) {
		if(userExtEntity==null)
			userExtEntity=new UserExtEntity();
		userExtEntity.setColCode(colCode);
		userExtEntity.setColDisName(colDisName);
		userExtEntity.setColValue(colValue);
	}

	public String getUserExtId() {
		return userExtEntity.getUserExtId();
	}

	public void setUserExtId(String userExtId) {
		userExtEntity.setUserExtId(userExtId);
	}

	public String getColDisName() {
		return userExtEntity.getColDisName();
	}

	public void setColDisName(String colDisName) {
		userExtEntity.setColDisName(colDisName);
	}
	
	public String getColCode() {
		return userExtEntity.getColCode();
	}

	public void setColCode(String colCode) {
		userExtEntity.setColCode(colCode);
	}

	public String getColValue() {
		return userExtEntity.getColValue();
	}

	public void setColValue(String colValue) {
		userExtEntity.setColValue(colValue);
	}

	public String getUserId() {
		return userExtEntity.getUserId();
	}

	public void setUserId(String userId) {
		userExtEntity.setUserId(userId);
	}

	public Integer getFieldType() {
		return fieldType;
	}

	public void setFieldType(Integer fieldType) {
		this.fieldType = fieldType;
	}
}
