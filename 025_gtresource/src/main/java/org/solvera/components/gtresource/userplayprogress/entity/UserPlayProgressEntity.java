/*
 * Plain data holder for one row of play progress. It pairs a user ID and a resource ID with the
 * last recorded progress value and the time of the last edit, and has no logic beyond getters and
 * setters.
 */
package org.solvera.components.gtresource.userplayprogress.entity;

import java.util.Date;

/**
 * 用户对资源的当前播放进度
 */
public class UserPlayProgressEntity {
	private Integer userPlayId;
	private String resourceId;
	private String userId;
	private Date editTime;
	/**
	 * Boxed Integer, so it may be null when no value has been set.
	 */
	private Integer lastPlayProgress;

	public Integer getUserPlayId() {
		return userPlayId;
	}

	public void setUserPlayId(Integer userPlayId) {
		this.userPlayId = userPlayId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	public Integer getLastPlayProgress() {
		return lastPlayProgress;
	}

	public void setLastPlayProgress(Integer lastPlayProgress) {
		this.lastPlayProgress = lastPlayProgress;
	}

}
