/*
 * Serializable bean that carries an exam theme's id, name, code, active state and publish state
 * between layers. Its states are Integer objects, so an unset state stays null instead of
 * defaulting to zero. It has no logic beyond getters and setters.
 */
package org.solvera.components.examtheme.theme.bean;

import java.io.Serializable;

public class ExamThemeBean implements Serializable{
    private static final long serialVersionUID = 2075049755965309221L;

    private String examThemeId ;

    private String themeName ;

    private String themeCode ;

    private Integer activeState ;

    private Integer publishState;

    public String getExamThemeId() {
        return examThemeId;
    }

    public void setExamThemeId(String examThemeId) {
        this.examThemeId = examThemeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    public Integer getPublishState() {
        return publishState;
    }

    public void setPublishState(Integer publishState) {
        this.publishState = publishState;
    }
}
