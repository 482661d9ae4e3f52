package org.solvera.components.courseinfo.classification.service;

import java.util.List;

import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.classification.entity.RealClassification;

/**
 * saveOrUpdateClassification replaces a course's classifications rather than merging them: every
 * existing row for the course is removed before the given list is inserted. deleteCourseClassify
 * takes several course ids and returns the number of rows deleted.
 */
public interface IClassificationService {

    /**
     * 保存或者更新分类
     * @param courseId
     * @param classificationList
     * @throws Exception
     */
    public void saveOrUpdateClassification(String courseId,List<Classification> classificationList)throws Exception;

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
     * @param calssifyId
     * @return
     */
    public List<Classification> findListClassificationByClassifyId(String calssifyId);

    /**
     * 根据分类id数组查询分类数量
     * @param classifyIds 分类id数组
     * @return 返回数量
     */
    public Integer findClassificationByClassifyIds(String[] classifyIds);

    /**
     * 根据分类名称查询分类
     * @param classificationName 分类名称
     * @return 返回符合条件的分类数据
     */
    public List<RealClassification> findClassifiesByName(String classificationName);

    /**
     * 根据课程id数组删除课程分类
     * @param courseId 课程id数组
     * @return 返回删除的行数
     */
    public int deleteCourseClassify(String[] courseId);
}
