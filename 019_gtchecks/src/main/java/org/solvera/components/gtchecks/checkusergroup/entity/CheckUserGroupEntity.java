/*
 * Links one check to a user group. It carries both a group code and name pair and a user group id,
 * code and name triple, plus a condition id. The accessors only store and return values, with no
 * validation.
 */
package org.solvera.components.gtchecks.checkusergroup.entity;

public class CheckUserGroupEntity {

	/**
	 * The key is a Long, checkId and conditionId are Integers, and userGroupId is a String, so
	 * matching against other records needs explicit type conversion.
	 */
	private Long checkUserGroupId;
	private Integer checkId;
	private String groupCode;
	private String groupName;
	private String userGroupId;
	private String userGroupCode;
	private String userGroupName;
	/**
	 * conditionId is a boxed Integer and stays null until set.
	 */
	private Integer conditionId;

	public Long getCheckUserGroupId() {
		return checkUserGroupId;
	}

	public void setCheckUserGroupId(Long checkUserGroupId) {
		this.checkUserGroupId = checkUserGroupId;
	}

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(String userGroupId) {
		this.userGroupId = userGroupId;
	}

	public String getUserGroupCode() {
		return userGroupCode;
	}

	public void setUserGroupCode(String userGroupCode) {
		this.userGroupCode = userGroupCode;
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	public Integer getConditionId() {
		return conditionId;
	}

	public void setConditionId(Integer conditionId) {
		this.conditionId = conditionId;
	}
}
