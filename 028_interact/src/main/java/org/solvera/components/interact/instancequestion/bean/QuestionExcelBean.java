/*
 * One spreadsheet row of question import, extending ExcelBean with its own type. Every field
 * carries ExcelFieldMeta, covering cells 1 to 18: type, description, answer and group, then
 * options A to G, each followed by its score cell. Only questionType and description are marked
 * nullAble=false.
 */
package org.solvera.components.interact.instancequestion.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 问卷题目Excel导入的一行：题型、题干、答案、题目分组，选项A-G及各自分数（文本，保存时转为Double）
 */
public class QuestionExcelBean extends ExcelBean<QuestionExcelBean> {

	/**
	 * Typed Integer, while every other field is a String, so only this cell's value arrives
	 * already numeric.
	 */
	@ExcelFieldMeta(cell=1,nullAble=false)
	private Integer questionType;
	@ExcelFieldMeta(cell=2,nullAble=false)
	private String description;
	/**
	 * Not marked nullAble=false, so the annotation leaves this cell optional, as it does for the
	 * group and all option cells.
	 */
	@ExcelFieldMeta(cell=3)
	private String answer;
	@ExcelFieldMeta(cell=4)
	private String questionGroup;
	/**
	 * Options occupy cell pairs: the item text sits on an odd cell and its score on the next even
	 * cell, running from A at 5 and 6 to G at 17 and 18.
	 */
	@ExcelFieldMeta(cell=5)
	private String itemA;
	/**
	 * Scores are kept as String, so a blank cell or non-numeric text is stored unchanged; any
	 * conversion to a number, such as "2.5" to 2.5, happens outside this class.
	 */
	@ExcelFieldMeta(cell=6)
	private String itemAScore;
	@ExcelFieldMeta(cell=7)
	private String itemB;
	@ExcelFieldMeta(cell=8)
	private String itemBScore;
	@ExcelFieldMeta(cell=9)
	private String itemC;
	@ExcelFieldMeta(cell=10)
	private String itemCScore;
	@ExcelFieldMeta(cell=11)
	private String itemD;
	@ExcelFieldMeta(cell=12)
	private String itemDScore;
	@ExcelFieldMeta(cell=13)
	private String itemE;
	@ExcelFieldMeta(cell=14)
	private String itemEScore;
	@ExcelFieldMeta(cell=15)
	private String itemF;
	@ExcelFieldMeta(cell=16)
	private String itemFScore;
	@ExcelFieldMeta(cell=17)
	private String itemG;
	@ExcelFieldMeta(cell=18)
	private String itemGScore;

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

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getQuestionGroup() {
		return questionGroup;
	}

	public void setQuestionGroup(String questionGroup) {
		this.questionGroup = questionGroup;
	}

	/**
	 * Options with no text stay null, and this class keeps no count of the options a row fills, so
	 * a reader must check A to G one by one.
	 */
	public String getItemA() {
		return itemA;
	}

	public void setItemA(String itemA) {
		this.itemA = itemA;
	}

	public String getItemAScore() {
		return itemAScore;
	}

	public void setItemAScore(String itemAScore) {
		this.itemAScore = itemAScore;
	}

	public String getItemB() {
		return itemB;
	}

	public void setItemB(String itemB) {
		this.itemB = itemB;
	}

	public String getItemBScore() {
		return itemBScore;
	}

	public void setItemBScore(String itemBScore) {
		this.itemBScore = itemBScore;
	}

	public String getItemC() {
		return itemC;
	}

	public void setItemC(String itemC) {
		this.itemC = itemC;
	}

	public String getItemCScore() {
		return itemCScore;
	}

	public void setItemCScore(String itemCScore) {
		this.itemCScore = itemCScore;
	}

	public String getItemD() {
		return itemD;
	}

	public void setItemD(String itemD) {
		this.itemD = itemD;
	}

	public String getItemDScore() {
		return itemDScore;
	}

	public void setItemDScore(String itemDScore) {
		this.itemDScore = itemDScore;
	}

	public String getItemE() {
		return itemE;
	}

	public void setItemE(String itemE) {
		this.itemE = itemE;
	}

	public String getItemEScore() {
		return itemEScore;
	}

	public void setItemEScore(String itemEScore) {
		this.itemEScore = itemEScore;
	}

	public String getItemF() {
		return itemF;
	}

	public void setItemF(String itemF) {
		this.itemF = itemF;
	}

	public String getItemFScore() {
		return itemFScore;
	}

	public void setItemFScore(String itemFScore) {
		this.itemFScore = itemFScore;
	}

	public String getItemG() {
		return itemG;
	}

	public void setItemG(String itemG) {
		this.itemG = itemG;
	}

	public String getItemGScore() {
		return itemGScore;
	}

	/**
	 * G is the last option pair; a row cannot carry an eighth option through this bean.
	 */
	public void setItemGScore(String itemGScore) {
		this.itemGScore = itemGScore;
	}
}
