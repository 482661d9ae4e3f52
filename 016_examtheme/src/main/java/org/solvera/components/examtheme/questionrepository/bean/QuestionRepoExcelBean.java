/*
 * Bean for one row of the question import sheet, bound to sheet cells through ExcelFieldMeta
 * annotations and built on ExcelBean with itself as the type argument. Cells 1 to 3 hold the
 * classification name, type label and description, cells 4 to 6 the difficulty label, answer and
 * answerParse, and cells 7 to 13 the options. Every mapped value is a string.
 */
package org.solvera.components.examtheme.questionrepository.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * One row of the question bank import sheet (template questionRepoImport.xls). classifyId and questionType are not read from the sheet: the import fills them from classifyName and questionTypeStr; difficulty is the label 简单/中等/困难.
 */
public class QuestionRepoExcelBean extends ExcelBean<QuestionRepoExcelBean> {
	/**
	 * Only cells 1, 2 and 3 carry nullAble=false; the other mapped cells, 4 to 13, may be left
	 * blank.
	 */
	@ExcelFieldMeta(cell=1,nullAble=false)
	private String classifyName;
	private String classifyId;
	@ExcelFieldMeta(cell=2,nullAble=false)
	private String questionTypeStr;
	/**
	 * Integer, so it stays null until set, unlike QuestionRepo.questionType, which is a primitive
	 * int.
	 */
	private Integer questionType;
	@ExcelFieldMeta(cell=3,nullAble=false)
	private String description;
	/**
	 * Kept as the raw label text here, not converted to the Integer that QuestionRepo.difficulty
	 * holds.
	 */
	@ExcelFieldMeta(cell=4)
	private String difficulty;
	@ExcelFieldMeta(cell=5)
	private String answer;
	@ExcelFieldMeta(cell=6)
	private String answerParse;
	/**
	 * Each option has its own column in letter order, A in cell 7 through G in cell 13, so a row
	 * can carry at most seven options.
	 */
	@ExcelFieldMeta(cell=7)
	private String optionA;
	@ExcelFieldMeta(cell=8)
	private String optionB;
	@ExcelFieldMeta(cell=9)
	private String optionC;
	@ExcelFieldMeta(cell=10)
	private String optionD;
	@ExcelFieldMeta(cell=11)
	private String optionE;
	@ExcelFieldMeta(cell=12)
	private String optionF;
	@ExcelFieldMeta(cell=13)
	private String optionG;

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getQuestionTypeStr() {
		return questionTypeStr;
	}

	public void setQuestionTypeStr(String questionTypeStr) {
		this.questionTypeStr = questionTypeStr;
	}

	public Integer getQuestionType() {
		return questionType;
	}

	public void setQuestionType(Integer questionType) {
		this.questionType = questionType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getAnswerParse() {
		return answerParse;
	}

	public void setAnswerParse(String answerParse) {
		this.answerParse = answerParse;
	}

	public String getOptionA() {
		return optionA;
	}

	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}

	public String getOptionB() {
		return optionB;
	}

	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}

	public String getOptionC() {
		return optionC;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public String getOptionD() {
		return optionD;
	}

	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}

	public String getOptionE() {
		return optionE;
	}

	public void setOptionE(String optionE) {
		this.optionE = optionE;
	}

	public String getOptionF() {
		return optionF;
	}

	public void setOptionF(String optionF) {
		this.optionF = optionF;
	}

	public String getOptionG() {
		return optionG;
	}

	public void setOptionG(String optionG) {
		this.optionG = optionG;
	}
}
