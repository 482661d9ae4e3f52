/*
 * Holds one spreadsheet row of exam-rule settings. Each field is bound by ExcelFieldMeta to a cell
 * index from 1 to 17, and all of them are marked nullAble=false. ExcelRuleImportService gets an
 * instance from findRealExcelBean and builds an exam paper from the total score, the description
 * and the two slash-separated lists. It then copies the whole bean into an ExamRuleBean by
 * matching property names, so renaming a property here changes what reaches that bean.
 */
package org.solvera.components.examtheme.examimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 考试规则实体对象
 */
public class ExamRuleExcelBean extends ExcelBean<ExamRuleExcelBean>{

	/**
	 * 试卷总分
	 */
	@ExcelFieldMeta(cell=1,nullAble=false)
	private Integer examCountScore;
	
	/**
	 * 通过分数线
	 */
	@ExcelFieldMeta(cell=2,nullAble=false)
	private Integer examPassScore;
	
	/**
	 * 题目数量，按照“/”隔开、
	 */
	@ExcelFieldMeta(cell=3,nullAble=false)
	private String numOfQuestionArr;
	
	/**
	 * 分值数量，按照“/”隔开、
	 */
	@ExcelFieldMeta(cell=4,nullAble=false)
	private String scoreOfQustionArr;
	
	/**
	 * 考试总时间
	 */
	@ExcelFieldMeta(cell=5,nullAble=false)
	private Integer examTotalTime;
	
	/**
	 * 答题模式
	 */
	@ExcelFieldMeta(cell=6,nullAble=false)
	private Integer showModel;
	
	/**
	 * 试卷随机 
	 */
	@ExcelFieldMeta(cell=7,nullAble=false)
	private Integer questionRandom;
	
	/**
	 * 是否显示题目的答案、
	 */
	@ExcelFieldMeta(cell=8,nullAble=false)
	private Integer showAnswer;
	
	/**
	 * 是否强制阅读
	 */
	@ExcelFieldMeta(cell=9,nullAble=false)
	private Integer autoRead;
	
	/**
	 * 考试总次数
	 */
	@ExcelFieldMeta(cell=10,nullAble=false)
	private Integer examTotal;
	
	/**
	 * 成绩未通过是否可以继续考试
	 */
	@ExcelFieldMeta(cell=11,nullAble=false)
	private Integer passGoExam;
	
	/**
	 * 分值检查
	 */
	@ExcelFieldMeta(cell=12,nullAble=false)
	private Integer scoreCheck;
	/**
	 * 从试卷获取时间
	 */
	@ExcelFieldMeta(cell=13,nullAble=false)
	private Integer fromPaperTime;
	/**
	 * 提交时间来源
	 */
	@ExcelFieldMeta(cell=14,nullAble=false)
	private Integer submitTimeFrom;
	
	/**
	 * 是否支持移动端考试
	 */
	@ExcelFieldMeta(cell=15,nullAble=false)
	private Integer supportMobile;
	
	/**
	 * 是否开启作弊预警
	 */
	@ExcelFieldMeta(cell=16,nullAble=false)
	private Integer openCheat;
	
	/**
	 * 考试规则描述、
	 */
	@ExcelFieldMeta(cell=17,nullAble=false)
	private String examRuleDesc;
	
	/**
	 * Becomes the exam paper's score in ExcelRuleImportService. The per-type question counts and
	 * scores are not checked against it there.
	 */
	public Integer getExamCountScore() {
		return examCountScore;
	}

	public void setExamCountScore(Integer examCountScore) {
		this.examCountScore = examCountScore;
	}

	public Integer getExamPassScore() {
		return examPassScore;
	}

	public void setExamPassScore(Integer examPassScore) {
		this.examPassScore = examPassScore;
	}

	/**
	 * A slash-separated list of question counts such as "10/5/2", where position i gives the count
	 * for question type i+1. Every segment must parse as an Integer when the paper config is
	 * built.
	 */
	public String getNumOfQuestionArr() {
		return numOfQuestionArr;
	}

	public void setNumOfQuestionArr(String numOfQuestionArr) {
		this.numOfQuestionArr = numOfQuestionArr;
	}

	/**
	 * The per-question scores, in the same order as numOfQuestionArr, such as "2/4/5". It needs at
	 * least as many segments as the count list; extra segments are ignored by the import loop.
	 */
	public String getScoreOfQustionArr() {
		return scoreOfQustionArr;
	}

	public void setScoreOfQustionArr(String scoreOfQustionArr) {
		this.scoreOfQustionArr = scoreOfQustionArr;
	}

	/**
	 * Carried only through the property copy into ExamRuleBean. Nothing in the import code reads
	 * it directly, so the getter name must keep matching the target property.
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

	/**
	 * Becomes the exam paper's description and is also copied into ExamRuleBean by property name.
	 */
	public String getExamRuleDesc() {
		return examRuleDesc;
	}

	public void setExamRuleDesc(String examRuleDesc) {
		this.examRuleDesc = examRuleDesc;
	}
	
	
}
