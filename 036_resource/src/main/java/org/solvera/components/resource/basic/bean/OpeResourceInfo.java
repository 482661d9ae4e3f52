/*
 * Carries one bulk state change: the IDs to change, the state to set, and who made the change and
 * when.
 */
package org.solvera.components.resource.basic.bean;

import java.util.Date;

/**
 * 批量修改资源状态的参数：选中的资源主键、目标状态值、修改人和修改时间
 */
public class OpeResourceInfo {

	/**
	 * 目标状态值（启用/停用或发布/撤销）
	 */
	private int optState;

	/**
	 * 要修改的资源主键
	 */
	private String[] updateIds;

	private String editUser;

	private Date editTime;

	/**
	 * Primitive int, so a state that was never set reads as 0.
	 */
	public int getOptState() {
		return optState;
	}

	public void setOptState(int optState) {
		this.optState = optState;
	}

	/**
	 * Returns the array that was set, so changes to it change this object's IDs.
	 */
	public String[] getUpdateIds() {
		return updateIds;
	}

	public void setUpdateIds(String[] updateIds) {
		this.updateIds = updateIds;
	}

	public String getEditUser() {
		return editUser;
	}

	public void setEditUser(String editUser) {
		this.editUser = editUser;
	}

	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
}
