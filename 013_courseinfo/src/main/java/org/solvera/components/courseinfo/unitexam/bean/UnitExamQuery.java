/*
 * Query criteria for listing unit exams: a course id and a unit type, on top of the paging and
 * result handling of Query typed to UnitExamBean.
 */
package org.solvera.components.courseinfo.unitexam.bean;

import org.solvera.core.service.Query;

public class UnitExamQuery extends Query<UnitExamBean> {

    /*查询课程id*/
    private String queryCourseId;
    /*查询单元类型*/
    private Integer queryUnitType;

    public String getQueryCourseId() {
        return queryCourseId;
    }

    public void setQueryCourseId(String queryCourseId) {
        this.queryCourseId = queryCourseId;
    }

    public Integer getQueryUnitType() {
        return queryUnitType;
    }

    public void setQueryUnitType(Integer queryUnitType) {
        this.queryUnitType = queryUnitType;
    }

}
