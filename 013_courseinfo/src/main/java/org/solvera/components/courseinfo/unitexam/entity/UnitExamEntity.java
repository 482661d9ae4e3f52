/*
 * Plain holder for a unit-exam record: its id, test type, a deprecated pass-to-course flag, the
 * scoring rule, the theme resource id and the exam paper id. UnitExamBean wraps it, and
 * IUnitExamDao takes it for inserts and updates.
 */
package org.solvera.components.courseinfo.unitexam.entity;

public class UnitExamEntity {
    /**
     * 培训单元主键
     */
    private String unitExamId;
    /**
     * 测试类型
     */
    private Integer unitExamType;
    /**
     * 是否为结课考试
     */
    private Integer passToCourse;
    /**
     * 考试计分规则
     */
    private String examRule;

    /**
     * 测试主题（资源ID）
     */
    private String examThemeId;

    public String getUnitExamId() {
        return unitExamId;
    }

    public void setUnitExamId(String unitExamId) {
        this.unitExamId = unitExamId;
    }

    public Integer getUnitExamType() {
        return unitExamType;
    }

    public void setUnitExamType(Integer unitExamType) {
        this.unitExamType = unitExamType;
    }

    /**
     * Kept readable and writable although deprecated, and UnitExamBean still forwards both
     * accessors.
     */
    @Deprecated
    public Integer getPassToCourse() {
        return passToCourse;
    }

    @Deprecated
    public void setPassToCourse(Integer passToCourse) {
        this.passToCourse = passToCourse;
    }

    public String getExamRule() {
        return examRule;
    }

    public void setExamRule(String examRule) {
        this.examRule = examRule;
    }

    public String getExamThemeId() {
        return examThemeId;
    }

    public void setExamThemeId(String examThemeId) {
        this.examThemeId = examThemeId;
    }

    /**
     * examPaperId is declared after the accessors, at the end of the class, but is an ordinary
     * field like the others.
     */
    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    /**
     * 试卷ID
     */
    private String examPaperId;
}
