/*
 * Plain data holder for the definition of a user extension field: its ID, display name, code and
 * type number, each with an unchecked getter and setter.
 */
package org.solvera.components.userinfo.userfield.entity;

/**
 * 用户扩展字段定义（表GT_USER_EXT_FIELD），由UserExtFieldBean包装
 */
public class UserExtFieldEntity {

	//主键
	private String userFieldId;
	//字段显示名称
	private String fieldName;
	//字段编码
	private String fieldCode;
	//字段类型 1文本 2数字 3日期 4布尔
	private Integer fieldType;

	public String getUserFieldId() {
		return userFieldId;
	}
	public void setUserFieldId(String userFieldId) {
		this.userFieldId = userFieldId;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getFieldCode() {
		return fieldCode;
	}
	public void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}
	public Integer getFieldType() {
		return fieldType;
	}
	/**
	 * Any Integer is kept, null included; the type codes 1 to 4 listed on the field are not
	 * enforced.
	 */
	public void setFieldType(Integer fieldType) {
		this.fieldType = fieldType;
	}
}
