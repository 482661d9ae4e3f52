/*
 * Wraps one UnitLearninfoEntity and exposes its fields through getters and setters that delegate
 * to it, so the bean keeps no field values of its own. toEntity hands back the wrapped object
 * itself, not a copy, which means setter calls made afterwards still change what the caller
 * received. The bean and the entity therefore always share the same values.
 */
package org.solvera.components.courseinfo.unitlearninfo.bean;

import java.util.Date;

import org.solvera.components.courseinfo.unitlearninfo.entity.UnitLearninfoEntity;

public class UnitLearninfoBean {
    private UnitLearninfoEntity unitLearninfoEntity;

    //将bean转换成entity
    public UnitLearninfoEntity toEntity(){
        return this.unitLearninfoEntity;
    }

    /**
     * The no-argument constructor supplies an empty entity so setters can be called on a fresh
     * bean, for example during request binding.
     */
    public UnitLearninfoBean(){
        this.unitLearninfoEntity = new UnitLearninfoEntity();
    }

    /**
     * The given entity is kept, not copied; if it is null, every getter and setter fails with a
     * NullPointerException.
     */
    public UnitLearninfoBean(UnitLearninfoEntity unitLearninfoEntity){
        this.unitLearninfoEntity = unitLearninfoEntity;
    }

    public Integer getUnitLearninfoId(){
        return unitLearninfoEntity.getUnitLearninfoId();
    }

    //章节学习信息
    public void setUnitLearninfoId(Integer unitLearninfoId) {
        this.unitLearninfoEntity.setUnitLearninfoId(unitLearninfoId);;
    }
    public String getCourseId(){
        return unitLearninfoEntity.getCourseId();
    }

    //课程版本
    public void setCourseId(String courseId) {
        this.unitLearninfoEntity.setCourseId(courseId);;
    }
    public String getUnitId(){
        return unitLearninfoEntity.getUnitId();
    }

    //低级章节
    public void setUnitId(String unitId) {
        this.unitLearninfoEntity.setUnitId(unitId);;
    }
    public Date getLastLearnTime(){
        return unitLearninfoEntity.getLastLearnTime();
    }

    //访问时间
    public void setLastLearnTime(Date lastLearnTime) {
        this.unitLearninfoEntity.setLastLearnTime(lastLearnTime);;
    }
    public String getUserId(){
        return unitLearninfoEntity.getUserId();
    }

    //学习者id
    public void setUserId(String userId) {
        this.unitLearninfoEntity.setUserId(userId);;
    }
    public Integer getUnitLearnFlag(){
        return unitLearninfoEntity.getUnitLearnFlag();
    }

    //学习标识符
    public void setUnitLearnFlag(Integer unitLearnFlag) {
        this.unitLearninfoEntity.setUnitLearnFlag(unitLearnFlag);;
    }
}
