package org.solvera.components.courseinfo.playprogress.service;

import java.util.List;

import org.solvera.components.courseinfo.playprogress.bean.CoursewareProgressBean;
import org.solvera.components.courseinfo.playprogress.bean.CoursewareProgressQuery;

/**
 * 描述：业务类接口CoursewareProgress
 */
public interface ICoursewareProgressService {
    /**
     * 描述：添加一个CoursewareProgress
     */
    CoursewareProgressBean addCoursewareProgress(CoursewareProgressBean coursewareProgress);


    /**
     * 描述：更新一个CoursewareProgress
     */
    int updateCoursewareProgress(CoursewareProgressBean coursewareProgress);


    /**
     * 描述：删除一个CoursewareProgress
     */
    int deleteCoursewareProgress(String[] coursewareProgressIds);


    /**
     * 描述：查找CoursewareProgress列表
     */
    List<CoursewareProgressBean> findCoursewareProgressList(CoursewareProgressQuery coursewareProgressQuery);


    /**
     * 描述：根据ID,查找CoursewareProgress
     */
    CoursewareProgressBean findCoursewareProgressById(String coursewareProgressId);

    /**
     * 查找用户学习记录
     * @param playProgressQuery
     * @return
     */
    public CoursewareProgressBean findCurrentPlayProgress(CoursewareProgressQuery playProgressQuery);

    /**
     * 查找最后一次课程学习的播放进度，无记录时新建一条进度为0的记录
     *
     * @param coursewareId
     * @param userId
     * @return
     */
    int findLastPlayTime(String coursewareId, String userId);
}
