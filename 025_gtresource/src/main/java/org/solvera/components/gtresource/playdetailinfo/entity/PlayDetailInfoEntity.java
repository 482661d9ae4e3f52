/*
 * Records a single playback of a resource by a user: the start and end times, a terminal code, an
 * organisation and a play length. All fields are unchecked getters and setters.
 */
package org.solvera.components.gtresource.playdetailinfo.entity;

import java.util.Date;

/**
 * 资源播放明细（一次播放一行）
 */
public class PlayDetailInfoEntity {
	/**
	 * Unlike the String IDs, this is an Integer, and it reads null until a value is assigned.
	 */
	private Integer playDetailId;
	private String resourceId;
	private String userId;
	private Date playStartTime;
	private Date playEndTime;
	/**
	 * An Integer code that this class does not validate.
	 */
	private Integer terminal;
	private String orgId;
	/**
	 * Stored on its own. Nothing here derives it from the start and end times, so the three values
	 * can disagree.
	 */
	private Integer playLength;

	public Integer getPlayDetailId() {
		return playDetailId;
	}

	public void setPlayDetailId(Integer playDetailId) {
		this.playDetailId = playDetailId;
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

	/**
	 * Returns the stored Date itself, so mutating the result alters this record.
	 */
	public Date getPlayStartTime() {
		return playStartTime;
	}

	public void setPlayStartTime(Date playStartTime) {
		this.playStartTime = playStartTime;
	}

	public Date getPlayEndTime() {
		return playEndTime;
	}

	public void setPlayEndTime(Date playEndTime) {
		this.playEndTime = playEndTime;
	}

	public Integer getTerminal() {
		return terminal;
	}

	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Integer getPlayLength() {
		return playLength;
	}

	public void setPlayLength(Integer playLength) {
		this.playLength = playLength;
	}

}
