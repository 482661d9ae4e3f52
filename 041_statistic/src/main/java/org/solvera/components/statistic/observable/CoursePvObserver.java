/*
 * Converts a course page-view notification, passed in as a string map, into a CoursePvBean and
 * hands it to the course page-view service to add or update. update copies entityId, entityName,
 * classifyId and classifyName as they are and parses clickNumber into an int. It then makes one
 * call to addOrUpdateCoursePv.
 */
package org.solvera.components.statistic.observable;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.statistic.coursepv.bean.CoursePvBean;
import org.solvera.components.statistic.coursepv.service.ICoursePvService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.courseinfo.observable.CoursePvSubject")
@Component ("org.solvera.components.statistic.observable.CourseObserver")
public class CoursePvObserver implements Observer{
    @Autowired
    @Qualifier ("org.solvera.components.statistic.coursepv.service.impl.CoursePvServiceImpl")
    ICoursePvService coursePvService;
    public boolean update(Object obj) {
        // The argument must be a HashMap. Any other type fails this cast with ClassCastException
        // before anything is saved.
        Map<String,String> map = (HashMap)obj;
        CoursePvBean coursePvBean = new CoursePvBean();
        coursePvBean.setEntityId(map.get("entityId"));
        coursePvBean.setEntityName(map.get("entityName"));
        coursePvBean.setClassifyId(map.get("classifyId"));
        coursePvBean.setClassifyName(map.get("classifyName"));
        // parseInt accepts only a decimal integer string. For example "12" gives 12, but a missing
        // key (null) or "12a" throws NumberFormatException and nothing is saved.
        coursePvBean.setClickNumber(Integer.parseInt(map.get("clickNumber")));
        coursePvService.addOrUpdateCoursePv(coursePvBean);
        // True is returned whenever the save call returns normally. Failures reach the caller only
        // as exceptions.
        return true;
    }
}
