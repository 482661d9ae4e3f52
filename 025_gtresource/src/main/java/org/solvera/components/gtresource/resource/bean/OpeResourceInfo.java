/*
 * Bundles a batch change: one target state to apply to every resource ID in updateIds, plus who
 * made the edit and when.
 */
package org.solvera.components.gtresource.resource.bean;

import java.util.Date;

/**
 * 批量修改资源状态/发布状态的参数
 */
public class OpeResourceInfo {
	/**
	 * A primitive int, so an unset state reads 0 rather than null.
	 */
	private int optState;
	/**
	 * Stores the caller's array reference, so later writes to that array are visible here.
	 */
	private String[] updateIds;
	private String editUser;
	private Date editTime;

	public int getOptState() {
		return optState;
	}

	public void setOptState(int optState) {
		this.optState = optState;
	}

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
