/*
 * Carries the filter values that find calls pass to the DAO. The type argument ties it to
 * PlayInfoUserBean results. Every field is nullable and starts null. PlayInfoUserUtils fills in
 * only queryOrgId, queryUserId and queryResourceId, which it uses to find a user's record for one
 * resource in one organisation.
 */
package org.solvera.components.gtresource.playinfouser.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class PlayInfoUserQuery extends Query<PlayInfoUserBean> {
	
	/**
	 * This field has no query prefix and is separate from queryPlayDetailUserId. Each has its own
	 * getter and setter, and setting one does not change the other.
	 */
	private Integer playDetailUserId;
	
	private Integer queryPlayDetailUserId;

	private String queryResourceId;

	private String queryUserId;

	/**
	 * Holds a single Date value, so it filters on one finish time and not on a range.
	 */
	private Date queryPlayFinishTime;

	private Integer queryPlayTotalTime;

	private String queryOrgId;

	public Integer getQueryPlayDetailUserId() {
		return queryPlayDetailUserId;
	}

	public void setQueryPlayDetailUserId(Integer queryPlayDetailUserId) {
		this.queryPlayDetailUserId = queryPlayDetailUserId;
	}

	public String getQueryResourceId() {
		return queryResourceId;
	}

	public void setQueryResourceId(String queryResourceId) {
		this.queryResourceId = queryResourceId;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Date getQueryPlayFinishTime() {
		return queryPlayFinishTime;
	}

	public void setQueryPlayFinishTime(Date queryPlayFinishTime) {
		this.queryPlayFinishTime = queryPlayFinishTime;
	}

	public Integer getQueryPlayTotalTime() {
		return queryPlayTotalTime;
	}

	public void setQueryPlayTotalTime(Integer queryPlayTotalTime) {
		this.queryPlayTotalTime = queryPlayTotalTime;
	}

	public Integer getPlayDetailUserId() {
		return playDetailUserId;
	}

	public void setPlayDetailUserId(Integer playDetailUserId) {
		this.playDetailUserId = playDetailUserId;
	}

	public String getQueryOrgId() {
		return queryOrgId;
	}

	public void setQueryOrgId(String queryOrgId) {
		this.queryOrgId = queryOrgId;
	}
}
