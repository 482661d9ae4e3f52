package org.solvera.components.courseinfo.playprogress.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.playprogress.bean.CoursewareProgressBean;
import org.solvera.components.courseinfo.playprogress.bean.CoursewareProgressQuery;
import org.solvera.components.courseinfo.playprogress.entity.CoursewareProgressEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 描述：CoursewareProgress数据访问接口定义，不需要实现。
 */
@MybatisRepository("org.solvera.components.courseinfo.playprogress.dao.ICoursewareProgressDao")
public interface ICoursewareProgressDao {

    /**
     * 描述：添加一个CoursewareProgress
     */
    void addCoursewareProgress(CoursewareProgressEntity coursewareProgressEntity);


    /**
     * 描述：更新一个CoursewareProgress
     */
    int updateCoursewareProgress(CoursewareProgressEntity coursewareProgressEntity);


    /**
     * 描述：删除一个CoursewareProgress
     */
    int deleteCoursewareProgress(@Param("ids") String[] coursewareProgressIds);

    /**
     * 描述：根据ID，查找一个CoursewareProgress
     */
    CoursewareProgressBean findCoursewareProgressById(@Param("id") String coursewareProgressId);


    /**
     * 描述：分页查找CoursewareProgress
     */
    List<CoursewareProgressBean> findCoursewareProgressListByPage(@Param("query") CoursewareProgressQuery coursewareProgressQuery);

    /**
     * 查找学习记录
     * @param playProgressQuery
     * @return
     */
    public CoursewareProgressBean findCurrentPlayProgress(CoursewareProgressQuery playProgressQuery);
}
