/*
 * Spring service that answers the course-increase count by passing the query unchanged to the
 * injected DAO and returning its result as is.
 */
package org.solvera.components.gtchecks.usercourse.service.impl;

import org.solvera.components.gtchecks.usercourse.bean.CountUserCourseIncrease;
import org.solvera.components.gtchecks.usercourse.bean.UserCourseQuery;
import org.solvera.components.gtchecks.usercourse.dao.IUserCourseDao;
import org.solvera.components.gtchecks.usercourse.service.IUserCourseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.usercourse.service.impl.UserCourseServiceImpl")
public class UserCourseServiceImpl implements IUserCourseService {

    /**
     * The qualifier string is the same one given on IUserCourseDao's repository annotation; keep
     * the two in step when renaming either.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usercourse.dao.IUserCourseDao")
    private IUserCourseDao userCourseDao;

    /**
     * 根据用户统计课程增量
     */
    @Override
    public CountUserCourseIncrease countUserCourseIncreaseByUser(UserCourseQuery userCourseQuery) {
        // No null check or transformation here: a null query, or a null result from the DAO,
        // passes straight through.
        return userCourseDao.countUserCourseIncreaseByUser(userCourseQuery);
    }
}
