package org.solvera.components.examtheme.question.bean;

import java.io.Serializable;

/**
 * One option of a question: its letter (optionNum) and text (option). Stored as JSON in itemContent.
 */
public class QuestionItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String optionNum;
	private String option;

	public String getOptionNum() {
		return optionNum;
	}

	public void setOptionNum(String optionNum) {
		this.optionNum = optionNum;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}
}
