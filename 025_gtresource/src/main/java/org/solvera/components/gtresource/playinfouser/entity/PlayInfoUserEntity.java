/*
 * Holds one record of how long a user has played a resource within an organisation. playTotalTime
 * is the running sum of play lengths. In PlayInfoUserUtils, a non-null playFinishTime marks the
 * record as finished, and after that no further updates happen. Apart from the bean wrapper,
 * nothing else shapes this data.
 */
package org.solvera.components.gtresource.playinfouser.entity;

import java.util.Date;

public class PlayInfoUserEntity {
	
	private Integer playDetailUserId;
	private String resourceId;
	private String userId;
	/**
	 * Stays null until the accumulated play time reaches the video length. After that it is never
	 * set again.
	 */
	private java.util.Date playFinishTime;
	/**
	 * PlayInfoUserUtils unboxes this value when adding to it, so a stored null would throw during
	 * an update.
	 */
	private Integer playTotalTime;
	private String orgId;

	public Integer getPlayDetailUserId(){
		return this.playDetailUserId;
	}

	public void setPlayDetailUserId(Integer playDetailUserId){
		this.playDetailUserId = playDetailUserId;
	}

	public String getResourceId(){
		return this.resourceId;
	}

	public void setResourceId(String resourceId){
		this.resourceId = resourceId;
	}

	public String getUserId(){
		return this.userId;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public Date getPlayFinishTime(){
		return this.playFinishTime;
	}

	public void setPlayFinishTime(Date playFinishTime){
		this.playFinishTime = playFinishTime;
	}

	public Integer getPlayTotalTime(){
		return this.playTotalTime;
	}

	public void setPlayTotalTime(Integer playTotalTime){
		this.playTotalTime = playTotalTime;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
