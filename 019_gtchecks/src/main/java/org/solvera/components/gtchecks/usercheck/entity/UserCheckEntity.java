/*
 * Holds one user's participation in one check as stored through the user-check DAO: the record id,
 * the user and check ids, pass time, a progress string, the pass state and an active flag. The
 * service converts beans to this entity with toEntity before inserts and updates, and rebuilds a
 * bean from it after an insert. New records get pass state 2, progress "0%" and active state 1.
 */
package org.solvera.components.gtchecks.usercheck.entity;

import java.util.Date;

/**
 * 用户考核实体类
 */
public class UserCheckEntity {
    private Integer userCheckId;                    // 用户考核ID
    private String  userId;                         // 用户id
    private Date    passTime;                       // 通过时间
    private Integer checkId;                        // 考核Id
    private String  checkProgress;                  // 考核进度
    /**
     * Per the DAO's comments: 0 passed, 1 not passed, 2 in progress, 3 exited.
     */
    private Integer passState;                      // 考核状态
    /**
     * The service sets 1 to enable the record and 2 to disable it; records are kept and flagged,
     * not deleted.
     */
    private Integer userCheckActiveState;             // 用户考核记录是否有效

    public Integer getUserCheckId() {
        return userCheckId;
    }

    public void setUserCheckId(Integer userCheckId) {
        this.userCheckId = userCheckId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getPassTime() {
        return passTime;
    }

    public void setPassTime(Date passTime) {
        this.passTime = passTime;
    }

    public Integer getCheckId() {
        return checkId;
    }

    public void setCheckId(Integer checkId) {
        this.checkId = checkId;
    }

    public String getCheckProgress() {
        return checkProgress;
    }

    public void setCheckProgress(String checkProgress) {
        this.checkProgress = checkProgress;
    }

    public Integer getUserCheckActiveState() {
        return userCheckActiveState;
    }

    public void setUserCheckActiveState(Integer userCheckActiveState) {
        this.userCheckActiveState = userCheckActiveState;
    }

    public Integer getPassState() {
        return passState;
    }

    public void setPassState(Integer passState) {
        this.passState = passState;
    }
}
