/*
 * Adapts a CheckUserGroupEntity for the web and service layers; each getter and setter reads or
 * writes the wrapped entity directly, so the bean holds no state of its own. The no-argument
 * constructor creates a fresh entity so that form binding has a target, while the other
 * constructor wraps an existing entity without copying it. toEntity hands back that same entity
 * instance, so changes made through the bean are already present in it. The entity carries two
 * separate code properties, userGroupCode and groupCode; the publish check compares groupCode with
 * "appoint_student".
 */
package org.solvera.components.gtchecks.checkusergroup.bean;

import org.solvera.components.gtchecks.checkusergroup.entity.CheckUserGroupEntity;

public class CheckUserGroupBean {
    /**
     *  考核学员分组表 BEAN
     */
   private CheckUserGroupEntity gtCheckUserGroupEntity;
       
    /**
     * Returns the live wrapped entity, not a copy, so later setter calls on the bean also change
     * what the caller holds.
     */
    public CheckUserGroupEntity toEntity() {
		return gtCheckUserGroupEntity;
	}
   
    public CheckUserGroupBean() {
        super();
        gtCheckUserGroupEntity=new CheckUserGroupEntity();
    }
        
    /**
     * Keeps a reference to the given entity; every accessor afterwards depends on it being
     * non-null.
     */
    public CheckUserGroupBean(CheckUserGroupEntity gtCheckUserGroupEntity) {
        super();
        this.gtCheckUserGroupEntity = gtCheckUserGroupEntity;
    }

    public Long getCheckUserGroupId() {
        return gtCheckUserGroupEntity.getCheckUserGroupId();
    }

    public void setCheckUserGroupId(Long checkUserGroupId) {
        gtCheckUserGroupEntity.setCheckUserGroupId(checkUserGroupId);
    }

    public String getUserGroupId() {
        return gtCheckUserGroupEntity.getUserGroupId();
    }

    public void setUserGroupId(String userGroupId) {
        gtCheckUserGroupEntity.setUserGroupId(userGroupId);
    }

    public String getUserGroupCode() {
        return gtCheckUserGroupEntity.getUserGroupCode();
    }

    public void setUserGroupCode(String userGroupCode) {
        gtCheckUserGroupEntity.setUserGroupCode(userGroupCode);
    }

    public Integer getCheckId() {
        return gtCheckUserGroupEntity.getCheckId();
    }

    public void setCheckId(Integer checkId) {
        gtCheckUserGroupEntity.setCheckId(checkId);
    }

    public Integer getConditionId() {
        return gtCheckUserGroupEntity.getConditionId();
    }

    public void setConditionId(Integer conditionId) {
        gtCheckUserGroupEntity.setConditionId(conditionId);
    }

    public String getUserGroupName() {
        return gtCheckUserGroupEntity.getUserGroupName();
    }

    public void setUserGroupName(String userGroupName) {
        gtCheckUserGroupEntity.setUserGroupName(userGroupName);
    }

    /**
     * Distinct from userGroupCode; publishById compares this value with "appoint_student" to
     * decide whether named users are required.
     */
    public String getGroupCode() {
        return gtCheckUserGroupEntity.getGroupCode();
    }

    public void setGroupCode(String groupCode) {
        gtCheckUserGroupEntity.setGroupCode(groupCode);
    }

	public String getGroupName() {
		return gtCheckUserGroupEntity.getGroupName();
	}

	public void setGroupName(String groupName) {
		gtCheckUserGroupEntity.setGroupName(groupName);
	}
    
}
