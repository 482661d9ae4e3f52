/*
 * Carries the settings of one exam rule between layers: time limit, scoring, pass mark, answer and
 * score display, marking, question selection and the anti-cheat switch. Every numeric field is a
 * boxed Integer that starts as null, so a caller that unboxes a value must first check that it was
 * set. The setters store values as given and do no range checks.
 */
package org.solvera.components.examtheme.exam.bean;

/**
 * 考试规则set
 *
 */
public class ExamRuleBean {
    /**
     * 是否支持移动端作答
     */
    private Integer supportMobile;
    /**
     * 考试时间
     */
    private Integer examTotalTime;
    /**
     * 考试计分方式
     */
    private Integer examCountScore;
    /**
     * 及格分数
     */
    private Integer examPassScore;
    /**
     * 答案显示模式
     */
    private Integer showModel;
    /**
     * 从历次试卷中获得的时间
     */
    private Integer fromPaperTime;
    /**
     * 通过考试方式
     */
    private Integer passGoExam;
    /**
     * 考试规则描述
     */
    private String examRuleDesc;
    /**
     * 自动阅卷
     */
    private Integer autoRead;
    /**
     * 显示答案
     */
    private Integer showAnswer;
    /**
     * 允许查看成绩
     */
    private Integer scoreCheck;
    /**
     * 1:用户输入；2：系统选题；3：人工智能
     */
    private Integer questionRandom;
    /**
     * 自动阅卷-总分
     */
    private Integer examTotal;
    /**
     * 是否开启考试防作弊
     */
    private Integer openCheat;

    /**
     * No unit is fixed here; callers must agree on whether the time is counted in minutes or
     * seconds.
     */
    public Integer getExamTotalTime() {
        return examTotalTime;
    }

    public void setExamTotalTime(Integer examTotalTime) {
        this.examTotalTime = examTotalTime;
    }

    /**
     * The score is held as an Integer here, while RecordPo keeps its score fields as BigDecimal,
     * so copying between them needs a conversion.
     */
    public Integer getExamCountScore() {
        return examCountScore;
    }

    public void setExamCountScore(Integer examCountScore) {
        this.examCountScore = examCountScore;
    }

    /**
     * If this stays null, unboxing it to compare against a score throws NullPointerException.
     */
    public Integer getExamPassScore() {
        return examPassScore;
    }

    public void setExamPassScore(Integer examPassScore) {
        this.examPassScore = examPassScore;
    }

    public Integer getShowModel() {
        return showModel;
    }

    public void setShowModel(Integer showModel) {
        this.showModel = showModel;
    }

    public Integer getFromPaperTime() {
        return fromPaperTime;
    }

    public void setFromPaperTime(Integer fromPaperTime) {
        this.fromPaperTime = fromPaperTime;
    }

    public Integer getPassGoExam() {
        return passGoExam;
    }

    public void setPassGoExam(Integer passGoExam) {
        this.passGoExam = passGoExam;
    }

    /**
     * The backing field is declared below these accessors, but it is an ordinary instance field
     * like the rest.
     */
    public Integer getSubmitTimeFrom() {
        return submitTimeFrom;
    }

    public void setSubmitTimeFrom(Integer submitTimeFrom) {
        this.submitTimeFrom = submitTimeFrom;
    }

    /**
     * 提交时间
     */
    private Integer submitTimeFrom;

    public String getExamRuleDesc() {
        return examRuleDesc;
    }

    public void setExamRuleDesc(String examRuleDesc) {
        this.examRuleDesc = examRuleDesc;
    }

    /**
     * This class does not define which numbers switch marking on or off; the codes come from
     * whoever fills the bean.
     */
    public Integer getAutoRead() {
        return autoRead;
    }

    public void setAutoRead(Integer autoRead) {
        this.autoRead = autoRead;
    }

    public Integer getShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(Integer showAnswer) {
        this.showAnswer = showAnswer;
    }

    public Integer getScoreCheck() {
        return scoreCheck;
    }

    public void setScoreCheck(Integer scoreCheck) {
        this.scoreCheck = scoreCheck;
    }

    public Integer getSupportMobile() {
        return supportMobile;
    }

    public void setSupportMobile(Integer supportMobile) {
        this.supportMobile = supportMobile;
    }

    public Integer getQuestionRandom() {
        return questionRandom;
    }

    /**
     * The values 1, 2 and 3 correspond to ExamConstants.EXAM_RULE_QUESTIONRANDOM_DESC,
     * EXAM_RULE_QUESTIONRANDOM_ITEM and EXAM_RULE_QUESTIONRANDOM_DESC_ITEM.
     */
    public void setQuestionRandom(Integer questionRandom) {
        this.questionRandom = questionRandom;
    }

    public Integer getExamTotal() {
        return examTotal;
    }

    /**
     * This is stored separately from examCountScore, and the bean itself does not keep the two in
     * step.
     */
    public void setExamTotal(Integer examTotal) {
        this.examTotal = examTotal;
    }

    public Integer getOpenCheat() {
        return openCheat;
    }

    /**
     * The flag is stored as given, and null means it was never set.
     */
    public void setOpenCheat(Integer openCheat) {
        this.openCheat = openCheat;
    }
}
