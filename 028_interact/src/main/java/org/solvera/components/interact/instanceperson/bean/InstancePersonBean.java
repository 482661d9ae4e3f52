/*
 * Wraps an InstancePersonEntity so callers read and write its instance-person id, person id and
 * instance id through the bean, while a BaseUserBean travels alongside; every id setter writes
 * straight into the wrapped entity.
 */
package org.solvera.components.interact.instanceperson.bean;

import org.solvera.components.interact.instanceperson.entity.InstancePersonEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class InstancePersonBean {

	private InstancePersonEntity instancePersonEntity;
	
	/**
	 * Kept only on the bean and not in the entity, so toEntity does not carry it.
	 */
	private BaseUserBean userBean;
	
	public InstancePersonEntity toEntity(){
		return instancePersonEntity;
	}
	
	public InstancePersonBean(){
		instancePersonEntity = new InstancePersonEntity();
	}
	
	/**
	 * Adopts the given entity without copying it; passing null makes every id accessor throw
	 * NullPointerException.
	 */
	public InstancePersonBean(InstancePersonEntity instancePersonEntity){
		this.instancePersonEntity = instancePersonEntity;
	}
	
	public String getInstancePersonId() {
	    return instancePersonEntity.getInstancePersonId();
	}

	public void setInstancePersonId(String instancePersonId) {
	    instancePersonEntity.setInstancePersonId(instancePersonId);
	}
	public String getPersonId() {
	    return instancePersonEntity.getPersonId();
	}

	public void setPersonId(String personId) {
	    instancePersonEntity.setPersonId(personId);
	}
	public String getInstanceId() {
	    return instancePersonEntity.getInstanceId();
	}

	public void setInstanceId(String instanceId) {
	    instancePersonEntity.setInstanceId(instanceId);
	}

	public BaseUserBean getUserBean() {
		return userBean;
	}

    public void setUserBean(BaseUserBean userBean) {
		this.userBean = userBean;
	}
	
}
