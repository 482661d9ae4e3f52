package org.solvera.components.examtheme.examimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * One row of a course package's question sheet; same columns as question.bean.QuestionExcelBean.
 */
public class QuestionExcelBean extends ExcelBean<QuestionExcelBean> {
	@ExcelFieldMeta(cell=1,nullAble=false)
	private Integer questionType;
	@ExcelFieldMeta(cell=2,nullAble=false)
	private String description;
	@ExcelFieldMeta(cell=3,nullAble=false)
	private String answer;
	@ExcelFieldMeta(cell=4)
	private String answerParse;
	@ExcelFieldMeta(cell=5)
	private String itemA;
	@ExcelFieldMeta(cell=6)
	private String itemB;
	@ExcelFieldMeta(cell=7)
	private String itemC;
	@ExcelFieldMeta(cell=8)
	private String itemD;
	@ExcelFieldMeta(cell=9)
	private String itemE;
	@ExcelFieldMeta(cell=10)
	private String itemF;
	@ExcelFieldMeta(cell=11)
	private String itemG;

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

	public String getAnswerParse() {
		return answerParse;
	}

	public void setAnswerParse(String answerParse) {
		this.answerParse = answerParse;
	}

	public String getItemA() {
		return itemA;
	}

	public void setItemA(String itemA) {
		this.itemA = itemA;
	}

	public String getItemB() {
		return itemB;
	}

	public void setItemB(String itemB) {
		this.itemB = itemB;
	}

	public String getItemC() {
		return itemC;
	}

	public void setItemC(String itemC) {
		this.itemC = itemC;
	}

	public String getItemD() {
		return itemD;
	}

	public void setItemD(String itemD) {
		this.itemD = itemD;
	}

	public String getItemE() {
		return itemE;
	}

	public void setItemE(String itemE) {
		this.itemE = itemE;
	}

	public String getItemF() {
		return itemF;
	}

	public void setItemF(String itemF) {
		this.itemF = itemF;
	}

	public String getItemG() {
		return itemG;
	}

	public void setItemG(String itemG) {
		this.itemG = itemG;
	}
}
