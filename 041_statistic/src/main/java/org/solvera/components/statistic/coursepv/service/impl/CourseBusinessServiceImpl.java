/*
 * Course implementation of the business PV service, registered as statistic_course_pv so the
 * controller can select it by bean id. Category and page queries go straight to the course DAO.
 * The business type map is built from every IBusinessService bean that supports the course code.
 */
package org.solvera.components.statistic.coursepv.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.statistic.api.BusinessConstants;
import org.solvera.components.statistic.api.IBusinessService;
import org.solvera.components.statistic.businesspv.bean.BusinessQuery;
import org.solvera.components.statistic.businesspv.service.IBusinessPvService;
import org.solvera.components.statistic.coursepv.bean.CoursePvBean;
import org.solvera.components.statistic.coursepv.dao.ICoursePvDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("statistic_course_pv")
public class CourseBusinessServiceImpl implements IBusinessPvService<CoursePvBean> {
    @Autowired
    @Qualifier("org.solvera.components.statistic.coursepv.dao.ICoursePvDao")
    private ICoursePvDao coursePvDao;
    @Autowired
    private List<IBusinessService> businessService;
    @Override
    public List<CoursePvBean> findBusinessClassify() {
        return coursePvDao.findCourseClasaify();
    }
    @Override
    public Map<String,Object> findBusinessMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Each supporting service gets the map built so far, and the map it returns replaces it. A
        // contributor can therefore add to the same map or return a new one. If no service
        // supports the course code, the result is empty.
        for (IBusinessService businessService : this.businessService) {
            if(businessService.support(BusinessConstants.BUSINESS_COURSE)){
                // The course flag is set before each call, so every contributor sees it in the map
                // it receives.
                map.put(BusinessConstants.BUSINESS_COURSE,true);
                map = businessService.findBusinessMap(map);
            }
        }
        return map;
    }

    @Override
    public List<CoursePvBean> findBusinessByClassify(BusinessQuery query) {
        return coursePvDao.findListByPage(query);
    }


}
