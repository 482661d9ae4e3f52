/*
 * Data holder for one answer option in the question repository: option ID, the repoQuestionId it
 * belongs to, an answer code and text, an order and a score.
 */
package org.solvera.components.interact.interactrepo.entity;

/**
 * 题库-答案选项实体
 */
public class GtInteractRepoOptionEntity {

	private String repoOptionId;
	private String repoQuestionId;
	private String answerCode;
	private String answer;
	private Integer answerOrder;
	/**
	 * Stored as Double, unlike the String scores read from the question spreadsheet; null means no
	 * score was set, and negative values are not rejected.
	 */
	private Double answerScore;

	public String getRepoOptionId() {
		return repoOptionId;
	}

	public void setRepoOptionId(String repoOptionId) {
		this.repoOptionId = repoOptionId;
	}

	public String getRepoQuestionId() {
		return repoQuestionId;
	}

	public void setRepoQuestionId(String repoQuestionId) {
		this.repoQuestionId = repoQuestionId;
	}

	public String getAnswerCode() {
		return answerCode;
	}

	public void setAnswerCode(String answerCode) {
		this.answerCode = answerCode;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public Integer getAnswerOrder() {
		return answerOrder;
	}

	public void setAnswerOrder(Integer answerOrder) {
		this.answerOrder = answerOrder;
	}

	public Double getAnswerScore() {
		return answerScore;
	}

	public void setAnswerScore(Double answerScore) {
		this.answerScore = answerScore;
	}
}
