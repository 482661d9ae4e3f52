/*
 * Wraps a PlayInfoUserEntity so that the bean and the entity always hold the same data. Every
 * getter and setter reads or writes the wrapped entity directly, and the bean keeps no fields of
 * its own. The service layer calls toEntity to hand that entity to the DAO.
 */
package org.solvera.components.gtresource.playinfouser.bean;

import java.util.Date;

import org.solvera.components.gtresource.playinfouser.entity.PlayInfoUserEntity;

public class PlayInfoUserBean {

	/**
	 * The wrapped entity. All six property pairs read and write it. A null here makes every
	 * accessor throw NullPointerException.
	 */
	private PlayInfoUserEntity playInfoUserEntity;

	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on the bean still
	 * change what the caller received.
	 */
	public PlayInfoUserEntity toEntity() {
		return this.playInfoUserEntity;
	}

	public PlayInfoUserBean() {
		this.playInfoUserEntity = new PlayInfoUserEntity();
	}

	/**
	 * Shares the given entity rather than copying it. The service uses this to wrap the entity it
	 * has just inserted.
	 */
	public PlayInfoUserBean(PlayInfoUserEntity playInfoUserEntity) {
		this.playInfoUserEntity = playInfoUserEntity;
	}

	public Integer getPlayDetailUserId(){
		return this.playInfoUserEntity.getPlayDetailUserId();
	}

	public void setPlayDetailUserId(Integer playDetailUserId){
		this.playInfoUserEntity.setPlayDetailUserId(playDetailUserId);
	}

	public String getResourceId(){
		return this.playInfoUserEntity.getResourceId();
	}

	public void setResourceId(String resourceId){
		this.playInfoUserEntity.setResourceId(resourceId);
	}

	public String getUserId(){
		return this.playInfoUserEntity.getUserId();
	}

	public void setUserId(String userId){
		this.playInfoUserEntity.setUserId(userId);
	}

	public Date getPlayFinishTime(){
		return this.playInfoUserEntity.getPlayFinishTime();
	}

	public void setPlayFinishTime(Date playFinishTime){
		this.playInfoUserEntity.setPlayFinishTime(playFinishTime);
	}

	public Integer getPlayTotalTime(){
		return this.playInfoUserEntity.getPlayTotalTime();
	}

	public void setPlayTotalTime(Integer playTotalTime){
		this.playInfoUserEntity.setPlayTotalTime(playTotalTime);
	}

	public String getOrgId(){
		return this.playInfoUserEntity.getOrgId();
	}

	public void setOrgId(String orgId){
		this.playInfoUserEntity.setOrgId(orgId);
	}

}
