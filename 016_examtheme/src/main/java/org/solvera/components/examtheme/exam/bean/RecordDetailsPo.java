/*
 * Holds the result for one question within one exam record. It keeps the student's answer beside
 * the standard answer, the score available beside the score earned, and an optional remark. It
 * links to its record through recordId and to its question through questionId.
 */
package org.solvera.components.examtheme.exam.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One answered question of an exam record (GT_EXAM_RECORD_DETAILS). isCorrect: 1 right, 2 wrong.
 */
public class RecordDetailsPo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String recordDetailsId;
	private String questionId;
	private String recordId;
	private String studentAnswer;
	private String standardAnswer;
	/**
	 * Boxed, so besides 1 and 2 it may be null; unboxing a null into int throws
	 * NullPointerException.
	 */
	private Integer isCorrect;
	/**
	 * BigDecimal keeps fractional scores exact. Compare scores with compareTo, since equals also
	 * checks scale: 2.0 and 2.00 are equal under compareTo but not under equals.
	 */
	private BigDecimal questionScore;
	/**
	 * The score earned. Because the field itself is named getScore, its accessors read getGetScore
	 * and setGetScore, and bean mappers see the property as getScore.
	 */
	private BigDecimal getScore;
	private String detailsComment;

	public String getRecordDetailsId() {
		return recordDetailsId;
	}

	public void setRecordDetailsId(String recordDetailsId) {
		this.recordDetailsId = recordDetailsId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getStudentAnswer() {
		return studentAnswer;
	}

	public void setStudentAnswer(String studentAnswer) {
		this.studentAnswer = studentAnswer;
	}

	public String getStandardAnswer() {
		return standardAnswer;
	}

	public void setStandardAnswer(String standardAnswer) {
		this.standardAnswer = standardAnswer;
	}

	public Integer getIsCorrect() {
		return isCorrect;
	}

	public void setIsCorrect(Integer isCorrect) {
		this.isCorrect = isCorrect;
	}

	public BigDecimal getQuestionScore() {
		return questionScore;
	}

	public void setQuestionScore(BigDecimal questionScore) {
		this.questionScore = questionScore;
	}

	public BigDecimal getGetScore() {
		return getScore;
	}

	public void setGetScore(BigDecimal getScore) {
		this.getScore = getScore;
	}

	public String getDetailsComment() {
		return detailsComment;
	}

	public void setDetailsComment(String detailsComment) {
		this.detailsComment = detailsComment;
	}
}
