package org.solvera.components.gtchecks.api;

import java.util.Date;
import java.util.List;

/**
 * One implementation per business; callers pick the one whose support() returns true for a
 * checkBusCode.
 */
public interface ICheckTarget {

    public boolean support(String checkBusCode);

    public CheckSupport findCheckBus();

    /**
     * 考核主体所有考核标准
     * @param userId
     * @param beginTime
     * @param endTime
     * @return
     */
    public List<UserTarget> findUserCheck(String userId, Date beginTime, Date endTime);

    /**
     * 考核主体已学学时与学习课程数量
     * @param userId
     * @param checkId
     * @return
     */
    public StudyCountBean findUserCheckStudy(String userId, String checkId);

}
