/*
 * Stores the extension record attached to a course through ICourseExtDao. addCourseExt acts as an
 * upsert keyed on courseId: it looks up an existing record with findCourseExtById, updates it
 * through updateCourseExt if one exists, and inserts otherwise.
 */
package org.solvera.components.courseinfo.course.service.impl;

import org.solvera.components.courseinfo.course.bean.CourseExtBean;
import org.solvera.components.courseinfo.course.dao.ICourseExtDao;
import org.solvera.components.courseinfo.course.entity.CourseExtEntity;
import org.solvera.components.courseinfo.course.service.ICourseExtService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.course.service.impl.CourseExtServiceImpl")
public class CourseExtServiceImpl implements ICourseExtService {
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.dao.ICourseExtDao")
    private ICourseExtDao courseExtDao;

    @Override
    public CourseExtBean addCourseExt(CourseExtBean courseExtBean) {
        // The entity is built before the lookup, and the returned bean is made from it in both
        // branches. The update branch converts the bean a second time, so the DAO receives a
        // separate entity.
        CourseExtEntity entity = courseExtBean.toEntity();
        CourseExtBean courseExt = this.findCourseExtById(courseExtBean.getCourseId());

        if(PropertyUtil.objectNotEmpty(courseExt)){
            // The update's row count is not used, and the method returns the bean built from the
            // input entity either way.
            this.updateCourseExt(courseExtBean);
        }else {
            courseExtDao.addCourseExt(entity);
        }
        return new CourseExtBean(entity);
    }

    @Override
    public int updateCourseExt(CourseExtBean courseExtBean) {
        // Returns whatever count the DAO reports.
        return courseExtDao.updateCourseExt(courseExtBean.toEntity());
    }

    @Override
    public CourseExtBean findCourseExtById(String id) {
        return courseExtDao.findCourseExtById(id);
    }
}
