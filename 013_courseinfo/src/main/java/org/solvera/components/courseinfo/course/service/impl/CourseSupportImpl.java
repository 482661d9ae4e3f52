/*
 * Rebuilds the extension record of every listed course the way updatePublishState does for
 * published ids. It fetches the course list through ICourseService, which adds its show-child
 * default. For each course it queries the units of type 2 shown on the APP client and the exam
 * units of any client, sets the isShowApp and isExam flags to 1 or 2, and saves them through
 * ICourseExtService. The return value is the number of courses processed.
 */
package org.solvera.components.courseinfo.course.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseExtBean;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.service.ICourseExtService;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.course.service.ICourseSupport;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.course.service.impl.CourseSupportImpl")
public class CourseSupportImpl implements ICourseSupport {
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
    private ICourseService courseService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
    private IUnitService unitService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseExtServiceImpl")
    private ICourseExtService courseExtService;

    @Override
    public int updateCourse() {
        CourseQuery courseQuery = new CourseQuery();
        // Only a page size of -1 is set on the query; the other filters are left to
        // listCourseByPage's defaults.
        courseQuery.setPageSize(-1);
        List<CourseBean> list = this.courseService.listCourseByPage(courseQuery);
        for(CourseBean bean : list) {
            UnitQuery unitQuery = new UnitQuery();
            unitQuery.setQueryCourseId(bean.getCourseId());
            unitQuery.setQueryShowClient("APP");
            List<Integer> queryUnitType = new ArrayList<Integer>();
            // Unit type 2 with the APP client filter decides isShowApp: 1 if the course has any
            // such unit, 2 if it has none.
            queryUnitType.add(2);
            unitQuery.setQueryUnitType(queryUnitType);
            List<Unit> listByCourse = this.unitService.findListByCourse(unitQuery);
            CourseExtBean courseExtBean = new CourseExtBean();
            if(PropertyUtil.objectNotEmpty(listByCourse)){
                courseExtBean.setIsShowApp(1);
            }else{
                courseExtBean.setIsShowApp(2);
            }

            UnitQuery examQuery = new UnitQuery();
            examQuery.setQueryCourseId(bean.getCourseId());
            List<Integer> examUnitType = new ArrayList<Integer>();
            examUnitType.add(CourseConstant.UNIT_TYPE_EXAM);
            examQuery.setQueryUnitType(examUnitType);
            // No client filter is set here, so an exam unit for any client sets isExam to 1;
            // otherwise it is 2.
            List<Unit> examUnit = this.unitService.findListByCourse(examQuery);
            if(PropertyUtil.objectNotEmpty(examUnit)){
                courseExtBean.setIsExam(1);
            }else{
                courseExtBean.setIsExam(2);
            }
            courseExtBean.setCourseId(bean.getCourseId());
            this.courseExtService.addCourseExt(courseExtBean);
        }
        // The count equals the number of listed courses, and addCourseExt was called once for each
        // of them.
        return list.size();
    }
}
