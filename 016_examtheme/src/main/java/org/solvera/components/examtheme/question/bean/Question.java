/*
 * Holds one question of an exam theme as a serializable mutable bean. It mixes stored columns with
 * values filled only for display: the theme name, the modifier's name, and the student answer and
 * correctness. The options appear twice, as raw JSON text in itemContent and as a QuestionItem
 * list, and the bean does not keep the two in step. Code that changes one must rebuild the other.
 */
package org.solvera.components.examtheme.question.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 试题 of an exam theme (GT_EXAM_QUESTION). itemContent holds the options as JSON; studentAnswer and isCorrect are filled only on a paper being shown.
 */
public class Question implements Serializable {
	private static final long serialVersionUID = 1L;
	private String questionId;
	/**
	 * Boxed, so null when unset; the bean fixes no range for it.
	 */
	private Integer questionType;
	private String description;
	/**
	 * The true answer and its parse sit on the same bean as the student answer. Code that sends a
	 * question to a student decides for itself which of these to include.
	 */
	private String answer;
	private String answerParse;
	private String itemContent;
	private Integer difficulty;
	/**
	 * Boxed, so null is possible; no values are fixed in this class.
	 */
	private Integer activeState;
	private String repoQuestionId;
	private String examThemeId;
	private String themeName;
	private String modifyUserId;
	private String modifyUserName;
	/**
	 * java.util.Date, and its getter returns the stored instance, so callers that change it change
	 * the question.
	 */
	private Date modifyTime;
	private String studentAnswer;
	/**
	 * Boxed, so it reads null on any question not loaded for display on a paper.
	 */
	private Integer isCorrect;
	/**
	 * Its getter returns the stored list, not a copy, so a caller that adds or removes items
	 * changes this question. It is null until set.
	 */
	private List<QuestionItem> questionItemList;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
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

	public String getRepoQuestionId() {
		return repoQuestionId;
	}

	public void setRepoQuestionId(String repoQuestionId) {
		this.repoQuestionId = repoQuestionId;
	}

	public String getExamThemeId() {
		return examThemeId;
	}

	public void setExamThemeId(String examThemeId) {
		this.examThemeId = examThemeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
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

	public String getStudentAnswer() {
		return studentAnswer;
	}

	public void setStudentAnswer(String studentAnswer) {
		this.studentAnswer = studentAnswer;
	}

	public Integer getIsCorrect() {
		return isCorrect;
	}

	public void setIsCorrect(Integer isCorrect) {
		this.isCorrect = isCorrect;
	}

	public List<QuestionItem> getQuestionItemList() {
		return questionItemList;
	}

	public void setQuestionItemList(List<QuestionItem> questionItemList) {
		this.questionItemList = questionItemList;
	}
}
