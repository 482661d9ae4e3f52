/*
 * Holds optional filter values for searching unit learning records and is passed to the DAO's
 * finder and count methods as one object. Every field starts as null and changes only through its
 * setter; the class applies no defaults or checks, so which filters take effect is decided
 * entirely by the mapping that reads them. Extending Query with UnitLearninfoBean ties the search
 * to results of that bean type.
 */
package org.solvera.components.courseinfo.unitlearninfo.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class UnitLearninfoQuery extends Query<UnitLearninfoBean> {

    //章节学习信息
    private Integer unitLearninfoId;
    /**
     * Kept apart from unitLearninfoId above; each has its own getter and setter, so setting one
     * leaves the other null.
     */
    private Integer queryUnitLearninfoId;
    //课程版本
    private String queryCourseId;
    //低级章节
    private String queryUnitId;
    //访问时间
    private Date queryLastLearnTime;
    //统计某个章节的总学习时长
    private Integer queryUnitLearnTotalTime;
    //学习者id
    private String queryUserId;
    //学习标识符
    private Integer queryUnitLearnFlag;

    public Integer getQueryUnitLearninfoId() {
        return queryUnitLearninfoId;
    }

    public void setQueryUnitLearninfoId(Integer queryUnitLearninfoId) {
        this.queryUnitLearninfoId = queryUnitLearninfoId;
    }

    public String getQueryCourseId() {
        return queryCourseId;
    }

    public void setQueryCourseId(String queryCourseId) {
        this.queryCourseId = queryCourseId;
    }

    public String getQueryUnitId() {
        return queryUnitId;
    }

    public void setQueryUnitId(String queryUnitId) {
        this.queryUnitId = queryUnitId;
    }

    public Date getQueryLastLearnTime() {
        return queryLastLearnTime;
    }

    public void setQueryLastLearnTime(Date queryLastLearnTime) {
        this.queryLastLearnTime = queryLastLearnTime;
    }

    /**
     * UnitLearninfoEntity has no matching field, so this value exists only on the query side.
     */
    public Integer getQueryUnitLearnTotalTime() {
        return queryUnitLearnTotalTime;
    }

    public void setQueryUnitLearnTotalTime(Integer queryUnitLearnTotalTime) {
        this.queryUnitLearnTotalTime = queryUnitLearnTotalTime;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public Integer getQueryUnitLearnFlag() {
        return queryUnitLearnFlag;
    }

    public void setQueryUnitLearnFlag(Integer queryUnitLearnFlag) {
        this.queryUnitLearnFlag = queryUnitLearnFlag;
    }

    /**
     * This pair belongs to the unprefixed unitLearninfoId declared first, not to
     * queryUnitLearninfoId.
     */
    public Integer getUnitLearninfoId() {
        return unitLearninfoId;
    }

    public void setUnitLearninfoId(Integer unitLearninfoId) {
        this.unitLearninfoId = unitLearninfoId;
    }
}
