/*
 * Contract for reading a class's face courses together with their evaluation items, and for
 * regenerating those links for one class.
 */
package org.solvera.components.gtclasses.facecourseevaluate.service;

import java.util.List;

import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluate;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;

public interface IFaceCourseEvaluateService {
    /**
     * 发现班级下的面授课程和对应的模版评估信息
     * @param query
     * @return
     */
    List<FaceCourseEvaluate> findClassFaceCourseList(FaceCourseEvaluateQuery query);

    /**
     * Replaces every face course link of the class and creates new evaluation items for it.
     */
    void saveFaceCourseEvaluateRule(String classId) throws Exception;
}
