package org.solvera.components.statistic.coursepv.service.impl;

import org.solvera.components.statistic.coursepv.bean.CoursePvBean;
import org.solvera.components.statistic.coursepv.dao.ICoursePvDao;
import org.solvera.components.statistic.coursepv.service.ICoursePvService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 课程pv
 **/
@Service("org.solvera.components.statistic.coursepv.service.impl.CoursePvServiceImpl")
public class CoursePvServiceImpl implements ICoursePvService {

   @Autowired
   @Qualifier("org.solvera.components.statistic.coursepv.dao.ICoursePvDao")
   private ICoursePvDao coursePvDao;
    /*
    * 新增或者修改课程统计数据*/
    @Override
    public synchronized void addOrUpdateCoursePv(CoursePvBean coursePvBean) {
        //新增或者修改
        // The clicks are added inside the UPDATE of the entity's row, so concurrent clicks are all
        // counted; only when no row was found is the bean inserted, its clickNumber being the
        // starting count. The lock ends before the commit, but a later caller's UPDATE waits for
        // the row inserted here and adds to it, so a second row is not inserted.
        if(coursePvDao.addClickNumber(coursePvBean) == 0){
            coursePvDao.addCoursePv(coursePvBean);
        }
    }
}
