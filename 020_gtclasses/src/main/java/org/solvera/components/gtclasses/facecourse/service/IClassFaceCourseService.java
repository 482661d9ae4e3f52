/*
 * Service contract for the links between training classes and face courses. It covers listing the
 * linked courses, removing all links of one class, and saving a batch of new links.
 * ClassFaceCourseServiceImpl implements it by delegating to IClassFaceCourseDao.
 */
package org.solvera.components.gtclasses.facecourse.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourse;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;

public interface IClassFaceCourseService {
    /**
     * 根据培训班Id,查询面授课程列表
     *
     * @param faceCourseBasicQuery
     * @return
     */
    public List<ClassFaceCourseResult> findClassFaceCourseList(FaceCourseBasicQuery faceCourseBasicQuery);


    /**
     * Takes the evaluation query rather than FaceCourseBasicQuery, and the implementation passes
     * it to the DAO method of the same name.
     */
    public List<ClassFaceCourseResult> findClassFaceCourseByPage(@Param("query") FaceCourseEvaluateQuery faceCourseEvaluateQuery);

    /**
     * 根据培训班Id,删除关联的培训课程信息
     *
     * @param TrainClassId
     * @return
     */
    public int deleteClassFaceCourseByClassId(String TrainClassId);

    /**
     * 关联培训班和 培训课程信息
     *
     * @param faceCourseList 关联 list
     */
    public void saveClassFaceCourseList(List<ClassFaceCourse> faceCourseList);

}
