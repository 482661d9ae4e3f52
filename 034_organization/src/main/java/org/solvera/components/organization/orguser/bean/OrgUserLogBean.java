/*
 * Bean view of one organization-change log record: the user, the organization names before and
 * after the change, the change time, a description and the operator. Every property reads and
 * writes through a wrapped OrgUserLogEntity, and the bean holds no other state. Either build it
 * empty and fill it with setters, or wrap an entity that was already loaded.
 */
package org.solvera.components.organization.orguser.bean;

import java.util.Date;

import org.solvera.components.organization.orguser.entity.OrgUserLogEntity;

public class OrgUserLogBean {

    private OrgUserLogEntity orgUserLogEntity;

    /**
     * Returns the wrapped entity itself, so setter calls made afterwards still change what the
     * caller holds.
     */
    public OrgUserLogEntity toEntity(){
        return orgUserLogEntity ;
    }

    public OrgUserLogBean(){
        orgUserLogEntity = new OrgUserLogEntity();
    }

    /**
     * The entity is wrapped without copying; passing null makes every accessor throw
     * NullPointerException.
     */
    public OrgUserLogBean(OrgUserLogEntity orgUserLogEntity){
        this.orgUserLogEntity = orgUserLogEntity;
    }

    public String getUserLogId() {
        return orgUserLogEntity.getUserLogId();
    }

    public void setUserLogId(String userLogId) {
        orgUserLogEntity.setUserLogId(userLogId);
    }

    public String getUserId() {
        return orgUserLogEntity.getUserId();
    }

    public void setUserId(String userId) {
        orgUserLogEntity.setUserId(userId);
    }

    public String getBeforeOrgName() {
        return orgUserLogEntity.getBeforeOrgName();
    }

    public void setBeforeOrgName(String beforeOrgName) {
        orgUserLogEntity.setBeforeOrgName(beforeOrgName);
    }

    /**
     * inOrgName pairs with beforeOrgName as the organization the user moved into.
     */
    public String getInOrgName() {
        return orgUserLogEntity.getInOrgName();
    }

    public void setInOrgName(String inOrgName) {
        orgUserLogEntity.setInOrgName(inOrgName);
    }

    public Date getChangeTime() {
        return orgUserLogEntity.getChangeTime();
    }

    public void setChangeTime(Date changeTime) {
        orgUserLogEntity.setChangeTime(changeTime);
    }

    public String getChangeDesc() {
        return orgUserLogEntity.getChangeDesc();
    }

    public void setChangeDesc(String changeDesc) {
        orgUserLogEntity.setChangeDesc(changeDesc);
    }

    public String getOperator() {
        return orgUserLogEntity.getOperator();
    }

    public void setOperator(String operator) {
        orgUserLogEntity.setOperator(operator);
    }
}
