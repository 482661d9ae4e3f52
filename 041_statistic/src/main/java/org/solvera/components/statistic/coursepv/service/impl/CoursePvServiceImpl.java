package org.solvera.components.statistic.coursepv.service.impl;

import org.solvera.components.statistic.coursepv.bean.CoursePvBean;
import org.solvera.components.statistic.coursepv.dao.ICoursePvDao;
import org.solvera.components.statistic.coursepv.service.ICoursePvService;
import org.solvera.components.utils.PropertyUtil;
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
    public void addOrUpdateCoursePv(CoursePvBean coursePvBean) {
        //新增或者修改
        CoursePvBean coursePv = coursePvDao.findCoursePv(coursePvBean.getEntityId());
        // A found record means update: its id is copied onto the incoming bean so the update
        // targets that row.
        if(PropertyUtil.objectNotEmpty(coursePv)){
            coursePvBean.setCoursePvId(coursePv.getCoursePvId());
            //点击量会累加
            coursePvBean.setClickNumber(coursePv.getClickNumber()+coursePvBean.getClickNumber());
            coursePvDao.updateCoursePv(coursePvBean);
        }else{
            // No record for this entity id, so the bean is inserted and its clickNumber becomes
            // the starting count.
            coursePvDao.addCoursePv(coursePvBean);
        }
    }
}
