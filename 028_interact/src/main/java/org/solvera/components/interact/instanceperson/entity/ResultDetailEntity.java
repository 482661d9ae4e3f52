/*
 * Mutable record of one answer to one instance question within a result: the raw answer text, the
 * score it earned, and the ids of the owning result and of the question. ResultDetailBean converts
 * to and from it.
 */
package org.solvera.components.interact.instanceperson.entity;

public class ResultDetailEntity {

	private String resultDetailId;
	private String personAnswer;
	/**
	 * Score that the judge for the question's type assigned to this answer; boxed, so null until
	 * set.
	 */
	private Double getScore;
	private String instanceResultId;
	private String instanceQuestionId;

	public String getResultDetailId() {
		return this.resultDetailId;
	}

	public void setResultDetailId(String resultDetailId) {
		this.resultDetailId = resultDetailId;
	}

	public String getPersonAnswer() {
		return personAnswer;
	}

	public void setPersonAnswer(String personAnswer) {
		this.personAnswer = personAnswer;
	}

	public Double getGetScore() {
		return getScore;
	}

	public void setGetScore(Double getScore) {
		this.getScore = getScore;
	}

	public String getInstanceResultId() {
		return instanceResultId;
	}

	public void setInstanceResultId(String instanceResultId) {
		this.instanceResultId = instanceResultId;
	}

	public String getInstanceQuestionId() {
		return instanceQuestionId;
	}

	public void setInstanceQuestionId(String instanceQuestionId) {
		this.instanceQuestionId = instanceQuestionId;
	}
}
