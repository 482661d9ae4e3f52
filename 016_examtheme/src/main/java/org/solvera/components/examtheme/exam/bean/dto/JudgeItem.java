/*
 * Passes one answer to a judge as a serializable bean. The bean only stores values, so comparing
 * the answers and working out the score happen in whatever code reads it.
 */
package org.solvera.components.examtheme.exam.bean.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Input of a judge bean: the question type, the student's and the true answer, the full and the partial score.
 */
public class JudgeItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so an unset question type reads as 0 rather than null.
	 */
	private int questionType;
	private String studentAnswer;
	private String trueAnswer;
	private BigDecimal questionScore;
	/**
	 * The partial score may be null when never set, so scoring code must handle that before any
	 * BigDecimal arithmetic.
	 */
	private BigDecimal questionMissScore;

	public int getQuestionType() {
		return questionType;
	}

	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}

	public String getStudentAnswer() {
		return studentAnswer;
	}

	public void setStudentAnswer(String studentAnswer) {
		this.studentAnswer = studentAnswer;
	}

	public String getTrueAnswer() {
		return trueAnswer;
	}

	public void setTrueAnswer(String trueAnswer) {
		this.trueAnswer = trueAnswer;
	}

	public BigDecimal getQuestionScore() {
		return questionScore;
	}

	public void setQuestionScore(BigDecimal questionScore) {
		this.questionScore = questionScore;
	}

	public BigDecimal getQuestionMissScore() {
		return questionMissScore;
	}

	public void setQuestionMissScore(BigDecimal questionMissScore) {
		this.questionMissScore = questionMissScore;
	}
}
