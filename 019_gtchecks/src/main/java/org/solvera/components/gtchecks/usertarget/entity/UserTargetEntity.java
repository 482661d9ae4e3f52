/*
 * Mutable row object for one user-target binding, the type IUserTargetDao inserts and updates. It
 * holds the check, target and user ids, a pass time, the currently required value, a range code
 * and a related entity's id and name. Accessors only copy values: there is no validation or
 * defaulting, so every field stays null until it is set.
 */
package org.solvera.components.gtchecks.usertarget.entity;

import java.util.Date;

public class UserTargetEntity {

    /**
     * Integer key, although the DAO's find and delete methods take ids as String.
     */
    private Integer userTargetId;

    private Integer checkId;

    private Integer targetId;

    /**
     * Unlike the other ids, the user id is a String.
     */
    private String userId;

    private Date targetPassTime;

    /**
     * Float, so a value like 0.1 is stored inexact and compares poorly with ==.
     */
    private Float currentRequireValue;

    private String targetRangeCode;

    private String entityId;

    private String entityName;

    public Integer getUserTargetId() {
        return userTargetId;
    }

    public void setUserTargetId(Integer userTargetId) {
        this.userTargetId = userTargetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getTargetPassTime() {
        return targetPassTime;
    }

    public void setTargetPassTime(Date targetPassTime) {
        this.targetPassTime = targetPassTime;
    }

    /**
     * Both deprecated accessors still read and write the targetProgress field declared below.
     */
    @Deprecated
    public String getTargetProgress() {
        return targetProgress;
    }

    @Deprecated
    public void setTargetProgress(String targetProgress) {
        this.targetProgress = targetProgress;
    }

    /**
     * Declared after its accessors but is an ordinary instance field. It starts null like the
     * rest.
     */
    private String targetProgress;

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public Integer getCheckId() {
        return checkId;
    }

    public void setCheckId(Integer checkId) {
        this.checkId = checkId;
    }

    public Float getCurrentRequireValue() {
        return currentRequireValue;
    }

    public void setCurrentRequireValue(Float currentRequireValue) {
        this.currentRequireValue = currentRequireValue;
    }

    public String getTargetRangeCode() {
        return targetRangeCode;
    }

    public void setTargetRangeCode(String targetRangeCode) {
        this.targetRangeCode = targetRangeCode;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
