/*
 * Carries one exam paper between the web layer, the service and the MyBatis mapper. Scalar fields
 * describe the paper row. configList and paperCacheNum are filled by the controller for the edit
 * form and read on save, where they drive the config and cache rebuild in
 * ExamPaperService.addOrUpdate. State fields use the 1/2 codes YES and NO rather than booleans,
 * and calQuestionMode uses the CALQUESTIONMODE codes. Only getters and setters; nothing is
 * validated here.
 */
package org.solvera.components.examtheme.exampaper.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.theme.entity.ExamTheme;

public class ExamPaperInfo {
    private String examPaperId;
    private String difficulty;
    private int score;//试卷总分
    /**
     * Question selection mode: CALQUESTIONMODE_RANDOM (1) or CALQUESTIONMODE_FIX (2). Every
     * controller path shown forces it to RANDOM before use.
     */
    private int calQuestionMode;
    private String title;
    private String subTitle;
    private String description;
    /**
     * Holds YES (1) while the paper is usable. deleteExamPaper sets it to NO (2), and the list
     * endpoint filters to YES, so it works as a soft-delete flag.
     */
    private int activeState;//启用/失效
    /**
     * Reset to the current time by each controller save, including updates of an existing paper.
     */
    private Date createDate;
    private int publishState;//发布状态（1：已发布，2：未发布）
    private int passScore;
    private int totalExamTime;
    private String examThemeId;
    /**
     * Codes for calQuestionMode.
     */
    public static final int CALQUESTIONMODE_RANDOM = 1;
    public static final int CALQUESTIONMODE_FIX = 2;
    /**
     * Shared codes for activeState and publishState, matching the 1 = published, 2 = unpublished
     * meaning of publishState.
     */
    public static final int YES = 1;
    public static final int NO = 2;

    /**
     * Initialised so getExamTheme never returns null unless setExamTheme(null) is called.
     */
    private ExamTheme examTheme = new ExamTheme();
    /**
     * Per-paper config entries. Null until set, and passed as-is to addExamPaperConfigList on
     * save.
     */
    private List<ExamPaperInfoConfig> configList;
    /**
     * Count of paper cache rows. On load it is the number of existing caches; on save addOrUpdate
     * recreates exactly this many empty cache rows.
     */
    private int paperCacheNum;



    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCalQuestionMode() {
        return calQuestionMode;
    }

    public void setCalQuestionMode(int calQuestionMode) {
        this.calQuestionMode = calQuestionMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getActiveState() {
        return activeState;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public int getPublishState() {
        return publishState;
    }

    public void setPublishState(int publishState) {
        this.publishState = publishState;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public int getTotalExamTime() {
        return totalExamTime;
    }

    public void setTotalExamTime(int totalExamTime) {
        this.totalExamTime = totalExamTime;
    }

    public ExamTheme getExamTheme() {
        return examTheme;
    }

    public void setExamTheme(ExamTheme examTheme) {
        this.examTheme = examTheme;
    }

    public List<ExamPaperInfoConfig> getConfigList() {
        return configList;
    }

    public void setConfigList(List<ExamPaperInfoConfig> configList) {
        this.configList = configList;
    }

    public int getPaperCacheNum() {
        return paperCacheNum;
    }

    public void setPaperCacheNum(int paperCacheNum) {
        this.paperCacheNum = paperCacheNum;
    }

    public String getExamThemeId() {
        return examThemeId;
    }

    public void setExamThemeId(String examThemeId) {
        this.examThemeId = examThemeId;
    }
}
