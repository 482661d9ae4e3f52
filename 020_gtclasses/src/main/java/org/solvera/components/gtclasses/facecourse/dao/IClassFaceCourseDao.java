/*
 * MyBatis mapper for the links between training classes and face courses. It offers two list
 * queries, a delete of every link for one class, and a batch insert. The @MybatisRepository name
 * matches the @Qualifier that ClassFaceCourseServiceImpl injects.
 */
package org.solvera.components.gtclasses.facecourse.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourse;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.facecourse.dao.IClassFaceCourseDao")
public interface IClassFaceCourseDao {

    /**
     * The query is bound under the name "query", so the mapper statement reads its fields through
     * that prefix.
     */
    public List<ClassFaceCourseResult> findClassFaceCourseList(@Param("query") FaceCourseBasicQuery query);


    /**
     * Uses the evaluation query type but binds it under the same "query" name.
     */
    public List<ClassFaceCourseResult> findClassFaceCourseByPage(@Param("query") FaceCourseEvaluateQuery faceCourseEvaluateQuery);


    /**
     * Returns the int result of the delete for the given class id.
     */
    public int deleteClassFaceCourseByClassId(String TrainClass_id);


    /**
     * The list is bound under the name "faceCourseList" for the batch insert.
     */
    public int saveClassFaceCourseList(@Param("faceCourseList") List<ClassFaceCourse> faceCourseList);
}
