/*
 * Service contract for course extension data that takes and returns CourseExtBean, whereas
 * ICourseExtDao writes CourseExtEntity.
 */
package org.solvera.components.courseinfo.course.service;

import org.solvera.components.courseinfo.course.bean.CourseExtBean;

public interface ICourseExtService {
    CourseExtBean addCourseExt(CourseExtBean courseExtBean);

    int updateCourseExt(CourseExtBean courseExtBean);

    CourseExtBean findCourseExtById(String courseId);
}
