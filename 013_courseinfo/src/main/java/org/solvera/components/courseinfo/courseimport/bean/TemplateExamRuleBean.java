/*
 * Maps one spreadsheet row of exam settings onto fields, starting with courseName in cell 1,
 * followed by scores, question counts and per-type scores, time limits, settings described as
 * yes-or-no choices, and rule text in cells 2 to 18. Each of the 18 fields carries ExcelFieldMeta
 * with a cell number only, with no required flag or length bound. Each accessor reads or writes
 * one field without checks.
 */
package org.solvera.components.courseinfo.courseimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * All numeric settings are boxed Integer, so a field that is never set stays null rather than 0,
 * and a caller must allow for that before unboxing.
 */
public class TemplateExamRuleBean extends ExcelBean<TemplateExamRuleBean> {
	/**
	 * 课程名称
	 */
	@ExcelFieldMeta(cell = 1)
	private String courseName;
	/**
	 * 试题总分
	 */
	@ExcelFieldMeta(cell = 2)
	private Integer examCountScore;
	/**
	 * 试题及格分
	 */
	@ExcelFieldMeta(cell = 3)
	private Integer examPassScore;
	/**
	 * 正式试卷 各试题的数量
	 */
	@ExcelFieldMeta(cell = 4)
	private String numOfQuestionArr;
	/**
	 * 正式试卷 每种试题对应的分值
	 */
	@ExcelFieldMeta(cell = 5)
	private String scoreOfQustionArr;
	/**
	 * 正式考试时间
	 */
	@ExcelFieldMeta(cell = 6)
	private Integer examTotalTime;
	/**
	 * 展示模式
	 */
	@ExcelFieldMeta(cell = 7)
	private Integer showModel;
	/**
	 * 是否随机出题
	 */
	@ExcelFieldMeta(cell = 8)
	private Integer questionRandom;
	/**
	 * 是否允许回看
	 */
	@ExcelFieldMeta(cell = 9)
	private Integer showAnswer;
	/**
	 * 立即判卷
	 */
	@ExcelFieldMeta(cell = 10)
	private Integer autoRead;
	/**
	 * 可以重考的次数
	 */
	@ExcelFieldMeta(cell = 11)
	private Integer examTotal;
	/**
	 * 通过后是否可以闯关
	 */
	@ExcelFieldMeta(cell = 12)
	private Integer passGoExam;
	/**
	 * 分数是否周知
	 */
	@ExcelFieldMeta(cell = 13)
	private Integer scoreCheck;
	/**
	 * 从试卷获取的时间
	 */
	@ExcelFieldMeta(cell = 14)
	private Integer fromPaperTime;
	/**
	 * 提交试卷时间限制
	 */
	@ExcelFieldMeta(cell = 15)
	private Integer submitTimeFrom;
	/**
	 * 支持手机考试
	 */
	@ExcelFieldMeta(cell = 16)
	private Integer supportMobile;
	/**
	 * 开启防作弊功能
	 */
	@ExcelFieldMeta(cell = 17)
	private Integer openCheat;
	/**
	 * 考试规则说明
	 */
	@ExcelFieldMeta(cell = 18)
	private String examRuleDesc;

	public Integer getExamCountScore() {
		return examCountScore;
	}

	public void setExamCountScore(Integer examCountScore) {
		this.examCountScore = examCountScore;
	}

	/**
	 * Nothing here checks examPassScore against examCountScore; a pass score of 70 with a total of
	 * 60 is stored as given.
	 */
	public Integer getExamPassScore() {
		return examPassScore;
	}

	public void setExamPassScore(Integer examPassScore) {
		this.examPassScore = examPassScore;
	}

	/**
	 * numOfQuestionArr holds the per-question-type counts as one String, not an array; this class
	 * does no splitting.
	 */
	public String getNumOfQuestionArr() {
		return numOfQuestionArr;
	}

	public void setNumOfQuestionArr(String numOfQuestionArr) {
		this.numOfQuestionArr = numOfQuestionArr;
	}

	/**
	 * scoreOfQustionArr likewise holds per-type scores as a single String, and nothing here
	 * matches its entries to those in numOfQuestionArr.
	 */
	public String getScoreOfQustionArr() {
		return scoreOfQustionArr;
	}

	public void setScoreOfQustionArr(String scoreOfQustionArr) {
		this.scoreOfQustionArr = scoreOfQustionArr;
	}

	/**
	 * examTotalTime, fromPaperTime and submitTimeFrom are plain Integers, and this class records
	 * no unit for any of them.
	 */
	public Integer getExamTotalTime() {
		return examTotalTime;
	}

	public void setExamTotalTime(Integer examTotalTime) {
		this.examTotalTime = examTotalTime;
	}

	public Integer getShowModel() {
		return showModel;
	}

	public void setShowModel(Integer showModel) {
		this.showModel = showModel;
	}

	public Integer getQuestionRandom() {
		return questionRandom;
	}

	public void setQuestionRandom(Integer questionRandom) {
		this.questionRandom = questionRandom;
	}

	public Integer getShowAnswer() {
		return showAnswer;
	}

	public void setShowAnswer(Integer showAnswer) {
		this.showAnswer = showAnswer;
	}

	public Integer getAutoRead() {
		return autoRead;
	}

	public void setAutoRead(Integer autoRead) {
		this.autoRead = autoRead;
	}

	public Integer getExamTotal() {
		return examTotal;
	}

	public void setExamTotal(Integer examTotal) {
		this.examTotal = examTotal;
	}

	public Integer getPassGoExam() {
		return passGoExam;
	}

	public void setPassGoExam(Integer passGoExam) {
		this.passGoExam = passGoExam;
	}

	public Integer getScoreCheck() {
		return scoreCheck;
	}

	public void setScoreCheck(Integer scoreCheck) {
		this.scoreCheck = scoreCheck;
	}

	public Integer getFromPaperTime() {
		return fromPaperTime;
	}

	public void setFromPaperTime(Integer fromPaperTime) {
		this.fromPaperTime = fromPaperTime;
	}

	public Integer getSubmitTimeFrom() {
		return submitTimeFrom;
	}

	public void setSubmitTimeFrom(Integer submitTimeFrom) {
		this.submitTimeFrom = submitTimeFrom;
	}

	public Integer getSupportMobile() {
		return supportMobile;
	}

	public void setSupportMobile(Integer supportMobile) {
		this.supportMobile = supportMobile;
	}

	public Integer getOpenCheat() {
		return openCheat;
	}

	public void setOpenCheat(Integer openCheat) {
		this.openCheat = openCheat;
	}

	public String getExamRuleDesc() {
		return examRuleDesc;
	}

	public void setExamRuleDesc(String examRuleDesc) {
		this.examRuleDesc = examRuleDesc;
	}

	/**
	 * courseName is in cell 1 even though its accessors come last; cell order comes from the
	 * annotations, not from the order of methods.
	 */
	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
}
