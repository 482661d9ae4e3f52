/*
 * Row object for one extension entry of a user-target binding: a string key with a Float value.
 * UserTargetExtServiceImpl builds it from a bean and hands it to IUserTargetExtDao.
 */
package org.solvera.components.gtchecks.usertarget.entity;

public class UserTargetExtEntity {

    private Integer userExtId;

    /**
     * Same name and Integer type as UserTargetEntity's key, which links each entry to one binding.
     */
    private Integer userTargetId;

    private String targetKey;

    /**
     * Nullable Float and not a primitive, so an unset value stays null rather than 0.
     */
    private Float targetValue;

    public Integer getUserExtId() {
        return userExtId;
    }

    public void setUserExtId(Integer userExtId) {
        this.userExtId = userExtId;
    }

    public Integer getUserTargetId() {
        return userTargetId;
    }

    public void setUserTargetId(Integer userTargetId) {
        this.userTargetId = userTargetId;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public Float getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(Float targetValue) {
        this.targetValue = targetValue;
    }
}
