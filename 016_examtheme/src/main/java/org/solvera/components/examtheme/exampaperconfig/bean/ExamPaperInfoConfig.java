/*
 * Holds one question-type row of an exam paper's configuration: how many questions of that type
 * the paper uses, the score of each, the miss score, and the paper it belongs to.
 * ExamPaperConfigService saves these rows per paper. When reading, it copies a paper's saved
 * counts and scores onto the per-type rows that the question service groups for a theme. The type
 * name returned by the getter is derived from questionType at read time.
 */
package org.solvera.components.examtheme.exampaperconfig.bean;

import org.solvera.components.examtheme.ExamConstants;

public class ExamPaperInfoConfig {

    /**
     * 试卷配置ID
     */
    private String paperConfigId;
    /**
     * 题型(请查看数据字典试题类型)
     */
    private int questionType;
    /**
     * 此题型下题目数量
     */
    private int typeQuestionNum;
    /**
     * 此题型下每道题目分数
     */
    private int typeQuestionScore;
    /**
     * 此题型下每道题目错误记录的分数
     */
    private int typeQuestionMissScore;
    /**
     * 此题型试题总数
     */
    private int typeQuestionTotalNum;
    /**
     * 题型名称
     */
    private String questionTypeName;
    /**
     * 试卷ID
     */
    private String examPaperId;

    /**
     * Leaves every int at 0 and all strings null, so typeQuestionNum is 0 and
     * addExamPaperConfigList would skip this row until a positive count is set.
     */
    public ExamPaperInfoConfig(){

    }
    /**
     * 构造函数,创建实例的同时赋值
     * @param paperConfigId
     * @param questionType
     * @param typeQuestionNum
     * @param typeQuestionScore
     * @param typeQuestionMissScore
     * @param examPaperId
     */
    public ExamPaperInfoConfig(String paperConfigId, int questionType, int typeQuestionNum, int typeQuestionScore, int typeQuestionMissScore, String examPaperId){
        // Sets six of the eight fields; typeQuestionTotalNum stays 0 and questionTypeName stays
        // null until it is set or read.
        this.paperConfigId = paperConfigId;
        this.questionType = questionType;
        this.typeQuestionNum = typeQuestionNum;
        this.typeQuestionScore = typeQuestionScore;
        this.typeQuestionMissScore = typeQuestionMissScore;
        this.examPaperId = examPaperId;
    }

    public String getPaperConfigId() {
        return paperConfigId;
    }

    public void setPaperConfigId(String paperConfigId) {
        this.paperConfigId = paperConfigId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getTypeQuestionNum() {
        return typeQuestionNum;
    }

    public void setTypeQuestionNum(int typeQuestionNum) {
        this.typeQuestionNum = typeQuestionNum;
    }

    public int getTypeQuestionScore() {
        return typeQuestionScore;
    }

    public void setTypeQuestionScore(int typeQuestionScore) {
        this.typeQuestionScore = typeQuestionScore;
    }

    public int getTypeQuestionMissScore() {
        return typeQuestionMissScore;
    }

    public void setTypeQuestionMissScore(int typeQuestionMissScore) {
        this.typeQuestionMissScore = typeQuestionMissScore;
    }

    public int getTypeQuestionTotalNum() { return typeQuestionTotalNum; }

    public void setTypeQuestionTotalNum(int typeQuestionTotalNum) { this.typeQuestionTotalNum = typeQuestionTotalNum; }


    public String getQuestionTypeName() {
        // Recomputes the name from questionType on every read and overwrites the field, so a value
        // passed to setQuestionTypeName is never what this returns.
        questionTypeName = ExamConstants.getQuestionTypeName(questionType);
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }
}
