/*
 * Wraps an InstanceResultEntity that links an instance person and an instance item to a person, a
 * submit state, a submit date and a score. Each accessor reads or writes the wrapped entity
 * directly, so edits made through the bean show up in whatever toEntity returns.
 */
package org.solvera.components.interact.instanceperson.bean;

import java.util.Date;

import org.solvera.components.interact.instanceperson.entity.InstanceResultEntity;

public class InstanceResultBean {

	private InstanceResultEntity instanceResultEntity;
	
	
	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on the bean still
	 * change it.
	 */
	public InstanceResultEntity toEntity(){
		return instanceResultEntity;
	}
	
	public InstanceResultBean(){
		instanceResultEntity = new InstanceResultEntity();
	}
	
	/**
	 * Shares the given entity rather than copying it; passing null leaves every accessor throwing
	 * NullPointerException.
	 */
	public InstanceResultBean(InstanceResultEntity instanceResultEntity){
		this.instanceResultEntity = instanceResultEntity;
	}
	
	public String getInstanceResultId() {
	    return instanceResultEntity.getInstanceResultId();
	}

	public void setInstanceResultId(String instanceResultId) {
	    instanceResultEntity.setInstanceResultId(instanceResultId);
	}
	public String getInstancePersonId() {
	    return instanceResultEntity.getInstancePersonId();
	}

	public void setInstancePersonId(String instancePersonId) {
	    instanceResultEntity.setInstancePersonId(instancePersonId);
	}
	public String getInstanceItemId() {
	    return instanceResultEntity.getInstanceItemId();
	}

	public void setInstanceItemId(String instanceItemId) {
	    instanceResultEntity.setInstanceItemId(instanceItemId);
	}
	public Integer getSubmitState() {
	    return instanceResultEntity.getSubmitState();
	}

	public void setSubmitState(Integer submitState) {
	    instanceResultEntity.setSubmitState(submitState);
	}
	public Date getSubmitDate() {
	    return instanceResultEntity.getSubmitDate();
	}

	public void setSubmitDate(Date submitDate) {
	    instanceResultEntity.setSubmitDate(submitDate);
	}
	/**
	 * Named getGetScore because the underlying property is itself called getScore.
	 */
	public Double getGetScore() {
	    return instanceResultEntity.getGetScore();
	}

	public void setGetScore(Double getScore) {
	    instanceResultEntity.setGetScore(getScore);
	}

	public String getPersonId() {
	    return instanceResultEntity.getPersonId();
	}

	public void setPersonId(String personId) {
	    instanceResultEntity.setPersonId(personId);
	}
}
