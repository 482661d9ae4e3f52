/*
 * Serializable bean for one question in the question bank, holding its type, description, answer
 * and answerParse text, its options in two forms, difficulty, active state, classification and who
 * last modified it and when. It only holds values: each getter returns the field as set, and
 * nothing here checks or converts them.
 */
package org.solvera.components.examtheme.questionrepository.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import org.solvera.components.examtheme.question.bean.QuestionItem;

/**
 * 题库试题 (GT_EXAM_QUESTION_REPO). questionType is a primitive int: callers compare it with the ExamConstants type constants.
 */
public class QuestionRepo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String questionId;
	/**
	 * As a primitive int this is 0 on a fresh instance, so a question whose type was never set
	 * reads as 0, not null.
	 */
	private int questionType;
	private String description;
	private String answer;
	private String answerParse;
	/**
	 * Options as a single string; nothing in this class keeps it in step with questionItemList, so
	 * code that changes one must update the other itself.
	 */
	private String itemContent;
	/**
	 * Integer rather than int, so difficulty and activeState can be null when unset.
	 */
	private Integer difficulty;
	private Integer activeState;
	private String classifyId;
	private String classifyName;
	private String modifyUserId;
	private String modifyUserName;
	private Date modifyTime;
	/**
	 * The getter hands back the list itself, so changes made through it alter this bean.
	 */
	private List<QuestionItem> questionItemList;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public int getQuestionType() {
		return questionType;
	}

	public void setQuestionType(int questionType) {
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

	public String getItemContent() {
		return itemContent;
	}

	public void setItemContent(String itemContent) {
		this.itemContent = itemContent;
	}

	public Integer getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Integer difficulty) {
		this.difficulty = difficulty;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public List<QuestionItem> getQuestionItemList() {
		return questionItemList;
	}

	public void setQuestionItemList(List<QuestionItem> questionItemList) {
		this.questionItemList = questionItemList;
	}
}
