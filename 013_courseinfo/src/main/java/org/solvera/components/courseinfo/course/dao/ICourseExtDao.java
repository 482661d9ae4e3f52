/*
 * MyBatis mapper for the course extension record. Insert and update take a CourseExtEntity, while
 * lookup by course id returns a CourseExtBean. updateCourseExt returns the affected-row count.
 */
package org.solvera.components.courseinfo.course.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.course.bean.CourseExtBean;
import org.solvera.components.courseinfo.course.entity.CourseExtEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.course.dao.ICourseExtDao")
public interface ICourseExtDao {
    void addCourseExt(CourseExtEntity courseExtEntity);

    int updateCourseExt(CourseExtEntity courseExtEntity);

    CourseExtBean findCourseExtById(@Param("courseId") String courseId);
}
