/*
 * Adapts one user extension field entity for web binding and validation. Every property accessor
 * reads or writes straight through to a single wrapped entity. toEntity hands back that same
 * instance, so changes made through the bean and through the entity are the same change.
 */
package org.solvera.components.userinfo.userfield.bean;

import org.solvera.components.userinfo.userfield.entity.UserExtFieldEntity;
import org.solvera.core.web.validator.annotation.NotNull;

public class UserExtFieldBean {
	private UserExtFieldEntity userExtFieldEntity;

	public UserExtFieldEntity toEntity() {
		return userExtFieldEntity;
	}

	/**
	 * A new bean owns a fresh empty entity, so the setters can be called without first supplying
	 * one.
	 */
	public UserExtFieldBean() {
		this.userExtFieldEntity = new UserExtFieldEntity();
	}

	/**
	 * Wraps the given entity without copying it; a null argument makes every accessor throw
	 * NullPointerException.
	 */
	public UserExtFieldBean(UserExtFieldEntity userExtFieldEntity) {
		this.userExtFieldEntity = userExtFieldEntity;
	}

	public String getUserFieldId() {
		return userExtFieldEntity.getUserFieldId();
	}

	public void setUserFieldId(String userFieldId) {
		this.userExtFieldEntity.setUserFieldId(userFieldId);
	}

	/**
	 * Of the four properties, only the display name and the type carry NotNull rules; the id and
	 * the code are not checked here.
	 */
	@NotNull(fieldDesc = "字段显示名称", message = "字段显示名称不能为空")
	public String getFieldName() {
		return userExtFieldEntity.getFieldName();
	}

	public void setFieldName(String fieldName) {
		this.userExtFieldEntity.setFieldName(fieldName);
	}

	public String getFieldCode() {
		return userExtFieldEntity.getFieldCode();
	}

	public void setFieldCode(String fieldCode) {
		this.userExtFieldEntity.setFieldCode(fieldCode);
	}
	
	@NotNull(fieldDesc = "字段类型", message = "字段类型不能为空")
	public Integer getFieldType() {
		return userExtFieldEntity.getFieldType();
	}

	public void setFieldType(Integer fieldType) {
		this.userExtFieldEntity.setFieldType(fieldType);
	}

}
