/*
 * Exposes courses to the check component through ICheckTarget. findCheckBus describes what can be
 * checked: one target type, the units score and coursetime, and one range per course_type
 * dictionary entry that has courses. findUserCheck maps a user's course history in a time window
 * to UserTarget records. findUserCheckStudy copies per-check study totals into a StudyCountBean.
 * support matches the same "Course" code that findCheckBus sets, so the two strings must change
 * together.
 */
package org.solvera.components.courseinfo.course.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.course.bean.CourseCountBean;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.gtchecks.api.CheckSupport;
import org.solvera.components.gtchecks.api.ICheckTarget;
import org.solvera.components.gtchecks.api.StudyCountBean;
import org.solvera.components.gtchecks.api.TargetSupport;
import org.solvera.components.gtchecks.api.UserTarget;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.course.service.impl.CourseCheckTargetImpl")
public class CourseCheckTargetImpl implements ICheckTarget {
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
    private ICourseService courseService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
    private IUserCourseService userCourseService;

    @Override
    public CheckSupport findCheckBus() {
        CheckSupport checkSupport = new CheckSupport();
        checkSupport.setCheckBusName("课程");
        checkSupport.setCheckBusCode("Course");
        Map<String, String> targetType = new LinkedHashMap<>();
        targetType.put("all", "所有课程");
        checkSupport.setTargetType(targetType);
        Map<String, String> targetUnit = new LinkedHashMap<>();
        // The unit keys score and coursetime reappear as keys in each range map below, which pairs
        // each unit with that type's total.
        targetUnit.put("score", "学时");
        targetUnit.put("coursetime", "学习时长(分钟)");
        checkSupport.setTargetUnit(targetUnit);
        List<TargetSupport> targetList = new ArrayList<>();
        List<DictDto> dictList = DictHelper.findListDictByCode("course_type");

        for (DictDto dto : dictList) {
            // One count bean is fetched for each dictionary entry, so the number of service calls
            // grows with the size of the course_type dictionary.
            CourseCountBean countBean = courseService.findCountBean(dto.getDictKey());
            // A type is skipped when its bean is empty or its course count is not positive. For
            // example, a type with 0 courses adds no range, and the target list can end up empty.
            if(PropertyUtil.objectNotEmpty(countBean) && countBean.getCourseNum()>0) {
                TargetSupport targetSupport = new TargetSupport();
                targetSupport.setRangeCode(dto.getDictKey());
                targetSupport.setRangeName(dto.getDictValue());
                Map<String, Object> rangeMap = new HashMap<>();
                // The course key holds the course count and has no matching entry in the unit map
                // above.
                rangeMap.put("course", countBean.getCourseNum());
                rangeMap.put("score", countBean.getCourseScore());
                rangeMap.put("coursetime", countBean.getCourseTime());
                targetSupport.setRangeMap(rangeMap);
                targetList.add(targetSupport);
            }
        }
        checkSupport.setTargetList(targetList);
        return checkSupport;
    }

    @Override
    public List<UserTarget> findUserCheck(String userId, Date checkBeginTime, Date checkEndTime) {
        UserCourseQuery userCourseQuery = new UserCourseQuery();
        userCourseQuery.setQueryUserId(userId);
        userCourseQuery.setQueryStartLearnTime(checkBeginTime);
        userCourseQuery.setQueryEndLearnTime(checkEndTime);
        // The begin and end dates become the query's learning-time bounds for this user. Each
        // returned history row becomes exactly one UserTarget, in the same order.
        List<UserCourseBean> courseBeanList = userCourseService.findHistoryUserCourse(userCourseQuery);
        List<UserTarget> list = new ArrayList<>();
        for (UserCourseBean bean : courseBeanList) {
            UserTarget userTarget = new UserTarget();
            userTarget.setEntityId(bean.getCourseId());
            userTarget.setEntityName(bean.getCourseName());
            userTarget.setEntityType(bean.getCourseType());
            userTarget.setPassTime(bean.getEndLearnTime());
            // intValue drops any fractional part of the current score, so 2.5 becomes 2.
            userTarget.setScore(bean.getCurrentScore().intValue());
            userTarget.setUserId(userId);
            // The pass state is the course's check state, copied as is without translation.
            userTarget.setPassState(bean.getCourseCheckState());
            list.add(userTarget);
        }
        return list;
    }

    @Override
    public StudyCountBean findUserCheckStudy(String userId, String checkId) {
        UserCourseQuery userCourseQuery = new UserCourseQuery();
        userCourseQuery.setQueryUserId(userId);
        userCourseQuery.setQueryCheckId(checkId);
        // The query filters by both user id and check id. The four totals below are copied field
        // by field with no conversion.
        CountUserCourse countUserCourse = userCourseService.findUserCheck(userCourseQuery);
        StudyCountBean bean = new StudyCountBean();
        bean.setFirstStudyTime(countUserCourse.getFirstStudyTime());
        bean.setSystemTotalTime(countUserCourse.getSystemTotalTime());
        bean.setTotalCourse(countUserCourse.getTotalCourse());
        bean.setPassTotalCourse(countUserCourse.getPassTotalCourse());
        return bean;
    }

    @Override
    public boolean support(String busType) {
        return "Course".equals(busType);
    }
}
