/*
 * Mapper interface with one method that runs the per-user course-increase count; the annotation's
 * string is the same value UserCourseServiceImpl uses in its @Qualifier to inject it.
 */
package org.solvera.components.gtchecks.usercourse.dao;

import org.solvera.components.gtchecks.usercourse.bean.CountUserCourseIncrease;
import org.solvera.components.gtchecks.usercourse.bean.UserCourseQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtchecks.usercourse.dao.IUserCourseDao")
public interface IUserCourseDao {
    /**
     *  根据用户统计课程增量
     */
    public CountUserCourseIncrease countUserCourseIncreaseByUser(UserCourseQuery userCourseQuery);
}
