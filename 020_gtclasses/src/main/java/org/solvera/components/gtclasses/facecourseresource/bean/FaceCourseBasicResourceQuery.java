/*
 * Filter object for searching face course basic resources, typed through the Query base class so
 * that its results are resource beans. It only holds values and applies none of them itself.
 */
package org.solvera.components.gtclasses.facecourseresource.bean;

import org.solvera.core.service.Query;

public class FaceCourseBasicResourceQuery  extends Query<FaceCourseBasicResourceBean>{
    //课程基础资源id
    private String faceCourseResourceId;
    /**
     * Kept separate from the unprefixed faceCourseResourceId field above, and each is stored and
     * returned on its own.
     */
    private String queryFaceCourseResourceId;
    private String queryTitle;
    /**
     * Declared as Integer rather than int, so it stays null until it is set.
     */
    private Integer queryResourceType;
    private String queryResourceFormat;
    private String queryResourceId;
    private String queryFaceCourseId;
    private String[] queryCourseResourceIds;

    public String[] getQueryCourseResourceIds() {
        return queryCourseResourceIds;
    }

    /**
     * The array is stored by reference, so later changes to the caller's array also change this
     * filter, and the getter returns that same array.
     */
    public void setQueryCourseResourceIds(String[] queryCourseResourceIds) {
        this.queryCourseResourceIds = queryCourseResourceIds;
    }

    public String getQueryFaceCourseId() {
        return queryFaceCourseId;
    }

    public void setQueryFaceCourseId(String queryFaceCourseId) {
        this.queryFaceCourseId = queryFaceCourseId;
    }

    public String getQueryFaceCourseResourceId() {
        return queryFaceCourseResourceId;
    }

    public void setQueryFaceCourseResourceId(String queryFaceCourseResourceId) {
        this.queryFaceCourseResourceId = queryFaceCourseResourceId;
    }

    public String getQueryTitle() {
        return queryTitle;
    }

    public void setQueryTitle(String queryTitle) {
        this.queryTitle = queryTitle;
    }

    public Integer getQueryResourceType() {
        return queryResourceType;
    }

    public void setQueryResourceType(Integer queryResourceType) {
        this.queryResourceType = queryResourceType;
    }

    public String getQueryResourceFormat() {
        return queryResourceFormat;
    }

    public void setQueryResourceFormat(String queryResourceFormat) {
        this.queryResourceFormat = queryResourceFormat;
    }

    public String getQueryResourceId() {
        return queryResourceId;
    }

    public void setQueryResourceId(String queryResourceId) {
        this.queryResourceId = queryResourceId;
    }

    public String getFaceCourseResourceId() {
        return faceCourseResourceId;
    }

    public void setFaceCourseResourceId(String faceCourseResourceId) {
        this.faceCourseResourceId = faceCourseResourceId;
    }
}
