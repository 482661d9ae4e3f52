package org.solvera.components.courseinfo.courseware.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.CoursewareQuery;
import org.solvera.components.courseinfo.courseware.entity.CoursewareEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @className	： org.solvera.components.courseinfo.courseware.dao.ICoursewareDao
 * @description	： 数据操作层 课件
 */
@MybatisRepository(value="org.solvera.components.courseinfo.courseware.dao.ICoursewareDao")
public interface ICoursewareDao {

    /**
     * 添加课件
     * @param courseware
     */
    public void addCourseware(CoursewareEntity courseware);

     /**
       * 更新课件信息
       * @param courseware
       */
    public int updateCourseware(CoursewareEntity courseware);

     /**
       * 根据课件ID删除课件
       * @param ids
       * @return int
       */
    public int deleteCourseware(@Param(value="ids") String[] ids);

    /**
     * 根据ID获取课件对象
     * @param coursewareId
     * @return CoursewareBean
     */
    public CoursewareBean findCoursewareById(@Param(value="id") String coursewareId);

    /**
     * 获取课件列表
     * @param coursewareQuery
     * @return List<CoursewareBean>
     */
    public List<CoursewareBean> findCoursewareList(CoursewareQuery coursewareQuery);

    /**
     * 根据orgFileId更新课件信息
     * @param courseware
     */
    public int updateCoursewareByOrgFileId(CoursewareEntity courseware);

}
