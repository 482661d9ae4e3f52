/*
 * Holds one question's result inside an answer record: the student's answer, the reference answer,
 * correctness, the question's full score, the score awarded and a judge's comment. The recordId
 * field ties each detail row to its RecordPo.
 */
package org.solvera.components.gtexam.exam.bean;

import java.io.Serializable;

public class RecordDetailsPo implements Serializable{

	/**
	 * Fixed version id, so serialized instances stay readable while the set of fields is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	//详情ID
	private String recordDetailsId;
	//题目ID
	private String questionId;
	//试卷答题记录关联Id
	private String recordId;
	//学生答案
	private String studentAnswer;
	//正确答案
	private String standrdAnswer;
	//是否正确
	private Integer isCorrect;
	//题目分数
	private Integer questionScore;
	//得分
	private Integer getScore;
	//判断者评论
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
	/**
	 * The property is spelled standrdAnswer, and renaming this accessor changes the JavaBean
	 * property name that reflective binding sees.
	 */
	public String getStandrdAnswer() {
		return standrdAnswer;
	}
	public void setStandrdAnswer(String standrdAnswer) {
		this.standrdAnswer = standrdAnswer;
	}
	public Integer getIsCorrect() {
		return isCorrect;
	}
	public void setIsCorrect(Integer isCorrect) {
		this.isCorrect = isCorrect;
	}
	public Integer getQuestionScore() {
		return questionScore;
	}
	public void setQuestionScore(Integer questionScore) {
		this.questionScore = questionScore;
	}
	/**
	 * Accessor for the field getScore, hence the doubled prefix; the bean property is still named
	 * getScore.
	 */
	public Integer getGetScore() {
		return getScore;
	}
	public void setGetScore(Integer getScore) {
		this.getScore = getScore;
	}
	public String getDetailsComment() {
		return detailsComment;
	}
	public void setDetailsComment(String detailsComment) {
		this.detailsComment = detailsComment;
	}
	
}
