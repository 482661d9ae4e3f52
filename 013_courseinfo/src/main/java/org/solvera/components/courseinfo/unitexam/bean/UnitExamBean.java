/*
 * View bean that joins a unit-exam record with the unit fields that go with it. The exam getters
 * and setters read and write the wrapped UnitExamEntity, while title, unitType, unitId and
 * courseId go to a separate Unit that is always created. The wrapped entity comes either from the
 * no-argument constructor or from the caller.
 */
package org.solvera.components.courseinfo.unitexam.bean;

import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unitexam.entity.UnitExamEntity;

public class UnitExamBean {

    /**
     * Holds every exam-specific value; toEntity returns it as is.
     */
    private UnitExamEntity unitExamEntity;
    //单元属性
    private Unit unit = new Unit();

    public String getTitle() {
        return unit.getTitle();
    }

    public void setTitle(String title) {
        this.unit.setTitle(title);
    }


    public Integer getUnitType() {
        return unit.getUnitType();
    }

    public void setUnitType(Integer unitType) {
        this.unit.setUnitType(unitType);
    }

    /**
     * Returns the wrapped instance itself, so later setter calls on the bean still change it; the
     * unit-side values are not part of it.
     */
    public UnitExamEntity toEntity() {
        return unitExamEntity;
    }

    public UnitExamBean()
    {
        unitExamEntity = new UnitExamEntity();
    }

    /**
     * The given entity is wrapped rather than copied, and a null one makes every exam getter and
     * setter fail.
     */
    public UnitExamBean(UnitExamEntity unitExamEntity)
    {
        this.unitExamEntity = unitExamEntity;
    }

    /**
     * unitExamId lives on the entity while unitId lives on the unit, so setting one never sets the
     * other.
     */
    public String getUnitExamId() {
        return unitExamEntity.getUnitExamId();
    }

    public void setUnitExamId(String unitExamId) {
        unitExamEntity.setUnitExamId(unitExamId);
    }

    public Integer getUnitExamType() {
        return unitExamEntity.getUnitExamType();
    }

    public void setUnitExamType(Integer unitExamType) {
        unitExamEntity.setUnitExamType(unitExamType);
    }

    /**
     * Still forwards to the entity's deprecated pass-to-course value.
     */
    @Deprecated
    public Integer getPassToCourse() {
        return unitExamEntity.getPassToCourse();
    }

    @Deprecated
    public void setPassToCourse(Integer passToCourse) {
        unitExamEntity.setPassToCourse(passToCourse);
    }

    public String getExamRule() {
        return unitExamEntity.getExamRule();
    }

    public void setExamRule(String examRule) {
        unitExamEntity.setExamRule(examRule);
    }

    public String getExamThemeId() {
        return unitExamEntity.getExamThemeId();
    }

    public void setExamThemeId(String examThemeId) {
        unitExamEntity.setExamThemeId(examThemeId);
    }

    public String getExamPaperId() {
        return unitExamEntity.getExamPaperId();
    }

    public void setExamPaperId(String examPaperId) {
        unitExamEntity.setExamPaperId(examPaperId);
    }

    public String getUnitId() {
        return unit.getUnitId();
    }

    public void setUnitId(String unitId) {
        this.unit.setUnitId(unitId);
    }

    public String getCourseId() {
        return unit.getCourseId();
    }

    public void setCourseId(String courseId) {
        this.unit.setCourseId(courseId);
    }

}
