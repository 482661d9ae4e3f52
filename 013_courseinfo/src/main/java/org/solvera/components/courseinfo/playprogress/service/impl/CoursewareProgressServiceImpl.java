/*
 * Implements the play-progress service by passing beans and queries straight to the MyBatis DAO,
 * turning beans into entities with toEntity on the way in. The one method with its own logic,
 * findLastPlayTime, looks a record up by courseware and user and, if none comes back, inserts a
 * fresh record at progress 0 so the next call finds it.
 */
package org.solvera.components.courseinfo.playprogress.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.playprogress.bean.CoursewareProgressBean;
import org.solvera.components.courseinfo.playprogress.bean.CoursewareProgressQuery;
import org.solvera.components.courseinfo.playprogress.dao.ICoursewareProgressDao;
import org.solvera.components.courseinfo.playprogress.entity.CoursewareProgressEntity;
import org.solvera.components.courseinfo.playprogress.service.ICoursewareProgressService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 描述：业务类CoursewareProgress
 */
@Service("org.solvera.components.courseinfo.playprogress.service.impl.CoursewareProgressServiceImpl")
public class CoursewareProgressServiceImpl implements ICoursewareProgressService {

    /**
     * Injected by qualifier name, which must match the repository name given on the DAO interface.
     */
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.playprogress.dao.ICoursewareProgressDao")
    private ICoursewareProgressDao coursewareProgressDao;


    /**
     * Inserts the bean's own entity and returns a new bean around that same instance, so the
     * result shows whatever the insert wrote back onto it.
     */
    @Override
    public CoursewareProgressBean addCoursewareProgress(CoursewareProgressBean coursewareProgress) {
        CoursewareProgressEntity coursewareProgressEntity = coursewareProgress.toEntity();
        coursewareProgressDao.addCoursewareProgress(coursewareProgressEntity);
        return new CoursewareProgressBean(coursewareProgressEntity);
    }


    @Override
    public int updateCoursewareProgress(CoursewareProgressBean coursewareProgress) {
        return coursewareProgressDao.updateCoursewareProgress(coursewareProgress.toEntity());
    }


    @Override
    public int deleteCoursewareProgress(String[] coursewareProgressIds) {
        return coursewareProgressDao.deleteCoursewareProgress(coursewareProgressIds);
    }


    @Override
    public List<CoursewareProgressBean> findCoursewareProgressList(CoursewareProgressQuery coursewareProgressQuery) {
        return coursewareProgressDao.findCoursewareProgressListByPage(coursewareProgressQuery);
    }


    @Override
    public CoursewareProgressBean findCoursewareProgressById(String coursewareProgressId) {
        return coursewareProgressDao.findCoursewareProgressById(coursewareProgressId);
    }

    @Override
    public CoursewareProgressBean findCurrentPlayProgress(CoursewareProgressQuery playProgressQuery) {
        return coursewareProgressDao.findCurrentPlayProgress(playProgressQuery);
    }

    @Override
    public int findLastPlayTime(String coursewareId, String userId) {
        CoursewareProgressQuery playProgressQuery=new CoursewareProgressQuery();
        playProgressQuery.setCoursewareId(coursewareId);
        playProgressQuery.setUserId(userId);
        // Only courseware ID and user ID are set on the query, so the match rests on that pair.
        CoursewareProgressBean userPlayProgress = coursewareProgressDao.findCurrentPlayProgress(playProgressQuery);
        if(PropertyUtil.objectNotEmpty(userPlayProgress)){
            // The stored progress is unboxed to int here, so a record whose progress is null
            // throws NullPointerException.
            return userPlayProgress.getLastPlayProgress();
        }else{
            // No record yet: create one stamped now with progress 0; the insert runs before
            // returning 0, so a second call for the same pair takes the branch above.
            userPlayProgress=new CoursewareProgressBean();
            userPlayProgress.setEditTime(new Date());
            userPlayProgress.setLastPlayProgress(0);
            userPlayProgress.setCoursewareId(coursewareId);
            userPlayProgress.setUserId(userId);
            coursewareProgressDao.addCoursewareProgress(userPlayProgress.toEntity());
            return 0;
        }
    }
}
