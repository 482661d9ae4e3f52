package org.solvera.components.gtclasses.facecourseevaluate;

import org.solvera.core.service.Query;

/**
 * Filter for listing a class's face courses with their evaluation items. The controller overwrites
 * queryTeacherId with the logged-in teacher when the user has a teacher record, so a value sent
 * for it only takes effect for other users.
 */
public class FaceCourseEvaluateQuery extends Query<FaceCourseEvaluate>{
    private String queryClassId;//班级id
    private String queryTeacherId;//教师id
    private String queryClassName;//班级名称
    private String queryFaceCourseName;//面授课程名称
    private String queryFaceCourseId;

    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }

    public String getQueryTeacherId() {
        return queryTeacherId;
    }

    public void setQueryTeacherId(String queryTeacherId) {
        this.queryTeacherId = queryTeacherId;
    }

    public String getQueryClassName() {
        return queryClassName;
    }

    public void setQueryClassName(String queryClassName) {
        this.queryClassName = queryClassName;
    }

    public String getQueryFaceCourseName() {
        return queryFaceCourseName;
    }

    public void setQueryFaceCourseName(String queryFaceCourseName) {
        this.queryFaceCourseName = queryFaceCourseName;
    }

    public String getQueryFaceCourseId() {
        return queryFaceCourseId;
    }

    public void setQueryFaceCourseId(String queryFaceCourseId) {
        this.queryFaceCourseId = queryFaceCourseId;
    }
}
