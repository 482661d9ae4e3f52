/*
 * Plain data holder for one unit learning record, with six fields that are set and read without
 * checks or conversion. The bean wraps an instance of it, and the DAO inserts and updates it
 * directly.
 */
package org.solvera.components.courseinfo.unitlearninfo.entity;

import java.util.Date;

public class UnitLearninfoEntity {

    //章节学习信息
    private Integer unitLearninfoId;
    //课程版本
    private String courseId;
    //低级章节
    private String unitId;
    //访问时间
    private Date lastLearnTime;
    //学习者id
    private String userId;
    //学习标识符
    private Integer unitLearnFlag;

    public Integer getUnitLearninfoId() {
        return unitLearninfoId;
    }

    public void setUnitLearninfoId(Integer unitLearninfoId) {
        this.unitLearninfoId = unitLearninfoId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Returns the stored Date instance itself, so a caller that changes it also changes this
     * entity; the setter likewise keeps the caller's instance.
     */
    public Date getLastLearnTime() {
        return lastLearnTime;
    }

    public void setLastLearnTime(Date lastLearnTime) {
        this.lastLearnTime = lastLearnTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getUnitLearnFlag() {
        return unitLearnFlag;
    }

    public void setUnitLearnFlag(Integer unitLearnFlag) {
        this.unitLearnFlag = unitLearnFlag;
    }
}
