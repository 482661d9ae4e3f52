/*
 * Wraps an InstanceEntity and exposes the entity's fields through getters and setters that read
 * and write it directly. The bean holds no state of its own beyond that reference. The no-argument
 * constructor creates a fresh entity, while the other keeps the one it is given. IInstanceDao
 * takes entities for its writes and returns beans from its reads, and this class connects the two
 * forms.
 */
package org.solvera.components.interact.instance.bean;

import java.util.Date;

import org.solvera.components.interact.instance.entity.InstanceEntity;

public class InstanceBean{
	
	/**
	 * Never reassigned after construction, and every accessor dereferences it, so wrapping null
	 * makes each later accessor throw NullPointerException.
	 */
	private InstanceEntity instanceEntity;
	
	/**
	 * Returns the wrapped object itself, so changes made to the result show up through this bean's
	 * getters as well.
	 */
	public InstanceEntity toEntity() {
		return instanceEntity;
	}
	
	public InstanceBean() {
		instanceEntity = new InstanceEntity();
	}
	
	/**
	 * Keeps the caller's entity itself, so later setter calls on this bean write into the object
	 * the caller still holds.
	 */
	public InstanceBean(InstanceEntity instanceEntity) {
		this.instanceEntity = instanceEntity;
	}

	public String getInstanceId() {
		return instanceEntity.getInstanceId();
	}
	
	public void setInstanceId(String instanceId) {
		instanceEntity.setInstanceId(instanceId);
	}
	
	public String getInstanceName() {
		return instanceEntity.getInstanceName();
	}
	
	public void setInstanceName(String instanceName) {
		instanceEntity.setInstanceName(instanceName);
	}
	
	public String getInstanceCode() {
		return instanceEntity.getInstanceCode();
	}
	
	public void setInstanceCode(String instanceCode) {
		instanceEntity.setInstanceCode(instanceCode);
	}
	
	public Date getBeginDate() {
		return instanceEntity.getBeginDate();
	}
	
	public void setBeginDate(Date beginDate) {
		instanceEntity.setBeginDate(beginDate);
	}
	
	public Date getEndDate() {
		return instanceEntity.getEndDate();
	}
	
	public void setEndDate(Date endDate) {
		instanceEntity.setEndDate(endDate);;
	}
	
	/**
	 * The planned person count is an Integer and can be null when unset, so unboxing it without a
	 * check can throw.
	 */
	public Integer getPlanPerson() {
		return instanceEntity.getPlanPerson();
	}
	
	public void setPlanPerson(Integer planPerson) {
		instanceEntity.setPlanPerson(planPerson);
	}
	
	public String getTecherId() {
		return instanceEntity.getTecherId();
	}
	
	public void setTecherId(String techerId) {
		instanceEntity.setTecherId(techerId);
	}
	
	public String getTecherTel() {
		return instanceEntity.getTecherTel();
	}
	
	public void setTecherTel(String techerTel) {
		instanceEntity.setTecherTel(techerTel);
	}
	
	public String getInstanceAddress() {
		return instanceEntity.getInstanceAddress();
	}
	
	public void setInstanceAddress(String instanceAddress) {
		instanceEntity.setInstanceAddress(instanceAddress);
	}
	
	public String getInstanceDesc() {
		return instanceEntity.getInstanceDesc();
	}
	
	public void setInstanceDesc(String instanceDesc) {
		instanceEntity.setInstanceDesc(instanceDesc);
	}
	
	public String getOperator() {
		return instanceEntity.getOperator();
	}
	
	public void setOperator(String operator) {
		instanceEntity.setOperator(operator);
	}
	
	public String getOperatorId() {
		return instanceEntity.getOperatorId();
	}
	
	public void setOperatorId(String operatorId) {
		instanceEntity.setOperatorId(operatorId);
	}
	
	public Date getCreateDate() {
		return instanceEntity.getCreateDate();
	}
	
	public void setCreateDate(Date createDate) {
		instanceEntity.setCreateDate(createDate);;
	}
	
	public String getInstanceSrcCode() {
		return instanceEntity.getInstanceSrcCode();
	}

	public void setInstanceSrcCode(String instanceSrcCode) {
		instanceEntity.setInstanceSrcCode(instanceSrcCode);
	}
}
