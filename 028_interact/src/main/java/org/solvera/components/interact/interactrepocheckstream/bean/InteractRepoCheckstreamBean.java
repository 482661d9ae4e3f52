/*
 * Wraps one InteractRepoCheckstreamEntity and exposes its check id, content, state, time, user id,
 * user name and template id through getters and setters that each forward straight to that entity.
 * The bean keeps no copy of the data: the entity is the only store, so a value set on the bean is
 * read back from the entity and the reverse. The service layer unwraps it with toEntity before DAO
 * calls and wraps entities again on the way back.
 */
package org.solvera.components.interact.interactrepocheckstream.bean;

import java.util.Date;

import org.solvera.components.interact.interactrepocheckstream.entity.InteractRepoCheckstreamEntity;

public class InteractRepoCheckstreamBean {

	/**
	 * Every accessor goes through this field; a constructor sets it and nothing in the class
	 * replaces it.
	 */
	private InteractRepoCheckstreamEntity interactRepoCheckstreamEntity;
	
	/**
	 * Returns the wrapped instance itself, not a copy, so later changes to it show through this
	 * bean.
	 */
	public InteractRepoCheckstreamEntity toEntity(){
		return this.interactRepoCheckstreamEntity;
	}
	
	public InteractRepoCheckstreamBean(){
		this.interactRepoCheckstreamEntity = new InteractRepoCheckstreamEntity();
	}
	
	public InteractRepoCheckstreamBean(InteractRepoCheckstreamEntity interactRepoCheckstreamEntity){
		this.interactRepoCheckstreamEntity = interactRepoCheckstreamEntity;
	}
	
	public String getInteractRepoCheckId(){
		return this.interactRepoCheckstreamEntity.getInteractRepoCheckId();
	}
	
	public void setInteractRepoCheckId(String interactRepoCheckId){
		this.interactRepoCheckstreamEntity.setInteractRepoCheckId(interactRepoCheckId);
	}
	
	public String getCheckContent(){
		return this.interactRepoCheckstreamEntity.getCheckContent();
	}
	
	public void setCheckContent(String checkContent){
		this.interactRepoCheckstreamEntity.setCheckContent(checkContent);
	}
	
	public Integer getCheckState(){
		return this.interactRepoCheckstreamEntity.getCheckState();
	}
	
	public void setCheckState(Integer checkState){
		this.interactRepoCheckstreamEntity.setCheckState(checkState);
	}
	
	public Date getCheckDatetime(){
		return this.interactRepoCheckstreamEntity.getCheckDatetime();
	}
	
	public void setCheckDatetime(Date checkDatetime){
		this.interactRepoCheckstreamEntity.setCheckDatetime(checkDatetime);
	}
	
	public String getCheckUserId(){
		return this.interactRepoCheckstreamEntity.getCheckUserId();
	}
	
	public void setCheckUserId(String checkUserId){
		this.interactRepoCheckstreamEntity.setCheckUserId(checkUserId);
	}
	
	public String getCheckUsername(){
		return this.interactRepoCheckstreamEntity.getCheckUsername();
	}
	
	public void setCheckUsername(String checkUsername){
		this.interactRepoCheckstreamEntity.setCheckUsername(checkUsername);
	}
	
	public String getRepoTemplateId(){
		return this.interactRepoCheckstreamEntity.getRepoTemplateId();
	}
	
	public void setRepoTemplateId(String repoTemplateId){
		this.interactRepoCheckstreamEntity.setRepoTemplateId(repoTemplateId);
	}

}
