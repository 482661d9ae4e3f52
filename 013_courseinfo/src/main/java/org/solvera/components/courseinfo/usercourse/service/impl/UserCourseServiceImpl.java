/*
 * Implements the user-course service, mostly by forwarding each call to IUserCourseDao. The main
 * logic is updateUserCourseCheck: it finds the stored record for the user and course and updates
 * it by that record's id. It then tells CourseSubject listeners about the change unless nothing
 * relevant changed. Deleting by user and course reuses this class's own lookup and array delete.
 */
package org.solvera.components.courseinfo.usercourse.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.observable.CourseSubject;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.dao.IUserCourseDao;
import org.solvera.components.courseinfo.usercourse.entity.UserCourseEntity;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
public class UserCourseServiceImpl implements
        IUserCourseService {
    /**
     * Qualifier strings must match the names registered on the mapper and the other beans exactly,
     * or injection fails at startup.
     */
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.usercourse.dao.IUserCourseDao")
    private IUserCourseDao userCourseDao;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.observable.CourseSubject")
    private CourseSubject courseSubject;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
    private ICourseService courseService;

    @Override
    public UserCourseBean addUserCourse(UserCourseBean userCourse) {
        // The bean becomes an entity for the mapper, and the returned bean is rebuilt from that
        // entity after the insert, so values the insert writes back are included.
        UserCourseEntity userCourseEntity = userCourse.toEntity();
        userCourseDao.addUserCourse(userCourseEntity);
        return new UserCourseBean(userCourseEntity);
    }

    @Override
    public int updateUserCourse(UserCourseBean userCourse) {
        // The caller's bean must already carry userCourseId; the return value is the mapper's
        // affected-row count, with 0 meaning no row matched.
        return userCourseDao.updateUserCourse(userCourse.toEntity());
    }

    @Override
    public int updateUserCourseCheck(UserCourseBean userCourse) {
        // Only the user id and course id are set, which is the pair findUserCourseByCourceUser
        // matches on.
        UserCourseQuery userCourseQuery = new UserCourseQuery();
        userCourseQuery.setQueryUserId(userCourse.getUserId());
        userCourseQuery.setQueryCourseId(userCourse.getCourseId());
        UserCourseBean userCourseBean = userCourseDao.findUserCourseByCourceUser(userCourseQuery);
        // With no existing record, nothing is written and no listener is told; 0 reads the same as
        // an update that matched no row.
        if (userCourseBean == null) {
            return 0;
        }

        //学员课程记录id
        userCourse.setUserCourseId(userCourseBean.getUserCourseId());
        // This overwrites any id the caller sent, so the update always targets the record found
        // for this user and course; the caller's bean is changed too.
        int updateRow = userCourseDao.updateUserCourse(userCourse.toEntity());
        //考核状态为1且学习时长与已存记录一致时不再通知
        if (CourseConstant.COURSE_CHECK_STATE_YES == (userCourse.getCourseCheckState()) && Objects.equals(userCourseBean.getCurrentCourseTime(), userCourse.getCurrentCourseTime())) {
            return updateRow;
        } else {
            //观察者模式监听
            Map<String, String> noticeMap = new HashMap<>();
            noticeMap.put("courseId", userCourse.getCourseId());
            noticeMap.put("courseName", userCourse.getCourseName());
            noticeMap.put("courseType", userCourse.getCourseType());
            noticeMap.put("userId", userCourse.getUserId());
            // Concatenating with an empty string turns a null value into the text "null" rather
            // than an empty value, so listeners must handle that string.
            noticeMap.put("validIncreaseTime", userCourse.getValidIncreaseTime() + "");
            noticeMap.put("score", userCourse.getCurrentScore() + "");
            noticeMap.put("courseCheckState", userCourse.getCourseCheckState() + "");
            // Listeners run after the update, so by the time they are called the record already
            // shows the new score and state.
            courseSubject.notifyListeners(noticeMap);
        }

        return updateRow;
    }

    @Override
    public int deleteUserCourse(String[] entityIDs) {
        return userCourseDao.deleteUserCourse(entityIDs);
    }

    @Override
    public int deleteUserCourse(String userId, String courseId) {
        // The record is found first because the mapper deletes only by record id; the user and
        // course pair is turned into that id.
        UserCourseQuery query = new UserCourseQuery();
        query.setQueryCourseId(courseId);
        query.setQueryUserId(userId);
        UserCourseBean userCourseBean = findUserCourseByCourceUser(query);
        // The delete runs only when PropertyUtil.objectNotEmpty accepts the found record;
        // otherwise 0 is returned without touching the mapper.
        if(PropertyUtil.objectNotEmpty(userCourseBean)) {
            return deleteUserCourse(new String[]{userCourseBean.getUserCourseId()});
        }
        return 0;
    }

    @Override
    public List<UserCourseBean> findUserCourseList(UserCourseQuery query) {
        // Despite its name, this forwards to the paged mapper query; any paging depends on what
        // the query carries.
        return userCourseDao.findUserCourseListByPage(query);
    }

    @Override
    public UserCourseBean findUserCourseById(String entityID) {
        return userCourseDao.findUserCourseById(entityID);
    }

    @Override
    public UserCourseBean findUserCourseByCourceUser(
            UserCourseQuery userCourseQuery) {
        return userCourseDao.findUserCourseByCourceUser(userCourseQuery);
    }

    @Override
    public List<UserCourseBean> findPortalUserCourseList(
            UserCourseQuery userCourseQuery) {
        return userCourseDao.findPortalUserCourseList(userCourseQuery);
    }

    @Override
    public CountUserCourse countUserCourse(UserCourseQuery userCourseQuery) {
        return userCourseDao.countUserCourse(userCourseQuery);
    }

    @Override
    public List<UserCourseBean> findModelUserCourseList(
            UserCourseQuery userCourseQuery) {
        return userCourseDao.findModelUserCourseListByPage(userCourseQuery);
    }

    @Override
    public long findSystemTotalTimeByUserId(String userId) {
        // The mapper returns a primitive long, so this method never returns null.
        return userCourseDao.findSystemTotalTimeByUserId(userId);
    }

    @Override
    public Float getCourseScoreByUser(String userId, Date queryBeginDate, Date queryEndDate) {
        return userCourseDao.getCourseScoreByUser(userId, queryBeginDate, queryEndDate);
    }

    @Override
    public CountUserCourse findUserCourseNumByUser(String userId) {
        return userCourseDao.findUserCourseNumByUser(userId);
    }

    @Override
    public CountUserCourse findUserCourseTimeByUser(String userId) {
        return userCourseDao.findUserCourseTimeByUser(userId);
    }

    @Override
    public List<UserCourseBean> findHistoryUserCourse(UserCourseQuery userCourseQuery) {
        return userCourseDao.findHistoryUserCourse(userCourseQuery);
    }

    @Override
    public CountUserCourse findUserCheck(UserCourseQuery userCourseQuery) {
        return userCourseDao.findUserCheck(userCourseQuery);
    }

    @Override
    public UserCourseBean findLastestUserCourse(String userId) {
        return userCourseDao.findLastestUserCourse(userId);
    }
}
