/*
 * One row linking a console user to a role, with the operator's name and id and the time of the
 * change. IRoleDao.addRoleUser inserts lists of these, and addRoleUserByUser writes them after
 * removing the user's old links.
 */
package org.solvera.components.gtauth.auth.bean;

import java.util.Date;

/**
 * 角色与安全控制台用户的关联（表 gt_auth_role_user）。
 */
public class AuthRoleUserPo {

	private String userId;
	private String roleId;
	private String operator;
	private String operatorId;
	private Date updateTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
