package org.solvera.components.courseinfo.classification.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.classification.entity.RealClassification;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.classification.dao.IClassificationDao")
public interface IClassificationDao {

    /**
     * 新增课程的分类
     * @param classification
     * @throws Exception
     */
    public void addClassification(Classification classification) throws Exception;

    /**
     * 根据课程id查询该课程的所有分类
     * @param courseId
     * @return
     * @throws Exception
     */
    public List<Classification> listClassificationByCourseId(String courseId)throws Exception;

    /**
     * 查询该分类下关联的课程数量
     * @param classifyCode
     * @return
     */
    public Integer countCourseByClassifyCode(String classifyCode);

    /**
     * 根据分类id查询该分类下的数据
     * @param classifyId
     * @return
     */
    public List<Classification> findListClassificationByClassifyId(String classifyId);

    /**
     * 根据分类id数组查询分类数量
     * @param ids 分类id数组
     * @return 返回数量
     */
    public Integer findClassificationByClassifyIds(@Param("ids") String[] ids);

    /**
     * 根据分类名称查询分类
     * @param classifyName 分类名称
     * @return 返回符合条件的分类数据
     */
    List<RealClassification> findClassifyByName(@Param("classifyName") String classifyName);

    /**
     * 根据课程id数组删除课程分类
     * @param courseIds 课程id数组
     * @return 返回删除的行数
     */
    int deleteClassificationByCourseIds(@Param("courseIds") String[] courseIds);
}
