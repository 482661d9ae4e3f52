/*
 * Service-level contract for the per-user course-increase count, implemented by
 * UserCourseServiceImpl, which forwards to the DAO.
 */
package org.solvera.components.gtchecks.usercourse.service;

import org.solvera.components.gtchecks.usercourse.bean.CountUserCourseIncrease;
import org.solvera.components.gtchecks.usercourse.bean.UserCourseQuery;

public interface IUserCourseService {

    /**
     * 根据用户统计课程增量
     */
    public CountUserCourseIncrease countUserCourseIncreaseByUser(UserCourseQuery userCourseQuery);
}
